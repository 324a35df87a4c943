/*
 * Singleton-scoped Dagger component built from ApplicationModule. Its two inject methods fill
 * @Inject members of the application and of BaseTrackedActivity, so both share the @Singleton
 * bindings.
 */
package com.obsavik.productmanager.dagger;

import com.obsavik.productmanager.ProductApp;
import com.obsavik.productmanager.ui.activity.BaseTrackedActivity;

import javax.inject.Singleton;

import dagger.Component;

/**
 * Application-wide component that injects the application and tracked activities.
 */
@Singleton
@Component (
        modules = {
                ApplicationModule.class,
        }
)
public interface ApplicationComponent {

    // Injects members declared on BaseTrackedActivity and its supertypes; a subclass passed here
    // gets only those.
    void inject(BaseTrackedActivity activity);
    void inject(ProductApp app);
}
