/*
 * ButterKnife binding for the restore tooltip. The constructor finds the three required views
 * under source, stores them in the tooltip's fields, and gives each a debouncing click listener
 * that calls the matching annotated method. findRequiredView fails on a missing id, naming the
 * field and method from the description text. unbind reverses all of it.
 */
package com.veltetor.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltetor.R;

public class RestoreBrowserTooltipLayout_ViewBinding implements Unbinder {
    private RestoreBrowserTooltipLayout target;

    /**
     * Each keeps the view a listener was set on, so unbind can clear that listener.
     */
    private View view2131232499;
    private View view2131230978;
    private View view2131230989;

    @UiThread
    public RestoreBrowserTooltipLayout_ViewBinding(RestoreBrowserTooltipLayout target) {
        // Uses the tooltip itself as the root for view lookups.
        this(target, target);
    }

    @UiThread
    public RestoreBrowserTooltipLayout_ViewBinding(final RestoreBrowserTooltipLayout target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.text, "field 'mText' and method 'onRestoreTextClick'");
        target.mText = Utils.castView(view, R.id.text, "field 'mText'", TextView.class);
        view2131232499 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRestoreTextClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_dismiss, "field 'mDismissView' and method 'onDismissBtnClick'");
        target.mDismissView = Utils.castView(view, R.id.btn_dismiss, "field 'mDismissView'", ImageView.class);
        view2131230978 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDismissBtnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_restore, "field 'mRestoreBtn' and method 'onRestoreBtnClick'");
        target.mRestoreBtn = Utils.castView(view, R.id.btn_restore, "field 'mRestoreBtn'", Button.class);
        view2131230989 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRestoreBtnClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RestoreBrowserTooltipLayout target = this.target;
        // unbind may run only once; after the first call target is null and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mText = null;
        target.mDismissView = null;
        target.mRestoreBtn = null;

        // Removing the listeners drops the references to the tooltip that the anonymous listeners
        // hold.
        view2131232499.setOnClickListener(null);
        view2131232499 = null;
        view2131230978.setOnClickListener(null);
        view2131230978 = null;
        view2131230989.setOnClickListener(null);
        view2131230989 = null;
    }
}
