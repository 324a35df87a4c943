package com.obsavik.productmanager.viewmodel.base;

import android.util.Log;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import com.obsavik.productmanager.domain.eventbus.ConnectivityEvent;
import com.obsavik.productmanager.domain.eventbus.EventBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the app's view models: keeps their subscriptions until the view model is cleared, logs
 * under the subclass's name and holds the shared connectivity bus.
 */
public abstract class BaseViewModel extends ViewModel {

    protected final EventBus<ConnectivityEvent> connectivityEventBus;
    private final CompositeDisposable disposables = new CompositeDisposable();

    protected BaseViewModel(EventBus<ConnectivityEvent> connectivityEventBus) {
        this.connectivityEventBus = connectivityEventBus;
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Disposes the subscription and forgets it. Null, as before a first subscription, is ignored.
     */
    protected void removeDisposable(@Nullable Disposable disposable) {
        if (disposable != null) {
            disposables.delete(disposable);
            disposable.dispose();
        }
    }

    protected void logSuccess(String message) {
        Log.d(getClass().getSimpleName(), message);
    }

    protected void logError(Throwable throwable, String message) {
        Log.e(getClass().getSimpleName(), message, throwable);
    }

    @Override
    protected void onCleared() {
        disposables.clear();
        super.onCleared();
    }
}
