/*
 * Exercises MainActivity, the dashboard, against the live backend. It shows the stored name and
 * email, fetches the balance (again on resume), and stores the api_code=10008 answer in
 * Constant.DATE and the ad unit ids in the store. It also places a banner AdView and opens the
 * other screens from its buttons. Failed calls end in support-library AlertDialogs, with the
 * backend's message when the backend refuses and also when it cannot be reached. Logout clears the
 * store, and WalletActivity shows the same balance.
 */
package com.lanranix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.lanranix.app.R;
import com.lanranix.app.TestBackend;
import com.lanranix.app.util.Constant;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import add.Native.com.admodule.StoreUserData;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private StoreUserData store = new StoreUserData(RuntimeEnvironment.getApplication());

    /**
     * The profile is stored before setup, because the dashboard shows it as it is created.
     */
    private ActivityController<MainActivity> dashboardOf(String userId) {
        store.setString("user_id", userId);
        store.setString("name", "Ravi");
        store.setString("email", "ravi@example.com");
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String nextStarted(android.app.Activity activity, int button) {
        activity.findViewById(button).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void dashboardShowsUserBackendDataAndOpensScreens() throws Exception {
        ActivityController<MainActivity> controller = dashboardOf(TestBackend.signUp("7", "Ravi"));
        MainActivity activity = controller.get();
        // The balance and the ad ids both come from background calls, so the test waits for both.
        // v-unit is the video value TestBackend configures.
        TestBackend.waitFor(() -> text(activity, R.id.balance).equals("0") && store.getString("client_video").equals("v-unit"));

        assertEquals("Ravi", text(activity, R.id.name));
        assertEquals("ravi@example.com", text(activity, R.id.email));
        // Constant.DATE holds the raw text of the api_code=10008 answer.
        assertEquals(TestBackend.post("api_code=10008"), Constant.DATE);
        assertEquals("b-unit", store.getString("client_banner"));
        assertEquals("f-unit", store.getString("client_fullscreen"));
        assertTrue(((android.view.ViewGroup) activity.findViewById(R.id.ad_view)).getChildAt(0) instanceof AdView);

        // api_code=10003 credits 15 to this user. pause then resume makes the dashboard fetch the
        // balance again, so 15 appears.
        TestBackend.post("api_code=10003&user_id=" + store.getString("user_id") + "&title=Gift&amount=15");
        controller.pause().resume();
        TestBackend.waitFor(() -> text(activity, R.id.balance).equals("15"));

        // Each button starts its screen. getNextStartedActivity removes each start, so every check
        // sees only its own button's start.
        assertEquals(InviteActivity.class.getName(), nextStarted(activity, R.id.share));
        assertEquals(TaskActivity.class.getName(), nextStarted(activity, R.id.task));
        assertEquals(NotificationActivity.class.getName(), nextStarted(activity, R.id.notification));
        assertEquals(WalletActivity.class.getName(), nextStarted(activity, R.id.wallet));
    }

    @Test
    public void refusedBalanceShowsItsMessage() throws Exception {
        // 999 was never signed up, so the backend refuses with "Unknown user", which the dialog
        // shows.
        dashboardOf("999");
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Unknown user", message.getText().toString());
    }

    @Test
    public void offlineDashboardEndsInMessagesWithNoLoaderLeft() throws Exception {
        // Stopping the process makes every call fail to connect. The wait then needs exactly three
        // support AlertDialogs and no other dialog still showing.
        backend.stop();
        dashboardOf("7");
        // two balance calls (create, resume) and the date call each end in a message; the date's loader goes
        TestBackend.waitFor(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof android.support.v7.app.AlertDialog).count() == 3
                && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && !(d instanceof android.support.v7.app.AlertDialog)));
    }

    @Test
    public void logoutClearsStoreAndReturnsToLogin() throws Exception {
        MainActivity activity = dashboardOf(TestBackend.signUp("8", "Mira")).get();

        assertEquals(LoginActivity.class.getName(), nextStarted(activity, R.id.logout));
        assertTrue(activity.isFinishing());
        // Cleared values read back as empty strings.
        assertEquals("", store.getString("user_id"));
        assertEquals("", store.getString("name"));
    }

    @Test
    public void walletShowsBalanceAndGoesBack() throws Exception {
        store.setString("user_id", TestBackend.signUp("9", "Lena"));
        // The credit is posted before the wallet opens, so its first fetch already shows 20.
        TestBackend.post("api_code=10003&user_id=" + store.getString("user_id") + "&title=Gift&amount=20");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, new Intent()).setup().get();
        TestBackend.waitFor(() -> text(wallet, R.id.balance).equals("20"));

        wallet.findViewById(R.id.back).performClick();
        assertTrue(wallet.isFinishing());
    }
}
