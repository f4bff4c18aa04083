/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting.components.ComponentBase): a part of
 * a chart that can be switched off.
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    protected boolean mEnabled = true;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }
}
