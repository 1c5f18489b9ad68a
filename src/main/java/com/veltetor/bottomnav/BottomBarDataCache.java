/*
 * Keeps the bottom bar item list as one JSON string in SpUtils and falls back to a raw resource
 * when nothing is stored. Reads go through getItems. saveAll and save both reread the current
 * list, merge into it and hand the result to write, which wraps it in a BottomBarModel before
 * storing it.
 */
package com.veltetor.bottomnav;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.veltetor.R;
import com.veltetor.base.util.LogUtil;
import com.veltetor.base.util.SpUtils;
import com.veltetor.bottomnav.model.BottomBarModel;
import com.veltetor.compats.CompatBrowser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>底栏数据缓存：服务端数据保存在设置中，没有时用随应用发布的默认数据（res/raw/bottom_bar_default.json）
 */
public class BottomBarDataCache {
    private static final String TAG = "BottomBarDataCache";
    private static final String KEY_BOTTOM_BAR_DATA = "bottom_bar_data";

    /**
     * Returns an empty list when neither source yields a model with data, so callers can iterate
     * without null checks. A failed raw read also ends here, because readDefault then returns
     * null.
     */
    public static List<BottomBarModel.BottomItemData> getItems() {
        Context context = CompatBrowser.getApplication();
        String json = SpUtils.getString(context, KEY_BOTTOM_BAR_DATA, "");
        BottomBarModel model = TextUtils.isEmpty(json) ? readDefault(context)
                : JSON.parseObject(json, BottomBarModel.class);
        if (model == null || model.data == null) {
            return new ArrayList<>();
        }
        return model.data;
    }

    /**
     * 保存服务端下发的底栏数据，同一角标的点击时间保留
     */
    public static void saveAll(List<BottomBarModel.BottomItemData> items) {
        // Copies the old clickTime onto each new item that has the same jumpType, showType and
        // scriptUrl (two null URLs count as equal), so a badge the user already clicked keeps its
        // hide window. For example, an old clickTime of 1000 carries over to the matching new
        // item.
        for (BottomBarModel.BottomItemData oldItem : getItems()) {
            for (BottomBarModel.BottomItemData item : items) {
                if (item.jumpType == oldItem.jumpType && item.superScript != null && oldItem.superScript != null
                        && TextUtils.equals(item.superScript.scriptUrl, oldItem.superScript.scriptUrl)
                        && item.superScript.showType == oldItem.superScript.showType) {
                    item.superScript.clickTime = oldItem.superScript.clickTime;
                }
            }
        }
        write(items);
    }

    /**
     * 保存一个tab的数据（如角标点击时间）
     */
    public static void save(BottomBarModel.BottomItemData itemData) {
        // Replaces every stored item whose jumpType matches. With no match the list is written
        // back unchanged, which also copies the raw default into storage when nothing was stored
        // yet.
        List<BottomBarModel.BottomItemData> items = getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).jumpType == itemData.jumpType) {
                items.set(i, itemData);
            }
        }
        write(items);
    }

    private static void write(List<BottomBarModel.BottomItemData> items) {
        BottomBarModel model = new BottomBarModel();
        model.data = items;
        SpUtils.putString(CompatBrowser.getApplication(), KEY_BOTTOM_BAR_DATA, JSON.toJSONString(model));
    }

    private static BottomBarModel readDefault(Context context) {
        try (InputStream in = context.getResources().openRawResource(R.raw.bottom_bar_default)) {
            return JSON.parseObject(in, BottomBarModel.class);
        } catch (IOException e) {
            LogUtil.d(TAG, "read default bottom bar failed: " + e);
            return null;
        }
    }
}
