/*
 * Keeps hot words in one static in-memory list. load replaces the list from the server, getHotWord
 * picks among unclicked words ordered by how often they were shown, and saveShownHotWord and
 * markUsed change those counters on the shared entities. Counters live only in memory, and each
 * successful load brings in freshly parsed entities, so their counts start over.
 */
package com.veltetor.homepages.hotwordstore;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.veltetor.base.bus.BusProvider;
import com.veltetor.base.util.LogUtil;
import com.veltetor.base.util.ServerUrls;
import com.veltetor.homepages.hotwords.db.HotWordsEntity;
import com.veltetor.utils.eventmodel.ResumeEvent;

import java.util.ArrayList;
import java.util.List;

import network.http.request.HttpGetRequester;

/**
 * 热词存储：启动时从服务端热词列表加载，按显示次数轮换，点击过的不再显示
 */
public class HotWordsDao {

    private static final String TAG = "HotWordsDao";

    private static final List<HotWordsEntity> hotWords = new ArrayList<>();

    /**
     * 启动时调用：拉取热词列表
     */
    public static void load() {
        new HttpGetRequester().get(ServerUrls.get("hotwords.json"), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Parsing runs before clear, so a malformed body throws into the catch and
                    // leaves the previous list untouched; a null parse result empties the list.
                    List<HotWordsEntity> list = JSON.parseArray(response.body(), HotWordsEntity.class);
                    hotWords.clear();
                    if (list != null) {
                        hotWords.addAll(list);
                    }
                    // 首页在ResumeEvent时更新搜索框提示词：热词到达后即显示
                    BusProvider.getInstance().post(new ResumeEvent());
                } catch (Exception e) {
                    LogUtil.d(TAG, "parse hot words failed: " + e);
                }
            }
        });
    }

    /**
     * 未点击的热词中显示次数最少的第index个
     */
    public static HotWordsEntity getHotWord(int index) {
        // Insertion sort: each unclicked word is placed after every candidate whose display is
        // less than or equal to its own, so ties keep list order. Example: displays 2, 0, 1, 0
        // build [0, 0, 1, 2] with the first 0 ahead of the second, and index 1 returns the second.
        List<HotWordsEntity> candidates = new ArrayList<>();
        for (HotWordsEntity entity : hotWords) {
            if (entity.used == 0) {
                int i = 0;
                while (i < candidates.size() && candidates.get(i).display <= entity.display) {
                    i++;
                }
                candidates.add(i, entity);
            }
        }
        // A negative or too-large index returns null, as does any index before a load has filled
        // the list.
        return index >= 0 && index < candidates.size() ? candidates.get(index) : null;
    }

    public static void saveShownHotWord(HotWordsEntity entity) {
        if (entity != null) {
            entity.display++;
        }
    }

    public static HotWordsEntity findById(long id) {
        for (HotWordsEntity entity : hotWords) {
            if (entity._id == id) {
                return entity;
            }
        }
        return null;
    }

    public static void markUsed(HotWordsEntity entity) {
        if (entity != null) {
            entity.used = 1;
        }
    }
}
