/*
 * Finds the impression screen's list and its two ad containers by id in the given root. A field is
 * null if the layout lacks that id, since findViewById returns null.
 */
package com.lanranix.app.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.lanranix.app.R;

public class ActivityImpressionBinding extends LayoutBinding {
    public final RecyclerView relTask;
    public final LinearLayout adView;
    public final LinearLayout adView1;

    public ActivityImpressionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        relTask = root.findViewById(R.id.rel_task);
        adView = root.findViewById(R.id.ad_view);
        adView1 = root.findViewById(R.id.ad_view1);
    }
}
