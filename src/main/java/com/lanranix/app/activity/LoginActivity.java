package com.lanranix.app.activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;
import add.Native.com.admodule.StoreUserData;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.wang.avi.CustomLoader;
import com.lanranix.app.R;
import com.lanranix.app.databinding.ActivityLoginBinding;
import com.lanranix.app.util.GoogleUtils;

import java.util.HashMap;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;
import lolodev.permissionswrapper.wrapper.PermissionWrapper;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {
    Activity activity;
    ActivityLoginBinding binding;
    CustomLoader customLoader;
    StoreUserData storeUserData;
    private GoogleUtils googleUtils;
    HashMap<String,String> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = LoginActivity.this;
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_login);
        customLoader = new CustomLoader(activity, false);
        storeUserData = new StoreUserData(activity);
        googleUtils = new GoogleUtils(this);

        PermissionWrapper permissionWrapper = new PermissionWrapper.Builder(this)
                .addPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.READ_SMS,
                        Manifest.permission.RECEIVE_SMS
                })
                .addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        Log.i(LoginActivity.class.getSimpleName(), "Permission was granted.");
                    }

                    @Override
                    public void onDenied(String permission) {
                        Log.i(LoginActivity.class.getSimpleName(), "Permission was not granted.");
                    }
                })
                .build();
        permissionWrapper.request();

        binding.google.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                googleUtils.signOut();
                googleUtils.signIn();
            }
        });
        googleUtils.setGoogleListener(new GoogleUtils.GoogleListener() {
            @Override
            public void onConnectionFailed(int errorCode, String errorMessage) {
                customLoader.dismissLoader();
                Log.d("googleutils", "onConnectionFailed : " + errorCode + " : " + errorMessage);
            }

            @Override
            public void onLoginSuccess(GoogleSignInAccount googleSignInAccount) {
                try {

                        Log.d("googleutils", "onLoginSuccess : " + googleSignInAccount.getId() + " : " + googleSignInAccount.getDisplayName());
                        map.put("name", googleSignInAccount.getDisplayName());
                        map.put("email", googleSignInAccount.getEmail());
                        map.put("social_id", googleSignInAccount.getId());
                        map.put("type", "g");
                        map.put("code", storeUserData.getString("referral_code"));
                        googleUtils.signOut();
                        getCapcha(map);

                } catch (Exception e) {
                    customLoader.dismissLoader();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Status status) {
                customLoader.dismissLoader();
                Log.d("googleutils", "onFailed : " + status.getStatusCode() + " : " + status.getStatusMessage());
            }
        });
    }


    private void getCapcha(final HashMap<String,String> map) {
        SafetyNetClient client = SafetyNet.getClient(activity);
        Task<SafetyNetApi.RecaptchaTokenResponse> task = client.verifyWithRecaptcha(getResources().getString(R.string.secret_key));
        task.addOnSuccessListener(activity, new OnSuccessListener<SafetyNetApi.RecaptchaTokenResponse>() {
            @Override
            public void onSuccess(SafetyNetApi.RecaptchaTokenResponse response) {
                if (!response.getTokenResult().isEmpty()) {
                    String userResponseToken = response.getTokenResult();
                    map.put("recaptcha", userResponseToken);
                    callLoginApi(map);
                }
            }
        }).addOnFailureListener(activity, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    Log.d("", "Error message: " +
                            CommonStatusCodes.getStatusCodeString(apiException.getStatusCode()));


                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callLoginApi(map);
                        }
                    },350);
                } else {
                    Log.d("", "Unknown type of error: " + e.getMessage());
                    CustomLoader.showErrorDialog(activity, "Unknown type of error: " + e.getMessage());

                }
            }
        });

    }

    private void callLoginApi(HashMap<String,String> map) {
        customLoader.showLoader();
        ErrorListner errorListner = new ErrorListner() {
            @Override
            public void onLoaded(String message) {
                customLoader.dismissLoader();


                try {
                    JSONObject jsonObject = new JSONObject(message).getJSONObject("data");

                    //storing the user data
                    storeUserData.setString("user_id", jsonObject.getString("user_id"));
                    storeUserData.setString("name", jsonObject.getString("name"));
                    storeUserData.setString("email", jsonObject.getString("email"));
                    storeUserData.setString("social_id", jsonObject.getString("social_id"));

                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();


                } catch (JSONException e) {
                    e.printStackTrace();
                    CustomLoader.showErrorDialog(LoginActivity.this, "Failed to retrieve data.");

                }

            }

            @Override
            public void onFailed(String message) {
                customLoader.dismissLoader();

                CustomLoader.showErrorDialog(LoginActivity.this, message);
            }
        };
        new AddShow().handleCall(this, 10001, map, errorListner);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GoogleUtils.RC_SIGN_IN) {
            googleUtils.onActivityResult(requestCode, resultCode, data);
        }
    }
}
