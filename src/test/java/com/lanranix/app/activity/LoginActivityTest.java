/*
 * Covers LoginActivity's Google sign-in path against the live test backend. The sign-in hub is
 * answered with a built account or a cancellation, and the Play services dialogs that appear are
 * cancelled. The login call then either succeeds, storing the profile and opening MainActivity, or
 * is refused and shows an error dialog. passRecaptcha advances time until the given outcome holds.
 */
package com.lanranix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.lanranix.app.TestBackend;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import add.Native.com.admodule.StoreUserData;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Set up when JUnit constructs the test object, which happens before the rule's before starts
     * the backend.
     */
    private LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);

    // taps google and has the sign-in hub answer with the account, or with nothing (cancelled)
    private void signInAs(String account) throws Exception {
        // Tapping google starts the sign-in hub for a result with request code 9001.
        activity.findViewById(com.lanranix.app.R.id.google).performClick();
        ShadowActivity.IntentForResult hub = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9001, hub.requestCode);
        assertTrue(hub.intent.getComponent().getClassName().endsWith("SignInHubActivity"));
        Intent answer = new Intent();
        // With an account, the answer carries it and a success status under these extra keys. A
        // null account sends RESULT_CANCELED with an empty answer.
        if (account != null) {
            answer.putExtra("googleSignInAccount", GoogleSignInAccount.zaa(account));
            answer.putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        }
        shadowOf(activity).receiveResult(hub.intent, account == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, answer);
    }

    // Play services are missing here: their dialogs (sign-out's and reCAPTCHA's) show and are cancelled,
    // which fails the reCAPTCHA check; the login call follows 350 ms later
    private void passRecaptcha(BooleanSupplier done) throws Exception {
        // Only platform android.app.AlertDialogs are cancelled. The support-library AlertDialog
        // that shows a refused login stays open for refusedLoginShowsErrorDialog to read.
        TestBackend.waitFor(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest instanceof android.app.AlertDialog && latest.isShowing()) {
                latest.cancel();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
            return done.getAsBoolean();
        });
    }

    private static String account(String id, String name, String email) throws Exception {
        return new JSONObject().put("id", id).put("displayName", name).put("email", email)
                .put("expirationTime", System.currentTimeMillis() / 1000 + 3600)
                .put("obfuscatedIdentifier", id).put("grantedScopes", new org.json.JSONArray()).toString();
    }

    @Test
    public void googleSignInLogsInAndOpensDashboard() throws Exception {
        // The activity asks for READ_PHONE_STATE as it is created.
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.READ_PHONE_STATE));

        signInAs(account("42", "Asha", "asha@example.com"));
        passRecaptcha(() -> activity.isFinishing());

        // A finished login has started MainActivity and stored the name, email and social id from
        // the account.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        StoreUserData store = new StoreUserData(activity);
        assertEquals("Asha", store.getString("name"));
        assertEquals("asha@example.com", store.getString("email"));
        assertEquals("42", store.getString("social_id"));
        // Status 1 for the stored user_id shows that the backend knows the user the login created.
        String answer = TestBackend.post("api_code=10004&user_id=" + store.getString("user_id"));
        assertEquals("1", new JSONObject(answer).getString("status"));
    }

    @Test
    public void cancelledSignInStaysOnLogin() throws Exception {
        signInAs(null);
        // A condition that is already true makes waitFor idle every looper exactly once.
        TestBackend.waitFor(() -> true);

        assertFalse(activity.isFinishing());
        // The exact-class check means no bare Dialog is left showing; AlertDialogs and other
        // subclasses are not counted.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.getClass() == Dialog.class && d.isShowing()));
        // The backend answers status 0 for user_id 1, which the test takes to mean no user was
        // created.
        assertEquals("0", new JSONObject(TestBackend.post("api_code=10004&user_id=1")).getString("status"));
    }

    @Test
    public void refusedLoginShowsErrorDialog() throws Exception {
        // An account without an email ends in a refused login here.
        signInAs(account("43", "NoMail", null));
        // Waits for the support-library AlertDialog, the one passRecaptcha never cancels.
        passRecaptcha(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        assertFalse(activity.isFinishing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Failed to retrieve data.", message.getText().toString());
    }
}
