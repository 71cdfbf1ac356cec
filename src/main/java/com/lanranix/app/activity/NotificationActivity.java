package com.lanranix.app.activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.wang.avi.CustomLoader;
import com.lanranix.app.R;
import com.lanranix.app.adapter.NotificationAdapter;
import com.lanranix.app.databinding.ActivityNotificationBinding;
import com.lanranix.app.pojo.NotificationPojo;
import com.lanranix.app.util.Util;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificationActivity extends AppCompatActivity {
    ArrayList<NotificationPojo.Data> notificationList = new ArrayList<>();
    ActivityNotificationBinding binding;
    Gson gson = new Gson();
    private CustomLoader customLoader;
    private NotificationAdapter notificationAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        customLoader = new CustomLoader(this, false);
        binding.recNotification.setLayoutManager(new LinearLayoutManager(this));
        notificationAdapter = new NotificationAdapter(this, notificationList);
        binding.recNotification.setAdapter(notificationAdapter);
        binding.adView.addView(Util.getAdview(this));
        getNotifications();
    }


    private void getNotifications() {
        HashMap<String, String> map = new HashMap<>();
        customLoader.showLoader();
        ErrorListner errorListner = new ErrorListner() {
            @Override
            public void onLoaded(String message) {
                customLoader.dismissLoader();

                NotificationPojo notificationPojo = gson.fromJson(message, NotificationPojo.class);
                if (notificationPojo.getStatus().equals("1")) {
                    notificationList.addAll(notificationPojo.getData());
                    notificationAdapter.notifyDataSetChanged();
                } else {
                    CustomLoader.showErrorDialog(NotificationActivity.this, notificationPojo.getMsg());
                }


            }

            @Override
            public void onFailed(String message) {
                customLoader.dismissLoader();
                CustomLoader.showErrorDialog(NotificationActivity.this, message);
            }
        };
        new AddShow().handleCall(this, 10010, map, errorListner);
    }
}
