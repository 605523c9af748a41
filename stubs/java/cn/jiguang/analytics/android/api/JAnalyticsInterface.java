// Stand-in for JAnalytics (cn.jiguang.analytics): the analytics service can't be had; this records the init calls and every event the app reports.
package cn.jiguang.analytics.android.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JAnalyticsInterface {
    public static final List<Event> events = Collections.synchronizedList(new ArrayList<Event>());
    public static boolean debugMode;
    public static int initCount;

    public static void init(Context context) {
        initCount++;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void onEvent(Context context, Event event) {
        events.add(event);
    }
}
