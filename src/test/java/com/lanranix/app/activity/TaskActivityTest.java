/*
 * Checks TaskActivity's gating without a backend. Task 2 is refused with a toast and starts
 * nothing until task 1 is done. Task 1 opens ImpressionActivity with keys made by appending
 * Constant.DATE to Impression_1 and Click_1. A finished task gives a completion toast, and task 3
 * opens the install variant with the current installed app count. A click count of 1 stored under
 * Click_ plus the task number and the date marks that task done.
 */
package com.lanranix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanranix.app.R;
import com.lanranix.app.util.Constant;
import com.lanranix.app.util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import add.Native.com.admodule.StoreUserData;

@RunWith(RobolectricTestRunner.class)
public class TaskActivityTest {

    @Test
    public void eachTaskOpensOnlyAfterThePreviousOne() {
        // A fixed DATE makes the per-day keys predictable. It is a static value, so it stays set
        // for later tests in the same JVM.
        Constant.DATE = "2026-12-15";
        TaskActivity activity = Robolectric.setupActivity(TaskActivity.class);

        activity.findViewById(R.id.ll_task_two).performClick();
        assertEquals("Complete task 1 first", ShadowToast.getTextOfLatestToast());
        // A refused tap starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.ll_task_one).performClick();
        Intent letters = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImpressionActivity.class.getName(), letters.getComponent().getClassName());
        assertEquals("Impression_12026-12-15", letters.getStringExtra("tast_impression"));
        assertEquals("Click_12026-12-15", letters.getStringExtra("task_clicked"));
        assertEquals("false", letters.getStringExtra("install"));

        // Marking tasks 1 and 2 done for this DATE makes task 1 answer with a toast and lets task
        // 3 open.
        new StoreUserData(activity).setInt("Click_12026-12-15", 1);
        new StoreUserData(activity).setInt("Click_22026-12-15", 1);
        activity.findViewById(R.id.ll_task_one).performClick();
        assertEquals("Task 1 is completed", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.ll_task_three).performClick();
        letters = shadowOf(activity).getNextStartedActivity();
        assertEquals("Click_32026-12-15", letters.getStringExtra("task_clicked"));
        assertEquals("true", letters.getStringExtra("install"));
        // The -1 default would show up if installAppCount were missing from the intent.
        assertEquals(Util.getInstalledAppCount(activity), letters.getIntExtra("installAppCount", -1));
    }
}
