/*
 * Wraps one search-history string set by the constructor; getContent returns an empty string when
 * it is null.
 */
package com.galrovo.qysh.bean;

public class AccumulateSearchHistoryBean {
    public String content;

    public AccumulateSearchHistoryBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return null == content ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
