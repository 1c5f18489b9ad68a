/*
 * Plain holder for share text; content and link start empty, while title and icon start null.
 */
package com.veltetor.share;

/**
 * 分享内容
 */
public class ShareBean {
    public String title;
    public String content = "";
    public String linkUrl = "";
    public String iconUrl;
}
