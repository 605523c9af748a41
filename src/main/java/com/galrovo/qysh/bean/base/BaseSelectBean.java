/*
 * Serializable base for list items that carry a select flag; SelectHelper sets that flag on whole
 * lists at once.
 */
package com.galrovo.qysh.bean.base;

import java.io.Serializable;

public class BaseSelectBean implements Serializable {

    public boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
