/*
 * Plain data holder: nine private fields, each with a getter and a setter, plus an empty
 * constructor and one that fills every field at once in the same order as the fields are declared.
 */
package com.solrilix.you.model;

/**
 * One stored chapter, a row of the CHAPTER_INFO table that ChapterInfoDao reads and writes;
 * content_id is its key.
 */
public class ChapterInfo {

    private String createTime;
    private String downloadUrl;
    /**
     * Its getter is getIsNew rather than isNew, and isHaveContent likewise uses getIsHaveContent;
     * renaming either changes the accessor that other code calls.
     */
    private boolean isNew;
    private String name;
    private int num;
    private int orderNum;
    private String content;
    private boolean isHaveContent;
    /**
     * The underscore stays in the field and in its accessors getContent_id and setContent_id.
     */
    private String content_id;

    /**
     * Leaves every string null, num and orderNum 0, and both flags false until the setters run.
     */
    public ChapterInfo() {
    }

    /**
     * Arguments in the table's column order, as ChapterInfoDao.readEntity passes them.
     */
    public ChapterInfo(String createTime, String downloadUrl, boolean isNew, String name, int num,
                       int orderNum, String content, boolean isHaveContent, String content_id) {
        // Each argument is stored as given, with no null check or copy, so a null string here
        // reads back as null.
        this.createTime = createTime;
        this.downloadUrl = downloadUrl;
        this.isNew = isNew;
        this.name = name;
        this.num = num;
        this.orderNum = orderNum;
        this.content = content;
        this.isHaveContent = isHaveContent;
        this.content_id = content_id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public boolean getIsNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean getIsHaveContent() {
        return isHaveContent;
    }

    public void setIsHaveContent(boolean isHaveContent) {
        this.isHaveContent = isHaveContent;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }
}
