/*
 * Inflates the wallet layout, wires the back button and adds a banner. It then shows the loader
 * and starts the balance request through MainActivity.callBalanceApi, which receives the loader
 * and the balance text view.
 */
package com.lanranix.app.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.wang.avi.CustomLoader;
import com.lanranix.app.R;
import com.lanranix.app.databinding.ActivityWalletBinding;
import com.lanranix.app.util.Util;

// the user's coin balance from the backend
public class WalletActivity extends AppCompatActivity {
    ActivityWalletBinding binding;
    private CustomLoader customLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet);
        // With cancelable set to false, the back key cannot close the loader while it shows.
        customLoader = new CustomLoader(this, false);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.adView.addView(Util.getAdview(this));
        customLoader.showLoader();
        MainActivity.callBalanceApi(this, customLoader, binding.balance);
    }
}
