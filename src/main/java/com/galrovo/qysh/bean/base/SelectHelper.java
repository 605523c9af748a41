/*
 * Sets the select flag of every bean in a list to one value; a null list is ignored and changes
 * nothing.
 */
package com.galrovo.qysh.bean.base;

import java.util.List;

public class SelectHelper {

    public static void selectAllSelectBeans(List<? extends BaseSelectBean> beans, boolean select) {
        if (beans == null) {
            return;
        }
        for (BaseSelectBean bean : beans) {
            bean.setSelect(select);
        }
    }
}
