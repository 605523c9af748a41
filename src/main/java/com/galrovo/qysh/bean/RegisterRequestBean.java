/*
 * Request body holding a username, password, verification code, device details, app version and an
 * int code type. The two constructors fill different subsets: one sets only the name, code and
 * code type, and the other sets the password, device data and version. Any field a constructor
 * skips stays null, or 0 for verificationCodeType.
 */
package com.galrovo.qysh.bean;

public class RegisterRequestBean {

    public String username, password, code, device, deviceType, appVersion;

    public int verificationCodeType;

    public RegisterRequestBean() {
    }

    /**
     * Leaves password, device, deviceType and appVersion null.
     */
    public RegisterRequestBean(String username, String code, int verificationCodeType) {
        this.username = username;
        this.code = code;
        this.verificationCodeType = verificationCodeType;
    }

    /**
     * Leaves verificationCodeType at 0, so a caller that needs another value must call
     * setVerificationCodeType afterwards.
     */
    public RegisterRequestBean(String username, String password, String code, String device, String deviceType, String appVersion) {
        this.username = username;
        this.password = password;
        this.code = code;
        this.device = device;
        this.deviceType = deviceType;
        this.appVersion = appVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getCode() {
        return code;
    }

    public String getDevice() {
        return device;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }

    public int getVerificationCodeType() {
        return verificationCodeType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVerificationCodeType(int verificationCodeType) {
        this.verificationCodeType = verificationCodeType;
    }
}
