/*
 * Holds a level number, an unlocking value and the list of FlyingWordsVoListBean words for that
 * level, with getters and setters that pass references through unchanged.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Its list elements are Serializable too, but writing the bean still fails if the assigned List
 * implementation is not serializable.
 */
public class FlyingFlowersTrainBean implements Serializable {

    public int level;
    public int unlocking;
    public List<FlyingWordsVoListBean> flyingWordsVoList;

    public List<FlyingWordsVoListBean> getFlyingWordsVoList() {
        return flyingWordsVoList;
    }

    public int getLevel() {
        return level;
    }

    public int getUnlocking() {
        return unlocking;
    }

    public void setFlyingWordsVoList(List<FlyingWordsVoListBean> flyingWordsVoList) {
        this.flyingWordsVoList = flyingWordsVoList;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setUnlocking(int unlocking) {
        this.unlocking = unlocking;
    }
}
