/*
 * Plain fields; JumpRouter.route reads only url, backupUrl and toast.
 */
package com.veltetor.jump;

/**
 * 跳转信息：url为空时使用backupUrl
 */
public class JumpBean {

    public String url;
    public int type;
    public String backupUrl;
    public String channel;
    public String title;
    public String toast;
    public int loginStatus;
}
