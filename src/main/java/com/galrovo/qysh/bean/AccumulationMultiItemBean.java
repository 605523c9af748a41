/*
 * Pairs a title with a content string. The two-argument constructor fills both at once, and each
 * getter returns "" for a part that was left null.
 */
package com.galrovo.qysh.bean;

public class AccumulationMultiItemBean {

   public String content;
   public String title;

    public AccumulationMultiItemBean() {

    }
    public AccumulationMultiItemBean(String title, String content) {
        this.title = title;
        this.content = content;
    }


    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
