// Stand-in for JAnalytics' Event (cn.jiguang.analytics): an analytics event with its extra key/values.
package cn.jiguang.analytics.android.api;

import java.util.HashMap;
import java.util.Map;

public abstract class Event {
    public final Map<String, String> extras = new HashMap<>();

    public Event addExtMap(Map<String, String> map) {
        if (map != null) {
            extras.putAll(map);
        }
        return this;
    }
}
