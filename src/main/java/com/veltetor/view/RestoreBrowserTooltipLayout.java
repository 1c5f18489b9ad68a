/*
 * A dismissible tooltip that offers to restore the browser. ButterKnife binds its text, close icon
 * and restore button after inflation. Tapping the close icon hides it, and tapping the text or
 * button hides it and calls the restore listener. setToNight recolors it for day or night.
 */
package com.veltetor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltetor.R;

public class RestoreBrowserTooltipLayout extends RelativeLayout {
    private Context mContext;

    @BindView(R.id.text)
    TextView mText;

    @BindView(R.id.btn_dismiss)
    ImageView mDismissView;

    @BindView(R.id.btn_restore)
    Button mRestoreBtn;

    private OnRestoreBrowserListener mOnRestoreBrowserListener;

    public RestoreBrowserTooltipLayout(Context context) {
        super(context);
        mContext = context;
    }

    public RestoreBrowserTooltipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        init();
    }

    private void init() {

    }

    public void setRestoreListener(OnRestoreBrowserListener listener) {
        mOnRestoreBrowserListener = listener;
    }

    @OnClick(R.id.btn_dismiss)
    public void onDismissBtnClick() {
        setVisibility(GONE);
    }

    @OnClick(R.id.btn_restore)
    public void onRestoreBtnClick() {
        restore();
    }

    @OnClick(R.id.text)
    public void onRestoreTextClick() {
        restore();
    }

    /**
     * Hiding and the callback both happen only when a listener is set; without one, the tooltip
     * stays visible and the tap does nothing.
     */
    private void restore() {
        if (mOnRestoreBrowserListener != null) {
            setVisibility(GONE);
            mOnRestoreBrowserListener.onRestore();
        }
    }

    /**
     * Uses the bound views, so it must run after onFinishInflate.
     */
    public void setToNight(boolean night) {
        int textColor = mContext.getResources().getColor(night ? R.color.C011 : R.color.C010);
        setBackgroundResource(night ? R.color.B041 : R.color.B040);
        mText.setTextColor(textColor);
        mDismissView.setImageResource(night ? R.drawable.dialog_close_night : R.drawable.dialog_close);
    }

    public interface OnRestoreBrowserListener {
        void onRestore();
    }
}
