/*
 * Builds the popup from an inflated layout: it fills the header image, a line formatted with the
 * coin count, optional server text on a new line and the confirm label, then wires both close and
 * confirm to cancel. Touching outside does not close it, though the back key does.
 */
package com.veltetor.starunion.integralgold;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltetor.R;
import com.veltetor.base.util.ResourceUtils;
import com.veltetor.compats.CompatBrowser;

/**
 * 领取整点金币成功后的弹窗：显示获得的金币数与服务端下发的文案
 */
public class RewardPopupDialog extends Dialog {

    public RewardPopupDialog(@NonNull Context context, int goldCoin, String popUp) {
        super(context, R.style.dialog);
        View v = LayoutInflater.from(context).inflate(R.layout.star_dialog_integral_gold, null);
        ImageView headImage = v.findViewById(R.id.star_dialog_integral_tip_iv);
        ImageView closeButton = v.findViewById(R.id.star_dialog_integral_tip_close_btn);
        TextView tipText = v.findViewById(R.id.star_dialog_integral_tip_tv);
        Button confirmButton = v.findViewById(R.id.star_dialog_integral_tip_btn);

        headImage.setImageResource(R.drawable.reward_gold_popup_head);
        // The resource is used as a format pattern with goldCoin as its only argument; for
        // instance a pattern "+%d" with 30 gives "+30".
        String text = String.format(ResourceUtils.getString(CompatBrowser.getApplication(), R.string.star_reward_popup_gold), goldCoin);
        // A null or empty popUp leaves only the coin line.
        if (!TextUtils.isEmpty(popUp)) {
            text = text + "\n" + popUp;
        }
        tipText.setText(text);
        confirmButton.setText(ResourceUtils.getString(CompatBrowser.getApplication(), R.string.star_integral_btn_know));

        View.OnClickListener dismissListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cancel() rather than dismiss(), so any cancel listener also fires.
                RewardPopupDialog.this.cancel();
            }
        };
        closeButton.setOnClickListener(dismissListener);
        confirmButton.setOnClickListener(dismissListener);
        setContentView(v);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }
}
