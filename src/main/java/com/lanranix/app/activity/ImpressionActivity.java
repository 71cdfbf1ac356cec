package com.lanranix.app.activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;
import add.Native.com.admodule.StoreUserData;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.wang.avi.CustomLoader;
import com.lanranix.app.R;
import com.lanranix.app.databinding.ActivityImpressionBinding;
import com.lanranix.app.databinding.AdapterTaskBinding;
import com.lanranix.app.databinding.AdapterTaskFinalBinding;
import com.lanranix.app.pojo.TaskPojo;
import com.lanranix.app.util.Util;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ImpressionActivity extends AppCompatActivity {
    private static final int IMPRESSION_FLAG = 101;
    public static final String TAG_AD = "InterestialAD";
    AppCompatActivity activity;
    ActivityImpressionBinding binding;
    LessonAdapter lessonAdapter;
    ArrayList<TaskPojo> lessonPojos = new ArrayList<>();
    StoreUserData storeUserData;
    private boolean ad_closed_boolean;
    private CountDownTimer ad_closed_timer;
    private String ad_clicked;
    private CountDownTimer ad_left_timer;
    private boolean didAdLeft;
    private InterstitialAd interstitialAd;
    private String timer_check = "timerCheck";
    private boolean check_timer;
    private String impression_count;
    private int installAppCount = 0;
    CustomLoader customLoader;
    private String user_id;
    private int pos;
    private String install = "";
    private String task = "";
    private HashMap<String, String> map = new HashMap<>();

    String[] alpha = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_impression);
        customLoader = new CustomLoader(this,false);
        storeUserData = new StoreUserData(this);
        impression_count = getIntent().getStringExtra("tast_impression");
        task = getIntent().getStringExtra("task");
        ad_clicked = getIntent().getStringExtra("task_clicked");
        install = getIntent().getStringExtra("install");
        installAppCount = getIntent().getExtras().getInt("installAppCount", 0);
        binding.relTask.setLayoutManager(new GridLayoutManager(activity, 4));
        for (int i = 0; i < alpha.length; i++) {
            lessonPojos.add(new TaskPojo(storeUserData.getBoolean(impression_count + alpha[i]), alpha[i]));
        }


        lessonAdapter = new LessonAdapter(activity, lessonPojos);
        binding.relTask.setAdapter(lessonAdapter);

        interstitialAd = new InterstitialAd(this);
        if (storeUserData.getString("client_fullscreen").isEmpty()) {
            interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial));
        } else {
            interstitialAd.setAdUnitId(storeUserData.getString("client_fullscreen"));
        }

        binding.adView.addView(Util.getAdview(this));
        binding.adView1.addView(Util.getAdview(this));

        // Rewards the current letter once the user has stayed in the clicked ad for 30 seconds
        ad_left_timer = new CountDownTimer(30000L, 1000) {
            public void onTick(long millisUntilFinished) {
                Log.d("Left Time **** : ", millisUntilFinished / 1000 + "");
            }

            public void onFinish() {
                check_timer = true;


                storeUserData.setBoolean(timer_check, true);
                Toast.makeText(ImpressionActivity.this, "30 सेकंड पूरा हो गया है", Toast.LENGTH_SHORT).show();
                callAddCoinApi();
                updateAdCounter();
                int ad_click_count = storeUserData.getInt(ad_clicked);
                ad_click_count += 1;

                storeUserData.setInt(ad_clicked, ad_click_count);
                storeUserData.setBoolean(impression_count + alpha[pos], true);

                lessonPojos.get(pos).setStatus(true);
                lessonAdapter.notifyItemChanged(pos);
                updateAdCounter();
            }
        };
    }

    private void showFullScreenAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        customLoader.showLoader();
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.e(TAG_AD, "onAdClosed()");
                didAdLeft = false;
                if (ad_left_timer != null) {
                    if (!check_timer) {
                        ad_left_timer.cancel();

                    }
                }

                Intent intent = new Intent(ImpressionActivity.this, TimerActivity.class);
                intent.putExtra("letter", alpha[pos]);
                startActivityForResult(intent, IMPRESSION_FLAG);

                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.e(TAG_AD, "onAdFailedToLoad()"+i);
                customLoader.dismissLoader();
                Toast.makeText(ImpressionActivity.this, "Try again", Toast.LENGTH_SHORT).show();
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLeftApplication() {//Called when the ad takes the user out of the application.
                Log.e(TAG_AD, "onAdLeftApplication()");
                if (!install.equals("true") && storeUserData.getInt(impression_count) == 25) {
                    if (!didAdLeft) {
                        didAdLeft = true;
                        check_timer = false;
                        try {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ad_left_timer.start();
                                }
                            });
                        } catch (Exception e) {
                            Log.d("TestError", "Error : " + e.getMessage() + " : " + e.getLocalizedMessage() + " : ");
                            e.printStackTrace();
                        }
                    }
                }
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();

            }

            @Override
            public void onAdLoaded() {
                showInterstitial();
                super.onAdLoaded();

            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });
    }


    public void callAddCoinApi() {
        customLoader.showLoader();
        map.clear();
        map.put("title", "Task Bonus");
        map.put("amount", String.valueOf(10));

        AddShow addShow = new AddShow();
        addShow.handleCall(this, 10003, map, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                customLoader.dismissLoader();
                try {
                    JSONObject res = new JSONObject(response);
                    if (res.getString("status").equals("0")) {
                        CustomLoader.showErrorDialog(ImpressionActivity.this, res.getString("msg"));
                    }
                } catch (JSONException e) {
                    CustomLoader.showErrorDialog(ImpressionActivity.this, "Failed to retrieve data.");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String msg) {
                customLoader.dismissLoader();
                CustomLoader.showErrorDialog(ImpressionActivity.this, msg);
            }
        });


    }

    private void showInterstitial() {
        Log.e(TAG_AD, "showInterstitial()");
        if (interstitialAd.isLoaded()) {
            customLoader.dismissLoader();
            interstitialAd.show();
            if (storeUserData.getInt(impression_count) == 25) {
                if (!install.equals("true")) {
                    Toast.makeText(this, "कमाने के लिए क्लिक करें।", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "कमाने के लिए इनस्टॉल करें।", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    public void updateAdCounter() {
        int ad_count = 0;

        if (storeUserData.getInt(impression_count) < 26) {
            ad_count = storeUserData.getInt(impression_count);
            ad_count += 1;
            storeUserData.setInt(impression_count, ad_count);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (ad_closed_timer != null) {
            ad_closed_timer.cancel();
        }
        if (ad_left_timer != null) {
            ad_left_timer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (install.equals("true") && storeUserData.getInt(impression_count) == 25) {
            if (installAppCount + 1 == Util.getInstalledAppCount(this)) {
                installAppCount = Util.getInstalledAppCount(this);

                callAddCoinApi();
                updateAdCounter();
                int ad_click_count = storeUserData.getInt(ad_clicked);
                ad_click_count += 1;

                storeUserData.setInt(ad_clicked, ad_click_count);
                storeUserData.setBoolean(impression_count + alpha[pos], true);

                lessonPojos.get(pos).setStatus(true);
                lessonAdapter.notifyItemChanged(pos);
                updateAdCounter();
            }
        }
        if (ad_left_timer != null) {
            ad_left_timer.cancel();
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMPRESSION_FLAG) {
            if (resultCode == Activity.RESULT_OK) {
                if (pos != 25) {
                    storeUserData.setBoolean(impression_count + alpha[pos], true);
                    lessonPojos.get(pos).setStatus(true);
                    lessonAdapter.notifyItemChanged(pos);
                    updateAdCounter();
                } else if (storeUserData.getInt(ad_clicked) == 1) {
                    onBackPressed();

                }
            } else if (storeUserData.getInt(ad_clicked) == 1) {
                onBackPressed();
            }
        }
    }

    private class LessonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        Activity activity;
        ArrayList<TaskPojo> taskPojos;
        private int ITEM_VIEW = 0;
        private int ITEM_VIEW_FINAL = 1;

        public LessonAdapter(Activity activity, ArrayList<TaskPojo> taskPojos) {
            this.activity = activity;
            this.taskPojos = taskPojos;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == ITEM_VIEW) {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_task, parent, false);
                return new HeartHolder(itemView);
            } else {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_task_final, parent, false);
                return new FinalHeartHolder(itemView);
            }

        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            if (holder instanceof HeartHolder) {
                HeartHolder heartHolder = (HeartHolder) holder;
                if (taskPojos.get(position).getStatus()) {
                    heartHolder.adapterTaskBinding.heart.setImageResource(R.drawable.heart_break);
                } else {
                    heartHolder.adapterTaskBinding.heart.setImageResource(R.drawable.heart);
                }
            } else {
                FinalHeartHolder finalHeartHolder = (FinalHeartHolder) holder;
                if (taskPojos.get(position).getStatus()) {
                    finalHeartHolder.adapterTaskFinalBinding.heart.setImageResource(R.drawable.heart_break);
                } else {
                    finalHeartHolder.adapterTaskFinalBinding.heart.setImageResource(R.drawable.heart);
                }
            }


        }

        @Override
        public int getItemViewType(int position) {
            if (position == taskPojos.size() - 1) {
                return ITEM_VIEW_FINAL;
            } else {
                return ITEM_VIEW;
            }
        }

        @Override
        public int getItemCount() {
            return taskPojos.size();
        }
    }


    private class HeartHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AdapterTaskBinding adapterTaskBinding;

        public HeartHolder(@NonNull View itemView) {
            super(itemView);
            adapterTaskBinding = DataBindingUtil.bind(itemView);


            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (getAdapterPosition() != 0) {
                if (!lessonPojos.get(getAdapterPosition() - 1).getStatus()) {
                    Toast.makeText(activity, "Complete previous letters", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (!lessonPojos.get(getAdapterPosition()).getStatus()) {
                pos = getAdapterPosition();
                showFullScreenAd();
            } else {
                Toast.makeText(activity, "This letter is already complete", Toast.LENGTH_SHORT).show();
            }

        }
    }

    private class FinalHeartHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AdapterTaskFinalBinding adapterTaskFinalBinding;

        public FinalHeartHolder(@NonNull View itemView) {
            super(itemView);
            adapterTaskFinalBinding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (getAdapterPosition() != 0) {
                if (!lessonPojos.get(getAdapterPosition() - 1).getStatus()) {
                    Toast.makeText(activity, "Complete previous letters", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (!lessonPojos.get(getAdapterPosition()).getStatus()) {
                pos = getAdapterPosition();
                showFullScreenAd();
            } else {
                Toast.makeText(activity, "This letter is already complete", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
