/*
 * Pairs a left and a right string. The only constructor needs both, and no no-argument constructor
 * exists; after creation both stay mutable through the public fields and the setters.
 */
package com.galrovo.qysh.bean;

public class TaskItemLinkBean {
    public String leftContent;
    public String rightContent;

    public TaskItemLinkBean(String leftContent, String rightContent) {
        this.leftContent = leftContent;
        this.rightContent = rightContent;
    }

    public String getLeftContent() {
        return leftContent;
    }

    public String getRightContent() {
        return rightContent;
    }

    public void setLeftContent(String leftContent) {
        this.leftContent = leftContent;
    }

    public void setRightContent(String rightContent) {
        this.rightContent = rightContent;
    }
}
