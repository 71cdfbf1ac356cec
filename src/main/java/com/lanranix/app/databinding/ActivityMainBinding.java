/*
 * Finds the main screen's views by id: an ad container, the name, email and balance texts, and the
 * buttons named logout, share, wallet, task and notification. Lookups run once in the constructor,
 * so a view the layout lacks stays null for the binding's life.
 */
package com.lanranix.app.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanranix.app.R;

public class ActivityMainBinding extends LayoutBinding {
    public final LinearLayout adView;
    public final TextView name;
    public final TextView email;
    public final TextView balance;
    public final Button logout;
    public final Button share;
    public final Button wallet;
    public final Button task;
    public final Button notification;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        adView = root.findViewById(R.id.ad_view);
        name = root.findViewById(R.id.name);
        email = root.findViewById(R.id.email);
        balance = root.findViewById(R.id.balance);
        logout = root.findViewById(R.id.logout);
        share = root.findViewById(R.id.share);
        wallet = root.findViewById(R.id.wallet);
        task = root.findViewById(R.id.task);
        notification = root.findViewById(R.id.notification);
    }
}
