/*
 * Hot-word record parsed from the server list, plus an in-memory shown count and clicked flag.
 */
package com.veltetor.homepages.hotwords.db;

/**
 * 热词：字段名与服务端热词列表（hotwords.json）一致
 */
public class HotWordsEntity {

    public long _id;
    public String title;
    public String url;
    public int isStatistics;

    // 本地记录：显示次数、是否已点击
    public int display;
    public int used;

    public int getDisplay() {
        return display;
    }
}
