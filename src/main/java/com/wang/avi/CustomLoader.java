/*
 * Wraps one untitled Dialog holding a spinner; the isShowing checks turn repeated show or dismiss
 * calls into no-ops.
 */
package com.wang.avi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A progress dialog shown while a request runs, and the app's error dialog.
 */
public class CustomLoader {
    private Dialog dialog;

    public CustomLoader(Context context, boolean cancelable) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        // With false, neither the back key nor a tap outside closes the dialog; only dismissLoader
        // does.
        dialog.setCancelable(cancelable);
    }

    public void showLoader() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissLoader() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Static and independent of any loader; the OK button has no listener, so it only closes the
     * dialog.
     */
    public static void showErrorDialog(Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
