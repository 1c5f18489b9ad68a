/*
 * Guide component for the weather area: a vertical layout holding a white tip text above a button.
 * The button forwards its click to a ClickComponentListener, so the owner decides what happens,
 * for example closing the guide.
 */
package com.veltetor.starunion.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blog.www.guideview.Component;
import com.veltetor.R;

/**
 * 天气引导：天气区域下方的提示和“知道了”按钮
 */
public class WeatherComponent implements Component {

    /**
     * Read when the click happens, so it may be set before or after getView; while it is null the
     * button does nothing.
     */
    private ClickComponentListener clickComponentListener;

    public void setClickComponentListener(ClickComponentListener listener) {
        this.clickComponentListener = listener;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView tip = new TextView(inflater.getContext());
        tip.setTextColor(Color.WHITE);
        tip.setText(R.string.home_weather_guide_tip);
        layout.addView(tip);
        Button button = new Button(inflater.getContext());
        // A fixed resource id lets the button be found with findViewById inside the overlay.
        button.setId(R.id.home_weather_guide_button);
        button.setText(R.string.home_guide_know);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickComponentListener != null) {
                    clickComponentListener.clickButton();
                }
            }
        });
        layout.addView(button);
        return layout;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    public interface ClickComponentListener {
        void clickButton();
    }
}
