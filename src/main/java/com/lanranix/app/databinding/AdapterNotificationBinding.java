/*
 * Finds a notification row's title and message texts by id; NotificationAdapter sets both on every
 * bind.
 */
package com.lanranix.app.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import com.lanranix.app.R;

public class AdapterNotificationBinding extends LayoutBinding {
    public final TextView title;
    public final TextView message;

    public AdapterNotificationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        title = root.findViewById(R.id.title);
        message = root.findViewById(R.id.message);
    }
}
