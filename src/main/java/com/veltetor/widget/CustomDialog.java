/*
 * Dialog built in code with the dialog style: a centred message above two equal-width buttons,
 * cancel and OK. The negative button dismisses by default, and setNegativeListener replaces that
 * behaviour. The positive button does nothing until setPositiveListener is called.
 */
package com.veltetor.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltetor.R;

/**
 * A dialog with a message and a negative and a positive button.
 */
public class CustomDialog extends Dialog {

    private final TextView messageView;
    private final Button negativeButton;
    private final Button positiveButton;

    public CustomDialog(Context context) {
        super(context, R.style.dialog);
        // 20dp converted to pixels; on a 3.0-density screen that is 60px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                context.getResources().getDisplayMetrics());

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // Half padding at the bottom, 30px in that example, so the buttons sit closer to the lower
        // edge.
        content.setPadding(padding, padding, padding, padding / 2);

        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, 0, 0, padding);
        content.addView(messageView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        negativeButton = new Button(context);
        negativeButton.setText(android.R.string.cancel);
        positiveButton = new Button(context);
        positiveButton.setText(android.R.string.ok);
        // Width 0 with weight 1 splits the row evenly between the two buttons.
        buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        content.addView(buttons);

        setContentView(content);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setMessage(int resId) {
        messageView.setText(resId);
    }

    public void setPositiveButton(String text) {
        positiveButton.setText(text);
    }

    public void setButtonColor(int colorResId) {
        // Takes a colour resource id, not a colour value, and changes only the positive button.
        positiveButton.setTextColor(ContextCompat.getColor(getContext(), colorResId));
    }

    public void setPositiveListener(View.OnClickListener listener) {
        positiveButton.setOnClickListener(listener);
    }

    public void setNegativeListener(View.OnClickListener listener) {
        // Replaces the default dismiss, so the new listener must call dismiss itself if the dialog
        // should close.
        negativeButton.setOnClickListener(listener);
    }
}
