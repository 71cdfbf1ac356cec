/*
 * Finds a task row's heart image by id; DataBinderMapper also resolves this layout from its root
 * tag.
 */
package com.lanranix.app.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;

import com.lanranix.app.R;

public class AdapterTaskBinding extends LayoutBinding {
    public final ImageView heart;

    public AdapterTaskBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        heart = root.findViewById(R.id.heart);
    }
}
