/*
 * Builds the application's object graph and uses it to fill fields of the application object and
 * of tracked activities. `Builder` needs an `ApplicationModule`. The private constructor then runs
 * `initialize`, which creates every provider in dependency order. Providers wrapped in
 * `DoubleCheck` hand out one cached instance for the life of this component. The bare interactor
 * and view-model factories build a fresh object on each `get()`. Only two injection paths are
 * exposed: the application receives the shared `ViewModelFactory`, and each `BaseTrackedActivity`
 * receives the shared `ActivityStateTracker`.
 */
package com.obsavik.productmanager.dagger;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.obsavik.productmanager.ProductApp;
import com.obsavik.productmanager.ProductApp_MembersInjector;
import com.obsavik.productmanager.data.network.NetworkRepository;
import com.obsavik.productmanager.data.network.retrofit.RetrofitNetworkRepository_Factory;
import com.obsavik.productmanager.domain.AuthTokenStorage;
import com.obsavik.productmanager.domain.eventbus.CellChangedEvent;
import com.obsavik.productmanager.domain.eventbus.ConnectivityEvent;
import com.obsavik.productmanager.domain.eventbus.DeviceOfflineEvent;
import com.obsavik.productmanager.domain.eventbus.EventBus;
import com.obsavik.productmanager.domain.interactor.AddImageToProduct_Factory;
import com.obsavik.productmanager.domain.interactor.CheckConnectionInteractor_Factory;
import com.obsavik.productmanager.domain.interactor.CreateCategoryOnline_Factory;
import com.obsavik.productmanager.domain.interactor.CreateCellOnline_Factory;
import com.obsavik.productmanager.domain.interactor.CreateGridOnline_Factory;
import com.obsavik.productmanager.domain.interactor.CreateMenuOnline_Factory;
import com.obsavik.productmanager.domain.interactor.DeleteCategoryOnline_Factory;
import com.obsavik.productmanager.domain.interactor.DeleteCellOnline_Factory;
import com.obsavik.productmanager.domain.interactor.GetCellGridOnline_Factory;
import com.obsavik.productmanager.domain.interactor.GetGridCellsOnline_Factory;
import com.obsavik.productmanager.domain.interactor.GetGridOnline_Factory;
import com.obsavik.productmanager.domain.interactor.GetMenusOnline_Factory;
import com.obsavik.productmanager.domain.interactor.GetProductByBarcodeInteractor_Factory;
import com.obsavik.productmanager.domain.interactor.GetProductCategories_Factory;
import com.obsavik.productmanager.domain.interactor.GetProductImages_Factory;
import com.obsavik.productmanager.domain.interactor.GetProductTypesInteractor_Factory;
import com.obsavik.productmanager.domain.interactor.GetProductsOnline_Factory;
import com.obsavik.productmanager.domain.interactor.GetShopInteractor_Factory;
import com.obsavik.productmanager.domain.interactor.GetUserPermissionsInteractor_Factory;
import com.obsavik.productmanager.domain.interactor.InsertProductOnline_Factory;
import com.obsavik.productmanager.domain.interactor.IsAvailableBarcode_Factory;
import com.obsavik.productmanager.domain.interactor.LoginInteractor_Factory;
import com.obsavik.productmanager.domain.interactor.UpdateCategoryOnline_Factory;
import com.obsavik.productmanager.domain.interactor.UpdateCellOnline_Factory;
import com.obsavik.productmanager.domain.interactor.UpdateProductOnline_Factory;
import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.service.AuthenticationService;
import com.obsavik.productmanager.domain.service.CategoryService;
import com.obsavik.productmanager.domain.service.CellService;
import com.obsavik.productmanager.domain.service.GridService;
import com.obsavik.productmanager.domain.service.MenuService;
import com.obsavik.productmanager.domain.service.ProductService;
import com.obsavik.productmanager.domain.service.UserService;
import com.obsavik.productmanager.preferences.UserAccountStorage_Factory;
import com.obsavik.productmanager.ui.activity.BaseTrackedActivity;
import com.obsavik.productmanager.ui.activity.BaseTrackedActivity_MembersInjector;
import com.obsavik.productmanager.util.ActivityStateTracker;
import com.obsavik.productmanager.util.ConnectivityTracker;
import com.obsavik.productmanager.util.PollingHelper_Factory;
import com.obsavik.productmanager.viewmodel.CreateProductViewModel;
import com.obsavik.productmanager.viewmodel.CreateProductViewModel_Factory;
import com.obsavik.productmanager.viewmodel.LoginViewModel;
import com.obsavik.productmanager.viewmodel.LoginViewModel_Factory;
import com.obsavik.productmanager.viewmodel.MainViewModel;
import com.obsavik.productmanager.viewmodel.MainViewModel_Factory;
import com.obsavik.productmanager.viewmodel.QuickMenuViewModel;
import com.obsavik.productmanager.viewmodel.QuickMenuViewModel_Factory;
import com.obsavik.productmanager.viewmodel.factory.ViewModelFactory;
import com.obsavik.productmanager.viewmodel.factory.ViewModelFactory_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Every field is assigned exactly once, in `initialize`, and none is reassigned afterwards, so the
 * providers can be read from any later `inject` call without further setup.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * The background and post-execution thread providers are passed to every interactor factory
   * built below, so all interactors share the same two cached thread objects.
   */
  private Provider<BackgroundExecutionThread> getBackgroundExecutionThreadProvider;

  private Provider<PostExecutionThread> getPostExecutionThreadProvider;

  /**
   * One cached `Context` from the module, reused by token storage, user account storage and the
   * connectivity tracker.
   */
  private Provider<Context> provideContextProvider;

  private Provider<AuthTokenStorage> provideAuthenticationTokenStorageProvider;

  /**
   * This offline-event bus is handed both to the Retrofit repository and to `MainViewModel`, so
   * events from the repository reach that view model through the same cached bus instance.
   */
  private Provider<EventBus<DeviceOfflineEvent>> provideOfflineEventProvider;

  /**
   * Held as a plain factory, not a `DoubleCheck` provider; it is consumed here only as the
   * argument to the cached network repository provider built from it.
   */
  private RetrofitNetworkRepository_Factory retrofitNetworkRepositoryProvider;

  private Provider<NetworkRepository> provideNetworkRepositoryProvider;

  private Provider<ProductService> provideProductServiceProvider;

  /**
   * Interactor factory fields like this one are unscoped, so each view model built through them
   * receives its own interactor instances.
   */
  private InsertProductOnline_Factory insertProductOnlineProvider;

  private GetProductsOnline_Factory getProductsOnlineProvider;

  private Provider<CategoryService> provideCategoryServiceProvider;

  private GetProductCategories_Factory getProductCategoriesProvider;

  private GetProductTypesInteractor_Factory getProductTypesInteractorProvider;

  private PollingHelper_Factory pollingHelperProvider;

  private Provider<EventBus<ConnectivityEvent>> provideConnectivityBusProvider;

  private UpdateProductOnline_Factory updateProductOnlineProvider;

  private CreateCategoryOnline_Factory createCategoryOnlineProvider;

  private UpdateCategoryOnline_Factory updateCategoryOnlineProvider;

  private DeleteCategoryOnline_Factory deleteCategoryOnlineProvider;

  private AddImageToProduct_Factory addImageToProductProvider;

  private GetProductImages_Factory getProductImagesProvider;

  private IsAvailableBarcode_Factory isAvailableBarcodeProvider;

  private GetProductByBarcodeInteractor_Factory getProductByBarcodeInteractorProvider;

  private UserAccountStorage_Factory userAccountStorageProvider;

  private CreateProductViewModel_Factory createProductViewModelProvider;

  /**
   * The cell-changed bus is cached, so every `QuickMenuViewModel` created by this component sees
   * the same bus.
   */
  private Provider<EventBus<CellChangedEvent>> provideCellBusProvider;

  private Provider<MenuService> provideMenuServiceProvider;

  private CreateMenuOnline_Factory createMenuOnlineProvider;

  private Provider<CellService> provideCellServiceProvider;

  private CreateCellOnline_Factory createCellOnlineProvider;

  private UpdateCellOnline_Factory updateCellOnlineProvider;

  private DeleteCellOnline_Factory deleteCellOnlineProvider;

  private Provider<GridService> provideGridServiceProvider;

  private CreateGridOnline_Factory createGridOnlineProvider;

  private GetMenusOnline_Factory getMenusOnlineProvider;

  private GetGridCellsOnline_Factory getGridCellsOnlineProvider;

  private GetGridOnline_Factory getGridOnlineProvider;

  private GetCellGridOnline_Factory getCellGridOnlineProvider;

  private QuickMenuViewModel_Factory quickMenuViewModelProvider;

  private Provider<AuthenticationService> provideAuthenticationServiceProvider;

  private LoginInteractor_Factory loginInteractorProvider;

  private Provider<UserService> provideUserServiceProvider;

  private GetShopInteractor_Factory getShopInteractorProvider;

  private GetUserPermissionsInteractor_Factory getUserPermissionsInteractorProvider;

  private LoginViewModel_Factory loginViewModelProvider;

  private CheckConnectionInteractor_Factory checkConnectionInteractorProvider;

  private MainViewModel_Factory mainViewModelProvider;

  /**
   * Maps each of the four view-model classes to the unscoped factory that creates it; this is the
   * single input of the `ViewModelFactory` provider.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<ConnectivityTracker> provideConnectivityTrackerProvider;

  /**
   * Built from the cached connectivity tracker, so every tracked activity shares one tracker and,
   * through it, one connectivity tracker.
   */
  private Provider<ActivityStateTracker> provideActivityStateTrackerProvider;

  /**
   * Construction is reachable only through `Builder.build()`, which guarantees
   * `builder.applicationModule` is non-null before `initialize` reads it.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a new, empty builder; `applicationModule` must be supplied before `build()`.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The raw `Provider` casts in the view-model map produce unchecked warnings, which this
   * annotation silences.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getBackgroundExecutionThreadProvider = DoubleCheck.provider(ApplicationModule_GetBackgroundExecutionThreadFactory.create(builder.applicationModule));
    this.getPostExecutionThreadProvider = DoubleCheck.provider(ApplicationModule_GetPostExecutionThreadFactory.create(builder.applicationModule));
    this.provideContextProvider = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(builder.applicationModule));
    this.provideAuthenticationTokenStorageProvider = DoubleCheck.provider(ApplicationModule_ProvideAuthenticationTokenStorageFactory.create(builder.applicationModule, provideContextProvider));
    this.provideOfflineEventProvider = DoubleCheck.provider(ApplicationModule_ProvideOfflineEventFactory.create(builder.applicationModule));
    // Combines the auth token storage and the offline-event bus, so network calls built from this
    // repository can read the stored token and publish offline events.
    this.retrofitNetworkRepositoryProvider = RetrofitNetworkRepository_Factory.create(provideAuthenticationTokenStorageProvider, provideOfflineEventProvider);
    // Every service provider below (product, category, menu, cell, grid, authentication, user) is
    // built from this one cached repository, so they all share it.
    this.provideNetworkRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideNetworkRepositoryFactory.create(builder.applicationModule, retrofitNetworkRepositoryProvider));
    this.provideProductServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideProductServiceFactory.create(builder.applicationModule, provideNetworkRepositoryProvider));
    this.insertProductOnlineProvider = InsertProductOnline_Factory.create(getBackgroundExecutionThreadProvider, getPostExecutionThreadProvider, provideProductServiceProvider);
    this.getProductsOnlineProvider = GetProductsOnline_Factory.create(getBackgroundExecutionThreadProvider, getPostExecutionThreadProvider, provideProductServiceProvider);
    this.provideCategoryServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideCategoryServiceFactory.create(builder.applicationModule, provideNetworkRepositoryProvider));
    this.getProductCategoriesProvider = GetProductCategories_Factory.create(getBackgroundExecutionThreadProvider, getPostExecutionThreadProvider, provideCategoryServiceProvider);
    this.getProductTypesInteractorProvider = GetProductTypesInteractor_Factory.create(getBackgroundExecutionThreadProvider, getPostExecutionThreadProvider, provideProductServiceProvider);
    // The polling helper bundles the products, categories and product-types getters; being
    // unscoped, the create-product and quick-menu view models each get their own helper.
    this.pollingHelperProvider = PollingHelper_Factory.create(getProductsOnlineProvider, getProductCategoriesProvider, getProductTypesInteractorProvider);
    this.provideConnectivityBusProvider = DoubleCheck.provider(ApplicationModule_ProvideConnectivityBusFactory.create(builder.applicationModule));
    this.updateProductOnlineProvider = UpdateProductOnline_Factory.create(getBackgroundExecutionThreadProvider, getPostExecutionThreadProvider, provideProductServiceProvider);
    this.createCategoryOnlineProvider = CreateCategoryOnline_Factory.create(getBackgroundExecutionThreadProvider, getPostExecutionThreadProvider, provideCategoryServiceProvider);
    this.updateCategoryOnlineProvider = UpdateCategoryOnline_Factory.create(getBackgroundExecutionThreadProvider, getPostExecutionThreadProvider, provideCategoryServiceProvider);
    this.deleteCategoryOnlineProvider = DeleteCategoryOnline_Factory.create(getBackgroundExecutionThreadProvider, getPostExecutionThreadProvider, provideCategoryServiceProvider);
    this.addImageToProductProvider = AddImageToProduct_Factory.create(getBackgroundExecutionThreadProvider, getPostExecutionThreadProvider, provideProductServiceProvider);
    this.getProductImagesProvider = GetProductImages_Factory.create(getBackgroundExecutionThreadProvider, getPostExecutionThreadProvider, provideProductServiceProvider);
    this.isAvailableBarcodeProvider = IsAvailableBarcode_Factory.create(getBackgroundExecutionThreadProvider, getPostExecutionThreadProvider, provideProductServiceProvider);
    this.getProductByBarcodeInteractorProvider = GetProductByBarcodeInteractor_Factory.create(getBackgroundExecutionThreadProvider, getPostExecutionThreadProvider, provideProductServiceProvider);
    this.userAccountStorageProvider = UserAccountStorage_Factory.create(provideContextProvider);
    // The twelve providers are passed positionally, so their order must match the parameter order
    // `CreateProductViewModel_Factory.create` expects; swapping two of the same type would compile
    // but inject the wrong dependency.
    this.createProductViewModelProvider = CreateProductViewModel_Factory.create(insertProductOnlineProvider, pollingHelperProvider, provideConnectivityBusProvider, updateProductOnlineProvider, createCategoryOnlineProvider, updateCategoryOnlineProvider, deleteCategoryOnlineProvider, addImageToProductProvider, getProductImagesProvider, isAvailableBarcodeProvider, getProductByBarcodeInteractorProvider, userAccountStorageProvider);
    this.provideCellBusProvider = DoubleCheck.provider(ApplicationModule_ProvideCellBusFactory.create(builder.applicationModule));
    this.provideMenuServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideMenuServiceFactory.create(builder.applicationModule, provideNetworkRepositoryProvider));
    this.createMenuOnlineProvider = CreateMenuOnline_Factory.create(getBackgroundExecutionThreadProvider, getPostExecutionThreadProvider, provideMenuServiceProvider);
    this.provideCellServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideCellServiceFactory.create(builder.applicationModule, provideNetworkRepositoryProvider));
    this.createCellOnlineProvider = CreateCellOnline_Factory.create(getBackgroundExecutionThreadProvider, getPostExecutionThreadProvider, provideCellServiceProvider);
    this.updateCellOnlineProvider = UpdateCellOnline_Factory.create(getBackgroundExecutionThreadProvider, getPostExecutionThreadProvider, provideCellServiceProvider);
    this.deleteCellOnlineProvider = DeleteCellOnline_Factory.create(getBackgroundExecutionThreadProvider, getPostExecutionThreadProvider, provideCellServiceProvider);
    this.provideGridServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideGridServiceFactory.create(builder.applicationModule, provideNetworkRepositoryProvider));
    this.createGridOnlineProvider = CreateGridOnline_Factory.create(getBackgroundExecutionThreadProvider, getPostExecutionThreadProvider, provideGridServiceProvider);
    this.getMenusOnlineProvider = GetMenusOnline_Factory.create(getBackgroundExecutionThreadProvider, getPostExecutionThreadProvider, provideMenuServiceProvider);
    this.getGridCellsOnlineProvider = GetGridCellsOnline_Factory.create(getBackgroundExecutionThreadProvider, getPostExecutionThreadProvider, provideCellServiceProvider);
    this.getGridOnlineProvider = GetGridOnline_Factory.create(getBackgroundExecutionThreadProvider, getPostExecutionThreadProvider, provideGridServiceProvider);
    this.getCellGridOnlineProvider = GetCellGridOnline_Factory.create(getBackgroundExecutionThreadProvider, getPostExecutionThreadProvider, provideCellServiceProvider);
    // Receives the same cached connectivity bus as the create-product, login and main view models,
    // so a single connectivity event reaches all of them.
    this.quickMenuViewModelProvider = QuickMenuViewModel_Factory.create(provideConnectivityBusProvider, provideCellBusProvider, pollingHelperProvider, createMenuOnlineProvider, createCellOnlineProvider, updateCellOnlineProvider, deleteCellOnlineProvider, createGridOnlineProvider, getMenusOnlineProvider, getGridCellsOnlineProvider, getGridOnlineProvider, getCellGridOnlineProvider);
    this.provideAuthenticationServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideAuthenticationServiceFactory.create(builder.applicationModule, provideNetworkRepositoryProvider));
    this.loginInteractorProvider = LoginInteractor_Factory.create(getBackgroundExecutionThreadProvider, getPostExecutionThreadProvider, provideAuthenticationServiceProvider);
    this.provideUserServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideUserServiceFactory.create(builder.applicationModule, provideNetworkRepositoryProvider));
    this.getShopInteractorProvider = GetShopInteractor_Factory.create(getBackgroundExecutionThreadProvider, getPostExecutionThreadProvider, provideUserServiceProvider);
    this.getUserPermissionsInteractorProvider = GetUserPermissionsInteractor_Factory.create(getBackgroundExecutionThreadProvider, getPostExecutionThreadProvider, provideUserServiceProvider);
    this.loginViewModelProvider = LoginViewModel_Factory.create(provideConnectivityBusProvider, loginInteractorProvider, userAccountStorageProvider, getShopInteractorProvider, getUserPermissionsInteractorProvider);
    // Connection checking goes through the user service rather than a separate endpoint provider,
    // so it shares that service's repository and token.
    this.checkConnectionInteractorProvider = CheckConnectionInteractor_Factory.create(getBackgroundExecutionThreadProvider, getPostExecutionThreadProvider, provideUserServiceProvider);
    this.mainViewModelProvider = MainViewModel_Factory.create(provideConnectivityBusProvider, provideOfflineEventProvider, checkConnectionInteractorProvider, userAccountStorageProvider);
    // The builder is sized for four entries, matching the four `put` calls below. The raw
    // `Provider` casts are needed because each factory is typed to its concrete view-model class,
    // while the map's values are `Provider<ViewModel>`. Adding a view model means adding a `put`
    // and raising the size.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(4)
        .put(CreateProductViewModel.class, (Provider) (this.createProductViewModelProvider))
        .put(QuickMenuViewModel.class, (Provider) (this.quickMenuViewModelProvider))
        .put(LoginViewModel.class, (Provider) (this.loginViewModelProvider))
        .put(MainViewModel.class, (Provider) (this.mainViewModelProvider))
        .build();
    // The factory itself is cached, but the map values are unscoped, so each view-model lookup
    // through it constructs a new view model.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    this.provideConnectivityTrackerProvider = DoubleCheck.provider(ApplicationModule_ProvideConnectivityTrackerFactory.create(builder.applicationModule, provideContextProvider, provideConnectivityBusProvider));
    this.provideActivityStateTrackerProvider = DoubleCheck.provider(ApplicationModule_ProvideActivityStateTrackerFactory.create(builder.applicationModule, provideConnectivityTrackerProvider));
  }

  /**
   * Entry point for the application object; delegates to the private injector below.
   */
  @Override
  public void inject(ProductApp application) {
    injectProductApp(application);
  }

  /**
   * Each activity that calls this receives the same cached activity state tracker.
   */
  @Override
  public void inject(BaseTrackedActivity activity) {
    injectBaseTrackedActivity(activity);
  }

  /**
   * `viewModelFactoryProvider.get()` is cached, so repeated injection sets the same
   * `ViewModelFactory` instance. The instance is returned only for chaining; callers here ignore
   * it.
   */
  private ProductApp injectProductApp(ProductApp instance) {
    ProductApp_MembersInjector.injectSetViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Injects only the activity state tracker. Fields of subclasses are filled only if their own
   * injector runs, which this method does not do.
   */
  private BaseTrackedActivity injectBaseTrackedActivity(BaseTrackedActivity instance) {
    BaseTrackedActivity_MembersInjector.injectActivityStateTracker(instance, provideActivityStateTrackerProvider.get());
    return instance;
  }

  /**
   * Collects the single required module before the component can be built.
   */
  public static final class Builder {
    /**
     * Stays null until `applicationModule(...)` is called; `build()` rejects that state.
     */
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // `Preconditions.checkNotNull` throws immediately on a null argument, so a null module fails
      // at this call rather than later inside `initialize`.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Returns the interface type, so callers see only the two `inject` methods.
     */
    public ApplicationComponent build() {
      // Guards against calling `build()` without ever calling `applicationModule(...)`; the
      // exception message names the module class by its canonical name.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // Passing the builder itself lets `initialize` read the module directly; one builder can
      // create more than one component, and each gets its own separate set of cached singletons.
      return new DaggerApplicationComponent(this);
    }
  }
}
