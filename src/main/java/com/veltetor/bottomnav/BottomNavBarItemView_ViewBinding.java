/*
 * Binds three child views of a BottomNavBarItemView into its fields by id and clears them again on
 * unbind. The one-argument constructor looks the views up inside the target itself.
 */
package com.veltetor.bottomnav;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltetor.R;

public class BottomNavBarItemView_ViewBinding implements Unbinder {
    private BottomNavBarItemView target;

    @UiThread
    public BottomNavBarItemView_ViewBinding(BottomNavBarItemView target) {
        this(target, target);
    }

    @UiThread
    public BottomNavBarItemView_ViewBinding(BottomNavBarItemView target, View source) {
        this.target = target;

        // Fails if the id is absent or the view is not of the given class. The string names the
        // field in that error.
        target.mBottomTV = Utils.findRequiredViewAsType(source, R.id.bottom_tv, "field 'mBottomTV'", TextView.class);
        target.mTopReadPointIB = Utils.findRequiredViewAsType(source, R.id.top_red_point, "field 'mTopReadPointIB'", ImageView.class);
        target.mTopIconIB = Utils.findRequiredViewAsType(source, R.id.top_btn, "field 'mTopIconIB'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomNavBarItemView target = this.target;
        // A second unbind throws, since target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBottomTV = null;
        target.mTopReadPointIB = null;
        target.mTopIconIB = null;
    }
}
