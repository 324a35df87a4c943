/*
 * Application subclass that builds the Dagger component at startup and lets it inject the
 * ViewModelFactory. It exposes the component, the factory and the application context through
 * static getters, so code with no Context can reach them. All three statics stay null until
 * onCreate has run.
 */
package com.obsavik.productmanager;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModelProvider;

import com.obsavik.productmanager.dagger.ApplicationComponent;
import com.obsavik.productmanager.dagger.ApplicationModule;
import com.obsavik.productmanager.dagger.DaggerApplicationComponent;
import com.obsavik.productmanager.viewmodel.factory.ViewModelFactory;

import javax.inject.Inject;

import es.dmoral.toasty.Toasty;

@SuppressLint("StaticFieldLeak")
public class ProductApp extends Application {

    /**
     * Static, so it is written by the injected setter and read by the static getter; it is null
     * before onCreate injects.
     */
    private static ViewModelFactory viewModelFactory;

    private static Context context;
    private static ApplicationComponent applicationComponent;

    @Inject
    void setViewModelFactory(ViewModelFactory viewModelFactory) {
        ProductApp.viewModelFactory = viewModelFactory;
    }

    public static ViewModelProvider.Factory getViewModelFactory() {
        return viewModelFactory;
    }

    public static Context getContext() {
        return context;
    }

    public static ApplicationComponent getDaggerComponent() {
        return applicationComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The component must exist before inject is called. The module receives this application,
        // which it later provides as the Context.
        applicationComponent = DaggerApplicationComponent.builder().applicationModule(new ApplicationModule(this)).build();
        applicationComponent.inject(this);
        context = this;

        Toasty.Config config = Toasty.Config.getInstance();
        // Toasty settings are global; queuing is switched off once, at startup.
        config.allowQueue(false);
        config.apply();
        // Lets AppCompat load vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
}
