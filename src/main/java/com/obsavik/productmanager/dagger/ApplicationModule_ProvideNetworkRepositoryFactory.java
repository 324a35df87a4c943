/*
 * Supplies the NetworkRepository type that the service factories in this package depend on. get()
 * resolves a RetrofitNetworkRepository from its provider and passes it to the module's
 * provideNetworkRepository, which returns it typed as NetworkRepository. Nothing is cached here,
 * so each get() resolves the Retrofit repository and calls the module again; a null result fails
 * with NullPointerException.
 */
package com.obsavik.productmanager.dagger;

import com.obsavik.productmanager.data.network.NetworkRepository;
import com.obsavik.productmanager.data.network.retrofit.RetrofitNetworkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideNetworkRepositoryFactory implements Factory<NetworkRepository> {
  private final ApplicationModule module;

  /**
   * Yields the concrete repository; its value reaches callers only through the module method,
   * typed as NetworkRepository.
   */
  private final Provider<RetrofitNetworkRepository> retrofitNetworkRepositoryProvider;

  public ApplicationModule_ProvideNetworkRepositoryFactory(ApplicationModule module,
      Provider<RetrofitNetworkRepository> retrofitNetworkRepositoryProvider) {
    this.module = module;
    this.retrofitNetworkRepositoryProvider = retrofitNetworkRepositoryProvider;
  }

  @Override
  public NetworkRepository get() {
    return provideInstance(module, retrofitNetworkRepositoryProvider);
  }

  public static NetworkRepository provideInstance(ApplicationModule module,
      Provider<RetrofitNetworkRepository> retrofitNetworkRepositoryProvider) {
    return proxyProvideNetworkRepository(module, retrofitNetworkRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideNetworkRepositoryFactory create(ApplicationModule module,
      Provider<RetrofitNetworkRepository> retrofitNetworkRepositoryProvider) {
    return new ApplicationModule_ProvideNetworkRepositoryFactory(module, retrofitNetworkRepositoryProvider);
  }

  public static NetworkRepository proxyProvideNetworkRepository(ApplicationModule instance,
      RetrofitNetworkRepository retrofitNetworkRepository) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideNetworkRepository(retrofitNetworkRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
