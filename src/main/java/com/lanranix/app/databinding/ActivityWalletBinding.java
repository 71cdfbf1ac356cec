/*
 * Finds the wallet screen's back button, balance text and ad container by id. WalletActivity wires
 * the button, fills the container with a banner and passes the balance view to the balance
 * request.
 */
package com.lanranix.app.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanranix.app.R;

public class ActivityWalletBinding extends LayoutBinding {
    public final Button back;
    public final TextView balance;
    public final LinearLayout adView;

    public ActivityWalletBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        back = root.findViewById(R.id.back);
        balance = root.findViewById(R.id.balance);
        adView = root.findViewById(R.id.ad_view);
    }
}
