package com.obsavik.productmanager.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.obsavik.productmanager.domain.AuthTokenStorage;
import com.obsavik.productmanager.domain.model.Shop;
import com.obsavik.productmanager.domain.model.UserPermissions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The signed-in user's token, shop and permissions in SharedPreferences. Every instance reads the
 * same preferences file, so a token written through one instance reaches the listeners of all.
 */
public class UserAccountStorage implements AuthTokenStorage {

    private static final String PREFERENCES_NAME = "user_account";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_TENANT_ID = "tenant_id";
    private static final String KEY_TENANT_NAME = "tenant_name";
    private static final String KEY_RESTAURANT = "restaurant";
    private static final String KEY_PRODUCT_MANAGER = "product_manager";
    private static final String KEY_QLM_MANAGER = "qlm_manager";

    private final SharedPreferences preferences;
    private final List<OnTokenChangedListener> tokenListeners = new CopyOnWriteArrayList<>();
    /**
     * SharedPreferences keeps its listeners only weakly, so this field holds this one.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = (prefs, key) -> {
        // A null key means the file was cleared.
        if (key == null || KEY_TOKEN.equals(key)) {
            String token = getToken();
            for (OnTokenChangedListener listener : tokenListeners) {
                listener.onTokenChanged(token);
            }
        }
    };

    public UserAccountStorage(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener);
    }

    @Override
    public String getToken() {
        return preferences.getString(KEY_TOKEN, null);
    }

    /**
     * A null token removes the stored one.
     */
    public void setToken(String token) {
        preferences.edit().putString(KEY_TOKEN, token).apply();
    }

    @Override
    public void onTokenChanged(OnTokenChangedListener listener) {
        tokenListeners.add(listener);
    }

    /**
     * Null when no shop is stored.
     */
    public Shop getShop() {
        if (!preferences.contains(KEY_TENANT_ID)) {
            return null;
        }
        return new Shop(preferences.getString(KEY_TENANT_ID, null),
                preferences.getString(KEY_TENANT_NAME, null),
                preferences.getBoolean(KEY_RESTAURANT, false));
    }

    public void setShop(Shop shop) {
        preferences.edit().putString(KEY_TENANT_ID, shop.getTenantId())
                .putString(KEY_TENANT_NAME, shop.getTenantName())
                .putBoolean(KEY_RESTAURANT, shop.isRestaurant())
                .apply();
    }

    /**
     * Null when no permissions are stored.
     */
    public UserPermissions getPermissions() {
        if (!preferences.contains(KEY_PRODUCT_MANAGER)) {
            return null;
        }
        return new UserPermissions(preferences.getBoolean(KEY_PRODUCT_MANAGER, false),
                preferences.getBoolean(KEY_QLM_MANAGER, false));
    }

    public void setPermissions(UserPermissions permissions) {
        preferences.edit().putBoolean(KEY_PRODUCT_MANAGER, permissions.isProductManager())
                .putBoolean(KEY_QLM_MANAGER, permissions.isQlmManager())
                .apply();
    }
}
