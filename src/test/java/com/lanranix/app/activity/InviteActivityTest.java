/*
 * Checks InviteActivity for a stored user_id. The screen shows a store link whose referrer
 * parameter is that id, and each button passes the link on: through a chooser that wraps an
 * ACTION_SEND intent, through a send aimed at one package, through the Facebook SDK's activity, or
 * through the clipboard. Back finishes the screen.
 */
package com.lanranix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.facebook.internal.FacebookInitProvider;
import com.lanranix.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import add.Native.com.admodule.StoreUserData;

@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {
    /**
     * The referrer value 5 matches the user_id the test stores.
     */
    private static final String LINK = "https://play.google.com/store/apps/details?id=com.lanranix.app&referrer=5";

    /**
     * Clicks the button, unwraps the ACTION_SEND intent from the chooser, and checks that its text
     * holds the referral code and ends with the link. It returns the send intent so callers can
     * check its target package.
     */
    private Intent sharedVia(InviteActivity activity, int button) {
        activity.findViewById(button).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("my referral cede is 5") && text.endsWith(LINK));
        return send;
    }

    @Test
    public void invitesShareTheReferralLink() {
        // The Facebook SDK is started by granting INTERNET and running its FacebookInitProvider
        // through setupContentProvider before the activity is created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        // Stored before setup, because the link shown on creation is built from it.
        new StoreUserData(RuntimeEnvironment.getApplication()).setString("user_id", "5");
        InviteActivity activity = Robolectric.setupActivity(InviteActivity.class);

        assertEquals(LINK, ((TextView) activity.findViewById(R.id.referral)).getText().toString());
        sharedVia(activity, R.id.more);
        // This button targets one package directly instead of going through the chooser.
        assertEquals("com.whatsapp", sharedVia(activity, R.id.whatsapp).getPackage());

        activity.findViewById(R.id.facebook).performClick();
        // The Facebook button opens the SDK's activity. Its extras are checked through their
        // string form for the message and the link.
        Intent facebook = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.facebook.FacebookActivity", facebook.getComponent().getClassName());
        String extras = facebook.getExtras().toString();
        assertTrue(extras, extras.contains("my referral cede is 5") && extras.contains(LINK));

        // The link becomes the first item of the primary clip, and a toast confirms it.
        activity.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(LINK, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Referral Link copied Successfully", ShadowToast.getTextOfLatestToast());

        // The back button finishes the screen.
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
