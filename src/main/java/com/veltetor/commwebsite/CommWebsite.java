/*
 * Plain bean for one saved navigation website. Every field has a getter and setter with no checks
 * or conversion, and isFromServer is the only logic. The fields cover storage identity, display,
 * placement flags, badge data and jump target. Most flags are ints rather than booleans, so
 * callers compare them with 0.
 */
package com.veltetor.commwebsite;

/**
 * 保存的常用网址（导航网址存储的记录）
 */
public class CommWebsite {

    /**
     * A boxed Long, so it stays null until set, unlike the primitive fields, which start at 0. It
     * is separate from id, and neither is derived from the other here.
     */
    private Long dbId;
    private int id;
    private String title;
    private String iconUrl;
    /**
     * A new object has isAddByUser 0, so isFromServer returns true until a nonzero value is set.
     */
    private int isAddByUser;
    private int isDelAbled;
    private int isDeskTop;
    private int isLocked;
    /**
     * Plain int position with no bounds check in this class.
     */
    private int index;
    /**
     * Badge fields, stored exactly as set. Nothing in this class compares scriptFileMd5 with
     * anything.
     */
    private int scriptType;
    private int isScriptShow;
    private String scriptDownUrl;
    private String scriptFileMd5;
    private int iconType;
    /**
     * Another int flag. Any int is accepted, so only the callers give its values meaning.
     */
    private int movedByUser;
    /**
     * Jump fields are independent plain values. jumpType and jumpLoginStatus are ints with no
     * range check here.
     */
    private String jumpUrl;
    private int jumpType;
    private String jumpBackupUrl;
    private String jumpChannel;
    private String jumpTitle;
    private String jumpToast;
    private int jumpLoginStatus;

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getIsAddByUser() {
        return isAddByUser;
    }

    public void setIsAddByUser(int isAddByUser) {
        this.isAddByUser = isAddByUser;
    }

    public int getIsDelAbled() {
        return isDelAbled;
    }

    public void setIsDelAbled(int isDelAbled) {
        this.isDelAbled = isDelAbled;
    }

    public int getIsDeskTop() {
        return isDeskTop;
    }

    public void setIsDeskTop(int isDeskTop) {
        this.isDeskTop = isDeskTop;
    }

    public int getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(int isLocked) {
        this.isLocked = isLocked;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getScriptType() {
        return scriptType;
    }

    public void setScriptType(int scriptType) {
        this.scriptType = scriptType;
    }

    public int getIsScriptShow() {
        return isScriptShow;
    }

    public void setIsScriptShow(int isScriptShow) {
        this.isScriptShow = isScriptShow;
    }

    public String getScriptDownUrl() {
        return scriptDownUrl;
    }

    public void setScriptDownUrl(String scriptDownUrl) {
        this.scriptDownUrl = scriptDownUrl;
    }

    public String getScriptFileMd5() {
        return scriptFileMd5;
    }

    public void setScriptFileMd5(String scriptFileMd5) {
        this.scriptFileMd5 = scriptFileMd5;
    }

    public int getIconType() {
        return iconType;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public int getMovedByUser() {
        return movedByUser;
    }

    public void setMovedByUser(int movedByUser) {
        this.movedByUser = movedByUser;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpBackupUrl() {
        return jumpBackupUrl;
    }

    public void setJumpBackupUrl(String jumpBackupUrl) {
        this.jumpBackupUrl = jumpBackupUrl;
    }

    public String getJumpChannel() {
        return jumpChannel;
    }

    public void setJumpChannel(String jumpChannel) {
        this.jumpChannel = jumpChannel;
    }

    public String getJumpTitle() {
        return jumpTitle;
    }

    public void setJumpTitle(String jumpTitle) {
        this.jumpTitle = jumpTitle;
    }

    public String getJumpToast() {
        return jumpToast;
    }

    public void setJumpToast(String jumpToast) {
        this.jumpToast = jumpToast;
    }

    public int getJumpLoginStatus() {
        return jumpLoginStatus;
    }

    public void setJumpLoginStatus(int jumpLoginStatus) {
        this.jumpLoginStatus = jumpLoginStatus;
    }

    /**
     * 非用户手动添加的网址来自服务端
     */
    public boolean isFromServer() {
        // Any nonzero isAddByUser counts as user-added: 0 gives true, while 1 or -1 gives false.
        return isAddByUser == 0;
    }
}
