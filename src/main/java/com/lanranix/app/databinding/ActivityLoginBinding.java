/*
 * Finds the login screen's single button, with id google, in the root; the field is null if the
 * layout lacks that id.
 */
package com.lanranix.app.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.Button;

import com.lanranix.app.R;

public class ActivityLoginBinding extends LayoutBinding {
    public final Button google;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        google = root.findViewById(R.id.google);
    }
}
