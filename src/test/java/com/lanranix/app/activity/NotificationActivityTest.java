/*
 * Checks that NotificationActivity lists, in order with title and message, the two entries
 * TestBackend writes into notifications.json for a signed-up user. For an unknown user_id it shows
 * the backend's refusal message in an AlertDialog. The back button finishes the screen.
 */
package com.lanranix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanranix.app.R;
import com.lanranix.app.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import add.Native.com.admodule.StoreUserData;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Reads by child index, which matches list order only while every row is laid out and the list
     * is not scrolled.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheBackendsNotifications() throws Exception {
        // The user_id is stored before setup, because the list is fetched as the activity is
        // created.
        new StoreUserData(RuntimeEnvironment.getApplication()).setString("user_id", TestBackend.signUp("21", "Asha"));
        NotificationActivity activity = Robolectric.setupActivity(NotificationActivity.class);
        RecyclerView list = activity.findViewById(R.id.rec_notification);
        // The rows arrive after a background call, so the test waits until both are laid out.
        TestBackend.waitFor(() -> list.getChildCount() == 2);

        assertEquals("Welcome", text(list, 0, R.id.title));
        assertEquals("Hello Asha", text(list, 0, R.id.message));
        assertEquals("Bonus", text(list, 1, R.id.title));
        assertEquals("Double coins", text(list, 1, R.id.message));
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedCallShowsItsMessage() throws Exception {
        // 999 was never signed up, so the backend refuses it.
        new StoreUserData(RuntimeEnvironment.getApplication()).setString("user_id", "999");
        Robolectric.setupActivity(NotificationActivity.class);
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Unknown user", message.getText().toString());
    }
}
