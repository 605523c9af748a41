package standin.server;

import static standin.server.Routes.id;
import static standin.server.Routes.str;
import static standin.server.Routes.today;
import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.find;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** My class, class circle and 秀秀. */
final class ClassRoutes {

    static void install(StandInServer s) {
        // Posts ("circleShows"): type 0 the class circle, type 1 秀秀; likes, comments, gifts and challenges refer to them by dynamicId.
        s.on("student/circleShow/getCircleShowList", r -> {
            JsonArray out = new JsonArray();
            List<JsonObject> posts = new ArrayList<>();
            for (JsonElement e : arr(s, "circleShows")) {
                posts.add(e.getAsJsonObject());
            }
            posts.sort((a, b) -> str(b, "createDate").compareTo(str(a, "createDate")));
            String who = r.p("studentId"), type = r.p("type"), search = r.p("searchType");
            for (JsonObject p : posts) {
                JsonObject author = student(s, str(p, "studentId"));
                boolean in;
                if (!who.isEmpty()) {
                    in = str(p, "studentId").equals(who);
                } else if ("1".equals(type)) {
                    in = str(p, "type").equals("1") && ("1".equals(search) ? str(p, "hotShow").equals("1")
                            : "2".equals(search) ? str(author, "classId").equals(str(r.user, "classId"))
                            : !"3".equals(search) || str(author, "schoolId").equals(str(r.user, "schoolId")));
                } else {
                    in = str(p, "type").equals("0") && str(author, "classId").equals(str(r.user, "classId"));
                }
                if (in) {
                    out.add(view(s, p, r.user));
                }
            }
            return MineRoutes.page(out, r);
        });
        s.on("student/circleShow/getCircleShowDetail", r -> {
            JsonObject p = post(s, r.p("id"));
            return p == null ? fail("1", "动态不存在") : view(s, p, r.user);
        });
        s.on("student/circleShow/getGiftList", r -> s.db.get("gifts"));
        s.on("student/circleShow/addCircleShowGood", r -> {
            if (post(s, r.p("dynamicId")) == null) {
                return fail("1", "动态不存在");
            }
            JsonObject mine = mine(s, "circleGoods", r.p("dynamicId"), id(r.user));
            if (mine != null) {
                arr(s, "circleGoods").remove(mine);
            } else {
                arr(s, "circleGoods").add(record(r.p("dynamicId"), id(r.user)));
            }
            return "";
        });
        s.on("student/circleShow/addCircleShowComment", r -> {
            if (post(s, r.p("dynamicId")) == null) {
                return fail("1", "动态不存在");
            }
            if (r.p("content").trim().isEmpty()) {
                return fail("1", "评论内容不能为空");
            }
            JsonObject c = record(r.p("dynamicId"), id(r.user));
            c.addProperty("content", r.p("content").trim());
            arr(s, "circleComments").add(c);
            return "";
        });
        s.on("student/circleShow/addCircleShowGift", r -> {
            JsonObject p = post(s, r.p("dynamicId"));
            JsonObject gift = find(arr(s, "gifts"), "id", r.p("giftId"));
            int count = r.i("count", 0);
            if (p == null || gift == null || count < 1) {
                return fail("1", "礼物不存在");
            }
            if (str(p, "studentId").equals(id(r.user))) {
                return fail("1", "不能给自己送礼物");
            }
            int cost = gift.get("beans").getAsInt() * count, beans = Integer.parseInt(str(r.user, "beans"));
            if (beans < cost) {
                return fail("1", "果冻豆不足");
            }
            r.user.addProperty("beans", String.valueOf(beans - cost));
            JsonObject g = record(r.p("dynamicId"), id(r.user));
            g.addProperty("giftId", r.p("giftId"));
            g.addProperty("type", r.i("type", 2));
            g.addProperty("count", count);
            arr(s, "circleGifts").add(g);
            return "";
        });
        s.on("student/circleShow/getCircleShowGoodList", r -> MineRoutes.page(people(s, "circleGoods", r.p("dynamicId")), r));
        s.on("student/circleShow/getCircleShowCommentList", r -> MineRoutes.page(people(s, "circleComments", r.p("dynamicId")), r));
        s.on("student/circleShow/getCircleShowGiftList", r -> {
            JsonArray out = people(s, "circleGifts", r.p("dynamicId"));
            for (JsonElement e : out) {
                JsonObject gift = find(arr(s, "gifts"), "id", str(e.getAsJsonObject(), "giftId"));
                e.getAsJsonObject().addProperty("content", str(gift, "name"));
                e.getAsJsonObject().addProperty("giftImage", str(gift, "image"));
            }
            return MineRoutes.page(out, r);
        });
        s.on("student/circleShow/getChallengeList", r -> MineRoutes.page(people(s, "challenges", r.p("dynamicId")), r));

        // Challenges of a 秀秀 post: a reading task on its text; a higher score wins and is posted as the challenger's 秀秀.
        s.on("student/circleShow/getChallengeContent", r -> {
            JsonObject p = post(s, r.p("id"));
            if (p == null || !str(p, "type").equals("1")) {
                return fail("1", "动态不存在");
            }
            JsonObject out = new JsonObject();
            out.addProperty("dynamicId", p.get("id").getAsLong());
            out.addProperty("isVip", vip(r.user) ? 1 : 0);
            out.addProperty("surplusCount", left(s, r.user));
            out.addProperty("challengeContent", str(p, "challengeContent"));
            return out;
        });
        s.on("student/circleShow/startChallenge", r -> {
            JsonObject p = post(s, r.p("id"));
            String no = check(s, p, r.user);
            if (no != null) {
                return fail("1", no);
            }
            JsonObject m = new JsonObject();
            m.addProperty("id", p.get("id").getAsLong());
            m.addProperty("questionId", p.get("id").getAsLong());
            m.addProperty("type", 3);
            m.addProperty("lessonName", str(p, "contentName"));
            m.addProperty("content", str(p, "challengeContent"));
            JsonArray missions = new JsonArray();
            missions.add(m);
            JsonObject work = new JsonObject();
            work.addProperty("id", str(p, "id"));
            work.addProperty("baseType", 0);
            work.addProperty("lessonName", str(p, "contentName"));
            work.add("missionList", missions);
            return work;
        });
        s.on("student/circleShow/challengeSubmit", r -> {
            JsonObject p = post(s, r.p("dynamicId"));
            String no = check(s, p, r.user);
            if (no != null) {
                return fail("1", no);
            }
            double score;
            try {
                score = Double.parseDouble(r.p("score"));
            } catch (NumberFormatException e) {
                return fail("1", "成绩有误");
            }
            boolean won = score > p.get("score").getAsDouble();
            JsonObject c = record(r.p("dynamicId"), id(r.user));
            long cid = 6001 + arr(s, "challenges").size();
            c.addProperty("id", cid);
            c.addProperty("score", score);
            c.addProperty("successful", won ? 1 : 0);
            c.addProperty("submitFile", r.p("submitFile"));
            c.addProperty("submitFileTime", r.i("submitFileTime", 0));
            arr(s, "challenges").add(c);
            if (won) {
                show(s, r.user, score, r.p("submitFile"), r.p("submitFileTime"), str(p, "contentName"), str(p, "challengeContent"));
            }
            return cid;
        });
        s.on("student/circleShow/getChallengeResult", r -> {
            JsonObject c = find(arr(s, "challenges"), "id", r.p("id"));
            if (c == null || !str(c, "studentId").equals(id(r.user))) {
                return fail("1", "挑战不存在");
            }
            JsonObject p = post(s, str(c, "dynamicId")), author = student(s, str(p, "studentId"));
            JsonObject out = new JsonObject();
            out.add("score", c.get("score"));
            out.add("battleScore", p.get("score"));
            out.addProperty("battleName", str(author, "name"));
            out.addProperty("battleAvatar", str(author, "avatar"));
            out.add("successful", c.get("successful"));
            return out;
        });

        // Another student's homepage.
        s.on("student/user/homepageInfo", r -> {
            JsonObject st = student(s, r.p("userId"));
            if (st.size() == 0) {
                return fail("1", "该用户不存在");
            }
            JsonObject out = new JsonObject();
            for (String k : new String[]{"name", "avatar", "schoolName", "gradeName", "className", "volume"}) {
                out.addProperty(k, str(st, k));
            }
            JsonObject cls = find(arr(s, "classes"), "id", str(st, "classId"));
            out.addProperty("session", cls == null ? "" : str(cls, "session"));
            out.addProperty("sex", Integer.parseInt(str(st, "sex")));
            out.addProperty("beans", Integer.parseInt(str(st, "beans")));
            out.addProperty("followCount", MineRoutes.people(s, id(st), true).size());
            out.addProperty("fansCount", MineRoutes.people(s, id(st), false).size());
            out.addProperty("follow", MineRoutes.follow(s, id(r.user), id(st)) != null);
            // The dress-up figures: the student's charm, rank by charm in the class, the class's charm, the outfit.
            JsonObject home = new JsonObject();
            int charm = DressUpRoutes.allCharm(s, id(st)), rank = 1, classCharm = 0;
            for (JsonElement e : arr(s, "students")) {
                JsonObject o = e.getAsJsonObject();
                if (!str(st, "classId").isEmpty() && str(o, "classId").equals(str(st, "classId"))) {
                    int theirs = DressUpRoutes.allCharm(s, id(o));
                    classCharm += theirs;
                    rank += theirs > charm ? 1 : 0;
                }
            }
            home.addProperty("allCharm", charm);
            home.addProperty("classRank", rank);
            home.addProperty("classAllCharm", classCharm);
            home.addProperty("image", str(DressUpRoutes.outfit(s, id(st)), "image"));
            out.add("homeVo", home);
            // The medals and accumulation cards the student holds.
            JsonArray medals = new JsonArray();
            for (JsonElement e : arr(s, "medals")) {
                if (MineRoutes.owned(s, st).has(str(e.getAsJsonObject(), "id"))) {
                    medals.add(e);
                }
            }
            out.add("achievementAllVoList", medals);
            JsonElement cards = s.db.getAsJsonObject("accumulationCards").get(id(st));
            out.add("accumulationVoList", cards == null ? new JsonArray() : cards);
            return out;
        });
        s.on("student/grow/otherHabit", r -> other(s, r.p("userId"), "habit"));
        s.on("student/grow/otherLanguage", r -> other(s, r.p("userId"), "language"));
    }

    static JsonArray arr(StandInServer s, String key) {
        return s.db.getAsJsonArray(key);
    }

    static JsonObject post(StandInServer s, String id) {
        return find(arr(s, "circleShows"), "id", id);
    }

    /** A student's record; an empty object for an unknown id. */
    static JsonObject student(StandInServer s, String id) {
        JsonObject st = find(arr(s, "students"), "id", id);
        return st == null ? new JsonObject() : st;
    }

    /** Whether the student's membership runs past now (vipExprieTime in epoch milliseconds, as the app reads it). */
    static boolean vip(JsonObject st) {
        String exp = str(st, "vipExprieTime");
        return exp.matches("\\d+") && Long.parseLong(exp) > System.currentTimeMillis();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A new 秀秀 post of the student's recording (a won challenge, an auto-shared reading) of the piece read, with what was done. */
    static JsonObject show(StandInServer s, JsonObject me, double score, String file, String fileTime, String name, String text) {
        JsonObject mine = new JsonObject();
        long pid = 0;
        for (JsonElement e : arr(s, "circleShows")) {
            pid = Math.max(pid, e.getAsJsonObject().get("id").getAsLong());
        }
        mine.addProperty("id", pid + 1);
        mine.addProperty("type", 1);
        mine.addProperty("studentId", Long.parseLong(id(me)));
        mine.addProperty("score", score);
        mine.addProperty("submitFile", file);
        mine.addProperty("submitFileTime", fileTime);
        mine.addProperty("createDate", now());
        mine.addProperty("content", "朗读《" + name + "》");
        mine.addProperty("contentName", name);
        mine.addProperty("challengeContent", text);
        mine.addProperty("contentDescribe", "朗读《" + name + "》得了" + Math.round(score) + "分");
        arr(s, "circleShows").add(mine);
        return mine;
    }

    static JsonObject record(String dynamicId, String studentId) {
        JsonObject o = new JsonObject();
        o.addProperty("dynamicId", Long.parseLong(dynamicId));
        o.addProperty("studentId", Long.parseLong(studentId));
        o.addProperty("createDate", now());
        return o;
    }

    static JsonObject mine(StandInServer s, String key, String dynamicId, String studentId) {
        for (JsonElement e : arr(s, key)) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "dynamicId").equals(dynamicId) && str(o, "studentId").equals(studentId)) {
                return o;
            }
        }
        return null;
    }

    static int count(StandInServer s, String key, String dynamicId) {
        int n = 0;
        for (JsonElement e : arr(s, key)) {
            n += str(e.getAsJsonObject(), "dynamicId").equals(dynamicId) ? 1 : 0;
        }
        return n;
    }

    /** A list's records of one post, newest first, with each student's name and avatar. */
    static JsonArray people(StandInServer s, String key, String dynamicId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(s, key)) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "dynamicId").equals(dynamicId)) {
                JsonObject v = o.deepCopy(), st = student(s, str(o, "studentId"));
                v.addProperty("name", str(st, "name"));
                v.addProperty("avatar", str(st, "avatar"));
                out.add(v);
            }
        }
        JsonArray rev = new JsonArray();
        for (int i = out.size() - 1; i >= 0; i--) {
            rev.add(out.get(i));
        }
        return rev;
    }

    /** A post as CircleShowListBean reads it: its author's details, counts, and whether the student liked it or follows its author. */
    static JsonObject view(StandInServer s, JsonObject p, JsonObject me) {
        JsonObject v = p.deepCopy(), author = student(s, str(p, "studentId"));
        String pid = str(p, "id");
        for (String k : new String[]{"name", "avatar", "schoolName", "gradeName", "className"}) {
            v.addProperty(k, str(author, k));
        }
        v.addProperty("area", str(author, "schoolName"));
        v.addProperty("isVip", vip(author) ? 1 : 0);
        v.addProperty("isGood", mine(s, "circleGoods", pid, id(me)) != null ? 1 : 0);
        v.addProperty("follow", MineRoutes.follow(s, id(me), str(p, "studentId")) != null);
        v.addProperty("goodCount", count(s, "circleGoods", pid));
        v.addProperty("commentCount", count(s, "circleComments", pid));
        v.addProperty("giftCount", count(s, "circleGifts", pid));
        v.addProperty("challengeCount", count(s, "challenges", pid));
        v.addProperty("suitImage", "");
        List<String> files = new ArrayList<>();
        for (String f : str(p, "submitFile").split(",")) {
            files.add(f.isEmpty() || f.startsWith("http") ? f : s.baseUrl() + f);
        }
        v.addProperty("submitFile", String.join(",", files));
        return v;
    }

    /** Challenges left today: the daily limit less today's; a member has no limit (see check), so none are used up. */
    static int left(StandInServer s, JsonObject me) {
        int used = 0;
        for (JsonElement e : arr(s, "challenges")) {
            JsonObject c = e.getAsJsonObject();
            used += str(c, "studentId").equals(id(me)) && str(c, "createDate").startsWith(today()) ? 1 : 0;
        }
        return Math.max(0, s.db.get("challengeDailyLimit").getAsInt() - (vip(me) ? 0 : used));
    }

    static String check(StandInServer s, JsonObject p, JsonObject me) {
        if (p == null || !str(p, "type").equals("1")) {
            return "动态不存在";
        }
        if (str(p, "studentId").equals(id(me))) {
            return "不能挑战自己";
        }
        return vip(me) || left(s, me) > 0 ? null : "今日剩余挑战次数已用完!";
    }

    /** Another student's growth data: that of the student's grade and volume ("3-0" for 三年级上). */
    static JsonElement other(StandInServer s, String userId, String part) {
        JsonObject st = student(s, userId);
        JsonObject g = s.db.getAsJsonObject("growth").getAsJsonObject(str(st, "gradeId") + "-" + ("下".equals(str(st, "volume")) ? "1" : "0"));
        return g == null || !g.has(part) ? JsonNull.INSTANCE : g.get(part);
    }
}
