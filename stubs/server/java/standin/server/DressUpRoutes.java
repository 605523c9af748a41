package standin.server;

import static standin.server.Routes.id;
import static standin.server.Routes.str;
import static standin.server.StandInServer.fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/** Mine: dress-up and its mall, addresses, settings, feedback, about us. */
final class DressUpRoutes {

    /** The outfit's slots, in the order of the attire types 0..6. */
    static final String[] SLOTS = {"avatar", "avatarFrame", "hair", "dress", "trousers", "shoes", "suit"};

    static void install(StandInServer s) {
        // Dress-up: the attires a student owns ("attireOwned") and the saved outfit ("attireOutfits").
        s.on("student/attire/getHome", r -> {
            JsonObject o = new JsonObject(), outfit = outfit(s, id(r.user));
            int worn = 0;
            for (String slot : SLOTS) {
                JsonObject a = attire(s, str(outfit, slot + "Id"));
                o.add(slot + "Id", a == null ? null : a.get("id"));
                o.addProperty(slot, a == null ? "" : str(a, "image"));
                worn += a == null ? 0 : a.get("charm").getAsInt();
            }
            o.addProperty("image", str(outfit, "image"));
            o.addProperty("charm", worn);
            o.addProperty("allCharm", allCharm(s, id(r.user)));
            o.addProperty("beans", Integer.parseInt(str(r.user, "beans")));
            return o;
        });
        s.on("student/attire/getExchangeAttire", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : owned(s, id(r.user))) {
                JsonObject a = attire(s, e.getAsString());
                if (str(a, "type").equals(r.p("type"))) {
                    out.add(a);
                }
            }
            return out;
        });
        s.on("student/attire/saveAttire", r -> {
            JsonObject outfit = new JsonObject();
            for (int type = 0; type < SLOTS.length; type++) {
                String v = r.p(SLOTS[type] + "Id");
                JsonObject a = attire(s, v);
                if (!v.isEmpty() && (a == null || a.get("type").getAsInt() != type || !owned(s, id(r.user)).contains(a.get("id")))) {
                    return fail("1", "未拥有该装扮");
                }
                if (a != null) {
                    outfit.add(SLOTS[type] + "Id", a.get("id"));
                }
            }
            if (r.p("image").isEmpty()) {
                return fail("1", "缺少装扮图片");
            }
            outfit.addProperty("image", r.p("image"));
            s.db.getAsJsonObject("attireOutfits").add(id(r.user), outfit);
            return "";
        });

        // The mall: every attire for beans; a suit (type 6) brings its pieces along.
        s.on("student/attire/mallList", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : s.db.getAsJsonArray("attires")) {
                JsonObject a = e.getAsJsonObject();
                if (r.p("type").isEmpty() || str(a, "type").equals(r.p("type"))) {
                    items.add(item(s, r.user, a));
                }
            }
            String key = r.params.containsKey("charm") ? "charm" : r.params.containsKey("beans") ? "beans" : null;
            if (key != null) {
                Comparator<JsonObject> by = Comparator.comparingInt(a -> a.get(key).getAsInt());
                items.sort("true".equals(r.p(key)) ? by : by.reversed());
            }
            JsonArray all = new JsonArray();
            items.forEach(all::add);
            return MineRoutes.page(all, r);
        });
        s.on("student/attire/getAttire", r -> {
            JsonObject a = attire(s, r.p("id"));
            if (a == null) {
                return fail("1", "装扮不存在");
            }
            JsonObject o = item(s, r.user, a), suit = suitOf(s, r.p("id"));
            o.addProperty("type", a.get("type").getAsInt());
            o.addProperty("describes", str(a, "describes"));
            o.addProperty("suitName", suit == null ? "" : str(suit, "name"));
            return o;
        });
        s.on("student/attire/getSuit", r -> {
            JsonObject suit = suitOf(s, r.p("id"));
            if (suit == null) {
                return fail("1", "套装不存在");
            }
            JsonObject o = item(s, r.user, suit);
            o.addProperty("describes", str(suit, "describes"));
            JsonArray pieces = new JsonArray();
            for (JsonElement e : suit.getAsJsonArray("pieces")) {
                JsonObject piece = attire(s, e.getAsString()), p = item(s, r.user, piece);
                p.addProperty("image", str(piece, "image"));
                p.addProperty("suit", 1);
                pieces.add(p);
            }
            o.add("attireList", pieces);
            return o;
        });
        s.on("student/attire/exchange", r -> {
            JsonObject a = "6".equals(r.p("type")) ? suitOf(s, r.p("id")) : attire(s, r.p("id"));
            JsonArray owned = owned(s, id(r.user));
            if (a == null) {
                return fail("1", "装扮不存在");
            }
            if (owned.contains(a.get("id"))) {
                return fail("1", "已拥有该装扮");
            }
            if (a.get("vip").getAsInt() == 1 && !ClassRoutes.vip(r.user)) {
                return fail("1", "开通会员即可兑换");
            }
            int beans = Integer.parseInt(str(r.user, "beans")), price = a.get("beans").getAsInt();
            if (beans < price) {
                return fail("1", "糖豆余额不足，兑换失败");
            }
            r.user.addProperty("beans", String.valueOf(beans - price));
            owned.add(a.get("id"));
            if (a.has("pieces")) {
                for (JsonElement p : a.getAsJsonArray("pieces")) {
                    if (!owned.contains(p)) {
                        owned.add(p);
                    }
                }
            }
            JsonObject rec = new JsonObject();
            rec.addProperty("studentId", id(r.user));
            rec.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            rec.addProperty("content", "兑换「" + str(a, "name") + "」，消耗" + price + "糖豆");
            s.db.getAsJsonArray("attireRecords").add(rec);
            return "";
        });
        s.on("student/attire/getRecord", r -> {
            JsonArray mine = new JsonArray(), all = s.db.getAsJsonArray("attireRecords");
            for (int i = all.size() - 1; i >= 0; i--) {
                if (str(all.get(i).getAsJsonObject(), "studentId").equals(id(r.user))) {
                    mine.add(all.get(i));
                }
            }
            return MineRoutes.page(mine, r);
        });

        // Rankings by all the charm a student owns: 0 nation, 1 area, 2 school, 4 class; 3 the school's classes.
        s.on("student/attire/rank", r -> {
            int type = r.i("type", 0);
            String area = str(s.db.getAsJsonObject("schoolAreas"), str(r.user, "schoolId"));
            List<JsonObject> ranked = new ArrayList<>();
            for (JsonElement e : s.db.getAsJsonArray("students")) {
                JsonObject st = e.getAsJsonObject();
                String key = type == 1 ? str(s.db.getAsJsonObject("schoolAreas"), str(st, "schoolId"))
                        : type == 2 ? str(st, "schoolId") : type == 4 ? str(st, "classId") : "";
                String mine = type == 1 ? area : type == 2 ? str(r.user, "schoolId") : type == 4 ? str(r.user, "classId") : "";
                int charm = allCharm(s, id(st));
                if (key.equals(mine) && (type != 4 || !mine.isEmpty()) && charm > 0) {
                    JsonObject p = new JsonObject();
                    p.addProperty("studentId", Long.parseLong(id(st)));
                    p.addProperty("name", str(st, "name"));
                    p.addProperty("avatar", str(st, "avatar"));
                    p.addProperty("allCharm", charm);
                    ranked.add(p);
                }
            }
            ranked.sort(Comparator.comparingInt((JsonObject p) -> p.get("allCharm").getAsInt()).reversed());
            JsonObject me = new JsonObject();
            me.addProperty("studentId", Long.parseLong(id(r.user)));
            me.addProperty("name", str(r.user, "name"));
            me.addProperty("avatar", str(r.user, "avatar"));
            me.addProperty("allCharm", allCharm(s, id(r.user)));
            me.addProperty("rank", 0);
            JsonArray list = new JsonArray();
            list.add(me);
            for (int i = 0; i < ranked.size(); i++) {
                ranked.get(i).addProperty("rank", i + 1);
                if (str(ranked.get(i), "studentId").equals(id(r.user))) {
                    me.addProperty("rank", i + 1);
                }
                list.add(ranked.get(i));
            }
            List<JsonObject> classes = new ArrayList<>();
            JsonObject myClass = null;
            for (JsonElement e : s.db.getAsJsonArray("classes")) {
                JsonObject c = e.getAsJsonObject();
                if (str(c, "schoolName").equals(str(r.user, "schoolName"))) {
                    JsonObject k = new JsonObject();
                    int num = 0, charm = 0;
                    for (JsonElement st : s.db.getAsJsonArray("students")) {
                        if (str(st.getAsJsonObject(), "classId").equals(id(c))) {
                            num++;
                            charm += allCharm(s, id(st.getAsJsonObject()));
                        }
                    }
                    k.addProperty("schoolName", str(c, "schoolName"));
                    k.addProperty("className", str(c, "className"));
                    k.addProperty("num", num);
                    k.addProperty("allCharm", charm);
                    classes.add(k);
                    myClass = id(c).equals(str(r.user, "classId")) ? k : myClass;
                }
            }
            classes.sort(Comparator.comparingInt((JsonObject k) -> k.get("allCharm").getAsInt()).reversed());
            for (int i = 0; i < classes.size(); i++) {
                classes.get(i).addProperty("rank", i + 1);
            }
            if (myClass == null) {
                myClass = new JsonObject();
                myClass.addProperty("num", 0);
                myClass.addProperty("allCharm", 0);
                myClass.addProperty("rank", 0);
            }
            JsonArray classList = new JsonArray();
            classList.add(myClass.deepCopy());
            classes.forEach(classList::add);
            JsonObject out = new JsonObject();
            out.add("list", list);
            out.add("classRank", myClass);
            out.add("classList", classList);
            return out;
        });

        // Delivery addresses, the student's own ones in "addresses".
        s.on("user/userInfo/getArea", r -> s.db.get("areas"));
        s.on("student/mall/addressList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("addresses")) {
                if (str(e.getAsJsonObject(), "userId").equals(id(r.user))) {
                    out.add(e);
                }
            }
            return out;
        });
        s.on("student/mall/addAddress", r -> {
            JsonObject in = r.json.isJsonObject() ? r.json.getAsJsonObject() : new JsonObject();
            for (String[] need : new String[][]{{"consignee", "请输入收货人姓名"}, {"phoneNum", "请输入联系方式"},
                    {"area", "请选择所在地区"}, {"detailsAddress", "请输入详细地址"}}) {
                if (str(in, need[0]).trim().isEmpty()) {
                    return fail("1", need[1]);
                }
            }
            if (!str(in, "phoneNum").matches("1\\d{10}")) {
                return fail("1", "请输入正确的联系方式");
            }
            JsonArray all = s.db.getAsJsonArray("addresses");
            JsonObject a = address(s, r, str(in, "id"));
            if (a == null && !str(in, "id").isEmpty()) {
                return fail("1", "地址不存在");
            }
            if (a == null) {
                a = new JsonObject();
                int max = 0;
                for (JsonElement e : all) {
                    max = Math.max(max, Integer.parseInt(str(e.getAsJsonObject(), "id")));
                }
                a.addProperty("id", String.valueOf(max + 1));
                a.addProperty("userId", Long.parseLong(id(r.user)));
                a.addProperty("delFlag", false);
                a.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                all.add(a);
            }
            for (String k : new String[]{"consignee", "phoneNum", "area", "detailsAddress"}) {
                a.addProperty(k, str(in, k).trim());
            }
            boolean isDefault = "1".equals(str(in, "defaultAddress"));
            if (isDefault) {
                for (JsonElement e : all) {
                    if (str(e.getAsJsonObject(), "userId").equals(id(r.user))) {
                        e.getAsJsonObject().addProperty("defaultAddress", 0);
                    }
                }
            }
            a.addProperty("defaultAddress", isDefault ? 1 : 0);
            return a;
        });
        s.on("student/mall/deleteAddress", r -> {
            JsonObject a = address(s, r, r.p("id"));
            if (a == null) {
                return fail("1", "地址不存在");
            }
            s.db.getAsJsonArray("addresses").remove(a);
            return "";
        });

        // Feedback and reports.
        s.on("student/feedback/insert", r -> {
            if (r.p("content").trim().isEmpty()) {
                return fail("1", "反馈内容不能为空");
            }
            JsonObject f = new JsonObject();
            f.addProperty("studentId", id(r.user));
            f.addProperty("content", r.p("content"));
            s.db.getAsJsonArray("feedbacks").add(f);
            return "";
        });
    }

    static JsonObject address(StandInServer s, StandInServer.Req r, String id) {
        JsonObject a = StandInServer.find(s.db.getAsJsonArray("addresses"), "id", id);
        return a != null && str(a, "userId").equals(id(r.user)) ? a : null;
    }

    static JsonObject attire(StandInServer s, String id) {
        return id.isEmpty() ? null : StandInServer.find(s.db.getAsJsonArray("attires"), "id", id);
    }

    /** The suit with this id, or the suit this piece belongs to. */
    static JsonObject suitOf(StandInServer s, String id) {
        for (JsonElement e : s.db.getAsJsonArray("attires")) {
            JsonObject a = e.getAsJsonObject();
            if (a.has("pieces") && id.matches("\\d+") && (str(a, "id").equals(id) || a.getAsJsonArray("pieces").contains(new JsonPrimitive(Long.parseLong(id))))) {
                return a;
            }
        }
        return null;
    }

    static JsonArray owned(StandInServer s, String studentId) {
        JsonObject all = s.db.getAsJsonObject("attireOwned");
        if (!all.has(studentId)) {
            all.add(studentId, new JsonArray());
        }
        return all.getAsJsonArray(studentId);
    }

    static JsonObject outfit(StandInServer s, String studentId) {
        JsonElement o = s.db.getAsJsonObject("attireOutfits").get(studentId);
        return o == null ? new JsonObject() : o.getAsJsonObject();
    }

    static int allCharm(StandInServer s, String studentId) {
        int sum = 0;
        for (JsonElement e : owned(s, studentId)) {
            sum += attire(s, e.getAsString()).get("charm").getAsInt();
        }
        return sum;
    }

    /** An attire as the mall lists it, with whether the student owns it. */
    static JsonObject item(StandInServer s, JsonObject user, JsonObject a) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "name", "charm", "beans", "vip"}) {
            o.add(k, a.get(k));
        }
        o.addProperty("icon", str(a, "icon"));
        o.addProperty("suit", a.has("pieces") ? 1 : 0);
        o.addProperty("exchange", owned(s, id(user)).contains(a.get("id")) ? 1 : 0);
        return o;
    }
}
