/*
 * Holds one page of a paged list result: the records on that page plus counters and flags that
 * describe the paging. Every member is a public field with a plain getter and setter, and nothing
 * checks values or keeps fields consistent. For example, nothing ties pages to total and size, so
 * each must be set on its own.
 */
package com.galrovo.qysh.bean.base;

import java.io.Serializable;
import java.util.List;

public class BaseListDataModel<T> implements Serializable {

    public int current;
    public boolean hitCount;
    public int maxLimit;
    public boolean optimizeCountSql;
    public int pages;
    /**
     * May be null. Nothing here creates a default list.
     */
    public List<T> records;
    public boolean searchCount;
    public int size;
    public int total;
    public String countId;


    public String getCountId() {
        return countId;
    }

    public int getCurrent() {
        return current;
    }

    public int getMaxLimit() {
        return maxLimit;
    }

    public int getPages() {
        return pages;
    }

    /**
     * Returns null when records was never set. It does not return an empty list like
     * BaseListModel.getList does.
     */
    public List<T> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public boolean isHitCount() {
        return hitCount;
    }

    public boolean isOptimizeCountSql() {
        return optimizeCountSql;
    }

    public boolean isSearchCount() {
        return searchCount;
    }


    public void setCountId(String countId) {
        this.countId = countId;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setHitCount(boolean hitCount) {
        this.hitCount = hitCount;
    }

    public void setMaxLimit(int maxLimit) {
        this.maxLimit = maxLimit;
    }

    public void setOptimizeCountSql(boolean optimizeCountSql) {
        this.optimizeCountSql = optimizeCountSql;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
