package standin.server;

import static standin.server.Routes.id;
import static standin.server.Routes.str;
import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.find;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** Wrong-question book, exercise book, parent rewards, collection book. */
final class StudyRoutes {

    static void install(StandInServer s) {
        // Wrong-question book: the student's wrong questions, revised once answered right.
        s.on("student/wrongBook/getHome", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("revisioning", wrong(s, r.user, false).size());
            o.addProperty("revisioned", wrong(s, r.user, true).size());
            return o;
        });
        s.on("student/wrongBook/getWrong", r -> {
            // The one after the last served, so a question answered wrongly waits for its next turn.
            List<JsonObject> open = wrong(s, r.user, false);
            if (open.isEmpty()) {
                return null;
            }
            JsonObject served = obj(s, "wrongServed");
            int i = 0;
            while (i < open.size() && open.get(i).get("id").getAsLong() <= (served.has(id(r.user)) ? served.get(id(r.user)).getAsLong() : 0)) {
                i++;
            }
            JsonObject q = open.get(i % open.size());
            served.add(id(r.user), q.get("id"));
            return q;
        });
        s.on("student/wrongBook/correct", r -> {
            JsonObject q = find(s.db.getAsJsonArray("wrongQuestions"), "id", r.p("id"));
            if (q == null || !str(q, "studentId").equals(id(r.user)) || q.get("revised").getAsBoolean()) {
                return fail("1", "错题不存在");
            }
            q.addProperty("revised", true);
            q.addProperty("revisedTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            return "订正成功";
        });
        s.on("student/wrongBook/getRevision", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject q : wrong(s, r.user, true)) {
                String day = str(q, "wrongCreateTime").substring(0, 10);
                if ((r.p("source").isEmpty() || r.p("source").equals(str(q, "source")))
                        && (r.p("startTime").isEmpty() || day.compareTo(r.p("startTime")) >= 0)
                        && (r.p("endTime").isEmpty() || day.compareTo(r.p("endTime")) <= 0)) {
                    out.add(q);
                }
            }
            return page(out, r.i("current", 1), r.i("size", 20));
        });

        // Exercise book: textbooks (type 0) and extracurricular books (type 1), their lessons and practice.
        s.on("student/exerciseBook/getDefaultLesson", r -> {
            for (JsonElement e : s.db.getAsJsonArray("exBooks")) {
                JsonObject b = e.getAsJsonObject();
                boolean mine = r.i("type", 0) == 1 || str(b, "gradeName").equals(str(r.user, "gradeName"))
                        && str(b, "level").startsWith(str(r.user, "volume"));
                List<JsonObject> lessons = lessons(s, str(b, "bookId"));
                if (b.get("type").getAsInt() == r.i("type", 0) && mine && !lessons.isEmpty()) {
                    JsonObject o = new JsonObject();
                    o.add("bookId", b.get("bookId"));
                    o.add("bookName", b.get("name"));
                    o.add("gradeName", b.get("gradeName"));
                    o.add("volume", b.get("level"));
                    o.add("lessonId", lessons.get(0).get("id"));
                    o.add("lessonName", lessons.get(0).get("name"));
                    o.addProperty("unit", str(lessons.get(0), "unit"));
                    return o;
                }
            }
            return null;
        });
        s.on("student/exerciseBook/getDefaultTask", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("exTasks")) {
                if (str(e.getAsJsonObject(), "lessonId").equals(r.p("lessonId"))) {
                    out.add(e);
                }
            }
            return out;
        });
        s.on("student/exerciseBook/getDefaultQuestion", r -> {
            JsonObject w = s.db.getAsJsonObject("exerciseWorks").getAsJsonObject(r.p("taskId"));
            return w == null ? fail("1", "练习不存在") : TaskRoutes.progress(s, r.user, w);
        });
        s.on("student/exerciseBook/getClassBook", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("exBooks")) {
                JsonObject b = e.getAsJsonObject();
                if (b.get("type").getAsInt() == r.i("bookType", 0) && (r.p("bookName").isEmpty() || r.p("bookName").equals(str(b, "name")))) {
                    out.add(b);
                }
            }
            return out;
        });
        s.on("student/exerciseBook/listByBook", r -> {
            JsonObject b = find(s.db.getAsJsonArray("exBooks"), "bookId", r.p("bookId"));
            List<JsonObject> units = new ArrayList<>();
            for (JsonObject l : b == null ? new ArrayList<JsonObject>() : lessons(s, r.p("bookId"))) {
                JsonObject v = l.deepCopy();
                v.add("gradeName", b.get("gradeName"));
                v.add("level", b.get("level"));
                if (units.isEmpty() || !units.get(units.size() - 1).get("unit").equals(l.get("unit"))) {
                    JsonObject u = new JsonObject();
                    u.add("unit", l.get("unit"));
                    u.add("lessonList", new JsonArray());
                    units.add(u);
                }
                units.get(units.size() - 1).getAsJsonArray("lessonList").add(v);
            }
            return units;
        });
        s.on("student/exerciseBook/getOutSide", r -> s.db.get("exOutside"));

        // Parent rewards: beans a parent gave, received all at once.
        s.on("student/reward/home", r -> {
            JsonArray pending = new JsonArray();
            for (JsonObject p : rewards(s, r.user)) {
                if (p.get("status").getAsInt() == 0) {
                    JsonObject o = new JsonObject();
                    o.add("beansNum", p.get("beans"));
                    o.add("content", p.get("content"));
                    o.add("status", p.get("status"));
                    pending.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("beansNum", Integer.parseInt(str(r.user, "beans")));
            o.add("rewardList", pending);
            return o;
        });
        s.on("student/reward/receive", r -> {
            int got = 0;
            for (JsonObject p : rewards(s, r.user)) {
                if (p.get("status").getAsInt() == 0) {
                    p.addProperty("status", 1);
                    got += p.get("beans").getAsInt();
                }
            }
            if (got == 0) {
                return fail("1", "暂无可领取的奖励");
            }
            r.user.addProperty("beans", String.valueOf(Integer.parseInt(str(r.user, "beans")) + got));
            return "领取成功";
        });
        s.on("student/reward/getRecord", r -> {
            List<JsonObject> out = rewards(s, r.user);
            out.sort((a, b) -> str(b, "createDate").compareTo(str(a, "createDate")));
            return out;
        });

        // Collection book. The accumulation cards collect through the same paths.
        s.on("student/collection/collectionCount", r -> {
            JsonArray out = new JsonArray();
            out.add(tab(0, "全部", mine(s, r.user, "", "").size()));
            for (JsonElement e : s.db.getAsJsonArray("accCollectionLabels")) {
                JsonObject l = e.getAsJsonObject();
                out.add(tab(l.get("orders").getAsLong(), str(l, "content"), mine(s, r.user, str(l, "orders"), "").size()));
            }
            return out;
        });
        s.on("student/collection/collectionList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : mine(s, r.user, r.p("dictionaryId"), r.p("content"))) {
                out.add(view(s, c));
            }
            return page(out, r.i("current", 1), r.i("size", 20));
        });
        s.on("student/collection/collectionDetail", r -> {
            JsonObject c = collection(s, r.user, r.p("id"));
            return c == null ? fail("1", "收藏不存在") : view(s, c);
        });
        s.on("student/collection/addCollection", r -> {
            JsonObject c = r.p("id").isEmpty() ? null : collection(s, r.user, r.p("id"));
            if (!r.p("id").isEmpty() && c == null) {
                return fail("1", "收藏不存在");
            }
            if (r.p("sourceId").isEmpty()) {
                // Self-made: its text (at most 200 characters) and one or more labels.
                if (r.p("content").trim().isEmpty() || r.p("content").length() > 200) {
                    return fail("1", "收藏内容为1-200字");
                }
                for (String l : r.p("baseData").split(",")) {
                    if (find(s.db.getAsJsonArray("accCollectionLabels"), "id", l) == null) {
                        return fail("1", "请选择所属标签");
                    }
                }
            } else {
                for (JsonObject o : all(s)) {
                    if (str(o, "studentId").equals(id(r.user)) && str(o, "sourceId").equals(r.p("sourceId"))) {
                        return fail("1", "已收藏");
                    }
                }
            }
            if (c == null) {
                JsonArray store = s.db.getAsJsonArray(r.p("sourceId").isEmpty() ? "studyCollections" : "accCollections");
                c = new JsonObject();
                c.addProperty("id", String.valueOf(8201 + all(s).size()));
                c.addProperty("studentId", id(r.user));
                c.addProperty("status", true);
                c.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                store.add(c);
            }
            for (String k : new String[]{"sourceId", "type", "source", "baseData", "content"}) {
                c.addProperty(k, r.p(k));
            }
            return "收藏成功";
        });
        s.on("student/collection/deleteCollection", r -> {
            // Un-collects, or collects again (under the label given, if any).
            JsonObject c = collection(s, r.user, r.p("id"));
            if (c == null) {
                return fail("1", "收藏不存在");
            }
            c.addProperty("status", !r.p("baseData").isEmpty() || !c.get("status").getAsBoolean());
            if (!r.p("baseData").isEmpty()) {
                c.addProperty("baseData", r.p("baseData"));
            }
            return "操作成功";
        });
        s.on("student/collection/shareList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("collectionShareItems")) {
                if (str(e.getAsJsonObject(), "type").equals(r.p("type"))) {
                    out.add(e);
                }
            }
            return out;
        });
        s.on("student/collection/addCollectionShare", r -> {
            JsonObject music = find(s.db.getAsJsonArray("collectionShareItems"), "id", r.p("musicId"));
            JsonObject card = find(s.db.getAsJsonArray("collectionShareItems"), "id", r.p("backgroundId"));
            if (collection(s, r.user, r.p("collectionId")) == null || music == null || card == null) {
                return fail("1", "分享内容不存在");
            }
            if ((music.get("vip").getAsBoolean() || card.get("vip").getAsBoolean()) && !AccumulationRoutes.vip(r.user)) {
                return fail("1", "开通会员即可获得权限");
            }
            JsonObject share = new JsonObject();
            long shareId = 600001 + s.db.getAsJsonArray("collectionShares").size();
            share.addProperty("id", shareId);
            for (String k : new String[]{"musicId", "backgroundId", "collectionId"}) {
                share.addProperty(k, r.p(k));
            }
            s.db.getAsJsonArray("collectionShares").add(share);
            return shareId;
        });
    }

    static JsonObject obj(StandInServer s, String key) {
        if (!s.db.has(key)) {
            s.db.add(key, new JsonObject());
        }
        return s.db.getAsJsonObject(key);
    }

    static List<JsonObject> wrong(StandInServer s, JsonObject user, boolean revised) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.db.getAsJsonArray("wrongQuestions")) {
            JsonObject q = e.getAsJsonObject();
            if (str(q, "studentId").equals(id(user)) && q.get("revised").getAsBoolean() == revised) {
                out.add(q);
            }
        }
        return out;
    }

    static JsonObject page(List<JsonObject> all, int current, int size) {
        JsonArray records = new JsonArray();
        for (int i = Math.max(0, (current - 1) * size); i < Math.min(all.size(), current * size); i++) {
            records.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("records", records);
        o.addProperty("total", all.size());
        o.addProperty("current", current);
        o.addProperty("size", size);
        o.addProperty("pages", (all.size() + size - 1) / size);
        return o;
    }

    static List<JsonObject> lessons(StandInServer s, String bookId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.db.getAsJsonArray("exLessons")) {
            if (str(e.getAsJsonObject(), "bookId").equals(bookId)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static List<JsonObject> rewards(StandInServer s, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.db.getAsJsonArray("parentRewards")) {
            if (str(e.getAsJsonObject(), "studentId").equals(id(user))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static JsonObject tab(long dictionaryId, String content, int count) {
        JsonObject o = new JsonObject();
        o.addProperty("dictionaryId", dictionaryId);
        o.addProperty("content", content);
        o.addProperty("count", count);
        return o;
    }

    /** Collections of both kinds: self-made ones and those made on accumulation cards. */
    static List<JsonObject> all(StandInServer s) {
        List<JsonObject> out = new ArrayList<>();
        for (String key : new String[]{"studyCollections", "accCollections"}) {
            for (JsonElement e : s.db.getAsJsonArray(key)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static JsonObject collection(StandInServer s, JsonObject user, String id) {
        for (JsonObject c : all(s)) {
            if (str(c, "id").equals(id) && str(c, "studentId").equals(id(user))) {
                return c;
            }
        }
        return null;
    }

    /** The student's collected items, newest first, under a label (its "orders" number; empty: all) and with a text. */
    static List<JsonObject> mine(StandInServer s, JsonObject user, String dictionaryId, String text) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : all(s)) {
            boolean labelled = dictionaryId.isEmpty();
            for (JsonObject l : labels(s, c)) {
                labelled |= str(l, "orders").equals(dictionaryId);
            }
            if (str(c, "studentId").equals(id(user)) && c.get("status").getAsBoolean() && labelled && str(c, "content").contains(text)) {
                out.add(0, c);
            }
        }
        return out;
    }

    static List<JsonObject> labels(StandInServer s, JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.db.getAsJsonArray("accCollectionLabels")) {
            if (Arrays.asList(str(c, "baseData").split(",")).contains(str(e.getAsJsonObject(), "id"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** A collection as the app reads it (CollectionListBean). */
    static JsonObject view(StandInServer s, JsonObject c) {
        JsonObject o = new JsonObject();
        boolean own = str(c, "sourceId").isEmpty();
        List<String> names = new ArrayList<>();
        for (JsonObject l : labels(s, c)) {
            names.add(str(l, "content"));
        }
        o.add("id", c.get("id"));
        o.add("content", c.get("content"));
        o.addProperty("describe", own ? "自主添加" : "积累");
        o.addProperty("label", String.join(",", names));
        o.add("createDate", c.get("createDate"));
        if (!own) {
            o.addProperty("source", Integer.parseInt(str(c, "source")));
            o.addProperty("sourceId", Integer.parseInt(str(c, "sourceId")));
        }
        o.add("status", c.get("status"));
        return o;
    }
}
