// Stand-in for ShareSDK's PlatformDb (cn.sharesdk): the stored account of a platform; no sign-in here, so it holds none.
package cn.sharesdk.framework;

public class PlatformDb {
    public String getUserId() {
        return "";
    }
}
