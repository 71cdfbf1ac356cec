package com.lanranix.app.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.lanranix.app.R;
import com.lanranix.app.databinding.ActivityTimerBinding;
import com.lanranix.app.util.Util;

public class TimerActivity extends AppCompatActivity {
    ActivityTimerBinding binding;
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_timer);
        timer();
        binding.bannerTop.addView(Util.getAdview(this));
        binding.bannerBottom.addView(Util.getAdview(this));
    }


    private void timer() {
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int max = 2000;
                CountDownTimer countDownTimer = new CountDownTimer(max, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        long secLeft = millisUntilFinished / 1000;
                        Log.d("Left Time **** : ", "" + secLeft);
                        binding.tvMsg.setText(secLeft + "");
                    }

                    @Override
                    public void onFinish() {

                        setResult(RESULT_OK);
                        finish();

                    }
                };
                countDownTimer.start();
            }
        }, 1000);
    }

}
