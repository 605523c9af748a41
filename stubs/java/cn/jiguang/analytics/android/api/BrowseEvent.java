// Stand-in for JAnalytics' BrowseEvent (cn.jiguang.analytics): a page visit with id, name, type and duration.
package cn.jiguang.analytics.android.api;

public class BrowseEvent extends Event {
    public String browseId, browseName, browseType;
    public float browseDuration;

    public BrowseEvent setBrowseId(String id) {
        browseId = id;
        return this;
    }

    public BrowseEvent setBrowseName(String name) {
        browseName = name;
        return this;
    }

    public BrowseEvent setBrowseType(String type) {
        browseType = type;
        return this;
    }

    public BrowseEvent setBrowseDuration(float duration) {
        browseDuration = duration;
        return this;
    }
}
