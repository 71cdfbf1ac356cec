/*
 * Finds the task screen's eight task rows, its back button and its ad container by id in the root
 * view, once at construction.
 */
package com.lanranix.app.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lanranix.app.R;

public class ActivityTaskBinding extends LayoutBinding {
    /**
     * The rows ll_task_one to ll_task_eight are separate fields rather than an array, so code that
     * walks them must name each one; each is null if its id is missing.
     */
    public final LinearLayout llTaskOne;
    public final LinearLayout llTaskTwo;
    public final LinearLayout llTaskThree;
    public final LinearLayout llTaskFour;
    public final LinearLayout llTaskFive;
    public final LinearLayout llTaskSix;
    public final LinearLayout llTaskSeven;
    public final LinearLayout llTaskEight;
    public final Button back;
    public final LinearLayout adView;

    public ActivityTaskBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        llTaskOne = root.findViewById(R.id.ll_task_one);
        llTaskTwo = root.findViewById(R.id.ll_task_two);
        llTaskThree = root.findViewById(R.id.ll_task_three);
        llTaskFour = root.findViewById(R.id.ll_task_four);
        llTaskFive = root.findViewById(R.id.ll_task_five);
        llTaskSix = root.findViewById(R.id.ll_task_six);
        llTaskSeven = root.findViewById(R.id.ll_task_seven);
        llTaskEight = root.findViewById(R.id.ll_task_eight);
        back = root.findViewById(R.id.back);
        adView = root.findViewById(R.id.ad_view);
    }
}
