/*
 * Serves login, registration, class binding, password and phone routes from the server's in-memory
 * JSON store. A phone first gets a six-digit code printed to standard output, and studentCode
 * marks that record verified. Registration, password reset and phone binding need the verified
 * record and delete it on success, so each verification serves one change. SMS login needs only a
 * matching code and also deletes the record.
 */
package standin.server;

import static standin.server.Routes.id;
import static standin.server.Routes.str;
import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.find;
import static standin.server.StandInServer.status;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.Random;

/** Login, registration, class binding, password and phone. */
final class AccountRoutes {

    private static final Random RANDOM = new Random();
    /** Passwords: 8 or more letters and digits, with both. */
    private static final String PWD = "(?=.*\\d)(?=.*[a-zA-Z])[a-zA-Z0-9]{8,}";

    static void install(StandInServer s) {
        s.open("user/verifycode/sendSmsCode", "user/student/studentCode", "auth/social/token/sms",
                "user/student/studentSetPassword", "user/student/studentRegister",
                "student/class/getClassInfoByCode", "user/student/getStudentGrade");

        // SMS codes: "sent" by printing them to the log; "smsCodes" holds {code, verified} by phone.
        s.on("user/verifycode/sendSmsCode", r -> {
            if (!r.p("username").matches("1\\d{10}")) {
                return fail("1", "手机号格式不正确");
            }
            // %06d pads short numbers, so 4821 gives "004821"; a new request replaces the phone's
            // earlier record and resets verified.
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            JsonObject sms = new JsonObject();
            sms.addProperty("code", code);
            sms.addProperty("verified", false);
            s.db.getAsJsonObject("smsCodes").add(r.p("username"), sms);
            System.out.println("[stand-in SMS] to " + r.p("username") + ": 验证码 " + code);
            return "";
        });
        s.on("user/student/studentCode", r -> {
            JsonObject sms = sms(s, r.p("username"), r.p("code"));
            if (sms == null) {
                return fail("1", "验证码错误或已失效");
            }
            sms.addProperty("verified", true);
            return student(s, r.p("username")) == null ? fail("-2", "该手机号尚未注册") : "";
        });
        s.on("auth/social/token/sms", r -> {
            String phone = r.p("mobile").replaceFirst("^SMS@", "");
            JsonObject st = student(s, phone);
            if (st == null || sms(s, phone, r.p("code")) == null || !"social".equals(r.p("grant_type"))) {
                return status(426, "Bad credentials");
            }
            s.db.getAsJsonObject("smsCodes").remove(phone);
            return Routes.login(s, st);
        });

        // Registration and a forgotten password: the phone must have passed its code check.
        s.on("user/student/studentRegister", r -> {
            String phone = r.p("username");
            if (!verified(s, phone)) {
                return fail("1", "请先验证手机号");
            }
            if (student(s, phone) != null) {
                return fail("1", "该手机号已注册");
            }
            if (!r.p("password").matches(PWD) || r.p("name").trim().isEmpty()) {
                return fail("1", "密码或姓名不符合要求");
            }
            JsonObject cls = r.p("classId").isEmpty() ? null : find(s.db.getAsJsonArray("classes"), "id", r.p("classId"));
            String grade = cls != null ? str(cls, "gradeId") : r.p("gradeId");
            JsonElement gradeName = s.db.getAsJsonObject("gradeNames").get(grade);
            if (gradeName == null) {
                return fail("1", "请选择年级");
            }
            JsonObject st = new JsonObject();
            // Ids follow the list size: with 3 stored students the new id is "2003".
            st.addProperty("id", String.valueOf(2000 + s.db.getAsJsonArray("students").size()));
            st.addProperty("username", phone);
            st.addProperty("password", r.p("password"));
            st.addProperty("name", r.p("name").trim());
            st.addProperty("avatar", "");
            st.addProperty("sex", r.p("sex"));
            st.addProperty("beans", "0");
            st.addProperty("gradeId", grade);
            st.add("gradeName", gradeName);
            st.addProperty("volume", "上");
            st.addProperty("vipExprieTime", "");
            st.addProperty("device", r.p("device"));
            st.add("clockInDate", new JsonArray());
            st.add("done", new JsonArray());
            // A found class overrides the grade set above with its own gradeId and gradeName;
            // without one, the class and school fields are empty strings.
            join(st, cls);
            s.db.getAsJsonArray("students").add(st);
            s.db.getAsJsonObject("smsCodes").remove(phone);
            return "";
        });
        s.on("user/student/studentSetPassword", r -> {
            JsonObject st = student(s, r.p("username"));
            if (st == null || !verified(s, r.p("username"))) {
                return fail("1", "请先验证手机号");
            }
            if (!r.p("password").matches(PWD)) {
                return fail("1", "密码需为8位以上字母和数字组合");
            }
            st.addProperty("password", r.p("password"));
            s.db.getAsJsonObject("smsCodes").remove(r.p("username"));
            return msg("密码设置成功，请重新登录");
        });

        // The grades a student can be in (registration's and the grade pickers'), from "gradeNames".
        s.on("user/student/getStudentGrade", r -> {
            JsonArray out = new JsonArray();
            for (java.util.Map.Entry<String, JsonElement> g : s.db.getAsJsonObject("gradeNames").entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("id", g.getKey());
                o.add("gradeName", g.getValue());
                o.addProperty("code", g.getKey());
                out.add(o);
            }
            return out;
        });

        // Classes: found by their code, bound by their id.
        s.on("student/class/getClassInfoByCode", r -> {
            JsonObject cls = find(s.db.getAsJsonArray("classes"), "code", r.p("code"));
            return cls == null ? fail("1", "未找到该班级，请检查班级码") : StandInServer.ok(cls);
        });
        s.on("user/student/bindingClass", r -> {
            JsonObject cls = find(s.db.getAsJsonArray("classes"), "id", r.p("classId"));
            if (cls == null) {
                return fail("1", "班级不存在");
            }
            join(r.user, cls);
            return msg("绑定班级成功");
        });

        // Account.
        s.on("student/user/updatePassword", r -> {
            if (!r.p("password").equals(r.p("confirmPassword"))
                    || !r.p("password").matches(PWD)) {
                return fail("1", "两次密码不一致或格式不正确");
            }
            r.user.addProperty("password", r.p("password"));
            return msg("密码修改成功");
        });
        s.on("student/user/bindUsername", r -> {
            String phone = r.p("username");
            if (!verified(s, phone) || student(s, phone) != null) {
                return fail("1", "该手机号不可绑定");
            }
            r.user.addProperty("username", phone);
            s.db.getAsJsonObject("smsCodes").remove(phone);
            return msg("手机号修改成功");
        });
        s.on("auth/token/logout", r -> {
            s.tokens.remove(r.token);
            return "";
        });
        s.on("student/user/logout", r -> {
            s.db.getAsJsonArray("students").remove(r.user);
            // Removes every token mapped to this student's id, which ends each of its sessions.
            for (Iterator<String> it = s.tokens.values().iterator(); it.hasNext(); ) {
                if (it.next().equals(id(r.user))) {
                    it.remove();
                }
            }
            return msg("账号已注销");
        });
    }

    private static JsonObject student(StandInServer s, String phone) {
        return find(s.db.getAsJsonArray("students"), "username", phone);
    }

    /** The phone's pending SMS record if the code matches it, else null. */
    private static JsonObject sms(StandInServer s, String phone, String code) {
        JsonElement e = s.db.getAsJsonObject("smsCodes").get(phone);
        return e != null && !code.isEmpty() && str(e.getAsJsonObject(), "code").equals(code) ? e.getAsJsonObject() : null;
    }

    private static boolean verified(StandInServer s, String phone) {
        JsonElement e = s.db.getAsJsonObject("smsCodes").get(phone);
        return e != null && e.getAsJsonObject().get("verified").getAsBoolean();
    }

    private static void join(JsonObject st, JsonObject cls) {
        st.addProperty("classId", cls == null ? "" : id(cls));
        st.addProperty("className", cls == null ? "" : str(cls, "name"));
        st.addProperty("schoolId", cls == null ? "" : str(cls, "schoolId"));
        st.addProperty("schoolName", cls == null ? "" : str(cls, "schoolName"));
        if (cls != null) {
            st.addProperty("gradeId", str(cls, "gradeId"));
            st.addProperty("gradeName", str(cls, "gradeName"));
        }
    }

    private static JsonObject msg(String text) {
        JsonObject o = StandInServer.ok("");
        o.addProperty("msg", text);
        return o;
    }
}
