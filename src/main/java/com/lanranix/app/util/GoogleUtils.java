/*
 * Holds one GoogleSignInClient bound to the activity passed in, asking for the email besides the
 * default sign-in data. Every callback calls the listener without a null check, so
 * setGoogleListener must run before signIn, signOut or onActivityResult. Sign-out reports only
 * failures; a finished sign-out is silent.
 */
package com.lanranix.app.util;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * Google Sign-In for an activity: signIn() starts it, the activity hands its result (request code 9001)
 * to onActivityResult, and the listener hears how it ended.
 */
public class GoogleUtils {
    public static final int RC_SIGN_IN = 9001;
    private Activity activity;
    private GoogleSignInClient googleSignInClient;
    private GoogleListener googleListener;

    public GoogleUtils(Activity activity) {
        this.activity = activity;
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(activity, options);
    }

    public void setGoogleListener(GoogleListener googleListener) {
        this.googleListener = googleListener;
    }

    public void signIn() {
        activity.startActivityForResult(googleSignInClient.getSignInIntent(), RC_SIGN_IN);
    }

    // signing out needs Google Play services; when they can't be reached the listener is told
    public void signOut() {
        // The listener is tied to the activity, so it is dropped when the activity stops.
        googleSignInClient.signOut().addOnFailureListener(activity, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // Errors that are not an ApiException get CommonStatusCodes.ERROR, so the listener
                // always receives a code.
                int errorCode = e instanceof ApiException ? ((ApiException) e).getStatusCode() : CommonStatusCodes.ERROR;
                googleListener.onConnectionFailed(errorCode, e.getMessage());
            }
        });
    }

    /**
     * requestCode and resultCode are not checked, and any intent is parsed as a sign-in result, so
     * the caller must pass only RC_SIGN_IN results. A cancelled sign-in throws ApiException and
     * reaches onFailed.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            googleListener.onLoginSuccess(GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class));
        } catch (ApiException e) {
            // Wraps the code and message in a Status for the listener.
            googleListener.onFailed(new Status(e.getStatusCode(), e.getStatusMessage()));
        }
    }

    public interface GoogleListener {
        void onConnectionFailed(int errorCode, String errorMessage);

        void onLoginSuccess(GoogleSignInAccount googleSignInAccount);

        void onFailed(Status status);
    }
}
