/*
 * Describes one selectable grade with an id, a name and a code held as strings, set through the
 * constructor and adding to what BaseSelectBean provides.
 */
package com.galrovo.qysh.bean;

import com.galrovo.qysh.bean.base.BaseSelectBean;

public class GradeSelectBean extends BaseSelectBean {
    /**
     * id
     */
    public String id;
    /**
     * 名称
     */
    public String gradeName;
    /**
     * 编码
     */
    public String code;

    public GradeSelectBean(String id, String gradeName, String code) {
        this.id = id;
        this.gradeName = gradeName;
        this.code = code;
    }

    /**
     * All three getters turn null into an empty string, so a bean built with null arguments still
     * reads as "".
     */
    public String getCode() {
        return code == null ? "" : code;
    }

    public String getGradeName() {
        return gradeName == null ? "" : gradeName;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setId(String id) {
        this.id = id;
    }
}
