package com.obsavik.productmanager.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obsavik.productmanager.domain.eventbus.ConnectivityEvent;
import com.obsavik.productmanager.domain.eventbus.DeviceOfflineEvent;
import com.obsavik.productmanager.domain.eventbus.EventBus;
import com.obsavik.productmanager.domain.interactor.CheckConnectionInteractor;
import com.obsavik.productmanager.domain.model.UserPermissions;
import com.obsavik.productmanager.preferences.UserAccountStorage;
import com.obsavik.productmanager.viewmodel.base.BaseViewModel;

import io.reactivex.disposables.Disposable;

/**
 * Backs the main screen: whether the server is out of reach, and which screens the stored
 * permissions allow. When the network comes back it asks the server again.
 */
public class MainViewModel extends BaseViewModel {

    private final CheckConnectionInteractor checkConnectionInteractor;
    private final UserAccountStorage userAccountStorage;
    private final MutableLiveData<Boolean> deviceOfflineLiveData;
    /**
     * Kept so a new check cancels the one still running.
     */
    private Disposable connectionCheck;

    MainViewModel(EventBus<ConnectivityEvent> connectivityEventBus, EventBus<DeviceOfflineEvent> deviceOfflineEventBus,
                  CheckConnectionInteractor checkConnectionInteractor, UserAccountStorage userAccountStorage) {
        super(connectivityEventBus);
        this.checkConnectionInteractor = checkConnectionInteractor;
        this.userAccountStorage = userAccountStorage;
        deviceOfflineLiveData = new MutableLiveData<>(false);
        // Offline events come from the network threads, hence postValue.
        addDisposable(deviceOfflineEventBus.register()
                .subscribe(event -> deviceOfflineLiveData.postValue(event.isOffline())));
        addDisposable(connectivityEventBus.register()
                .filter(ConnectivityEvent::isConnected)
                .subscribe(event -> checkConnection()));
    }

    /**
     * True while the last request found the server out of reach; false again after any answer.
     */
    public LiveData<Boolean> getDeviceOffline() {
        return deviceOfflineLiveData;
    }

    /**
     * The permissions stored at login; null when nobody logged in.
     */
    public UserPermissions getPermissions() {
        return userAccountStorage.getPermissions();
    }

    /**
     * Asks the server for the shop. The answer, or its absence, reaches getDeviceOffline through
     * the offline bus.
     */
    public void checkConnection() {
        removeDisposable(connectionCheck);
        connectionCheck = checkConnectionInteractor.execute(null)
                .subscribe(shop -> logSuccess("Server reachable"), e -> logError(e, "Server check failed"));
        addDisposable(connectionCheck);
    }
}
