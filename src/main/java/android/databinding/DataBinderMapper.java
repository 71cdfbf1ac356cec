/*
 * Maps a layout resource id to the binding class that finds that layout's views, and a root tag
 * string to its layout id. Each case builds a fresh binding over the given root view and passes
 * the component through to LayoutBinding. A new layout needs both a binding class and a case here,
 * or binding it yields null.
 */
package android.databinding;

import android.view.View;

import com.lanranix.app.R;
import com.lanranix.app.databinding.ActivityImpressionBinding;
import com.lanranix.app.databinding.ActivityInviteBinding;
import com.lanranix.app.databinding.ActivityLoginBinding;
import com.lanranix.app.databinding.ActivityMainBinding;
import com.lanranix.app.databinding.ActivityNotificationBinding;
import com.lanranix.app.databinding.ActivityTaskBinding;
import com.lanranix.app.databinding.ActivityTimerBinding;
import com.lanranix.app.databinding.ActivityWalletBinding;
import com.lanranix.app.databinding.AdapterNotificationBinding;
import com.lanranix.app.databinding.AdapterTaskBinding;
import com.lanranix.app.databinding.AdapterTaskFinalBinding;

/**
 * The table from layouts to their binding classes, which the data binding plug-in would generate.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 16;

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_login:
                return new ActivityLoginBinding(bindingComponent, view);
            case R.layout.activity_main:
                return new ActivityMainBinding(bindingComponent, view);
            case R.layout.activity_wallet:
                return new ActivityWalletBinding(bindingComponent, view);
            case R.layout.activity_invite:
                return new ActivityInviteBinding(bindingComponent, view);
            case R.layout.activity_task:
                return new ActivityTaskBinding(bindingComponent, view);
            case R.layout.activity_impression:
                return new ActivityImpressionBinding(bindingComponent, view);
            case R.layout.adapter_task:
                return new AdapterTaskBinding(bindingComponent, view);
            case R.layout.adapter_task_final:
                return new AdapterTaskFinalBinding(bindingComponent, view);
            case R.layout.activity_timer:
                return new ActivityTimerBinding(bindingComponent, view);
            case R.layout.activity_notification:
                return new ActivityNotificationBinding(bindingComponent, view);
            case R.layout.adapter_notification:
                return new AdapterNotificationBinding(bindingComponent, view);
        }
        // Any layout not listed, including one without data binding, gives null instead of a
        // binding.
        return null;
    }

    /**
     * No listed layout is bound from several root views, so this form always returns null.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Only the two task item layouts resolve from a tag; any other tag, for example
     * "layout/activity_main_0", falls through to 0, which names no layout. A null tag throws
     * NullPointerException from the string switch.
     */
    int getLayoutId(String tag) {
        switch (tag) {
            case "layout/adapter_task_0":
                return R.layout.adapter_task;
            case "layout/adapter_task_final_0":
                return R.layout.adapter_task_final;
        }
        return 0;
    }

    /**
     * No binding variables exist, so no id has a name to return.
     */
    String convertBrIdToString(int id) {
        return null;
    }
}
