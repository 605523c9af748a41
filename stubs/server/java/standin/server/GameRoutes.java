/*
 * Registers route handlers that serve word games and reading activities from JSON collections in
 * s.db, which they read and change in place. A stage's status is worked out from the stored
 * results of every earlier stage in the same list, so a stage opens only once all stages before it
 * are passed. Submitting a stage keeps the lowest time, and ranks count passed stages from the
 * first stage onward. Fetching a puzzle records one play for the day, and students without
 * membership are limited to a fixed number of plays a day for each game type. Activity level
 * progress counts levels whose items all have submissions with no wrong answers.
 */
package standin.server;

import static standin.server.Routes.id;
import static standin.server.Routes.str;
import static standin.server.Routes.today;
import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.find;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Games (成语消消乐 type 1, 字词对对碰 type 0): stages in "gameStages" or an activity's "gameActivities"
 * entry; passed stages in "gameResults"; a student without membership has "gameDailyPlays" plays a day
 * per game, each puzzle fetched using one ("gamePlays"). Activities: book lists, book tasks, levels, posts.
 */
final class GameRoutes {

    static void install(StandInServer s) {
        s.on("game/level/number", r -> {
            JsonObject out = new JsonObject();
            if (!ClassRoutes.vip(r.user)) {
                int all = s.db.get("gameDailyPlays").getAsInt();
                out.addProperty("allNum", String.valueOf(all));
                out.addProperty("surplusNum", String.valueOf(Math.max(0, all - plays(s, r.user, r.i("type", 1)))));
            }
            return out;
        });
        s.on("game/level/list", r -> page(s, r.user, stages(s, r.i("type", -1)), r.i("type", -1), "", r));
        s.on("game/level/activityLevel", r -> {
            JsonObject a = s.db.getAsJsonObject("gameActivities").getAsJsonObject(r.p("activityId"));
            if (a == null || !a.has("stages")) {
                return fail("1", "活动不存在");
            }
            return page(s, r.user, a.getAsJsonArray("stages"), a.get("type").getAsInt(), r.p("activityId"), r);
        });
        s.on("game/pop/get", r -> puzzle(s, r.user, r.p("id"), 1));
        s.on("game/collision/get", r -> puzzle(s, r.user, r.p("id"), 0));
        s.on("game/level/submit", r -> {
            String act = r.p("activityId");
            JsonObject a = s.db.getAsJsonObject("gameActivities").getAsJsonObject(act);
            JsonArray list = act.isEmpty() ? stages(s, r.i("type", -1)) : a == null ? null : a.getAsJsonArray("stages");
            JsonObject st = list == null ? null : find(list, "id", r.p("id"));
            int time = r.i("time", -1);
            if (st == null) {
                return fail("1", "关卡不存在");
            }
            if (time < 0 || time > st.get("time").getAsInt()) {
                return fail("1", "用时不正确");
            }
            int at = 0;
            while (!str(list.get(at).getAsJsonObject(), "id").equals(r.p("id"))) {
                at++;
            }
            if (status(s, r.user, list, at, act) == 2) {
                return fail("1", "请先通过前一关");
            }
            JsonObject old = result(s, r.user, r.p("id"), act);
            if (old == null) {
                old = new JsonObject();
                old.addProperty("studentId", id(r.user));
                old.addProperty("type", r.i("type", -1));
                old.addProperty("id", r.p("id"));
                old.addProperty("activityId", act);
                old.addProperty("time", time);
                s.db.getAsJsonArray("gameResults").add(old);
            }
            old.addProperty("time", Math.min(time, old.get("time").getAsInt()));
            return "提交成功";
        });
        s.on("game/level/rule", r -> s.db.getAsJsonObject("gameRules").get(r.p("type")));
        s.on("game/level/rank", r -> {
            String key = new String[]{"", "areaId", "schoolId", "classId"}[Math.max(0, Math.min(3, r.i("rankType", 0)))];
            int type = r.i("type", 1);
            List<JsonObject> rows = new ArrayList<>();
            JsonObject self = null;
            for (JsonElement e : s.db.getAsJsonArray("students")) {
                JsonObject st = e.getAsJsonObject();
                int[] lt = levelAndTime(s, st, type);
                if (key.isEmpty() || str(st, key).equals(str(r.user, key))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("studentId", Long.parseLong(id(st)));
                    row.addProperty("name", str(st, "name"));
                    row.addProperty("avatar", str(st, "avatar"));
                    row.addProperty("level", lt[0]);
                    row.addProperty("allTime", time(lt[1]));
                    row.addProperty("secs", lt[1]);
                    if (lt[0] > 0) {
                        rows.add(row);
                    }
                    self = st == r.user ? row : self;
                }
            }
            rows.sort((a, b) -> a.get("level").getAsInt() != b.get("level").getAsInt()
                    ? b.get("level").getAsInt() - a.get("level").getAsInt() : a.get("secs").getAsInt() - b.get("secs").getAsInt());
            JsonArray out = new JsonArray();
            out.add(self.deepCopy());
            for (int i = 0; i < rows.size(); i++) {
                rows.get(i).addProperty("rank", String.valueOf(i + 1));
                out.add(rows.get(i));
            }
            if (rows.contains(self)) {
                out.set(0, self.deepCopy());
            }
            return out;
        });

        // Activities
        s.on("activity/activity/getActivityBook", r -> {
            JsonObject a = s.db.getAsJsonObject("gameActivities").getAsJsonObject(r.p("activityId"));
            if (a == null || !a.has("books")) {
                return fail("1", "活动不存在");
            }
            JsonArray all = a.getAsJsonArray("books"), records = new JsonArray();
            int size = r.i("size", 20), from = (r.i("current", 1) - 1) * size;
            for (int i = Math.max(0, from); i < Math.min(all.size(), from + size); i++) {
                records.add(all.get(i));
            }
            JsonObject out = new JsonObject();
            out.add("records", records);
            out.addProperty("total", all.size());
            out.addProperty("current", r.i("current", 1));
            out.addProperty("size", size);
            return out;
        });
        s.on("activity/activity/getBookWork", r -> bookWork(s, r.user, r.p("bookId")));
        s.on("activity/activity/getDetail", r -> bookWork(s, r.user, r.p("bookId")));
        s.on("activity/activity/getActivityQuestionLevel", r -> {
            JsonObject a = s.db.getAsJsonObject("gameActivities").getAsJsonObject(r.p("activityId"));
            if (a == null || !a.has("levels")) {
                return fail("1", "活动不存在");
            }
            JsonObject out = new JsonObject();
            out.addProperty("total", a.get("levels").getAsInt());
            out.addProperty("passCount", passed(s, r.user, r.p("activityId"), a));
            return out;
        });
        s.on("activity/activity/getLevelQuestion", r -> {
            JsonObject a = s.db.getAsJsonObject("gameActivities").getAsJsonObject(r.p("activityId"));
            if (a == null || !a.has("levels")) {
                return fail("1", "活动不存在");
            }
            int level = passed(s, r.user, r.p("activityId"), a) + 1;
            if (level > a.get("levels").getAsInt()) {
                return fail("1", "已通过全部关卡");
            }
            JsonObject w = new JsonObject();
            w.addProperty("id", r.p("activityId"));
            w.addProperty("baseType", 8);
            w.addProperty("lessonName", "第" + level + "关");
            w.addProperty("status", 0);
            JsonArray ms = new JsonArray();
            for (JsonElement m : a.getAsJsonArray("missionList")) {
                if (m.getAsJsonObject().get("level").getAsInt() == level) {
                    ms.add(m);
                }
            }
            w.add("missionList", ms);
            return w;
        });
        s.on("activity/activity/savePosting", r -> {
            if (r.p("activityId").isEmpty()) {
                return fail("1", "活动不存在");
            }
            if (r.p("content").trim().isEmpty() && r.p("file").isEmpty()) {
                return fail("1", "内容不能为空");
            }
            JsonObject p = new JsonObject();
            p.addProperty("id", "post" + (s.db.getAsJsonArray("activityPosts").size() + 1));
            p.addProperty("activityId", r.p("activityId"));
            p.addProperty("studentId", id(r.user));
            post(p, r);
            s.db.getAsJsonArray("activityPosts").add(p);
            return p.get("id").getAsString();
        });
        s.on("activity/activity/editor", r -> {
            JsonObject p = find(s.db.getAsJsonArray("activityPosts"), "id", r.p("id"));
            if (p == null || !str(p, "studentId").equals(id(r.user))) {
                return fail("1", "帖子不存在");
            }
            post(p, r);
            return p.get("id").getAsString();
        });
        s.on("activity/activity/postView", r -> {
            JsonObject p = find(s.db.getAsJsonArray("activityPosts"), "id", r.p("studentActivityId"));
            if (p == null) {
                return fail("1", "帖子不存在");
            }
            JsonObject out = p.deepCopy();
            List<String> files = new ArrayList<>();
            for (String f : str(p, "file").split(",")) {
                files.add(f.isEmpty() || f.contains("http") ? f : s.baseUrl() + f);
            }
            out.addProperty("file", String.join(",", files));
            JsonObject st = find(s.db.getAsJsonArray("students"), "id", str(p, "studentId"));
            out.addProperty("name", str(st, "name"));
            out.addProperty("avatar", str(st, "avatar"));
            return out;
        });
    }

    static void post(JsonObject p, StandInServer.Req r) {
        for (String k : new String[]{"content", "file", "cover", "duration"}) {
            p.addProperty(k, r.p(k));
        }
        p.addProperty("fileType", r.i("fileType", 0));
    }

    static JsonArray stages(StandInServer s, int type) {
        JsonArray a = s.db.getAsJsonObject("gameStages").getAsJsonArray(String.valueOf(type));
        return a == null ? new JsonArray() : a;
    }

    static int plays(StandInServer s, JsonObject st, int type) {
        int n = 0;
        for (JsonElement e : s.db.getAsJsonArray("gamePlays")) {
            JsonObject p = e.getAsJsonObject();
            n += str(p, "studentId").equals(id(st)) && p.get("type").getAsInt() == type && str(p, "date").equals(today()) ? 1 : 0;
        }
        return n;
    }

    static JsonObject result(StandInServer s, JsonObject st, String stageId, String activityId) {
        for (JsonElement e : s.db.getAsJsonArray("gameResults")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "studentId").equals(id(st)) && str(o, "id").equals(stageId) && str(o, "activityId").equals(activityId)) {
                return o;
            }
        }
        return null;
    }

    /** 0 passed, 1 open (the first not passed), 2 locked. */
    static int status(StandInServer s, JsonObject st, JsonArray list, int index, String activityId) {
        for (int i = 0; i < index; i++) {
            if (result(s, st, str(list.get(i).getAsJsonObject(), "id"), activityId) == null) {
                return 2;
            }
        }
        return result(s, st, str(list.get(index).getAsJsonObject(), "id"), activityId) == null ? 1 : 0;
    }

    static JsonObject page(StandInServer s, JsonObject st, JsonArray all, int type, String activityId, StandInServer.Req r) {
        int size = r.i("size", 40), current = Math.max(1, r.i("current", 1));
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) {
            JsonObject g = all.get(i).getAsJsonObject(), o = new JsonObject();
            o.add("id", g.get("id"));
            o.add("name", g.get("name"));
            o.add("time", g.get("time"));
            o.addProperty("status", status(s, st, all, i, activityId));
            JsonObject res = result(s, st, str(g, "id"), activityId);
            o.addProperty("studentTime", res == null ? "" : time(res.get("time").getAsInt()));
            records.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("records", records);
        out.addProperty("total", all.size());
        out.addProperty("current", current);
        out.addProperty("size", size);
        out.addProperty("pages", size == 0 ? 0 : (all.size() + size - 1) / size);
        return out;
    }

    /** A stage's puzzle (from the regular stages or an activity's): fetching it uses one of the day's plays. */
    static Object puzzle(StandInServer s, JsonObject st, String stageId, int type) {
        JsonObject g = find(stages(s, type), "id", stageId);
        for (Map.Entry<String, JsonElement> e : s.db.getAsJsonObject("gameActivities").entrySet()) {
            JsonObject a = e.getValue().getAsJsonObject();
            if (g == null && a.has("stages") && a.get("type").getAsInt() == type) {
                g = find(a.getAsJsonArray("stages"), "id", stageId);
            }
        }
        if (g == null) {
            return fail("1", "关卡不存在");
        }
        if (!ClassRoutes.vip(st) && plays(s, st, type) >= s.db.get("gameDailyPlays").getAsInt()) {
            return fail("1", "今日次数已用完");
        }
        JsonObject play = new JsonObject();
        play.addProperty("studentId", id(st));
        play.addProperty("type", type);
        play.addProperty("date", today());
        s.db.getAsJsonArray("gamePlays").add(play);
        JsonObject out = new JsonObject();
        if (type == 1) {
            out.addProperty("contentId", stageId);
            out.add("gameList", g.get("gameList"));
            out.add("resultList", g.get("resultList"));
        } else {
            out.add("type", g.get("type"));
            out.add("list", g.get("list"));
        }
        return out;
    }

    /** Stages passed (regular ones) and their total time in seconds. */
    static int[] levelAndTime(StandInServer s, JsonObject st, int type) {
        int[] out = new int[2];
        JsonArray list = stages(s, type);
        for (int i = 0; i < list.size() && status(s, st, list, i, "") == 0; i++) {
            out[0]++;
            out[1] += result(s, st, str(list.get(i).getAsJsonObject(), "id"), "").get("time").getAsInt();
        }
        return out;
    }

    static String time(int seconds) {
        return seconds >= 60 ? seconds / 60 + "分" + seconds % 60 + "秒" : seconds + "秒";
    }

    /** An activity's book task as the student sees it: submitted items have status 1, with their answers. */
    static Object bookWork(StandInServer s, JsonObject st, String bookId) {
        for (Map.Entry<String, JsonElement> e : s.db.getAsJsonObject("gameActivities").entrySet()) {
            JsonObject a = e.getValue().getAsJsonObject();
            JsonObject book = a.has("books") ? find(a.getAsJsonArray("books"), "id", bookId) : null;
            if (book != null) {
                JsonObject w = new JsonObject();
                w.addProperty("id", bookId);
                w.addProperty("baseType", 8);
                w.addProperty("lessonName", str(book, "name"));
                JsonArray ms = new JsonArray();
                int done = 0;
                for (JsonElement m : a.getAsJsonArray("missionList")) {
                    JsonObject o = m.getAsJsonObject().deepCopy();
                    if (!str(o, "bookId").equals(bookId)) {
                        continue;
                    }
                    for (JsonObject sub : ReadingRoutes.submits(s, st, str(o, "activityConfigId"))) {
                        if (str(sub, "questionId").equals(str(o, "id"))) {
                            o.addProperty("status", 1);
                            JsonObject copy = sub.deepCopy();
                            copy.add("isCorrect", sub.get("correctList"));
                            TaskRoutes.answers(o, copy);
                        }
                    }
                    done += o.get("status").getAsInt();
                    ms.add(o);
                }
                w.add("missionList", ms);
                w.addProperty("complete", done);
                w.addProperty("status", done == ms.size() ? 1 : 0);
                return w;
            }
        }
        return fail("1", "书本不存在");
    }

    /** Levels passed in a level activity: a level is passed when all its items were answered right. */
    static int passed(StandInServer s, JsonObject st, String activityId, JsonObject a) {
        List<JsonObject> subs = ReadingRoutes.submits(s, st, activityId);
        int level = 0;
        for (int l = 1; l <= a.get("levels").getAsInt(); l++) {
            for (JsonElement m : a.getAsJsonArray("missionList")) {
                JsonObject o = m.getAsJsonObject();
                boolean right = false;
                for (JsonObject sub : subs) {
                    right |= str(sub, "questionId").equals(str(o, "id")) && !sub.get("correctList").toString().contains("false");
                }
                if (o.get("level").getAsInt() == l && !right) {
                    return level;
                }
            }
            level = l;
        }
        return level;
    }
}
