/*
 * Holds a TaskBannerBean list and a total kept as a string; the getters replace null with an empty
 * list or "0".
 */
package com.galrovo.qysh.bean;

import java.util.ArrayList;
import java.util.List;

public class HomeTaskCountBean {

    public List<TaskBannerBean> teacherTasks;

    public List<TaskBannerBean> getTeacherTasks() {
        // A null field yields a new empty list on each call, and that list is not stored, so items
        // added to it are lost.
        return teacherTasks == null ? new ArrayList<>() : teacherTasks;
    }

    public String getTotal() {
        return total == null ? "0" : total;
    }

    public void setTeacherTasks(List<TaskBannerBean> teacherTasks) {
        this.teacherTasks = teacherTasks;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String total;

}
