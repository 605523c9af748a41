/*
 * Wraps a single name string; the constructor sets it, and getName returns an empty string in
 * place of null.
 */
package com.galrovo.qysh.bean;

/**
 * 成语接龙已选择
 */

public class IdiomsLianSelectedBean {
    public String name;

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public IdiomsLianSelectedBean(String name) {
        this.name = name;
    }
}
