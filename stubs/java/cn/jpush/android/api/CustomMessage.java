// Stand-in for JPush's CustomMessage (cn.jpush): a custom (silent) push message; none arrive here.
package cn.jpush.android.api;

public class CustomMessage {
}
