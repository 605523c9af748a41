// Stand-in for JPush's JPushMessage (cn.jpush): the result of an alias / tag operation; none arrive here.
package cn.jpush.android.api;

public class JPushMessage {
}
