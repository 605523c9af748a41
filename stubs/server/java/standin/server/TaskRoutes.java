package standin.server;

import static standin.server.Routes.id;
import static standin.server.Routes.str;
import static standin.server.StandInServer.fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/**
 * Other tasks: literacy, dictation, quizzes, key points, custom tasks. Also the teacher-task paths
 * all task screens share (getWork, getDetail, submit): a task's record is looked up by its id in every
 * seed object whose key ends in "Works" (here "taskWorks"; reading tasks may keep theirs in their own key).
 */
final class TaskRoutes {

    static void install(StandInServer s) {
        s.on("student/task/getWork", r -> {
            JsonObject w = mine(s, r.user, r.p("teacherTaskId"));
            return w == null ? fail("1", "任务不存在") : progress(s, r.user, w);
        });
        s.on("student/task/getDetail", r -> {
            JsonObject w = mine(s, r.user, r.p("teacherTaskId"));
            if (w == null) {
                return fail("1", "任务不存在");
            }
            if (r.i("questionType", -1) == 8) {
                return progress(s, r.user, w);
            }
            JsonArray out = new JsonArray();
            for (JsonObject sub : submits(s, r.user, r.p("teacherTaskId"))) {
                if (r.p("questionId").isEmpty() || r.p("questionId").equals(str(sub, "questionId"))) {
                    JsonObject d = sub.deepCopy();
                    d.addProperty("finish", 1);
                    if (!d.has("submitContent")) {
                        d.addProperty("submitContent", str(sub, "json"));
                    }
                    out.add(d);
                }
            }
            return out;
        });
        s.on("student/task/submit", r -> {
            JsonArray list = r.json.isJsonArray() ? r.json.getAsJsonArray() : new JsonArray();
            for (JsonElement e : list) {
                JsonObject sub = e.getAsJsonObject();
                JsonObject w = mine(s, r.user, str(sub, "teacherTaskId"));
                String q = str(sub, "questionId");
                if (w == null && item(s, sub) != null) {
                    continue;
                }
                if (w == null || !q.isEmpty() && w.has("missionList") && mission(w, q) == null) {
                    return fail("1", "任务不存在");
                }
            }
            if (list.size() == 0) {
                return fail("1", "提交内容为空");
            }
            for (JsonElement e : list) {
                JsonObject sub = e.getAsJsonObject().deepCopy();
                sub.addProperty("studentId", id(r.user));
                sub.addProperty("id", "s" + s.db.getAsJsonArray("taskSubmits").size());
                sub.addProperty("finishTime", System.currentTimeMillis());
                s.db.getAsJsonArray("taskSubmits").add(sub);
                JsonObject w = work(s, str(sub, "teacherTaskId"));
                // A reading scored 90 or more is shared to the student's 秀秀 (addShow), with its recording.
                if (w != null && "true".equals(str(sub, "addShow"))) {
                    JsonObject m = mission(w, str(sub, "questionId"));
                    ClassRoutes.show(s, r.user, sub.get("score").getAsDouble(), str(sub, "submitFile"), str(sub, "submitFileTime"),
                            str(w, "lessonName"), m == null ? "" : str(m, "content"));
                }
                if (w != null && progress(s, r.user, w).get("status").getAsInt() == 1
                        && !r.user.getAsJsonArray("done").contains(new JsonPrimitive(str(sub, "teacherTaskId")))) {
                    r.user.getAsJsonArray("done").add(str(sub, "teacherTaskId"));
                }
            }
            return "提交成功";
        });
    }

    static JsonObject work(StandInServer s, String taskId) {
        for (Map.Entry<String, JsonElement> e : s.db.entrySet()) {
            if (e.getKey().endsWith("Works") && e.getValue().isJsonObject() && e.getValue().getAsJsonObject().has(taskId)) {
                return e.getValue().getAsJsonObject().getAsJsonObject(taskId);
            }
        }
        return null;
    }

    /** The accumulation item an exercise without a teacher task (submit type 1 or 3) was practised on: its bindId, else its questionId. */
    static JsonObject item(StandInServer s, JsonObject sub) {
        String id = str(sub, "bindId").isEmpty() ? str(sub, "questionId") : str(sub, "bindId");
        boolean acc = str(sub, "teacherTaskId").isEmpty() && (str(sub, "submitType").equals("1") || str(sub, "submitType").equals("3"));
        return acc ? StandInServer.find(s.db.getAsJsonArray("accItems"), "id", id) : null;
    }

    /** The task if it was given to the student's class (records without a class are anyone's). */
    static JsonObject mine(StandInServer s, JsonObject student, String taskId) {
        JsonObject w = work(s, taskId);
        return w == null || w.has("classId") && !str(w, "classId").equals(str(student, "classId")) ? null : w;
    }

    static JsonObject mission(JsonObject work, String questionId) {
        if (!work.has("missionList")) {
            return null;
        }
        for (JsonElement m : work.getAsJsonArray("missionList")) {
            JsonObject o = m.getAsJsonObject();
            if (questionId.equals(str(o, "questionId")) || questionId.equals(str(o, "id"))) {
                return o;
            }
        }
        return null;
    }

    /** A quiz item's answers as submitted (link lines judged here); it is right when every answer was. */
    static void answers(JsonObject mission, JsonObject sub) {
        JsonArray qs = mission.getAsJsonArray("questionArray");
        JsonArray given = sub.get("userAnswer") instanceof JsonArray ? sub.getAsJsonArray("userAnswer") : new JsonArray();
        JsonArray right = sub.get("isCorrect") instanceof JsonArray ? sub.getAsJsonArray("isCorrect") : new JsonArray();
        if ("LINK_LINE".equals(str(mission, "exerciseType"))) {
            right = new JsonArray();
            for (int i = 0; qs != null && i < qs.size() && i < given.size(); i++) {
                JsonArray lines = given.get(i).isJsonPrimitive() ? JsonParser.parseString(given.get(i).getAsString()).getAsJsonArray() : new JsonArray();
                boolean ok = lines.size() == qs.get(i).getAsJsonObject().getAsJsonArray("csArray").get(0).getAsJsonArray().size();
                for (JsonElement l : lines) {
                    ok &= str(l.getAsJsonObject(), "leftAnswer").equals(str(l.getAsJsonObject(), "rightAnswer"));
                }
                qs.get(i).getAsJsonObject().add("lineAnswer", lines);
                right.add(String.valueOf(ok));
            }
        }
        boolean all = right.size() > 0;
        for (int i = 0; qs != null && i < qs.size() && i < given.size(); i++) {
            qs.get(i).getAsJsonObject().add("userAnswer", given.get(i));
            qs.get(i).getAsJsonObject().addProperty("isCorrect", i < right.size() && "true".equals(right.get(i).getAsString()));
        }
        for (JsonElement e : right) {
            all &= "true".equals(e.getAsString());
        }
        mission.addProperty("isCorrect", all);
    }

    static java.util.List<JsonObject> submits(StandInServer s, JsonObject student, String taskId) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : s.db.getAsJsonArray("taskSubmits")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "studentId").equals(id(student)) && str(o, "teacherTaskId").equals(taskId)) {
                out.add(o);
            }
        }
        return out;
    }

    /** The task as the student sees it: missions they submitted have status 1, with their answers. */
    static JsonObject progress(StandInServer s, JsonObject student, JsonObject work) {
        JsonObject w = work.deepCopy();
        java.util.List<JsonObject> subs = submits(s, student, str(w, "id"));
        int done = 0;
        if (w.has("missionList")) {
            for (JsonElement m : w.getAsJsonArray("missionList")) {
                JsonObject o = m.getAsJsonObject();
                for (JsonObject sub : subs) {
                    String q = str(sub, "questionId");
                    if (q.isEmpty() || q.equals(str(o, "questionId")) || q.equals(str(o, "id"))) {
                        o.addProperty("status", 1);
                        answers(o, sub);
                    }
                }
                done += str(o, "status").equals("1") ? 1 : 0;
            }
            w.addProperty("complete", done);
            w.addProperty("status", done == w.getAsJsonArray("missionList").size() ? 1 : 0);
        } else {
            w.addProperty("status", subs.isEmpty() ? 0 : 1);
            if (!subs.isEmpty()) {
                JsonObject last = subs.get(subs.size() - 1);
                w.addProperty("submitContent", str(last, "submitContent"));
                w.addProperty("submitFile", str(last, "submitFile"));
            }
        }
        return w;
    }
}
