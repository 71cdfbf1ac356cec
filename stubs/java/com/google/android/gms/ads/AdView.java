package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the Google Mobile Ads SDK (an ad service that can't run here): a banner is a plain grey
 * box of its size that names its ad unit once loaded.
 */
public class AdView extends TextView {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }

    public void setAdSize(AdSize adSize) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (adSize.width * density));
        setMinimumHeight((int) (adSize.height * density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Loading here is immediate and local: the banner only shows its ad unit text and tells no
     * listener, unlike the real AdView, which fetches the ad in the background and throws
     * IllegalStateException if no ad size or ad unit ID was set first.
     */
    public void loadAd(AdRequest adRequest) {
        setText("Ad: " + adUnitId);
    }
}
