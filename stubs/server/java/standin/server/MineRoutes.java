package standin.server;

import static standin.server.Routes.id;
import static standin.server.Routes.str;
import static standin.server.StandInServer.fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/** Mine: profile, sharing, follows, posts, achievements, growth track, questionnaire. */
final class MineRoutes {

    static void install(StandInServer s) {
        s.on("student/systemSet/getShareApp", r -> s.db.get("shareApp"));
        s.on("student/user/getAccumulationCard", r -> {
            JsonElement cards = s.db.getAsJsonObject("accumulationCards").get(id(r.user));
            return cards == null ? new JsonArray() : cards;
        });
        s.on("student/user/updateUser", r -> {
            if (!r.p("id").equals(id(r.user))) {
                return fail("1", "只能修改自己的资料");
            }
            if (r.params.containsKey("name")) {
                if (r.p("name").trim().isEmpty()) {
                    return fail("1", "昵称不能为空");
                }
                r.user.addProperty("name", r.p("name").trim());
            }
            if (r.params.containsKey("sex")) {
                if (!r.p("sex").matches("[01]")) {
                    return fail("1", "性别有误");
                }
                r.user.addProperty("sex", r.p("sex"));
            }
            if (r.params.containsKey("avatar")) {
                r.user.addProperty("avatar", r.p("avatar"));
            }
            return "";
        });

        // Follows and fans: the "follows" records are {from, to}.
        s.on("student/user/getFollowList", r -> page(people(s, id(r.user), true), r));
        s.on("student/user/getFansList", r -> page(people(s, id(r.user), false), r));
        s.on("student/user/addFollow", r -> {
            String to = r.p("studentId");
            if (to.isEmpty() || to.equals(id(r.user)) || person(s, to) == null) {
                return fail("1", "该用户不存在");
            }
            JsonArray follows = s.db.getAsJsonArray("follows");
            JsonObject f = follow(s, id(r.user), to);
            if (f != null) {
                follows.remove(f);
            } else {
                f = new JsonObject();
                f.addProperty("from", id(r.user));
                f.addProperty("to", to);
                follows.add(f);
            }
            return "";
        });

        // Achievements: medals of kind 1 (permanent) or 2 (of one grade's semester), in series by type.
        s.on("student/achievement/getAchievementGrade", r -> s.db.get("achievementGrades"));
        s.on("student/achievement/getAll", r -> {
            JsonObject owned = owned(s, r.user);
            int permanent = 0, semester = 0;
            JsonObject best = null;
            for (JsonElement e : s.db.getAsJsonArray("medals")) {
                JsonObject m = e.getAsJsonObject();
                if (owned.has(str(m, "id"))) {
                    if (m.get("kind").getAsInt() == 1) {
                        permanent++;
                    } else if (inSemester(m, r.p("gradeName"), r.p("volume"))) {
                        semester++;
                    }
                }
            }
            JsonArray ranks = s.db.getAsJsonArray("achievementRanks");
            int total = permanent + semester, level = 0;
            for (JsonElement e : ranks) {
                if (total >= e.getAsJsonObject().get("need").getAsInt()) {
                    level++;
                    best = e.getAsJsonObject();
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("name", best == null ? "" : str(best, "name"));
            out.addProperty("image", "");
            out.addProperty("permanent", permanent);
            out.addProperty("beOverdue", semester);
            out.addProperty("semester", r.p("gradeName") + r.p("volume") + "学期");
            out.addProperty("level", ranks.size());
            out.addProperty("bestLevel", level == ranks.size());
            out.addProperty("getLevel", level == ranks.size() ? 0
                    : ranks.get(level).getAsJsonObject().get("need").getAsInt() - total);
            return out;
        });
        s.on("student/achievement/getAchievementList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("medals")) {
                JsonObject m = e.getAsJsonObject();
                int kind = m.get("kind").getAsInt();
                if ((r.p("achievementType").isEmpty() || r.p("achievementType").equals(String.valueOf(kind)))
                        && (kind == 1 || inSemester(m, r.p("gradeName"), r.p("volume")))) {
                    out.add(m);
                }
            }
            return out;
        });
        s.on("student/achievement/getAchievementDetail", r -> {
            JsonObject owned = owned(s, r.user);
            JsonArray out = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("medals")) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                if (str(m, "type").equals(r.p("type"))
                        && (m.get("kind").getAsInt() == 1 || inSemester(m, r.p("gradeName"), r.p("volume")))) {
                    JsonElement date = owned.get(str(m, "id"));
                    m.addProperty("obtain", date == null ? 0 : 1);
                    m.add("obtainDate", date == null ? JsonNull.INSTANCE : date);
                    out.add(m);
                }
            }
            return out;
        });

        // The semester questionnaire, one paper per grade and volume, answered once.
        s.on("student/semester/exist", r -> paper(s, r.p("gradeId"), r.p("volume")) != null
                && answer(s, id(r.user), r.p("gradeId"), r.p("volume")) == null);
        s.on("student/semester/getList", r -> {
            JsonObject p = paper(s, r.p("gradeId"), r.p("volume"));
            return p == null ? new JsonArray() : p.get("missionList");
        });
        s.on("student/semester/submit", r -> {
            JsonObject p = paper(s, r.p("gradeId"), r.p("volume"));
            if (p == null) {
                return fail("1", "问卷不存在");
            }
            JsonArray missions = p.getAsJsonArray("missionList");
            String[] options = r.p("options").split(",");
            if (options.length != missions.size() || answer(s, id(r.user), r.p("gradeId"), r.p("volume")) != null) {
                return fail("1", "问卷提交有误");
            }
            int good = 0;
            for (int i = 0; i < options.length; i++) {
                JsonObject q = missions.get(i).getAsJsonObject().getAsJsonArray("questionArray").get(0).getAsJsonObject();
                if (!q.has("csArray")) {
                    good++; // a question without choices (a photo) counts as answered
                    continue;
                }
                JsonArray choices = q.getAsJsonArray("csArray").get(0).getAsJsonArray();
                int o = Integer.parseInt(options[i].trim());
                if (o < 0 || o >= choices.size()) {
                    return fail("1", "问卷提交有误");
                }
                good += "true".equals(str(choices.get(o).getAsJsonObject(), "flag")) ? 1 : 0;
            }
            JsonObject a = new JsonObject();
            a.addProperty("studentId", id(r.user));
            a.addProperty("gradeId", r.p("gradeId"));
            a.addProperty("volume", r.p("volume"));
            a.addProperty("options", r.p("options"));
            a.addProperty("score", good * 100 / options.length);
            s.db.getAsJsonArray("semesterAnswers").add(a);
            return "";
        });

        // The growth track, kept per grade id and volume number ("3-0").
        s.on("student/grow/task", r -> grow(s, r, "task"));
        s.on("student/grow/accumulation", r -> grow(s, r, "accumulation"));
        s.on("student/grow/language", r -> grow(s, r, "language"));
        s.on("student/grow/habit", r -> {
            JsonElement h = grow(s, r, "habit");
            if (h.isJsonObject()) {
                JsonObject a = answer(s, id(r.user), r.p("gradeId"), "0".equals(r.p("volume")) ? "上" : "下");
                h.getAsJsonObject().add("semesterNum", a == null ? JsonNull.INSTANCE : a.get("score"));
            }
            return h;
        });
        s.on("student/grow/sound", r -> paged(s, grow(s, r, "sound"), "file", r));
        s.on("student/grow/writing", r -> paged(s, grow(s, r, "writing"), "image", r));
    }

    static JsonElement grow(StandInServer s, StandInServer.Req r, String part) {
        JsonObject g = s.db.getAsJsonObject("growth").getAsJsonObject(r.p("gradeId") + "-" + r.p("volume"));
        return g == null || !g.has(part) ? JsonNull.INSTANCE : g.getAsJsonObject(part).deepCopy();
    }

    /** A growth record list as one page, its stored file paths (comma-separated) as this server's URLs. */
    static JsonElement paged(StandInServer s, JsonElement data, String files, StandInServer.Req r) {
        if (data.isJsonObject()) {
            JsonObject o = data.getAsJsonObject();
            for (JsonElement e : o.getAsJsonArray("records")) {
                String[] paths = str(e.getAsJsonObject(), files).split(",");
                for (int i = 0; i < paths.length; i++) {
                    paths[i] = paths[i].isEmpty() ? "" : s.baseUrl() + paths[i];
                }
                e.getAsJsonObject().addProperty(files, String.join(",", paths));
            }
            o.add("page", page(o.getAsJsonArray("records"), r));
            o.remove("records");
        }
        return data;
    }

    /** One page of a list, as BaseListDataModel reads it (current, size, total, pages, records). */
    static JsonObject page(JsonArray all, StandInServer.Req r) {
        int current = Math.max(1, r.i("current", 1)), size = Math.max(1, r.i("size", 20));
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) {
            records.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("current", current);
        o.addProperty("size", size);
        o.addProperty("total", all.size());
        o.addProperty("pages", (all.size() + size - 1) / size);
        o.add("records", records);
        return o;
    }

    /** Whom the student follows (following) or who follows the student; follow = 1 when the student follows them. */
    static JsonArray people(StandInServer s, String me, boolean following) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.db.getAsJsonArray("follows")) {
            JsonObject f = e.getAsJsonObject();
            if ((following ? str(f, "from") : str(f, "to")).equals(me)) {
                String other = following ? str(f, "to") : str(f, "from");
                JsonObject st = person(s, other), p = new JsonObject();
                for (String k : new String[]{"name", "avatar", "schoolName", "gradeName", "className"}) {
                    p.addProperty(k, str(st, k));
                }
                p.addProperty("id", Long.parseLong(other));
                p.addProperty("studentId", Long.parseLong(other));
                p.addProperty("isVip", ClassRoutes.vip(st) ? 1 : 0);
                p.addProperty("follow", follow(s, me, other) != null ? 1 : 0);
                out.add(p);
            }
        }
        return out;
    }

    static JsonObject person(StandInServer s, String studentId) {
        return StandInServer.find(s.db.getAsJsonArray("students"), "id", studentId);
    }

    static JsonObject follow(StandInServer s, String from, String to) {
        for (JsonElement e : s.db.getAsJsonArray("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (str(f, "from").equals(from) && str(f, "to").equals(to)) {
                return f;
            }
        }
        return null;
    }

    static JsonObject owned(StandInServer s, JsonObject user) {
        JsonObject o = s.db.getAsJsonObject("medalsOwned").getAsJsonObject(id(user));
        return o == null ? new JsonObject() : o;
    }

    static boolean inSemester(JsonObject medal, String gradeName, String volume) {
        return str(medal, "gradeName").equals(gradeName) && str(medal, "volume").equals(volume);
    }

    static JsonObject paper(StandInServer s, String gradeId, String volume) {
        for (JsonElement e : s.db.getAsJsonArray("semesterPapers")) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "gradeId").equals(gradeId) && str(p, "volume").equals(volume)) {
                return p;
            }
        }
        return null;
    }

    static JsonObject answer(StandInServer s, String studentId, String gradeId, String volume) {
        for (JsonElement e : s.db.getAsJsonArray("semesterAnswers")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "studentId").equals(studentId) && str(a, "gradeId").equals(gradeId) && str(a, "volume").equals(volume)) {
                return a;
            }
        }
        return null;
    }
}
