package com.lanranix.app.activity;

import add.Native.com.admodule.StoreUserData;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.lanranix.app.R;
import com.lanranix.app.databinding.ActivityTaskBinding;
import com.lanranix.app.util.Constant;
import com.lanranix.app.util.Util;

public class TaskActivity extends AppCompatActivity implements View.OnClickListener {
    private static final int TASK_CALL_FLAG = 10;


    String[] Impression = {"Impression_1", "Impression_2", "Impression_3", "Impression_4", "Impression_5", "Impression_6", "Impression_7", "Impression_8"};
    String[] Click = {"Click_1", "Click_2", "Click_3", "Click_4", "Click_5", "Click_6", "Click_7", "Click_8"};

    ActivityTaskBinding binding;
    StoreUserData storeUserData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_task);
        binding.llTaskOne.setOnClickListener(this);
        binding.llTaskTwo.setOnClickListener(this);
        binding.llTaskThree.setOnClickListener(this);
        binding.llTaskFour.setOnClickListener(this);
        binding.llTaskFive.setOnClickListener(this);
        binding.llTaskSix.setOnClickListener(this);
        binding.llTaskSeven.setOnClickListener(this);
        binding.llTaskEight.setOnClickListener(this);
        binding.back.setOnClickListener(this);
        storeUserData = new StoreUserData(this);
        binding.adView.addView(Util.getAdview(this));


    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_task_one:

                if (storeUserData.getInt(Click[0] + Constant.DATE) == 1) {
                    Toast.makeText(this, "Task 1 is completed", Toast.LENGTH_SHORT).show();
                } else {
                    openImpressionActivity(Impression[0] + Constant.DATE, Click[0] + Constant.DATE, "1");

                }


                break;


            case R.id.ll_task_two:

                if (storeUserData.getInt(Click[0] + Constant.DATE) < 1) {
                    Toast.makeText(this, "Complete task 1 first", Toast.LENGTH_SHORT).show();
                } else if (storeUserData.getInt(Click[1] + Constant.DATE) == 1) {
                    Toast.makeText(this, "Task 2 is completed", Toast.LENGTH_SHORT).show();
                } else {
                    openImpressionActivity(Impression[1] + Constant.DATE, Click[1] + Constant.DATE, "2");

                }


                break;

            case R.id.ll_task_three:

                if (storeUserData.getInt(Click[1] + Constant.DATE) < 1) {
                    Toast.makeText(this, "Complete task 2 first", Toast.LENGTH_SHORT).show();
                } else if (storeUserData.getInt(Click[2] + Constant.DATE) == 1) {
                    Toast.makeText(this, "Task 3 is completed", Toast.LENGTH_SHORT).show();
                } else {
                    openImpressionActivity(Impression[2] + Constant.DATE, Click[2] + Constant.DATE, Util.getInstalledAppCount(this), "3");

                }


                break;
            case R.id.ll_task_four:
                if (storeUserData.getInt(Click[2] + Constant.DATE) < 1) {
                    Toast.makeText(this, "Complete task 3 first", Toast.LENGTH_SHORT).show();
                } else if (storeUserData.getInt(Click[3] + Constant.DATE) == 1) {
                    Toast.makeText(this, "Task 4 is completed", Toast.LENGTH_SHORT).show();
                } else {
                    openImpressionActivity(Impression[3] + Constant.DATE, Click[3] + Constant.DATE, Util.getInstalledAppCount(this), "4");

                }
                break;


            case R.id.ll_task_five:
                if (storeUserData.getInt(Click[3] + Constant.DATE) < 1) {
                    Toast.makeText(this, "Complete task 4 first", Toast.LENGTH_SHORT).show();
                } else if (storeUserData.getInt(Click[4] + Constant.DATE) == 1) {
                    Toast.makeText(this, "Task 5 is completed", Toast.LENGTH_SHORT).show();
                } else {
                    openImpressionActivity(Impression[4] + Constant.DATE, Click[4] + Constant.DATE, Util.getInstalledAppCount(this), "5");

                }
                break;


            case R.id.ll_task_six:
                if (storeUserData.getInt(Click[4] + Constant.DATE) < 1) {
                    Toast.makeText(this, "Complete task 5 first", Toast.LENGTH_SHORT).show();
                } else if (storeUserData.getInt(Click[5] + Constant.DATE) == 1) {
                    Toast.makeText(this, "Task 6 is completed", Toast.LENGTH_SHORT).show();
                } else {
                    openImpressionActivity(Impression[5] + Constant.DATE, Click[5] + Constant.DATE, Util.getInstalledAppCount(this), "6");

                }

                break;

            case R.id.ll_task_seven:
                if (storeUserData.getInt(Click[5] + Constant.DATE) < 1) {
                    Toast.makeText(this, "Complete task 6 first", Toast.LENGTH_SHORT).show();
                } else if (storeUserData.getInt(Click[6] + Constant.DATE) == 1) {
                    Toast.makeText(this, "Task 7 is completed", Toast.LENGTH_SHORT).show();
                } else {
                    openImpressionActivity(Impression[6] + Constant.DATE, Click[6] + Constant.DATE, Util.getInstalledAppCount(this), "7");

                }
                break;


            case R.id.ll_task_eight:
                if (storeUserData.getInt(Click[6] + Constant.DATE) < 1) {
                    Toast.makeText(this, "Complete task 7 first", Toast.LENGTH_SHORT).show();
                } else if (storeUserData.getInt(Click[7] + Constant.DATE) == 1) {
                    Toast.makeText(this, "Task 8 is completed", Toast.LENGTH_SHORT).show();
                } else {
                    openImpressionActivity(Impression[7] + Constant.DATE, Click[7] + Constant.DATE, Util.getInstalledAppCount(this), "8");

                }
                break;


            default:
                onBackPressed();
                break;
        }


    }


    public void openImpressionActivity(String tast_impression, String task_clicked, String task) {

        Intent intent = new Intent(TaskActivity.this, ImpressionActivity.class);
        intent.putExtra("tast_impression", tast_impression);
        intent.putExtra("task", task);
        intent.putExtra("task_clicked", task_clicked);
        intent.putExtra("install", "false");
        intent.putExtra("installAppCount", 0);
        startActivityForResult(intent, TASK_CALL_FLAG);

    }


    public void openImpressionActivity(String tast_impression, String task_clicked, int installAppCount, String task) {

        Intent intent = new Intent(TaskActivity.this, ImpressionActivity.class);
        intent.putExtra("tast_impression", tast_impression);
        intent.putExtra("task", task);
        intent.putExtra("task_clicked", task_clicked);
        intent.putExtra("install", "true");
        intent.putExtra("installAppCount", installAppCount);
        startActivityForResult(intent, TASK_CALL_FLAG);

    }

}
