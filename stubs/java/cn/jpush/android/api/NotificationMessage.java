// Stand-in for JPush's NotificationMessage (cn.jpush): title, text and JSON extras of a notification.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle, notificationContent, notificationExtras;
}
