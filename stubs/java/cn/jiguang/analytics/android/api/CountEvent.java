// Stand-in for JAnalytics' CountEvent (cn.jiguang.analytics): an event counted under an id.
package cn.jiguang.analytics.android.api;

public class CountEvent extends Event {
    public String eventId;

    public CountEvent setEventId(String eventId) {
        this.eventId = eventId;
        return this;
    }
}
