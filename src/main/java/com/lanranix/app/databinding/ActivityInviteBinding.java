/*
 * Finds the invite screen's views by id once, in the constructor: an ad container, the back image,
 * the referral text, and the more, whatsapp, facebook and copy buttons. A missing id leaves its
 * field null, so the ids here must match the layout.
 */
package com.lanranix.app.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanranix.app.R;

public class ActivityInviteBinding extends LayoutBinding {
    public final LinearLayout layoutAdView;
    public final ImageView ivBack;
    public final TextView referral;
    public final Button more;
    public final Button whatsapp;
    public final Button facebook;
    public final Button copy;

    public ActivityInviteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        layoutAdView = root.findViewById(R.id.layout_ad_view);
        ivBack = root.findViewById(R.id.iv_back);
        referral = root.findViewById(R.id.referral);
        more = root.findViewById(R.id.more);
        whatsapp = root.findViewById(R.id.whatsapp);
        facebook = root.findViewById(R.id.facebook);
        copy = root.findViewById(R.id.copy);
    }
}
