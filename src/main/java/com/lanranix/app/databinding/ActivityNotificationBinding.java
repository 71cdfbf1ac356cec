/*
 * Finds the notification screen's back button, notification list and ad container by id in the
 * root view. Any id the layout lacks leaves its field null.
 */
package com.lanranix.app.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lanranix.app.R;

public class ActivityNotificationBinding extends LayoutBinding {
    public final Button back;
    public final RecyclerView recNotification;
    public final LinearLayout adView;

    public ActivityNotificationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        back = root.findViewById(R.id.back);
        recNotification = root.findViewById(R.id.rec_notification);
        adView = root.findViewById(R.id.ad_view);
    }
}
