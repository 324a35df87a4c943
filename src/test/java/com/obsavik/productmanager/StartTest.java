/*
 * Robolectric tests that take the app from its launch through login into the main activity, with a
 * BackOfficeServer started before each test and stopped after it. The AppTestSupport helpers open
 * the login screen, fill and submit the form, and poll with waitFor until asynchronous results
 * reach the views. The checks read views, fragments found by tag, the token in UserAccountStorage,
 * the OkHttp logger's output and the app's offline event bus.
 */
package com.obsavik.productmanager;

import static com.obsavik.productmanager.AppTestSupport.PASSWORD;
import static com.obsavik.productmanager.AppTestSupport.launch;
import static com.obsavik.productmanager.AppTestSupport.loginToMain;
import static com.obsavik.productmanager.AppTestSupport.submitLogin;
import static com.obsavik.productmanager.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.obsavik.productmanager.backend.BackOfficeServer;
import com.obsavik.productmanager.domain.eventbus.DeviceOfflineEvent;
import com.obsavik.productmanager.domain.eventbus.EventBus;
import com.obsavik.productmanager.preferences.UserAccountStorage;
import com.obsavik.productmanager.ui.activity.LoginActivity;
import com.obsavik.productmanager.ui.activity.MainActivity;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;


/**
 * The start: the launcher activity from the manifest, login against the back-office stand-in, the
 * main screen with the screens the user's roles allow, and the offline banner.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * startServer sets this before each test, and stopServer stops it after each test.
     */
    private BackOfficeServer server;

    @Before
    public void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void stopServer() {
        // Because this runs in @After, the server is stopped even when a test fails.
        server.stop();
    }

    /** The README's start command runs this one. */
    @Test
    public void launcherActivityShowsTheLoginScreen() {
        LoginActivity login = launch();
        assertTrue(login.findViewById(R.id.user_name).isShown());
        assertTrue(login.findViewById(R.id.password).isShown());
        assertTrue(login.findViewById(R.id.login_button).isShown());
        System.out.println("Login screen is up: " + login.getClass().getName() + ", back office at " + server.url());
    }

    @Test
    public void loginReachesTheScreensTheRolesAllow() {
        MainActivity main = loginToMain("anna");
        TabLayout tabs = main.findViewById(R.id.screen_tabs);
        // The "anna" profile is expected to reach both screens, so the tab bar has two tabs.
        // Selecting the second tab shows create_product and hides quick_menu, so only one screen
        // fragment is visible at a time.
        assertEquals(2, tabs.getTabCount());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("quick_menu").isVisible());
        tabs.getTabAt(1).select();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("create_product").isVisible());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("quick_menu").isVisible());

        // A profile that allows only the quick menu gets no tab bar. Its create_product fragment
        // is never added, so the lookup by tag returns null instead of a hidden fragment.
        MainActivity qlmOnly = loginToMain("qlm");
        assertEquals(View.GONE, qlmOnly.findViewById(R.id.screen_tabs).getVisibility());
        assertNotNull(qlmOnly.getSupportFragmentManager().findFragmentByTag("quick_menu"));
        assertNull(qlmOnly.getSupportFragmentManager().findFragmentByTag("create_product"));

        // A profile without roles grants nothing and leaves only the explanation.
        MainActivity none = loginToMain("guest");
        assertTrue(none.findViewById(R.id.no_screens).isShown());
    }

    @Test
    public void loginWritesNoCredentialsOrBodiesToTheLog() {
        // Collects whatever OkHttpClient's java.util.logging logger writes during the login into
        // an in-memory buffer.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StreamHandler handler = new StreamHandler(out, new SimpleFormatter());
        Logger http = Logger.getLogger(OkHttpClient.class.getName());
        http.addHandler(handler);
        // INFO lets the request and response lines through. The finally block lowers the level to
        // WARNING and detaches the handler, so later tests don't write into this buffer.
        http.setLevel(Level.INFO);
        try {
            loginToMain("anna");
        } finally {
            http.setLevel(Level.WARNING);
            http.removeHandler(handler);
        }
        // StreamHandler buffers its output, so it must be flushed before the buffer is read.
        handler.flush();
        String log = out.toString();
        String token = new UserAccountStorage(RuntimeEnvironment.getApplication()).getToken();
        // A non-empty log shows that the capture worked, so the next check can't pass just because
        // nothing was logged. The log is passed as the failure message so a leak shows up in the
        // report.
        assertFalse(log.isEmpty());
        assertFalse(log, log.contains("Authorization") || log.contains(token) || log.contains("ROLE_"));
    }

    @Test
    public void emptyFieldIsReportedAndNothingIsSent() {
        LoginActivity login = launch();
        submitLogin(login, "anna", "");
        assertEquals("Enter your password", ((TextInputLayout) login.findViewById(R.id.password)).getError());
        assertNull(((TextInputLayout) login.findViewById(R.id.user_name)).getError());
        // Settling before the checks gives a request, had one been sent, time to finish. The
        // unfinished activity and the still-null token then show that nothing was sent.
        AppTestSupport.settle();
        assertFalse(login.isFinishing());
        assertNull(new UserAccountStorage(login).getToken());
    }

    @Test
    public void wrongPasswordShowsTheRefusal() {
        LoginActivity login = launch();
        // Appending a character gives a wrong password, so the server refuses with 401, and the
        // error view is expected to show that code.
        submitLogin(login, "anna", PASSWORD + "x");
        TextView error = login.findViewById(R.id.login_error);
        waitFor("the login error", error::isShown);
        assertTrue(error.getText().toString().contains("401"));
        assertFalse(login.isFinishing());
        assertNull(new UserAccountStorage(login).getToken());
    }

    @Test
    public void unknownHostIsReportedAsOffline() throws Exception {
        // The base URL is set before launch(). The .invalid domain is reserved and never resolves,
        // so the login can't reach any host.
        System.setProperty("obsavik.baseUrl", "http://backoffice.invalid/");
        LoginActivity login = launch();
        // Events may arrive off the test thread, so the list is synchronized. The subscription is
        // made before the submit so that the event posted by the failed login is caught.
        List<DeviceOfflineEvent> events = Collections.synchronizedList(new ArrayList<>());
        AppTestSupport.<EventBus<DeviceOfflineEvent>>graph("provideOfflineEventProvider").register().subscribe(events::add);
        submitLogin(login, "anna", PASSWORD);
        TextView error = login.findViewById(R.id.login_error);
        waitFor("the login error", error::isShown);
        assertEquals("Couldn't connect to the server", error.getText().toString());
        assertTrue(events.get(0).isOffline());
    }

    @Test
    public void offlineBannerShowsUntilTheNextAnswer() throws Exception {
        MainActivity main = loginToMain("pm");
        View banner = main.findViewById(R.id.offline_banner);
        // After a normal login the banner starts out GONE.
        assertEquals(View.GONE, banner.getVisibility());
        // What RetrofitNetworkRepository posts on the app's offline bus when it finds no connection.
        AppTestSupport.<EventBus<DeviceOfflineEvent>>graph("provideOfflineEventProvider").post(new DeviceOfflineEvent(true));
        waitFor("the banner", banner::isShown);
        // The network comes back: the tracker reports it, the server is asked, its answer clears the banner.
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = ShadowNetwork.newInstance(7);
        // Every registered network callback is told that the network is available, as the system
        // would do when a connection returns. The Network instance only serves as the argument the
        // callbacks receive.
        shadowOf(connectivity).getNetworkCallbacks().forEach(callback -> callback.onAvailable(network));
        waitFor("the banner to go", () -> !banner.isShown());
    }
}
