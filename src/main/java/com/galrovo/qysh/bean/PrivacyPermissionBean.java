/*
 * Describes one permission entry: an identifier string, a display name, a description and whether
 * it is granted. The four-argument constructor, the only one, sets all four.
 */
package com.galrovo.qysh.bean;

/**
 * 隐私授权权限
 */
public class PrivacyPermissionBean {
    public String permission;

    /**
     * hasPermission is a plain stored flag; nothing here queries the system, so it keeps its value
     * until setHasPermission changes it.
     */
    public boolean isHasPermission() {
        return hasPermission;
    }

    public String getPermission() {
        return permission;
    }

    public String getPermissionDesc() {
        return permissionDesc;
    }

    public String getPermissionName() {
        return permissionName;
    }

    public void setHasPermission(boolean hasPermission) {
        this.hasPermission = hasPermission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public void setPermissionDesc(String permissionDesc) {
        this.permissionDesc = permissionDesc;
    }

    public void setPermissionName(String permissionName) {
        this.permissionName = permissionName;
    }

    public String permissionName;

    public PrivacyPermissionBean(String permission, String permissionName, String permissionDesc, boolean hasPermission) {
        this.permission = permission;
        this.permissionName = permissionName;
        this.permissionDesc = permissionDesc;
        this.hasPermission = hasPermission;
    }

    public String permissionDesc;

    public boolean hasPermission;
}
