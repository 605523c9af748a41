/*
 * Pairs a dictionary id with a count and text, and getDictionaryId is the only getter that
 * replaces null.
 */
package com.galrovo.qysh.bean;

public class CollectionTabListBean {

    public Long dictionaryId;
    public Integer count;
    public String content;

    public String getContent() {
        return content;
    }

    public Integer getCount() {
        return count;
    }

    public Long getDictionaryId() {
        // Returns 0 instead of null when unset, so callers can unbox it without a null check but
        // cannot tell a missing id from an id of 0.
        return dictionaryId == null ? 0 : dictionaryId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setDictionaryId(Long dictionaryId) {
        this.dictionaryId = dictionaryId;
    }
}
