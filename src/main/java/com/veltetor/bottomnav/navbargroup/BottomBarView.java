/*
 * Builds a horizontal row of tab views from BottomBarDataCache when constructed, one equal-width
 * view per item, then marks the starting tab. A click runs onItemViewClick, which sends the
 * selection to every view, handles the tab's badge click and notifies the listener. loadFromServer
 * fetches data asynchronously, stores it and posts one badge event per item. It does not rebuild
 * the row, so new items appear only in bars built later.
 */
package com.veltetor.bottomnav.navbargroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.veltetor.base.bus.BusProvider;
import com.veltetor.base.util.LogUtil;
import com.veltetor.base.util.ServerUrls;
import com.veltetor.bottomnav.BottomBarDataCache;
import com.veltetor.bottomnav.BottomBarScriptEvent;
import com.veltetor.bottomnav.BottomNavBarItemView;
import com.veltetor.bottomnav.BottomNavItemHolder;
import com.veltetor.bottomnav.model.BottomBarModel;
import com.veltetor.webframe.BrowserSettings;

import java.util.ArrayList;
import java.util.List;

import network.http.request.HttpGetRequester;

/**
 * <p>首页底栏：按底栏数据生成tab，点击选中tab并通知页面
 */
public class BottomBarView extends LinearLayout {
    private static final String TAG = "BottomBarView";

    public interface OnBottomBarItemClickListener {
        void onItemClick(int type);
    }

    private final List<BottomNavBarItemView> mItemViews = new ArrayList<>();
    private OnBottomBarItemClickListener mItemClickListener;

    public BottomBarView(Context context) {
        this(context, null);
    }

    public BottomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        initItems(BottomBarDataCache.getItems());
    }

    public void setOnBottomBarItemClickListener(OnBottomBarItemClickListener listener) {
        mItemClickListener = listener;
    }

    private void initItems(List<BottomBarModel.BottomItemData> items) {
        // Night mode is read once, here. Later changes are not applied by this method.
        boolean nightMode = BrowserSettings.getInstance().isNightMode();
        for (BottomBarModel.BottomItemData itemData : items) {
            BottomNavItemHolder holder = new BottomNavItemHolder();
            holder.type = itemData.jumpType;
            holder.itemData = itemData;
            // Declared final so the anonymous click listener can capture it.
            final BottomNavBarItemView itemView = new BottomNavBarItemView(getContext());
            itemView.setViewHolder(holder);
            itemView.isNightMode = nightMode;
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemViewClick(itemView);
                }
            });
            // Zero width with weight 1 shares the row equally; for example, five tabs in a 1080 px
            // bar get 216 px each.
            addView(itemView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            mItemViews.add(itemView);
            itemView.refreshScript();
        }
        // Every tab is told that type 2 is selected, whether or not an item has that type.
        selectTab(2);
    }

    /**
     * Sends the type to every tab view. No selection is stored here, so each view handles the type
     * itself.
     */
    public void selectTab(int type) {
        for (BottomNavBarItemView itemView : mItemViews) {
            itemView.onTabSelected(type);
        }
    }

    private void onItemViewClick(BottomNavBarItemView itemView) {
        int type = itemView.getViewHolder().type;
        // The selection changes before the badge is handled and before the listener runs.
        selectTab(type);
        itemView.handleScriptClick();
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick(type);
        }
    }

    /**
     * 请求服务端底栏数据：保存，并通知各tab更新角标
     */
    public void loadFromServer() {
        new HttpGetRequester().get(ServerUrls.get("bottombar.json"), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BottomBarModel model;
                try {
                    // A malformed body is logged and dropped, and the cached data stays as it was.
                    model = JSON.parseObject(response.body(), BottomBarModel.class);
                } catch (Exception e) {
                    LogUtil.d(TAG, "parse bottom bar failed: " + e);
                    return;
                }
                // A missing or empty list is ignored, so such a response cannot erase the stored
                // tabs.
                if (model == null || model.data == null || model.data.isEmpty()) {
                    return;
                }
                // Saved before posting, so listeners that read the cache see the merged data with
                // its kept click times.
                BottomBarDataCache.saveAll(model.data);
                for (BottomBarModel.BottomItemData itemData : model.data) {
                    BusProvider.getInstance().post(new BottomBarScriptEvent(itemData));
                }
            }
        });
    }
}
