package standin.server;

import static standin.server.Routes.id;
import static standin.server.Routes.str;
import static standin.server.StandInServer.fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Home, messages, web pages, push, update. */
final class HomeRoutes {

    static void install(StandInServer s) {
        // Uploads (submitImage/submitWav/submitVideo): each file part is stored, its record kept in "uploads".
        s.on("admin/sys-file/upload", r -> {
            if (r.files.isEmpty()) {
                return StandInServer.fail("1", "没有文件");
            }
            File dir = new File(System.getProperty("java.io.tmpdir"), "standin-uploads");
            dir.mkdirs();
            JsonArray out = new JsonArray();
            for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
                String ext = guessExt(f.getValue());
                String name = UUID.randomUUID() + "." + ext;
                Files.write(new File(dir, name).toPath(), f.getValue());
                JsonObject u = new JsonObject();
                u.addProperty("fileName", name);
                u.addProperty("fileExt", ext);
                u.addProperty("sourcePath", s.baseUrl() + "upload/" + name);
                u.addProperty("bigPath", s.baseUrl() + "upload/" + name);
                u.addProperty("smallPath", s.baseUrl() + "upload/" + name);
                u.addProperty("fullUrl", s.baseUrl() + "upload/" + name);
                u.addProperty("size", f.getValue().length);
                if (!s.db.has("uploads")) {
                    s.db.add("uploads", new JsonArray());
                }
                s.db.getAsJsonArray("uploads").add(u);
                out.add(u);
            }
            return out;
        });
        // Daily knowledge clock-in: one card a day, a copy of "clockInCard" kept in "clockInWorks"
        // (so the task paths find it); a finished card clocks the day in and pays the reward once.
        s.on("student/cardQuestionTask/getStartCard", r -> {
            if (r.p("todayStr").isEmpty()) {
                return fail("1", "日期不能为空");
            }
            JsonObject w = TaskRoutes.progress(s, r.user, card(s, r.p("todayStr")));
            w.addProperty("complete", w.get("status").getAsInt() == 1 ? 1 : 0);
            settle(s, r.user, r.p("todayStr"));
            return w;
        });
        // Messages
        s.on("student/news/messageCenter", r -> {
            JsonArray out = new JsonArray();
            for (int type : new int[]{6, 3, 7, 8, 9, 10}) {
                JsonObject c = new JsonObject();
                c.addProperty("messageType", type);
                int unread = 0;
                for (JsonObject m : messages(s, r.user, type)) {
                    c.addProperty("messageContent", str(m, "content"));
                    unread += m.get("isRead").getAsInt() == 0 ? 1 : 0;
                }
                c.addProperty("unreadNum", unread);
                out.add(c);
            }
            return out;
        });
        s.on("student/news/newsList", r -> {
            if (r.p("messageType").isEmpty()) {
                return fail("1", "消息类型不能为空");
            }
            java.util.List<JsonObject> all = messages(s, r.user, r.i("messageType", -1));
            java.util.Collections.reverse(all);
            int size = r.i("size", 10), from = (r.i("current", 1) - 1) * size;
            JsonArray records = new JsonArray();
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
        s.on("student/news/read", r -> {
            for (JsonObject m : messages(s, r.user, r.i("type", -1))) {
                m.addProperty("isRead", 1);
            }
            return "已读";
        });
    }

    static List<JsonObject> messages(StandInServer s, JsonObject student, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.db.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (str(m, "studentId").equals(id(student)) && m.get("type").getAsInt() == type) {
                out.add(m);
            }
        }
        return out;
    }

    static String date(String monthDay) {
        return Calendar.getInstance().get(Calendar.YEAR) + "-" + monthDay;
    }

    static JsonObject card(StandInServer s, String monthDay) {
        JsonObject works = s.db.getAsJsonObject("clockInWorks");
        String cid = "card" + monthDay;
        if (!works.has(cid)) {
            JsonObject c = s.db.getAsJsonObject("clockInCard").deepCopy();
            c.addProperty("id", cid);
            c.addProperty("cardQuestionTaskId", cid);
            c.addProperty("bean", s.db.get("clockInRewardBeans").getAsInt());
            works.add(cid, c);
        }
        return works.getAsJsonObject(cid);
    }

    /** A finished card that day not yet clocked in: the day is marked and the reward paid. */
    static void settle(StandInServer s, JsonObject student, String monthDay) {
        JsonPrimitive day = new JsonPrimitive(date(monthDay));
        JsonObject c = s.db.getAsJsonObject("clockInWorks").getAsJsonObject("card" + monthDay);
        if (c != null && !student.getAsJsonArray("clockInDate").contains(day)
                && TaskRoutes.progress(s, student, c).get("status").getAsInt() == 1) {
            student.getAsJsonArray("clockInDate").add(day);
            student.addProperty("beans", String.valueOf(Integer.parseInt(str(student, "beans"))
                    + s.db.get("clockInRewardBeans").getAsInt()));
        }
    }

    static JsonObject dailyClockIn(StandInServer s, JsonObject st, String monthDay) {
        settle(s, st, monthDay);
        JsonArray dates = st.getAsJsonArray("clockInDate");
        JsonObject out = new JsonObject();
        out.add("clockInDate", dates);
        out.addProperty("isClockIn", dates.contains(new JsonPrimitive(date(monthDay))) ? 1 : 0);
        out.addProperty("continuousSignInDays", dates.size());
        out.addProperty("userBeans", str(st, "beans"));
        out.addProperty("rewardBeans", s.db.get("clockInRewardBeans").getAsInt());
        out.add("clockInBankVoList", s.db.get("clockInBank"));
        return out;
    }

    static String guessExt(byte[] b) {
        String head = new String(b, 0, Math.min(12, b.length), java.nio.charset.StandardCharsets.ISO_8859_1);
        return head.startsWith("RIFF") ? "wav" : head.startsWith("\u0089PNG") ? "png"
                : head.startsWith("\u00ff\u00d8") ? "jpg" : head.contains("ftyp") ? "mp4" : "bin";
    }
}
