/*
 * Serves daily plans and the accumulation library from the server's in-memory JSON store. Joining
 * a plan adds a receive record whose "done" list holds {contentId, date}. todayContent picks the
 * first undone content unless one was done today, and the plan list, work, submit, study-list and
 * record routes derive their answers from those records. A library item's status comes from the
 * student's task submissions (1) or "accProgress", else 3, and it drives counts, filtered pages,
 * recommendations and exercises.
 */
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

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** Daily accumulation and accumulation. */
final class AccumulationRoutes {

    static void install(StandInServer s) {
        // Daily accumulation: plans in "dayPlans", the students' joined plans in "dayReceives".
        s.on("student/day/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject rc : receives(s, r.user)) {
                JsonObject p = plan(s, str(rc, "planId"));
                JsonObject g = null;
                for (JsonElement e : out) {
                    // Finds the group already made for this plan's grade, so plans of one grade
                    // share one group in the output.
                    g = str(e.getAsJsonObject(), "gradeId").equals(str(p, "gradeId")) ? e.getAsJsonObject() : g;
                }
                if (g == null) {
                    g = new JsonObject();
                    g.addProperty("gradeId", str(p, "gradeId"));
                    JsonObject grade = find(s.db.getAsJsonArray("accGrades"), "id", str(p, "gradeId"));
                    g.addProperty("gradeName", grade == null ? "" : str(grade, "gradeName"));
                    g.add("accumulationList", new JsonArray());
                    out.add(g);
                }
                int done = rc.getAsJsonArray("done").size(), total = p.getAsJsonArray("contents").size();
                JsonObject it = new JsonObject();
                it.addProperty("gradeId", str(p, "gradeId"));
                it.addProperty("receiveId", str(rc, "receiveId"));
                it.addProperty("id", str(p, "id"));
                it.addProperty("name", str(p, "name"));
                it.add("type", p.get("type"));
                it.add("member", p.get("member"));
                it.add("beansNum", p.get("beansNm"));
                it.addProperty("progress", done + "/" + total);
                // This is an integer percent: 2 of 7 done gives 28.
                it.addProperty("progressNum", done * 100 / total);
                // This is 1 when the plan still has a content for today, else 0.
                it.addProperty("todayNum", todayContent(rc, p) == null ? 0 : 1);
                g.getAsJsonArray("accumulationList").add(it);
            }
            return out;
        });
        s.on("student/day/getWork", r -> {
            JsonObject rc = receive(s, r.user, r.p("receiveId"));
            if (rc == null) {
                return fail("1", "计划不存在");
            }
            JsonObject p = plan(s, str(rc, "planId"));
            // With no contentId the work is today's content, and it is null when today's is
            // already done or the plan is finished.
            JsonObject c = r.p("contentId").isEmpty() ? todayContent(rc, p) : content(p, r.p("contentId"));
            if (c == null) {
                return JsonNull.INSTANCE;
            }
            JsonObject w = new JsonObject();
            w.addProperty("receiveId", Long.parseLong(str(rc, "receiveId")));
            w.add("baseType", c.get("baseType"));
            w.addProperty("lessonName", str(c, "content"));
            w.add("bean", p.get("beansNm"));
            w.addProperty("num", 1);
            if (c.has("popList")) {
                w.add("popList", c.get("popList"));
            }
            // The mission keeps the content's id (day/submit sends it back); the rest is its library item's, as getExercise sends it.
            JsonObject m = mission(find(s.db.getAsJsonArray("accItems"), "id", str(c, "itemId")));
            m.add("id", c.get("id"));
            m.addProperty("lessonName", str(c, "content"));
            JsonArray ms = new JsonArray();
            ms.add(m);
            w.add("missionList", ms);
            return w;
        });
        s.on("student/day/submit", r -> {
            JsonObject rc = receive(s, r.user, r.p("receiveId"));
            if (rc == null) {
                return fail("1", "计划不存在");
            }
            JsonObject p = plan(s, str(rc, "planId"));
            JsonObject c = content(p, r.p("contentId"));
            // An unknown or missing contentId falls back to today's content, and a content already
            // done on any date is refused.
            c = c == null ? todayContent(rc, p) : c;
            if (c == null || doneDate(rc, str(c, "id")) != null) {
                return fail("1", "今日任务已完成");
            }
            JsonObject d = new JsonObject();
            d.add("contentId", c.get("id"));
            d.addProperty("date", today());
            rc.getAsJsonArray("done").add(d);
            return "提交成功";
        });
        s.on("student/day/studyList", r -> {
            JsonObject rc = receive(s, r.user, r.p("dayAccumulationId"));
            if (rc == null) {
                return fail("1", "计划不存在");
            }
            JsonObject p = plan(s, str(rc, "planId"));
            JsonObject now = todayContent(rc, p);
            int type = r.i("type", 0);
            JsonArray list = new JsonArray();
            boolean afterToday = false;
            for (JsonElement e : p.getAsJsonArray("contents")) {
                JsonObject c = e.getAsJsonObject();
                String date = doneDate(rc, str(c, "id"));
                boolean learning = c.equals(now);
                // Type 0 lists done contents, type 1 today's content, and type 2 the undone
                // contents after it. afterToday is updated after the check, so with no content
                // today the first undone one is skipped: with A done today and B and C undone,
                // only C is listed.
                if (type == 0 && date != null || type == 1 && learning || type == 2 && date == null && afterToday) {
                    JsonObject o = c.deepCopy();
                    o.remove("popList");
                    o.addProperty("receiveId", Long.parseLong(str(rc, "receiveId")));
                    o.addProperty("questionId", str(c, "id"));
                    String[] ymd = (date == null ? today() : date).split("-");
                    o.addProperty("year", ymd[0]);
                    o.addProperty("month", ymd[1]);
                    o.addProperty("day", ymd[2]);
                    list.add(o);
                }
                afterToday |= learning || date == null && now == null;
            }
            JsonObject out = new JsonObject();
            out.addProperty("num", list.size());
            out.add("list", list);
            return out;
        });
        // Who studied which plan's item, newest first.
        s.on("student/day/study", r -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : s.db.getAsJsonArray("dayReceives")) {
                JsonObject rc = e.getAsJsonObject(), st = ClassRoutes.student(s, str(rc, "studentId"));
                for (JsonElement d : rc.getAsJsonArray("done")) {
                    JsonObject b = new JsonObject();
                    for (String k : new String[]{"avatar", "name", "schoolName"}) {
                        b.addProperty(k, str(st, k));
                    }
                    b.addProperty("time", str(d.getAsJsonObject(), "date"));
                    b.add("beansNum", plan(s, str(rc, "planId")).get("beansNm"));
                    b.addProperty("member", vip(st) ? 1 : 0);
                    all.add(b);
                }
            }
            // Dates are yyyy-MM-dd text, so comparing the strings in reverse puts the newest
            // first.
            all.sort((a, b) -> str(b, "time").compareTo(str(a, "time")));
            JsonArray out = new JsonArray();
            all.forEach(out::add);
            return out;
        });
        s.on("student/day/planList", r -> {
            int tab = r.i("type", 0);
            JsonArray out = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("dayPlans")) {
                JsonObject p = e.getAsJsonObject();
                // Tab 0 shows hot plans, and any other tab n matches plan type n-1, so tab 2 shows
                // type 1.
                boolean inTab = tab == 0 ? p.get("hot").getAsInt() == 1 : p.get("type").getAsInt() == tab - 1;
                if (inTab && (r.p("gradeId").isEmpty() || r.p("gradeId").equals(str(p, "gradeId")))) {
                    out.add(planView(s, r.user, p));
                }
            }
            return out;
        });
        s.on("student/day/detail", r -> {
            JsonObject p = plan(s, r.p("accumulationId"));
            return p == null ? fail("1", "计划不存在") : planView(s, r.user, p);
        });
        s.on("student/day/add", r -> {
            JsonObject p = plan(s, r.p("dayAccumulationId"));
            if (p == null) {
                return fail("1", "计划不存在");
            }
            for (JsonObject rc : receives(s, r.user)) {
                if (str(rc, "planId").equals(str(p, "id"))) {
                    return fail("1", "已加入该计划");
                }
            }
            if (p.get("member").getAsInt() == 1 && !vip(r.user)) {
                return fail("1", "开通会员即可获得权限");
            }
            JsonObject rc = new JsonObject();
            rc.addProperty("receiveId", String.valueOf(9100 + s.db.getAsJsonArray("dayReceives").size() + 1));
            rc.addProperty("studentId", id(r.user));
            rc.addProperty("planId", str(p, "id"));
            rc.add("done", new JsonArray());
            s.db.getAsJsonArray("dayReceives").add(rc);
            return "添加成功";
        });
        // The stored students ranked by the beans each earned with daily items, the asking student's row first.
        s.on("student/day/rank", r -> {
            int type = r.i("type", 0);
            List<JsonObject> all = new ArrayList<>();
            JsonObject self = null;
            for (JsonElement e : s.db.getAsJsonArray("students")) {
                JsonObject st = e.getAsJsonObject();
                JsonObject v = new JsonObject();
                v.addProperty("userId", id(st));
                v.addProperty("name", str(st, "name"));
                v.addProperty("avatar", str(st, "avatar"));
                // Type 1 counts only the beans of the last seven days.
                v.addProperty("beansNum", earned(s, st, type == 1));
                // self is the asking student's row whether or not it passes the filters, and its
                // rank is blank when it was filtered out.
                self = id(st).equals(id(r.user)) ? v : self;
                // Type 2 keeps the same school and type 3 the same non-empty class; rows with no
                // beans are dropped in every type.
                if (v.get("beansNum").getAsInt() > 0
                        && !(type == 2 && !str(st, "schoolId").equals(str(r.user, "schoolId")))
                        && !(type == 3 && (str(st, "classId").isEmpty() || !str(st, "classId").equals(str(r.user, "classId"))))) {
                    all.add(v);
                }
            }
            all.sort((a, b) -> b.get("beansNum").getAsInt() - a.get("beansNum").getAsInt());
            JsonArray out = new JsonArray();
            JsonObject mine = self.deepCopy();
            mine.addProperty("rank", all.contains(self) ? String.valueOf(all.indexOf(self) + 1) : "");
            out.add(mine);
            for (JsonObject o : all) {
                o.addProperty("rank", String.valueOf(all.indexOf(o) + 1));
                out.add(o);
            }
            return out;
        });
        s.on("student/day/record", r -> {
            JsonArray finish = new JsonArray(), proceed = new JsonArray();
            int num = 0;
            java.util.Set<String> days = new java.util.HashSet<>();
            for (JsonObject rc : receives(s, r.user)) {
                JsonObject p = plan(s, str(rc, "planId"));
                if (p.get("type").getAsInt() != r.i("type", 0)) {
                    continue;
                }
                JsonObject o = planView(s, r.user, p);
                String last = "";
                for (JsonElement d : rc.getAsJsonArray("done")) {
                    last = str(d.getAsJsonObject(), "date");
                    days.add(last);
                    num++;
                }
                o.addProperty("time", last);
                boolean all = rc.getAsJsonArray("done").size() == p.getAsJsonArray("contents").size();
                (all ? finish : proceed).add(o);
            }
            JsonObject out = new JsonObject();
            out.addProperty("studyNum", num);
            out.addProperty("studyDay", days.size());
            out.add("finishList", finish);
            out.add("proceedList", proceed);
            return out;
        });

        // Accumulation: the library in "accItems", the students' progress in "accProgress".
        s.on("student/accumulation/getHomeCount", r -> {
            String[] keys = {"wordFinish", "termsFinish", "phraseFinish", "sentenceFinish", "sheetFinish",
                    "paragraphFinish", "bookFinish"};
            int[] n = new int[keys.length];
            for (JsonElement e : s.db.getAsJsonArray("accItems")) {
                JsonObject it = e.getAsJsonObject();
                n[it.get("kind").getAsInt()] += status(s, r.user, it) == 1 ? 1 : 0;
            }
            JsonObject out = new JsonObject();
            for (int i = 0; i < keys.length; i++) {
                out.addProperty(keys[i], n[i]);
            }
            return out;
        });
        s.on("student/accumulation/getCount", r -> {
            int[] n = new int[4];
            for (JsonObject it : items(s, r)) {
                // Statuses index n: 0 studying, 1 accumulated and 3 not accumulated; slot 2 is
                // left out of the total.
                n[status(s, r.user, it)]++;
            }
            int total = n[0] + n[1] + n[3];
            JsonObject out = new JsonObject();
            out.addProperty("finish", n[1]);
            out.addProperty("doIt", n[0]);
            out.addProperty("notFinished", n[3]);
            out.addProperty("surmount", total == 0 ? 0 : n[1] * 100 / total);
            return out;
        });
        for (String list : new String[]{"Word", "Terms", "Phrase", "Sentence", "Paragraph", "Sheet", "Book"}) {
            s.on("student/accumulation/get" + list + "List", r -> {
                List<JsonObject> all = new ArrayList<>();
                for (JsonObject it : items(s, r)) {
                    // status defaults to 3, so without it only items not yet accumulated are
                    // listed.
                    if (status(s, r.user, it) == r.i("status", 3)) {
                        all.add(detail(s, r.user, it));
                    }
                }
                // For Sheet lists with bookType 0 the records and total are unit groups rather
                // than pieces.
                if (list.equals("Sheet")) {
                    all = sheetGroups(s, all, r.i("bookType", 0));
                }
                int size = r.i("size", 20), current = r.i("current", 1);
                JsonObject page = new JsonObject();
                JsonArray records = new JsonArray();
                // Pages start at 1: current 2 with size 20 takes items 20 to 39, and pages rounds
                // up, so 41 items make 3.
                for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) {
                    records.add(all.get(i));
                }
                page.add("records", records);
                page.addProperty("total", all.size());
                page.addProperty("size", size);
                page.addProperty("current", current);
                page.addProperty("pages", (all.size() + size - 1) / size);
                return page;
            });
        }
        s.on("student/accumulation/getLessonList", r -> {
            List<JsonObject> units = new ArrayList<>();
            for (JsonElement e : s.db.getAsJsonArray("accLessons")) {
                JsonObject l = e.getAsJsonObject();
                for (JsonObject it : items(s, r)) {
                    if (str(it, "lessonId").equals(str(l, "id"))) {
                        units.add(l);
                        break;
                    }
                }
            }
            return group(units);
        });
        s.on("student/accumulation/getRecommend", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement g : s.db.getAsJsonArray("accGrades")) {
                JsonObject grade = g.getAsJsonObject();
                for (String vol : new String[]{"上", "下"}) {
                    int left = 0;
                    for (JsonElement e : s.db.getAsJsonArray("accItems")) {
                        JsonObject it = e.getAsJsonObject();
                        // Counts the items of the source kind, this grade and this volume that are
                        // not yet accumulated; a grade and volume with none is left out.
                        left += it.get("kind").getAsInt() == r.i("source", -1) && str(it, "grade").equals(str(grade, "id"))
                                && volume(str(it, "volume")).equals(volume(vol)) && status(s, r.user, it) != 1 ? 1 : 0;
                    }
                    if (left > 0) {
                        JsonObject o = new JsonObject();
                        o.addProperty("gradeId", str(grade, "id"));
                        o.addProperty("volume", vol);
                        o.addProperty("type", r.i("source", 0));
                        o.addProperty("gradeString", str(grade, "gradeName") + vol + "册");
                        o.addProperty("title", "待积累" + left + "个");
                        out.add(o);
                    }
                }
            }
            return out;
        });
        // Whether the item just practised is now accumulated (1): the next task is then another item's.
        s.on("student/accumulation/getAccumulationSuccess", r -> {
            JsonObject it = find(s.db.getAsJsonArray("accItems"), "id", r.p("id"));
            if (it == null) {
                return fail("1", "积累不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", Long.parseLong(str(it, "id")));
            o.addProperty("accumulation", status(s, r.user, it) == 1 ? 1 : 0);
            return o;
        });
        s.on("student/accumulation/getExercise", r -> {
            JsonObject it = null;
            if (!r.p("id").isEmpty()) {
                it = find(s.db.getAsJsonArray("accItems"), "id", r.p("id"));
            } else {
                for (JsonObject o : items(s, r)) {
                    // Without an id, this picks the first filtered item not yet accumulated.
                    it = it == null && status(s, r.user, o) != 1 ? o : it;
                }
            }
            if (it == null) {
                return JsonNull.INSTANCE;
            }
            int st = status(s, r.user, it);
            // Opening an item by id for the first time records it as studying (status 0), while
            // this response still reports the earlier status.
            if (!r.p("id").isEmpty() && st == 3) {
                JsonObject pr = new JsonObject();
                pr.addProperty("studentId", id(r.user));
                pr.addProperty("itemId", str(it, "id"));
                pr.addProperty("status", 0);
                s.db.getAsJsonArray("accProgress").add(pr);
            }
            JsonObject w = new JsonObject();
            w.addProperty("accumulation", st == 3 ? 0 : 1);
            w.add("baseType", it.get("baseType"));
            w.addProperty("bindId", str(it, "id"));
            w.addProperty("lessonName", text(it));
            w.addProperty("num", 1);
            JsonObject m = mission(it);
            m.addProperty("id", Long.parseLong(str(it, "id")));
            JsonArray ms = new JsonArray();
            ms.add(m);
            w.add("missionList", ms);
            return w;
        });
        for (String d : new String[]{"Word", "Terms", "Phrase", "Sentence", "Paragraph", "Sheet", "Book"}) {
            s.on("student/accumulation/get" + d + "Detail", r -> {
                JsonObject it = find(s.db.getAsJsonArray("accItems"), "id", r.p("id"));
                return it == null ? fail("1", "内容不存在") : detail(s, r.user, it);
            });
        }
        // A library book's whole-book task: its exercises ("accBookWorks") are answered through student/task/submit.
        for (String path : new String[]{"getBookWork", "getDetail"}) {
            s.on("student/accumulation/" + path, r -> {
                JsonObject w = s.db.getAsJsonObject("accBookWorks").getAsJsonObject(r.p("bookId"));
                return w == null ? fail("1", "书本不存在") : TaskRoutes.progress(s, r.user, w);
            });
        }
        s.on("student/accumulation/getSearchInfo", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("accItems")) {
                JsonObject it = e.getAsJsonObject();
                if (!r.p("keyWord").isEmpty() && text(it).contains(r.p("keyWord"))
                        && (r.i("source", -1) < 0 || r.p("source").equals(str(it, "kind")))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", str(it, "id"));
                    o.addProperty("content", text(it));
                    o.addProperty("pinyin", str(it, "pinyin"));
                    o.addProperty("author", str(it, "author"));
                    o.addProperty("describe", str(it, "describes"));
                    o.addProperty("introduce", str(it, "type") + str(it, "rhetoric") + str(it, "styleTwo"));
                    // The two level keys are joined, so an item with only one of them gives that
                    // level, and with neither the level is 0.
                    String level = str(it, "difficultLevel") + str(it, "difficultyLevel");
                    o.addProperty("difficultLevel", level.isEmpty() ? 0 : Integer.parseInt(level));
                    o.add("source", it.get("kind"));
                    out.add(o);
                }
            }
            return out;
        });

        // The collection labels (the collection book collects and un-collects, StudyRoutes).
        share(s, "student/collection/dataList", r -> s.db.get("accCollectionLabels"));
    }

    /** Registers a path another area may serve too, unless it already does. */
    @SuppressWarnings("unchecked")
    static void share(StandInServer s, String path, StandInServer.Handler h) {
        // Puts the handler into StandInServer's private routes map by reflection and keeps any
        // handler already there, so the first area to install a path keeps it.
        try {
            Field f = StandInServer.class.getDeclaredField("routes");
            f.setAccessible(true);
            ((Map<String, StandInServer.Handler>) f.get(s)).putIfAbsent(path, h);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject plan(StandInServer s, String id) {
        return find(s.db.getAsJsonArray("dayPlans"), "id", id);
    }

    static List<JsonObject> receives(StandInServer s, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.db.getAsJsonArray("dayReceives")) {
            if (str(e.getAsJsonObject(), "studentId").equals(id(user))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static JsonObject receive(StandInServer s, JsonObject user, String receiveId) {
        for (JsonObject rc : receives(s, user)) {
            if (str(rc, "receiveId").equals(receiveId)) {
                return rc;
            }
        }
        return null;
    }

    static JsonObject content(JsonObject plan, String id) {
        return find(plan.getAsJsonArray("contents"), "id", id);
    }

    static String doneDate(JsonObject rc, String contentId) {
        JsonObject d = find(rc.getAsJsonArray("done"), "contentId", contentId);
        return d == null ? null : str(d, "date");
    }

    /** The plan's content for today: none when one was done today or all are done. */
    static JsonObject todayContent(JsonObject rc, JsonObject plan) {
        // A content done today blocks the next one, so a plan gives one content a day.
        if (find(rc.getAsJsonArray("done"), "date", today()) != null) {
            return null;
        }
        for (JsonElement e : plan.getAsJsonArray("contents")) {
            if (doneDate(rc, str(e.getAsJsonObject(), "id")) == null) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Whether a joined plan still has an item for today (unFinish on the home tab). */
    static boolean unfinished(StandInServer s, JsonObject user) {
        for (JsonObject rc : receives(s, user)) {
            if (todayContent(rc, plan(s, str(rc, "planId"))) != null) {
                return true;
            }
        }
        return false;
    }

    static JsonObject planView(StandInServer s, JsonObject user, JsonObject p) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "name", "type", "member", "beansNm", "userNum"}) {
            o.add(k, p.get(k));
        }
        JsonArray study = new JsonArray();
        for (JsonElement c : p.getAsJsonArray("contents")) {
            study.add(str(c.getAsJsonObject(), "content"));
        }
        o.addProperty("dayNum", study.size());
        o.addProperty("num", study.size());
        o.addProperty("studyNum", study.size());
        o.add("studyList", study);
        boolean joined = false;
        for (JsonObject rc : receives(s, user)) {
            joined |= str(rc, "planId").equals(str(p, "id"));
        }
        o.addProperty("receive", joined ? 1 : 0);
        return o;
    }

    static boolean vip(JsonObject user) {
        try {
            // vipExprieTime holds epoch milliseconds, and an empty or non-numeric value means not
            // a member.
            return Long.parseLong(str(user, "vipExprieTime")) > System.currentTimeMillis();
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Beans the student earned with daily items, all told or in the last seven days. */
    static int earned(StandInServer s, JsonObject user, boolean week) throws Exception {
        // Each done content earns its plan's beansNm; with week set, only dates whose midnight
        // falls within the last seven days count.
        long since = System.currentTimeMillis() - 7L * 24 * 3600 * 1000;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        int n = 0;
        for (JsonObject rc : receives(s, user)) {
            int beans = plan(s, str(rc, "planId")).get("beansNm").getAsInt();
            for (JsonElement d : rc.getAsJsonArray("done")) {
                Date at = f.parse(str(d.getAsJsonObject(), "date"));
                n += !week || at.getTime() >= since ? beans : 0;
            }
        }
        return n;
    }

    /** "上"/"下" as the pickers name a volume, "1"/"2" as the student record does. */
    static String volume(String v) {
        return "上".equals(v) ? "1" : "下".equals(v) ? "2" : v;
    }

    /** The library items of the request's kind, grade, volume and filters. */
    static List<JsonObject> items(StandInServer s, StandInServer.Req r) {
        // List routes fix the kind by their path suffix, from getWordList 0 to getBookList 6;
        // other routes take it from "source".
        String src = r.path.endsWith("getWordList") ? "0" : r.path.endsWith("getTermsList") ? "1"
                : r.path.endsWith("getPhraseList") ? "2" : r.path.endsWith("getSentenceList") ? "3"
                : r.path.endsWith("getSheetList") ? "4" : r.path.endsWith("getParagraphList") ? "5"
                : r.path.endsWith("getBookList") ? "6" : r.p("source");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.db.getAsJsonArray("accItems")) {
            JsonObject it = e.getAsJsonObject();
            boolean ok = src.equals(str(it, "kind"))
                    && (r.p("grade").isEmpty() || r.p("grade").equals(str(it, "grade")))
                    && (r.p("volume").isEmpty() || volume(r.p("volume")).equals(volume(str(it, "volume"))));
            for (String k : new String[]{"lessonId", "bookType", "type", "rhetoric", "styleTwo"}) {
                // Each extra filter applies only when it is sent, and then it must match the
                // item's field exactly.
                ok &= r.p(k).isEmpty() || r.p(k).equals(str(it, k));
            }
            if (ok) {
                out.add(it);
            }
        }
        return out;
    }

    /** 1 accumulated (practised), 0 studying (started), 3 not accumulated. */
    static int status(StandInServer s, JsonObject user, JsonObject it) {
        JsonArray subs = s.db.getAsJsonArray("taskSubmits");
        // A submission for the item, by questionId or bindId, wins over any accProgress row;
        // taskSubmits may be absent.
        for (JsonElement e : subs == null ? new JsonArray() : subs) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "studentId").equals(id(user))
                    && (str(o, "questionId").equals(str(it, "id")) || str(o, "bindId").equals(str(it, "id")))) {
                return 1;
            }
        }
        for (JsonElement e : s.db.getAsJsonArray("accProgress")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "studentId").equals(id(user)) && str(o, "itemId").equals(str(it, "id"))) {
                return o.get("status").getAsInt();
            }
        }
        return 3;
    }

    static String text(JsonObject it) {
        for (String k : new String[]{"word", "name", "content"}) {
            if (!str(it, k).isEmpty()) {
                return str(it, k);
            }
        }
        return "";
    }

    /** A practice of the item, as its mission: the item's id, its kind (0 character, 1 word, 2 idiom ...) as the type, the text to read. */
    static JsonObject mission(JsonObject it) {
        JsonObject m = new JsonObject();
        m.addProperty("questionId", Long.parseLong(str(it, "id")));
        m.add("type", it.get("kind"));
        m.addProperty("title", text(it));
        m.addProperty("content", reading(it));
        return m;
    }

    /** The text a practice reads: a piece's text (as its card shows it), else the item's own text. */
    static String reading(JsonObject it) {
        return it.get("kind").getAsInt() == 4 ? str(it, "sheetTxt") : text(it);
    }

    /** An item as its card shows it: with the student's accumulation and collection state. */
    static JsonObject detail(StandInServer s, JsonObject user, JsonObject it) {
        JsonObject o = it.deepCopy();
        o.remove("type");
        o.addProperty("type", str(it, "type"));
        o.addProperty("accumulation", status(s, user, it) == 1);
        o.addProperty("status", false);
        // Both collection lists are checked, and a later matching row overwrites the collectionId
        // and status of an earlier one.
        for (String key : new String[]{"studyCollections", "accCollections"}) {
            for (JsonElement e : s.db.has(key) ? s.db.getAsJsonArray(key) : new JsonArray()) {
                JsonObject c = e.getAsJsonObject();
                if (str(c, "studentId").equals(id(user)) && str(c, "sourceId").equals(str(it, "id"))) {
                    o.add("collectionId", c.get("id"));
                    o.add("status", c.get("status"));
                }
            }
        }
        return o;
    }

    /** In-class pieces grouped by unit (each with its pieces), extracurricular ones flat. */
    static List<JsonObject> sheetGroups(StandInServer s, List<JsonObject> pieces, int bookType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : pieces) {
            JsonObject v = new JsonObject();
            v.addProperty("id", str(p, "id"));
            v.addProperty("lessonName", text(p));
            JsonObject lesson = find(s.db.getAsJsonArray("accLessons"), "id", str(p, "lessonId"));
            v.addProperty("unit", lesson == null ? 0 : lesson.get("unit").getAsInt());
            out.add(v);
        }
        return bookType == 0 ? group(out) : out;
    }

    /** Lessons or pieces grouped by their unit, as the unit lists show them. */
    static List<JsonObject> group(List<JsonObject> lessons) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : lessons) {
            JsonObject unit = null;
            for (JsonObject u : out) {
                unit = u.get("unit").equals(v.get("unit")) ? u : unit;
            }
            if (unit == null) {
                unit = new JsonObject();
                unit.add("unit", v.get("unit"));
                unit.add("sheetLessonVos", new JsonArray());
                out.add(unit);
            }
            unit.getAsJsonArray("sheetLessonVos").add(v);
        }
        return out;
    }
}
