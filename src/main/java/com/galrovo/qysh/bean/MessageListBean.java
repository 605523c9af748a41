/*
 * Mirrors one page of a paginated message query: paging counters and flags at the top level, with
 * message rows in the nested RecordsBean list. The top-level getters return fields unchanged, so
 * current, size, total, pages, the flags and records can all be null. RecordsBean holds the
 * defaults: its text getters return an empty string for null, and getIsRead treats a missing value
 * as 1. Its ids, type codes and flags pass through untouched. Nothing here computes pages from
 * total and size; the values are only stored.
 */
package com.galrovo.qysh.bean;

import java.util.List;

/**
 * 消息列表
 */
public class MessageListBean {

    /**
     * countId and maxLimit are kept as strings, not numbers, so nothing is parsed when they are
     * set or read.
     */
    public String countId;
    public Integer current;
    public Boolean hitCount;
    public String maxLimit;
    public Boolean optimizeCountSql;
    public Boolean searchCount;
    public Integer size;
    public Integer total;
    public Integer pages;
    public List<String> orders;
    public List<RecordsBean> records;

    public String getCountId() {
        return countId;
    }

    public Integer getCurrent() {
        return current;
    }

    public Boolean getHitCount() {
        return hitCount;
    }

    public String getMaxLimit() {
        return maxLimit;
    }

    public Boolean getOptimizeCountSql() {
        return optimizeCountSql;
    }

    public List<String> getOrders() {
        return orders;
    }

    public Integer getPages() {
        return pages;
    }

    /**
     * May return null; no empty-list fallback is applied here, so callers must check before
     * iterating.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    public Boolean getSearchCount() {
        return searchCount;
    }

    public Integer getSize() {
        return size;
    }

    public Integer getTotal() {
        return total;
    }

    public void setCountId(String countId) {
        this.countId = countId;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public void setHitCount(Boolean hitCount) {
        this.hitCount = hitCount;
    }

    public void setMaxLimit(String maxLimit) {
        this.maxLimit = maxLimit;
    }

    public void setOptimizeCountSql(Boolean optimizeCountSql) {
        this.optimizeCountSql = optimizeCountSql;
    }

    public void setOrders(List<String> orders) {
        this.orders = orders;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setSearchCount(Boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * One message row. The text fields content, title, createDate, updateDate and expandType read
     * as "" when null, and isRead reads as 1. The remaining fields, including the boxed type,
     * appType and delFlag, may be null.
     */
    public static class RecordsBean {
        public String content;
        public String createDate;
        public String id;
        public String title;
        public Integer type;
        /**
         * Kept as an Integer code rather than a Boolean; getIsRead substitutes 1 when it is
         * absent, so an unset row is treated the same as one whose code is 1.
         */
        public Integer isRead;
        public String updateDate;
        public String dataId;
        /**
         * images is a single string; unlike PostBean.getImages, this class does not split it into
         * a list.
         */
        public String images;
        public String userId;
        public Integer appType;
        public String deviceType;
        public String device;
        /**
         * delFlag is a boxed Boolean, so using it directly in a condition when it is unset throws
         * NullPointerException.
         */
        public Boolean delFlag;
        public String expandType;

        public Integer getAppType() {
            return appType;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public String getCreateDate() {
            return createDate == null ? "" : createDate;
        }

        public String getDataId() {
            return dataId;
        }

        public Boolean getDelFlag() {
            return delFlag;
        }

        public String getDevice() {
            return device;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getExpandType() {
            return expandType == null ? "" : expandType;
        }

        public String getId() {
            return id;
        }

        public String getImages() {
            return images;
        }

        public Integer getIsRead() {
            // Example: a row with only content set returns 1 here and "" from getTitle, but null
            // from getType.
            return isRead == null ? 1 : isRead;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public Integer getType() {
            return type;
        }

        public String getUpdateDate() {
            return updateDate == null ? "" : updateDate;
        }

        public String getUserId() {
            return userId;
        }

        public void setAppType(Integer appType) {
            this.appType = appType;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setDataId(String dataId) {
            this.dataId = dataId;
        }

        public void setDelFlag(Boolean delFlag) {
            this.delFlag = delFlag;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setExpandType(String expandType) {
            this.expandType = expandType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public void setIsRead(Integer isRead) {
            this.isRead = isRead;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
