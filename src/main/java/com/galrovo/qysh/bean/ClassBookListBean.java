/*
 * Selectable book entry extending BaseSelectBean, with an Integer book id and string name, grade
 * and level.
 */
package com.galrovo.qysh.bean;

import com.galrovo.qysh.bean.base.BaseSelectBean;

public class ClassBookListBean extends BaseSelectBean {

    public Integer bookId;
    public String name;
    public String gradeName;
    public String level;

    /**
     * Returns the raw Integer, which may be null. The string getters, by contrast, fall back to an
     * empty string.
     */
    public Integer getBookId() {
        return bookId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getGradeName() {
        return gradeName == null ? "" : gradeName;
    }

    public String getLevel() {
        return level == null ? "" : level;
    }
}
