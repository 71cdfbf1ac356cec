package com.lanranix.app.activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;
import add.Native.com.admodule.StoreUserData;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.wang.avi.CustomLoader;
import com.lanranix.app.R;
import com.lanranix.app.databinding.ActivityMainBinding;
import com.lanranix.app.util.Constant;
import com.lanranix.app.util.Util;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    ActivityMainBinding binding;

    private StoreUserData storeUserData;
    private CustomLoader customLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        storeUserData = new StoreUserData(MainActivity.this);
        customLoader = new CustomLoader(this, false);
        storeUserData.setBoolean("is_loged_in",true);

        binding.adView.addView(Util.getAdview(this));


        binding.name.setText(storeUserData.getString("name"));
        binding.email.setText(storeUserData.getString("email"));

        binding.logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                storeUserData.clearData();
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                finish();
            }
        });

        binding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(MainActivity.this, InviteActivity.class));
            }
        });


        binding.wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(MainActivity.this, WalletActivity.class));
            }
        });



        binding.task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(MainActivity.this, TaskActivity.class));
            }
        });


        binding.notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(MainActivity.this, NotificationActivity.class));
            }
        });




        getDate();
        getAds();
        customLoader.dismissLoader();
        callBalanceApi();

    }


    //calling balance api, here and on the wallet
    public void callBalanceApi() {
        callBalanceApi(this, customLoader, binding.balance);
    }

    public static void callBalanceApi(final Activity activity, final CustomLoader customLoader, final TextView balance) {
        HashMap<String, String> map = new HashMap<>();
        ErrorListner errorListner = new ErrorListner() {
            @Override
            public void onLoaded(String message) {
                customLoader.dismissLoader();
                try {
                    JSONObject jsonObject = new JSONObject(message);

                    //getting the response and checking it for status
                    if (jsonObject.getString("status").equals("1")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        balance.setText(data.getString("balance"));
                    } else {
                        CustomLoader.showErrorDialog(activity, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CustomLoader.showErrorDialog(activity, "Failed to retrieve data.");

                }

            }
            @Override
            public void onFailed(String message) {
                customLoader.dismissLoader();

                CustomLoader.showErrorDialog(activity, message);
            }
        };
        new AddShow().handleCall(activity, 10004, map, errorListner);
    }

    @Override
    protected void onResume() {
        super.onResume();
        callBalanceApi();
    }


    private void getAds() {
        HashMap<String, String> map = new HashMap<>();
        ErrorListner errorListner = new ErrorListner() {
            @Override
            public void onLoaded(String message) {
                try {
                    JSONObject jsonObject = new JSONObject(message);


                    if (jsonObject.getString("status").equals("1")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String clientBanner = data.getString("banner").replace("\\","");
                        String clientFullscreen = data.getString("fullscreen").replace("\\","");
                        String clientVideo = data.getString("video").replace("\\","");

                        storeUserData.setString("client_banner", clientBanner);
                        storeUserData.setString("client_fullscreen", clientFullscreen);
                        storeUserData.setString("client_video", clientVideo);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed(String message) {
            }
        };
        new AddShow().handleCall(this, 10011, map, errorListner);
    }

    private void getDate() {
        CustomLoader customLoader = new CustomLoader(this, false);
        customLoader.showLoader();
        HashMap<String, String> map = new HashMap<>();
        ErrorListner errorListner = new ErrorListner() {
            @Override
            public void onLoaded(String message) {
                customLoader.dismissLoader();
                Constant.DATE =  message;
            }
            @Override
            public void onFailed(String message) {
                customLoader.dismissLoader();
                CustomLoader.showErrorDialog(MainActivity.this, message);
            }
        };
        new AddShow().handleCall(this, 10008, map, errorListner);
    }


}
