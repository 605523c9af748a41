/*
 * Serializable wrapper for one search key set by the constructor. getSearchKey returns an empty
 * string in place of null.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;

public class CollectionBookSearchBean implements Serializable {

    public String searchKey;

    public CollectionBookSearchBean(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getSearchKey() {
        return searchKey == null ? "" : searchKey;
    }
}
