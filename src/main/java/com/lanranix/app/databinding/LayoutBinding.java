/*
 * Gives the bindings a ViewDataBinding with nothing to observe or bind: every hook is a no-op or
 * returns false.
 */
package com.lanranix.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * What the data binding plug-in generates for a layout that binds no variables; the bindings beside it
 * only add their views.
 */
abstract class LayoutBinding extends ViewDataBinding {

    LayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The count of observable local fields is zero, since no layout binds variables.
        super(bindingComponent, root, 0);
        // Tags the root with this binding, so the binding can be looked up again from that view.
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, since none exist.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
