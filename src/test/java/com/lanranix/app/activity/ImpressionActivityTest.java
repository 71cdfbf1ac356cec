/*
 * Drives ImpressionActivity, a list of 26 letters that must be done in order, each after an
 * interstitial ad and a TimerActivity countdown. Progress is kept in StoreUserData: a boolean
 * under the impression key plus the letter, a count under the impression key, and for the last
 * letter a count under the clicked key. TestBackend supplies a live backend, so the payout for the
 * last letter is checked as the balance answered by api_code=10004. tapForAd clicks a letter and
 * waits for the ad dialog; closeAdAndRunTimer then closes it and delivers TimerActivity's result.
 */
package com.lanranix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lanranix.app.R;
import com.lanranix.app.TestBackend;
import com.lanranix.app.util.Util;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import add.Native.com.admodule.StoreUserData;

/**
 * The tall screen lets the list lay out rows up to position 25, which letter looks up by adapter
 * position.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ImpressionActivityTest {
    /**
     * A to Y, the 25 letters that userAtLastLetter marks done. That leaves Z at position 25 for
     * the test.
     */
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXY";

    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Built on the Robolectric application, so the test and the activities read and write the same
     * stored values.
     */
    private StoreUserData store = new StoreUserData(RuntimeEnvironment.getApplication());

    // the letters screen as TaskActivity opens it for task 1 (click) or task 3 (install)
    private ActivityController<ImpressionActivity> letters(boolean install) {
        // The extra keys are spelled as the activity reads them, including tast_impression. For
        // install runs, installAppCount is the count at launch, so installing a package later
        // raises the live count above it.
        Intent intent = new Intent().putExtra("tast_impression", "Impression_1").putExtra("task_clicked", "Click_1")
                .putExtra("task", "1").putExtra("install", String.valueOf(install))
                .putExtra("installAppCount", install ? Util.getInstalledAppCount(RuntimeEnvironment.getApplication()) : 0);
        return Robolectric.buildActivity(ImpressionActivity.class, intent).setup();
    }

    private static View letter(Activity activity, int position) {
        RecyclerView hearts = activity.findViewById(R.id.rel_task);
        // findViewHolderForAdapterPosition gives null for a position with no laid-out holder, and
        // then this line throws a NullPointerException.
        return hearts.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int heart(Activity activity, int position) {
        ImageView heart = letter(activity, position).findViewById(R.id.heart);
        // Reads the resource the heart drawable was built from: heart for a letter still open,
        // heart_break for a finished one.
        return shadowOf(heart.getDrawable()).getCreatedFromResId();
    }

    // the part of a showing dialog that reads the text (the ads stand-in's interstitial: "Ad: <unit>", "Close")
    private static View part(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Gives null when there is no dialog or it is not showing, so part can serve directly as a
        // waitFor condition.
        if (dialog != null && dialog.isShowing()) {
            dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        }
        return found.isEmpty() ? null : found.get(0);
    }

    // taps a letter and waits for its interstitial
    private static Dialog tapForAd(Activity activity, int position) throws Exception {
        letter(activity, position).performClick();
        // The ad dialog is recognised by its text naming default-interstitial-unit.
        TestBackend.waitFor(() -> part(ShadowDialog.getLatestDialog(), "Ad: default-interstitial-unit") != null);
        return ShadowDialog.getLatestDialog();
    }

    // closes the ad and lets TimerActivity count down and answer
    private static void closeAdAndRunTimer(Activity activity, Dialog ad) {
        // Closing the ad starts TimerActivity for a result. That activity is built, 4 seconds of
        // main-looper time let its countdown finish, and its result code is handed back to the
        // letters screen as if the system had returned it.
        part(ad, "Close").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivityForResult removes the recorded start, so it can be read only once.
        Intent timer = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(TimerActivity.class.getName(), timer.getComponent().getClassName());
        TimerActivity timerActivity = Robolectric.buildActivity(TimerActivity.class, timer).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(timerActivity.isFinishing());
        shadowOf(activity).receiveResult(timer, shadowOf(timerActivity).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // a signed-in user with A to Y done; returns the user_id
    private String userAtLastLetter() throws Exception {
        // The backend creates the user, and its user_id is stored where the activity reads it.
        store.setString("user_id", TestBackend.signUp("11", "Asha"));
        for (char letter : LETTERS.toCharArray()) {
            store.setBoolean("Impression_1" + letter, true);
        }
        // The count of 25 matches the 25 letters marked done, so the next letter due is Z at
        // position 25.
        store.setInt("Impression_1", 25);
        return store.getString("user_id");
    }

    private static void waitForBalance(String userId, String balance) throws Exception {
        TestBackend.waitFor(() -> {
            try {
                // The balance comes back as a string inside data. Any failure becomes an
                // AssertionError, so waitFor stops at once instead of retrying.
                return new JSONObject(TestBackend.post("api_code=10004&user_id=" + userId))
                        .getJSONObject("data").getString("balance").equals(balance);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void lettersAreDoneInOrderAfterTheirAd() throws Exception {
        ImpressionActivity activity = letters(false).get();
        assertEquals(26, ((RecyclerView) activity.findViewById(R.id.rel_task)).getAdapter().getItemCount());

        // Position 0 is A, the first letter, so it needs no earlier letter done.
        closeAdAndRunTimer(activity, tapForAd(activity, 0));

        assertTrue(store.getBoolean("Impression_1A"));
        assertEquals(1, store.getInt("Impression_1"));
        // After A: position 0 shows heart_break and position 1 still shows heart.
        assertEquals(R.drawable.heart_break, heart(activity, 0));
        assertEquals(R.drawable.heart, heart(activity, 1));
        // Tapping ahead and tapping a finished letter each give their own toast.
        letter(activity, 2).performClick();
        assertEquals("Complete previous letters", ShadowToast.getTextOfLatestToast());
        letter(activity, 0).performClick();
        assertEquals("This letter is already complete", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lastLetterOfClickTaskPaysAfterThirtySecondsInTheAd() throws Exception {
        String userId = userAtLastLetter();
        ActivityController<ImpressionActivity> controller = letters(false);
        ImpressionActivity activity = controller.get();

        Dialog ad = tapForAd(activity, 25);
        // Tapping the part of the ad whose text starts with "Ad: " leaves the app, which the test
        // plays out as pause and stop.
        part(ad, "Ad: ").performClick();
        controller.pause().stop();
        // 30 seconds of main-looper time pass while the activity is stopped. The payout is then
        // checked at the backend before the activity resumes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        waitForBalance(userId, "10");
        controller.restart().resume();
        assertTrue(store.getBoolean("Impression_1Z"));
        assertEquals(1, store.getInt("Click_1"));
        assertEquals(R.drawable.heart_break, heart(activity, 25));

        // The ad can still be closed and the timer run after the payout, and finishing Z then
        // finishes the letters screen.
        closeAdAndRunTimer(activity, ad);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lastLetterOfClickTaskPaysNothingWhenTheUserReturnsEarly() throws Exception {
        String userId = userAtLastLetter();
        ActivityController<ImpressionActivity> controller = letters(false);

        part(tapForAd(controller.get(), 25), "Ad: ").performClick();
        controller.pause().stop();
        // Only 10 seconds pass before the user returns, then 30 more while the activity is
        // resumed. The test asserts that Z stays undone and the balance stays 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(store.getBoolean("Impression_1Z"));
        waitForBalance(userId, "0");
    }

    @Test
    public void lastLetterOfInstallTaskPaysWhenAnAppWasInstalled() throws Exception {
        String userId = userAtLastLetter();
        ActivityController<ImpressionActivity> controller = letters(true);

        part(tapForAd(controller.get(), 25), "Ad: ").performClick();
        controller.pause().stop();
        // Adding a package to the shadow package manager makes the installed app count larger than
        // the installAppCount sent in the intent. No looper time passes, so the install alone
        // earns the payout of 10.
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.game";
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        controller.restart().resume();

        waitForBalance(userId, "10");
        assertEquals(1, store.getInt("Click_1"));
        assertTrue(store.getBoolean("Impression_1Z"));
    }
}
