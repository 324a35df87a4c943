/*
 * Dagger module that binds the objects living for the whole application: the application as
 * Context, three event buses, the connectivity and activity-state trackers, token storage, the two
 * execution threads and seven service interfaces. Each service interface resolves to the
 * NetworkRepository binding, which resolves to RetrofitNetworkRepository. Because every binding is
 * @Singleton, all seven services are that one repository object. Dependencies chain from Context
 * to ConnectivityTracker to ActivityStateTracker, and the ConnectivityTracker also receives the
 * connectivity bus.
 */
package com.obsavik.productmanager.dagger;

import android.content.Context;

import com.obsavik.productmanager.ProductApp;
import com.obsavik.productmanager.data.network.NetworkRepository;
import com.obsavik.productmanager.data.network.retrofit.RetrofitNetworkRepository;
import com.obsavik.productmanager.domain.AuthTokenStorage;
import com.obsavik.productmanager.domain.eventbus.CellChangedEvent;
import com.obsavik.productmanager.domain.eventbus.ConnectivityEvent;
import com.obsavik.productmanager.domain.eventbus.DeviceOfflineEvent;
import com.obsavik.productmanager.domain.eventbus.EventBus;
import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.service.AuthenticationService;
import com.obsavik.productmanager.domain.service.CategoryService;
import com.obsavik.productmanager.domain.service.CellService;
import com.obsavik.productmanager.domain.service.GridService;
import com.obsavik.productmanager.domain.service.MenuService;
import com.obsavik.productmanager.domain.service.ProductService;
import com.obsavik.productmanager.domain.service.UserService;
import com.obsavik.productmanager.executor.BackgroundThreadExecutor;
import com.obsavik.productmanager.executor.MainThreadExecutor;
import com.obsavik.productmanager.preferences.UserAccountStorage;
import com.obsavik.productmanager.util.ActivityStateTracker;
import com.obsavik.productmanager.util.ConnectivityTracker;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides objects which will live during the application lifecycle.
 */
@Module
public class ApplicationModule {

    /**
     * Set once from ProductApp.onCreate; provideContext returns it.
     */
    private final ProductApp application;

    public ApplicationModule(ProductApp application) {
        this.application = application;
    }

    @Singleton
    @Provides
    Context provideContext() {
        // Returns the application, not an activity, so singletons that keep this Context hold no
        // activity.
        return application;
    }

    /**
     * Dagger keys bindings by their full generic type, so the three EventBus methods are separate
     * bindings, each with its own single instance.
     */
    @Singleton
    @Provides
    EventBus<ConnectivityEvent> provideConnectivityBus() {
        return new EventBus<>();
    }

    @Singleton
    @Provides
    EventBus<CellChangedEvent> provideCellBus() {
        return new EventBus<>();
    }

    @Singleton
    @Provides
    EventBus<DeviceOfflineEvent> provideOfflineEvent() {
        return new EventBus<>();
    }

    @Singleton
    @Provides
    ConnectivityTracker provideConnectivityTracker(Context context, EventBus<ConnectivityEvent> bus) {
        // Gets the same singleton connectivity bus that any other class requesting
        // EventBus<ConnectivityEvent> receives.
        return new ConnectivityTracker(context, bus);
    }

    @Singleton
    @Provides
    ActivityStateTracker provideActivityStateTracker(ConnectivityTracker connectivity) {
        return new ActivityStateTracker(connectivity);
    }

    @Singleton
    @Provides
    AuthTokenStorage provideAuthenticationTokenStorage(Context context) {
        // Binds the AuthTokenStorage interface to UserAccountStorage, built with the application
        // context.
        return new UserAccountStorage(context);
    }

    @Singleton
    @Provides
    BackgroundExecutionThread getBackgroundExecutionThread() {
        // Callers depend only on the BackgroundExecutionThread and PostExecutionThread interfaces;
        // these two methods pick the executors behind them.
        return new BackgroundThreadExecutor();
    }

    @Singleton
    @Provides
    PostExecutionThread getPostExecutionThread() {
        return new MainThreadExecutor();
    }

    @Singleton
    @Provides
    AuthenticationService provideAuthenticationService(NetworkRepository repository) {
        // Returns the repository narrowed to the service type; it is the same object as
        // NetworkRepository, not a new one.
        return repository;
    }

    @Singleton
    @Provides
    CategoryService provideCategoryService(NetworkRepository repository) {
        return repository;
    }

    @Singleton
    @Provides
    CellService provideCellService(NetworkRepository repository) {
        return repository;
    }

    @Singleton
    @Provides
    GridService provideGridService(NetworkRepository repository) {
        return repository;
    }

    @Singleton
    @Provides
    MenuService provideMenuService(NetworkRepository repository) {
        return repository;
    }

    @Singleton
    @Provides
    NetworkRepository provideNetworkRepository(RetrofitNetworkRepository repository) {
        // No method in this module builds RetrofitNetworkRepository, so Dagger must get it from
        // its own binding; this method only binds the interface to it.
        return repository;
    }

    @Singleton
    @Provides
    ProductService provideProductService(NetworkRepository repository) {
        return repository;
    }

    @Singleton
    @Provides
    UserService provideUserService(NetworkRepository repository) {
        return repository;
    }
}
