/*
 * Guide component that shows the search tip as white text. Its zero offsets leave the placement
 * relative to the highlighted view to the guide library's anchoring.
 */
package com.veltetor.starunion.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blog.www.guideview.Component;
import com.veltetor.R;

/**
 * 搜索引导：搜索框下方的提示
 */
public class SearchGuideComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        TextView tip = new TextView(inflater.getContext());
        tip.setTextColor(Color.WHITE);
        tip.setText(R.string.home_search_guide_tip);
        return tip;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
