package standin.server;

import static standin.server.Routes.id;
import static standin.server.Routes.str;
import static standin.server.StandInServer.fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Reading tasks: read aloud, recite, follow-read, listening. Teacher tasks are in "readingWorks"
 * (served by TaskRoutes' getWork/getDetail/submit); the "big reading" activity (submit type 6) is here.
 */
final class ReadingRoutes {

    static void install(StandInServer s) {
        s.on("activity/activity/getReadingWork", r -> {
            JsonObject a = s.db.getAsJsonObject("readingActivities").getAsJsonObject(r.p("activityId"));
            if (a == null) {
                return fail("1", "活动不存在");
            }
            JsonObject w = a.deepCopy();
            int done = 0;
            for (JsonElement m : w.getAsJsonArray("missionList")) {
                JsonObject o = m.getAsJsonObject();
                o.addProperty("status", submits(s, r.user, str(o, "activityConfigId")).size() > 0 ? 1 : 0);
                done += o.get("status").getAsInt();
            }
            w.addProperty("complete", done);
            w.addProperty("status", done == w.getAsJsonArray("missionList").size() ? 1 : 0);
            return w;
        });
        s.on("activity/activity/getReadingWorkDetail", r -> {
            JsonArray out = new JsonArray();
            JsonObject a = s.db.getAsJsonObject("readingActivities").getAsJsonObject(r.p("activityId"));
            JsonObject m = a == null ? null : TaskRoutes.mission(a, r.p("questionId"));
            if (m != null) {
                for (JsonObject sub : submits(s, r.user, str(m, "activityConfigId"))) {
                    JsonObject d = sub.deepCopy();
                    d.add("json", sub.get("submitContent"));
                    d.addProperty("finish", 1);
                    out.add(d);
                }
            }
            return out;
        });
        s.on("activity/activity/activitySubmit", r -> {
            JsonObject sub = r.json.isJsonObject() ? r.json.getAsJsonObject().deepCopy() : new JsonObject();
            if (activityOf(s, str(sub, "activityConfigId")) == null) {
                return fail("1", "活动不存在");
            }
            if (str(sub, "submitContent").isEmpty() && !sub.has("userAnswer")) {
                return fail("1", "提交内容为空");
            }
            sub.addProperty("studentId", id(r.user));
            s.db.getAsJsonArray("activitySubmits").add(sub);
            return "提交成功";
        });
    }

    static JsonObject activityOf(StandInServer s, String configId) {
        for (String key : new String[]{"readingActivities", "gameActivities"}) {
            for (Map.Entry<String, JsonElement> e : s.db.getAsJsonObject(key).entrySet()) {
                for (JsonElement m : e.getValue().getAsJsonObject().getAsJsonArray("missionList")) {
                    if (!configId.isEmpty() && configId.equals(str(m.getAsJsonObject(), "activityConfigId"))) {
                        return e.getValue().getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    static java.util.List<JsonObject> submits(StandInServer s, JsonObject student, String configId) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : s.db.getAsJsonArray("activitySubmits")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "studentId").equals(id(student)) && str(o, "activityConfigId").equals(configId)) {
                out.add(o);
            }
        }
        return out;
    }
}
