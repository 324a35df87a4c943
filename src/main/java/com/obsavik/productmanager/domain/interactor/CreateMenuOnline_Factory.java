/*
 * Builds CreateMenuOnline use cases for Dagger from providers of the background thread, the
 * post-execution thread and the menu service. The factory stores the providers when created
 * through its constructor or the static create(). get() passes them to the static provideInstance,
 * which resolves them and calls the use case constructor.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.service.MenuService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for CreateMenuOnline. It caches nothing, so each get() builds a new use case.
 */
public final class CreateMenuOnline_Factory implements Factory<CreateMenuOnline> {
  /**
   * Stored as a provider so each use case triggers its own lookup; sharing of the scheduler
   * between use cases depends on how it is bound.
   */
  private final Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<MenuService> menuServiceProvider;

  /**
   * Only stores the providers, so constructing the factory resolves nothing.
   */
  public CreateMenuOnline_Factory(
      Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<MenuService> menuServiceProvider) {
    this.backgroundExecutionThreadProvider = backgroundExecutionThreadProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.menuServiceProvider = menuServiceProvider;
  }

  @Override
  public CreateMenuOnline get() {
    // Delegates to provideInstance to keep one construction path.
    return provideInstance(backgroundExecutionThreadProvider, postExecutionThreadProvider, menuServiceProvider);
  }

  /**
   * Resolves each provider once per use case, in constructor order: background thread,
   * post-execution thread, menu service.
   */
  public static CreateMenuOnline provideInstance(
      Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<MenuService> menuServiceProvider) {
    // The use case is handed resolved objects, not providers, so it has no link back to them.
    return new CreateMenuOnline(backgroundExecutionThreadProvider.get(), postExecutionThreadProvider.get(), menuServiceProvider.get());
  }

  public static CreateMenuOnline_Factory create(
      Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<MenuService> menuServiceProvider) {
    return new CreateMenuOnline_Factory(backgroundExecutionThreadProvider, postExecutionThreadProvider, menuServiceProvider);
  }
}
