package com.obsavik.productmanager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.material.textfield.TextInputLayout;
import com.obsavik.productmanager.backend.BackOfficeServer;
import com.obsavik.productmanager.dagger.DaggerApplicationComponent;
import com.obsavik.productmanager.ui.activity.LoginActivity;
import com.obsavik.productmanager.ui.activity.MainActivity;

import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import javax.inject.Provider;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.function.BooleanSupplier;

/**
 * Shared steps of the app tests: the back-office stand-in with its users, the base-URL setting,
 * waiting for answers, and a login from the launcher activity.
 */
public final class AppTestSupport {

    public static final String PASSWORD = "secret";

    /** The app logs a line per HTTP call; this keeps the test output readable. */
    private static final Logger HTTP_LOG = Logger.getLogger(OkHttpClient.class.getName());

    static {
        HTTP_LOG.setLevel(Level.WARNING);
    }

    private AppTestSupport() {
    }

    /**
     * Starts the stand-in and points the app's base-URL setting at it. Users of shop1/t1 (a
     * restaurant): "anna" with both roles, "qlm" quick menus only, "pm" products only, "guest" no
     * roles; of shop2/t2, not a restaurant: "kiosk" products only, "kiosk-qlm" quick menus only.
     */
    public static BackOfficeServer startServer() throws Exception {
        BackOfficeServer server = new BackOfficeServer()
                .tenant("t1", "Corner Cafe", true)
                .tenant("t2", "Kiosk", false)
                .user("anna", PASSWORD, "shop1", "t1", "ROLE_PRODUCT_MANAGER", "ROLE_QLM_MANAGER")
                .user("qlm", PASSWORD, "shop1", "t1", "ROLE_QLM_MANAGER")
                .user("pm", PASSWORD, "shop1", "t1", "ROLE_PRODUCT_MANAGER")
                .user("guest", PASSWORD, "shop1", "t1")
                .user("kiosk", PASSWORD, "shop2", "t2", "ROLE_PRODUCT_MANAGER")
                .user("kiosk-qlm", PASSWORD, "shop2", "t2", "ROLE_QLM_MANAGER")
                .productType(1, Map.of("en", "Food"))
                .productType(2, Map.of("en", "Drink"))
                .start();
        System.setProperty("obsavik.baseUrl", server.url());
        return server;
    }

    /** Runs the main looper until the condition holds; answers arrive on OkHttp's threads. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("Timed out waiting for " + what, condition.getAsBoolean());
    }

    /** Lets requests that are in flight finish and their answers reach the main thread. */
    public static void settle() {
        long end = System.currentTimeMillis() + 400;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the running app's Dagger component gives for that provider field. */
    @SuppressWarnings("unchecked")
    public static <T> T graph(String provider) throws Exception {
        Field field = DaggerApplicationComponent.class.getDeclaredField(provider);
        field.setAccessible(true);
        return ((Provider<T>) field.get(ProductApp.getDaggerComponent())).get();
    }

    public static void type(TextInputLayout layout, String text) {
        layout.getEditText().setText(text);
    }

    /** The launcher activity that the manifest names, started as the home screen would start it. */
    public static LoginActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return (LoginActivity) Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
    }

    /** Fills the login form of shop1/t1 (or the user's own shop) and presses login. */
    public static void submitLogin(LoginActivity login, String user, String password) {
        boolean kiosk = user.startsWith("kiosk");
        type(login.findViewById(R.id.user_name), user);
        type(login.findViewById(R.id.password), password);
        type(login.findViewById(R.id.shop), kiosk ? "shop2" : "shop1");
        type(login.findViewById(R.id.tenant), kiosk ? "t2" : "t1");
        login.findViewById(R.id.login_button).performClick();
    }

    /** Logs in from the launcher and opens the main activity that the login starts. */
    public static MainActivity loginToMain(String user) {
        LoginActivity login = launch();
        submitLogin(login, user, PASSWORD);
        waitFor("login", login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle();
        return main;
    }
}
