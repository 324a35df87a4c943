package com.obsavik.productmanager.viewmodel;

import com.obsavik.productmanager.domain.eventbus.ConnectivityEvent;
import com.obsavik.productmanager.domain.eventbus.EventBus;
import com.obsavik.productmanager.domain.interactor.GetShopInteractor;
import com.obsavik.productmanager.domain.interactor.GetUserPermissionsInteractor;
import com.obsavik.productmanager.domain.interactor.LoginInteractor;
import com.obsavik.productmanager.model.BaseFormListener;
import com.obsavik.productmanager.preferences.UserAccountStorage;
import com.obsavik.productmanager.util.ValidationUtils;
import com.obsavik.productmanager.viewmodel.base.BaseViewModel;

/**
 * Backs the login screen: checks the form, signs in, then stores the token, the shop and the
 * user's permissions in UserAccountStorage.
 */
public class LoginViewModel extends BaseViewModel {

    private final LoginInteractor loginInteractor;
    private final UserAccountStorage userAccountStorage;
    private final GetShopInteractor getShopInteractor;
    private final GetUserPermissionsInteractor getUserPermissionsInteractor;

    LoginViewModel(EventBus<ConnectivityEvent> connectivityEventBus, LoginInteractor loginInteractor,
                   UserAccountStorage userAccountStorage, GetShopInteractor getShopInteractor,
                   GetUserPermissionsInteractor getUserPermissionsInteractor) {
        super(connectivityEventBus);
        this.loginInteractor = loginInteractor;
        this.userAccountStorage = userAccountStorage;
        this.getShopInteractor = getShopInteractor;
        this.getUserPermissionsInteractor = getUserPermissionsInteractor;
    }

    /**
     * Every empty field is reported, and then onFallBack, without sending anything. Otherwise
     * onSuccess comes once token, shop and permissions are stored, or onFail with the error.
     */
    public void login(String userName, String password, String shop, String tenant, Listener listener) {
        boolean isUserNameValid = ValidationUtils.isValidText(userName);
        if (!isUserNameValid) {
            listener.onUserNameError("Enter your user name");
        }
        boolean isPasswordValid = ValidationUtils.isValidText(password);
        if (!isPasswordValid) {
            listener.onPasswordError("Enter your password");
        }
        boolean isShopValid = ValidationUtils.isValidText(shop);
        if (!isShopValid) {
            listener.onShopError("Enter the shop id");
        }
        boolean isTenantValid = ValidationUtils.isValidText(tenant);
        if (!isTenantValid) {
            listener.onTenantError("Enter the tenant");
        }
        if (!(isUserNameValid && isPasswordValid && isShopValid && isTenantValid)) {
            listener.onFallBack();
            return;
        }
        // The token is stored before the next request is built, so shop and permissions are
        // asked for with it.
        addDisposable(loginInteractor.execute(userName, shop, tenant, password)
                .doOnSuccess(userAccountStorage::setToken)
                .flatMap(token -> getShopInteractor.execute(null))
                .doOnSuccess(userAccountStorage::setShop)
                .flatMap(storedShop -> getUserPermissionsInteractor.execute(null))
                .subscribe(permissions -> {
                    userAccountStorage.setPermissions(permissions);
                    logSuccess("Logged in as " + userName);
                    listener.onSuccess("Logged in");
                }, e -> {
                    logError(e, "Login failed");
                    listener.onFail(e.getMessage());
                }));
    }

    /**
     * Field errors come first, then onFallBack when validation failed, or onSuccess/onFail once the
     * server answered.
     */
    public interface Listener extends BaseFormListener {

        void onUserNameError(String error);

        void onPasswordError(String error);

        void onShopError(String error);

        void onTenantError(String error);

        void onFallBack();
    }
}
