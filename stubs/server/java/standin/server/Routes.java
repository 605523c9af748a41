package standin.server;

import static standin.server.StandInServer.find;
import static standin.server.StandInServer.status;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/** The stand-in server's paths, grouped by the app's areas. */
final class Routes {

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static JsonObject userView(JsonObject student) {
        JsonObject u = student.deepCopy();
        u.remove("password");
        return u;
    }

    static void install(StandInServer s) {
        AccountRoutes.install(s);
        HomeRoutes.install(s);
        ReadingRoutes.install(s);
        TaskRoutes.install(s);
        StudyRoutes.install(s);
        ClassRoutes.install(s);
        AccumulationRoutes.install(s);
        FeihualingRoutes.install(s);
        GameRoutes.install(s);
        MineRoutes.install(s);
        DressUpRoutes.install(s);
        s.open("auth/oauth/token", "student/systemSet/getSystemSetByType",
                "student/systemSet/getStartUpDiagram", "student/version/update");

        // Files: the seeded ones (stubs/server/files, e.g. reference audio) and the uploaded ones.
        s.open("files/", "upload/");
        s.on("files/", r -> file(new java.io.File(System.getProperty("standin.files", "stubs/server/files")), r.path.substring(6)));
        s.on("upload/", r -> file(new java.io.File(System.getProperty("java.io.tmpdir"), "standin-uploads"), r.path.substring(7)));

        // Start, login and the home tab
        s.on("auth/oauth/token", r -> {
            JsonObject st = find(s.db.getAsJsonArray("students"), "username", r.p("username"));
            if (st == null || !st.get("password").getAsString().equals(r.p("password"))
                    || !"password".equals(r.p("grant_type"))) {
                return status(426, "Bad credentials");
            }
            return login(s, st);
        });
        s.on("student/user/userInfo", r -> {
            JsonObject u = userView(r.user);
            int posts = 0;
            for (JsonElement e : s.db.getAsJsonArray("circleShows")) {
                posts += str(e.getAsJsonObject(), "studentId").equals(id(r.user)) ? 1 : 0;
            }
            u.addProperty("dynamicCount", posts);
            u.addProperty("followCount", MineRoutes.people(s, id(r.user), true).size());
            u.addProperty("fansCount", MineRoutes.people(s, id(r.user), false).size());
            return u;
        });
        s.on("student/systemSet/getStartUpDiagram", r -> s.db.get("advert"));
        s.on("student/systemSet/getSystemSetByType", r -> s.db.getAsJsonObject("systemSet").get(r.p("type")));
        s.on("student/version/update", r -> StandInServer.ok(s.db.get("version")));
        s.on("student/banner/getRotationchartList", r -> s.db.get("banners"));
        s.on("student/user/checkIsUnread", r -> {
            for (JsonElement m : s.db.getAsJsonArray("messages")) {
                JsonObject o = m.getAsJsonObject();
                if (o.get("studentId").getAsString().equals(id(r.user)) && o.get("isRead").getAsInt() == 0) {
                    return "1";
                }
            }
            return "0";
        });
        s.on("student/task/getTaskBanner", r -> {
            JsonArray tasks = new JsonArray();
            for (JsonElement t : s.db.getAsJsonArray("teacherTasks")) {
                JsonObject o = t.getAsJsonObject();
                if (o.get("classId").getAsString().equals(str(r.user, "classId")) && !done(r.user, o)) {
                    tasks.add(o);
                }
            }
            JsonObject out = new JsonObject();
            out.add("teacherTasks", tasks);
            out.addProperty("total", String.valueOf(tasks.size()));
            return out;
        });
        s.on("student/day/unFinish", r -> AccumulationRoutes.unfinished(s, r.user));
        s.on("student/cardQuestionTask/getDailyClockIn", r -> HomeRoutes.dailyClockIn(s, r.user, r.p("todayStr")));
    }

    static Object file(java.io.File dir, String name) throws Exception {
        java.io.File f = new java.io.File(dir, name);
        if (name.contains("..") || !f.isFile()) {
            return status(404, "no such file: " + name);
        }
        String type = name.endsWith(".wav") ? "audio/wav" : name.endsWith(".mp3") ? "audio/mpeg"
                : name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg" : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        return new StandInServer.Raw(java.nio.file.Files.readAllBytes(f.toPath()), type);
    }

    static JsonObject login(StandInServer s, JsonObject st) {
        String token = "Bearer " + UUID.randomUUID();
        s.tokens.put(token, id(st));
        JsonObject out = new JsonObject();
        out.addProperty("access_token", token);
        out.addProperty("token_type", "bearer");
        out.addProperty("user_id", id(st));
        out.addProperty("username", str(st, "username"));
        return out;
    }

    static String id(JsonObject o) {
        return o.get("id").getAsString();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Whether the student has finished a task or item (its id is in the student's "done" list). */
    static boolean done(JsonObject student, JsonObject item) {
        return student.getAsJsonArray("done").contains(item.get("id"));
    }
}
