/*
 * Finds the timer screen's message text and its top and bottom banner containers by id in the
 * root; a field stays null when the layout lacks its id.
 */
package com.lanranix.app.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanranix.app.R;

public class ActivityTimerBinding extends LayoutBinding {
    public final TextView tvMsg;
    public final LinearLayout bannerTop;
    public final LinearLayout bannerBottom;

    public ActivityTimerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvMsg = root.findViewById(R.id.tv_msg);
        bannerTop = root.findViewById(R.id.banner_top);
        bannerBottom = root.findViewById(R.id.banner_bottom);
    }
}
