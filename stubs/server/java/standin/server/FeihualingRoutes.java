package standin.server;

import static standin.server.Routes.id;
import static standin.server.Routes.str;
import static standin.server.Routes.today;
import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.find;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Feihualing, the poetry game, played plainly: rooms and turns; an answer is right when it is a
 * line of a seeded verse holding the key character and not yet said (a wrong answer or "-1" loses);
 * the opponent (trainer or seeded bot) answers at once with the next unsaid line, and loses when
 * none is left; results and stats are computed from the turns played.
 */
final class FeihualingRoutes {

    private static final String P = "game/flyingFlowers/";

    static void install(StandInServer s) {
        s.on(P + "getGameRule", r -> s.db.get("fhlRule"));
        s.on(P + "getHomeData", r -> {
            String uid = id(r.user);
            JsonObject pl = player(s, uid), season = s.db.getAsJsonObject("fhlSeason"), o = stats(s, uid);
            o.addProperty("titleImage", str(pl, "titleImage"));
            o.addProperty("titleName", str(pl, "seasonTitle"));
            o.addProperty("seasonName", str(season, "seasonName"));
            o.addProperty("seasonResult", season.get("seasonResult").getAsBoolean());
            o.addProperty("battleCount", season.get("dailyCount").getAsInt());
            o.addProperty("balanceCount", Math.max(0, season.get("dailyCount").getAsInt() - rankedToday(s, uid)));
            o.addProperty("wordCount", pl.getAsJsonArray("passed").size());
            o.addProperty("level", pl.get("gameLevel").getAsInt());
            return o;
        });
        s.on(P + "getRecordList", r -> {
            String uid = id(r.user);
            JsonArray out = new JsonArray();
            for (JsonObject b : battles(s, uid, 1)) {
                String opp = opponent(b, uid);
                JsonObject o = new JsonObject();
                o.addProperty("avatar", avatarOf(s, opp));
                o.addProperty("name", nameOf(s, opp));
                o.addProperty("record", uid.equals(str(b, "winner")) ? "胜利" : "失败");
                o.add("roomId", b.get("id"));
                o.addProperty("time", str(b, "time"));
                out.add(o);
            }
            return page(out, r.i("current", 1), r.i("size", 10));
        });
        s.on(P + "getTrain", r -> levels(s, id(r.user)));
        s.on(P + "getGameLevelList", r -> {
            JsonObject pl = player(s, id(r.user)), o = new JsonObject();
            o.addProperty("avatar", str(r.user, "avatar"));
            o.add("gameLevel", pl.get("gameLevel"));
            o.addProperty("wordCount", pl.getAsJsonArray("passed").size());
            o.add("flowersGameLevels", levels(s, id(r.user)));
            return o;
        });
        s.on(P + "getGameLevel", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", id(r.user));
            o.addProperty("avatar", str(r.user, "avatar"));
            o.add("gameLevel", player(s, id(r.user)).get("gameLevel"));
            o.addProperty("elevenIntegral", 10);
            o.addProperty("twentyIntegral", 20);
            o.addProperty("thirtyIntegral", 30);
            return o;
        });
        s.on(P + "getVerseList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("fhlVerses")) {
                JsonObject v = e.getAsJsonObject();
                if (str(v, "wordId").equals(r.p("flyingFlowersId")) && str(v, "baseData").equals(r.p("baseData").isEmpty() ? "0" : r.p("baseData"))
                        && (r.p("terms").isEmpty() || r.p("terms").equals(str(v, "terms")))
                        && (r.p("suborder").isEmpty() || r.p("suborder").equals(str(v, "suborder")))) {
                    out.add(v);
                }
            }
            return page(out, r.i("current", 1), r.i("size", 10));
        });
        s.on(P + "getVerseTerms", r -> options(s, r.p("id"), "terms", "suborder", r.p("suborder")));
        s.on(P + "getSuborder", r -> options(s, r.p("id"), "suborder", "terms", r.p("terms")));
        s.on(P + "getVerseDetail", r -> {
            JsonObject v = find(s.db.getAsJsonArray("fhlVerses"), "id", r.p("id"));
            return v == null ? fail("1", "诗句不存在") : v;
        });
        s.on(P + "getStartGame", r -> wordData(s, r.p("id"), id(r.user)));
        s.on(P + "startBreakThrough", r -> {
            JsonObject w = find(s.db.getAsJsonArray("fhlWords"), "id", r.p("id"));
            if (w == null) {
                return fail("1", "关卡不存在");
            }
            if (w.get("level").getAsInt() > player(s, id(r.user)).get("gameLevel").getAsInt()) {
                return fail("1", "闯关等级达到" + w.get("level").getAsInt() + "级才可解锁");
            }
            JsonObject b = battle(s, System.currentTimeMillis() % 100000000L, 0, str(w, "id"), id(r.user),
                    str(s.db.getAsJsonObject("fhlTrainer"), "id"), id(r.user));
            return b.get("id");
        });
        s.on(P + "judgeData", r -> {
            JsonObject b = find(s.db.getAsJsonArray("fhlBattles"), "id", r.p("id"));
            String uid = id(r.user);
            if (b == null || !uid.equals(str(b, "p1")) && !uid.equals(str(b, "p2"))) {
                return fail("1", "对战不存在");
            }
            if (b.get("gameEnd").getAsInt() == 1 || uid.equals(str(b, "first")) == (turns(b).size() % 2 == 1)) {
                return fail("1", "还没轮到你作答");
            }
            b.addProperty("useTime", b.get("useTime").getAsInt() + Math.max(0, r.i("useTime", 0)));
            String said = r.p("data").replaceAll("[^\\p{IsHan}]", "");
            if (!lines(s, b).contains(said) || said(b).contains(said)) {
                turn(b, uid, "-1".equals(r.p("data")) ? "-1" : said).addProperty("wrong", true);
                end(s, b, opponent(b, uid));
                return null;
            }
            turn(b, uid, said);
            JsonObject w = find(s.db.getAsJsonArray("fhlWords"), "id", str(b, "wordId"));
            if (b.get("type").getAsInt() == 0 && count(b, uid) >= w.get("flyingCount").getAsInt()) {
                end(s, b, uid);
            } else {
                botTurn(s, b);
            }
            return null;
        });
        s.on(P + "gameBattleInfo", r -> {
            JsonObject b = find(s.db.getAsJsonArray("fhlBattles"), "id", r.p("id"));
            if (b == null) {
                return fail("1", "对战不存在");
            }
            String uid = id(r.user), opp = opponent(b, uid);
            JsonObject o = new JsonObject();
            o.addProperty("selfCount", count(b, uid));
            o.addProperty("battleCount", count(b, opp));
            o.addProperty("verseCount", count(b, uid) + count(b, opp));
            o.add("flyingFlowersJsons", turns(b));
            o.addProperty("avatar", str(r.user, "avatar"));
            o.addProperty("battleName", nameOf(s, opp));
            o.addProperty("battleAvatar", avatarOf(s, opp));
            o.addProperty("score", score(s, b, uid));
            o.add("useTime", b.get("useTime"));
            o.addProperty("battleTime", str(b, "time"));
            o.add("gameEnd", b.get("gameEnd"));
            return o;
        });
        s.on(P + "getBattleResult", r -> {
            JsonObject b = find(s.db.getAsJsonArray("fhlBattles"), "id", r.p("id"));
            if (b == null || b.get("gameEnd").getAsInt() != 1) {
                return fail("1", "对战尚未结束");
            }
            String uid = id(r.user), opp = opponent(b, uid);
            boolean won = uid.equals(str(b, "winner"));
            JsonObject o = new JsonObject();
            o.add("id", b.get("id"));
            o.addProperty("name", nameOf(s, uid));
            o.addProperty("avatar", avatarOf(s, uid));
            o.addProperty("battleName", nameOf(s, opp));
            o.addProperty("battleAvatar", avatarOf(s, opp));
            o.addProperty("selfCount", count(b, uid));
            o.addProperty("battleCount", count(b, opp));
            o.addProperty("succeed", won ? 1 : 0);
            o.addProperty("score", score(s, b, uid));
            o.add("useTime", b.get("useTime"));
            o.addProperty("rank", rank(s, player(s, uid)));
            if (b.get("type").getAsInt() == 0) {
                int need = find(s.db.getAsJsonArray("fhlWords"), "id", str(b, "wordId")).get("flyingCount").getAsInt();
                o.addProperty("passCount", won ? null : need - count(b, uid));
                o.addProperty("recordBreaking", won && b.has("recordBreaking") ? b.get("recordBreaking").getAsInt() : null);
            }
            return o;
        });
        s.on(P + "gameMatching", r -> {
            String uid = id(r.user);
            JsonObject room = find(s.db.getAsJsonArray("fhlRooms"), "roomId", r.p("roomId"));
            if (r.p("roomId").isEmpty()) {
                if (!vip(r.user) && rankedToday(s, uid) >= s.db.getAsJsonObject("fhlSeason").get("dailyCount").getAsInt()) {
                    return fail("1", "今日游戏次数已达上限");
                }
                room = new JsonObject();
                room.addProperty("roomId", System.currentTimeMillis() % 100000000L);
                room.addProperty("owner", uid);
                room.add("guest", null);
                room.addProperty("friendRoom", r.i("friendRoom", 0));
                room.addProperty("wordId", str(s.db.getAsJsonObject("fhlSeason"), "battleWordId"));
                room.add("ready", new JsonArray());
                s.db.getAsJsonArray("fhlRooms").add(room);
            } else if (room == null) {
                return fail("1", "房间已解散");
            } else if (room.get("guest").isJsonNull() && room.get("friendRoom").getAsInt() == 0) {
                JsonObject bot = s.db.getAsJsonArray("fhlPlayers").get(1).getAsJsonObject();
                room.addProperty("guest", id(bot));
                room.getAsJsonArray("ready").add(id(bot));
            }
            return matching(s, room, uid);
        });
        s.on(P + "friendAddRoom", r -> {
            JsonObject room = find(s.db.getAsJsonArray("fhlRooms"), "roomId", r.p("roomId"));
            if (room == null || !room.get("guest").isJsonNull() || str(room, "owner").equals(id(r.user))) {
                return fail("1", "房间已失效");
            }
            room.addProperty("guest", id(r.user));
            JsonObject o = matching(s, room, id(r.user));
            o.addProperty("name", nameOf(s, str(room, "owner")));
            return o;
        });
        s.on(P + "deleteRoom", r -> {
            JsonObject room = find(s.db.getAsJsonArray("fhlRooms"), "roomId", r.p("roomId"));
            if (room != null && (str(room, "owner").equals(id(r.user)) || str(room, "guest").equals(id(r.user)))) {
                s.db.getAsJsonArray("fhlRooms").remove(room);
            }
            return null;
        });
        s.on(P + "gameReady", r -> {
            JsonObject room = find(s.db.getAsJsonArray("fhlRooms"), "roomId", r.p("roomId"));
            if (room == null) {
                return fail("1", "房间已解散");
            }
            room.getAsJsonArray("ready").add(id(r.user));
            return null;
        });
        s.on(P + "allReady", r -> {
            JsonObject room = find(s.db.getAsJsonArray("fhlRooms"), "roomId", r.p("roomId")), o = new JsonObject();
            if (room == null) {
                o.addProperty("allReady", 2);
                return o;
            }
            JsonArray ready = room.getAsJsonArray("ready");
            boolean all = !room.get("guest").isJsonNull() && ready.contains(room.get("owner")) && ready.contains(room.get("guest"));
            if (all && find(s.db.getAsJsonArray("fhlBattles"), "id", r.p("roomId")) == null) {
                botTurn(s, battle(s, room.get("roomId").getAsLong(), 1, str(room, "wordId"), str(room, "owner"), str(room, "guest"), str(room, "owner")));
            }
            o.addProperty("allReady", all ? 1 : 0);
            o.addProperty("userId", all ? room.get("owner").getAsLong() : null);
            return o;
        });
        s.on(P + "getBattleWord", r -> {
            JsonObject b = find(s.db.getAsJsonArray("fhlBattles"), "id", r.p("roomId"));
            return b == null ? fail("1", "对战不存在") : wordData(s, str(b, "wordId"), id(r.user));
        });
        s.on(P + "getGameLevelRanking", r -> {
            String uid = id(r.user);
            int scope = r.i("ranking", 3);
            String wordId = r.p("id").isEmpty() ? null : r.p("id");
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : s.db.getAsJsonArray("fhlPlayers")) {
                JsonObject p = e.getAsJsonObject();
                if (inScope(s, p, player(s, uid), scope) && (wordId == null || p.getAsJsonObject("best").has(wordId))) {
                    all.add(rankRow(s, p, wordId));
                }
            }
            all.sort((a, b) -> wordId == null ? b.get("integral").getAsInt() - a.get("integral").getAsInt()
                    : a.get("correctCount").getAsInt() != b.get("correctCount").getAsInt() ? b.get("correctCount").getAsInt() - a.get("correctCount").getAsInt()
                    : a.get("useTime").getAsInt() - b.get("useTime").getAsInt());
            JsonObject me = rankRow(s, player(s, uid), wordId);
            me.addProperty("ranking", 0);
            JsonArray list = new JsonArray();
            for (JsonObject row : all) {
                list.add(row);
                if (str(row, "studentId").equals(uid)) {
                    me.addProperty("ranking", list.size());
                }
            }
            me.add("gameLevelRankingListVos", list);
            return me;
        });
        s.on(P + "getCareer", r -> {
            String uid = r.p("studentId");
            JsonObject pl = player(s, uid), o = stats(s, uid), now = stats(s, uid);
            o.addProperty("titleName", str(pl, "seasonTitle"));
            o.addProperty("titleImage", str(pl, "titleImage"));
            o.add("integral", pl.get("integral"));
            now.addProperty("seasonName", str(s.db.getAsJsonObject("fhlSeason"), "seasonName"));
            now.addProperty("titleName", str(pl, "seasonTitle"));
            now.addProperty("titleImage", str(pl, "titleImage"));
            JsonArray list = new JsonArray();
            list.add(now);
            if (pl.has("career")) {
                list.addAll(pl.getAsJsonArray("career"));
            }
            o.add("flyingCareerListVoList", list);
            return o;
        });
    }

    /** The game record of a student or bot (a student playing for the first time gets a fresh one). */
    static JsonObject player(StandInServer s, String uid) {
        JsonObject p = find(s.db.getAsJsonArray("fhlPlayers"), "id", uid);
        if (p == null) {
            p = new JsonObject();
            p.addProperty("id", uid);
            p.addProperty("gameLevel", 1);
            p.addProperty("integral", 0);
            p.add("passed", new JsonArray());
            p.add("best", new JsonObject());
            s.db.getAsJsonArray("fhlPlayers").add(p);
        }
        return p;
    }

    static JsonObject person(StandInServer s, String uid) {
        JsonObject st = find(s.db.getAsJsonArray("students"), "id", uid);
        JsonObject trainer = s.db.getAsJsonObject("fhlTrainer");
        return st != null ? st : uid.equals(str(trainer, "id")) ? trainer : player(s, uid);
    }

    static String nameOf(StandInServer s, String uid) {
        return str(person(s, uid), "name");
    }

    static String avatarOf(StandInServer s, String uid) {
        return str(person(s, uid), "avatar");
    }

    static boolean vip(JsonObject user) {
        String t = str(user, "vipExprieTime");
        return t.matches("\\d+") && Long.parseLong(t) > System.currentTimeMillis();
    }

    static JsonArray levels(StandInServer s, String uid) {
        JsonObject pl = player(s, uid);
        JsonArray out = new JsonArray();
        for (JsonElement e : s.db.getAsJsonArray("fhlWords")) {
            JsonObject w = e.getAsJsonObject();
            int level = w.get("level").getAsInt();
            JsonObject group = out.size() > 0 ? out.get(out.size() - 1).getAsJsonObject() : null;
            if (group == null || group.get("level").getAsInt() != level) {
                group = new JsonObject();
                group.addProperty("level", level);
                group.addProperty("unlocking", level <= pl.get("gameLevel").getAsInt() ? 1 : 0);
                group.add("flyingWordsVoList", new JsonArray());
                out.add(group);
            }
            JsonObject item = new JsonObject();
            item.add("id", w.get("id"));
            item.add("word", w.get("word"));
            item.addProperty("level", level);
            item.addProperty("pass", pl.getAsJsonArray("passed").contains(w.get("id")) ? 1 : 0);
            group.getAsJsonArray("flyingWordsVoList").add(item);
        }
        return out;
    }

    static JsonArray options(StandInServer s, String wordId, String key, String by, String value) {
        Set<String> set = new LinkedHashSet<>();
        for (JsonElement e : s.db.getAsJsonArray("fhlVerses")) {
            JsonObject v = e.getAsJsonObject();
            if (str(v, "wordId").equals(wordId) && v.has(key) && (value.isEmpty() || value.equals(str(v, by)))) {
                set.add(str(v, key));
            }
        }
        JsonArray out = new JsonArray();
        set.forEach(out::add);
        return out;
    }

    static JsonObject page(JsonArray all, int current, int size) {
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i >= 0 && i < Math.min(all.size(), current * size); i++) {
            records.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("records", records);
        o.addProperty("current", current);
        o.addProperty("size", size);
        o.addProperty("total", all.size());
        o.addProperty("pages", (all.size() + size - 1) / size);
        return o;
    }

    static JsonObject wordData(StandInServer s, String wordId, String uid) {
        JsonObject w = find(s.db.getAsJsonArray("fhlWords"), "id", wordId);
        if (w == null) {
            return null;
        }
        JsonObject best = player(s, uid).getAsJsonObject("best").getAsJsonObject(wordId), o = new JsonObject();
        o.add("id", w.get("id"));
        o.add("word", w.get("word"));
        o.add("flyingCount", w.get("flyingCount"));
        o.addProperty("record", best == null ? 0 : best.get("correctCount").getAsInt());
        for (JsonElement e : s.db.getAsJsonArray("fhlVerses")) {
            if (str(e.getAsJsonObject(), "wordId").equals(wordId)) {
                o.addProperty("verse", str(e.getAsJsonObject(), "verse"));
                break;
            }
        }
        return o;
    }

    static JsonObject matching(StandInServer s, JsonObject room, String uid) {
        String opp = str(room, "owner").equals(uid) ? str(room, "guest") : str(room, "owner");
        JsonObject o = new JsonObject();
        o.add("roomId", room.get("roomId"));
        o.addProperty("name", nameOf(s, uid));
        o.addProperty("avatar", avatarOf(s, uid));
        o.addProperty("matchSuccess", opp.isEmpty() ? 0 : 1);
        o.addProperty("battleName", opp.isEmpty() ? "" : nameOf(s, opp));
        o.addProperty("battleAvatar", opp.isEmpty() ? "" : avatarOf(s, opp));
        return o;
    }

    static JsonObject battle(StandInServer s, long id, int type, String wordId, String p1, String p2, String first) {
        JsonObject b = new JsonObject();
        b.addProperty("id", id);
        b.addProperty("type", type);
        b.addProperty("wordId", wordId);
        b.addProperty("p1", p1);
        b.addProperty("p2", p2);
        b.addProperty("first", first);
        b.addProperty("gameEnd", 0);
        b.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        b.addProperty("useTime", 0);
        b.add("turns", new JsonArray());
        s.db.getAsJsonArray("fhlBattles").add(b);
        return b;
    }

    static JsonArray turns(JsonObject b) {
        return b.getAsJsonArray("turns");
    }

    static JsonObject turn(JsonObject b, String uid, String verse) {
        JsonObject t = new JsonObject();
        t.addProperty("id", Long.parseLong(uid));
        t.addProperty("verse", verse);
        turns(b).add(t);
        return t;
    }

    static String opponent(JsonObject b, String uid) {
        return uid.equals(str(b, "p1")) ? str(b, "p2") : str(b, "p1");
    }

    static int count(JsonObject b, String uid) {
        int n = 0;
        for (JsonElement t : turns(b)) {
            JsonObject o = t.getAsJsonObject();
            n += str(o, "id").equals(uid) && !"-1".equals(str(o, "verse")) && !o.has("wrong") ? 1 : 0;
        }
        return n;
    }

    static List<String> said(JsonObject b) {
        List<String> out = new ArrayList<>();
        turns(b).forEach(t -> out.add(str(t.getAsJsonObject(), "verse")));
        return out;
    }

    /** The lines of the battle word's seeded verses that hold the key character, in seed order. */
    static List<String> lines(StandInServer s, JsonObject b) {
        String word = str(find(s.db.getAsJsonArray("fhlWords"), "id", str(b, "wordId")), "word");
        List<String> out = new ArrayList<>();
        for (JsonElement e : s.db.getAsJsonArray("fhlVerses")) {
            for (String line : str(e.getAsJsonObject(), "completeVerse").split("[，。！？；]")) {
                if (str(e.getAsJsonObject(), "wordId").equals(str(b, "wordId")) && line.contains(word) && !out.contains(line)) {
                    out.add(line);
                }
            }
        }
        return out;
    }

    /** The next player, when a bot or the trainer, says the next unsaid line or loses. */
    static void botTurn(StandInServer s, JsonObject b) {
        String next = turns(b).size() % 2 == 0 ? str(b, "first") : opponent(b, str(b, "first"));
        if (b.get("gameEnd").getAsInt() == 1 || find(s.db.getAsJsonArray("students"), "id", next) != null) {
            return;
        }
        for (String line : lines(s, b)) {
            if (!said(b).contains(line)) {
                turn(b, next, line);
                return;
            }
        }
        turn(b, next, "-1");
        end(s, b, opponent(b, next));
    }

    static void end(StandInServer s, JsonObject b, String winner) {
        b.addProperty("gameEnd", 1);
        b.addProperty("winner", winner);
        String human = find(s.db.getAsJsonArray("students"), "id", str(b, "p1")) != null ? str(b, "p1") : str(b, "p2");
        JsonObject pl = player(s, human), best = pl.getAsJsonObject("best");
        int score = score(s, b, human);
        if (b.get("type").getAsInt() == 1) {
            pl.addProperty("integral", pl.get("integral").getAsInt() + score);
            return;
        }
        String wordId = str(b, "wordId");
        int n = count(b, human), before = best.has(wordId) ? best.getAsJsonObject(wordId).get("correctCount").getAsInt() : 0;
        if (n > before) {
            JsonObject rec = new JsonObject();
            rec.addProperty("correctCount", n);
            rec.add("useTime", b.get("useTime"));
            best.add(wordId, rec);
            b.addProperty("recordBreaking", n);
        }
        if (human.equals(winner)) {
            JsonObject w = find(s.db.getAsJsonArray("fhlWords"), "id", wordId), st = find(s.db.getAsJsonArray("students"), "id", human);
            if (!pl.getAsJsonArray("passed").contains(w.get("id"))) {
                pl.getAsJsonArray("passed").add(w.get("id"));
            }
            st.addProperty("beans", String.valueOf(Integer.parseInt(str(st, "beans")) + score));
            boolean all = true;
            for (JsonElement e : s.db.getAsJsonArray("fhlWords")) {
                all &= e.getAsJsonObject().get("level").equals(w.get("level")) ? pl.getAsJsonArray("passed").contains(e.getAsJsonObject().get("id")) : true;
            }
            if (all) {
                pl.addProperty("gameLevel", Math.max(pl.get("gameLevel").getAsInt(), w.get("level").getAsInt() + 1));
            }
        }
    }

    static int score(StandInServer s, JsonObject b, String uid) {
        JsonObject season = s.db.getAsJsonObject("fhlSeason");
        return !uid.equals(str(b, "winner")) ? 0 : season.get(b.get("type").getAsInt() == 1 ? "winScore" : "passBeans").getAsInt();
    }

    /** The student's ended battles of a type, newest first. */
    static List<JsonObject> battles(StandInServer s, String uid, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.db.getAsJsonArray("fhlBattles")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("type").getAsInt() == type && (uid.equals(str(b, "p1")) || uid.equals(str(b, "p2")))) {
                out.add(0, b);
            }
        }
        return out;
    }

    static int rankedToday(StandInServer s, String uid) {
        int n = 0;
        for (JsonObject b : battles(s, uid, 1)) {
            n += str(b, "time").startsWith(today()) ? 1 : 0;
        }
        return n;
    }

    /** Season stats from the ranked battles played: count, win rate and lines per battle. */
    static JsonObject stats(StandInServer s, String uid) {
        int n = 0, won = 0, lines = 0;
        for (JsonObject b : battles(s, uid, 1)) {
            if (b.get("gameEnd").getAsInt() == 1) {
                n++;
                won += uid.equals(str(b, "winner")) ? 1 : 0;
                lines += count(b, uid);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("seasonCount", n);
        // Rounded as a server gives figures: the rate to two places, lines per battle to one.
        o.addProperty("winingRate", n == 0 ? 0 : Math.round(100.0 * won / n) / 100.0);
        o.addProperty("averageCount", n == 0 ? 0 : Math.round(10.0 * lines / n) / 10.0);
        return o;
    }

    static boolean inScope(StandInServer s, JsonObject p, JsonObject me, int scope) {
        JsonObject a = person(s, id(p)), b = person(s, id(me));
        return scope == 0 ? str(a, "classId").equals(str(b, "classId")) : scope == 1 ? str(a, "schoolId").equals(str(b, "schoolId"))
                : scope != 2 || str(p, "areaId").equals(str(me, "areaId"));
    }

    static int rank(StandInServer s, JsonObject me) {
        int better = 1;
        for (JsonElement e : s.db.getAsJsonArray("fhlPlayers")) {
            better += e.getAsJsonObject().get("integral").getAsInt() > me.get("integral").getAsInt() ? 1 : 0;
        }
        return better;
    }

    static JsonObject rankRow(StandInServer s, JsonObject p, String wordId) {
        JsonObject best = wordId == null ? null : p.getAsJsonObject("best").getAsJsonObject(wordId), o = new JsonObject();
        o.addProperty("studentId", Long.parseLong(id(p)));
        o.addProperty("name", nameOf(s, id(p)));
        o.addProperty("avatar", avatarOf(s, id(p)));
        o.add("gameLevel", p.get("gameLevel"));
        o.add("integral", p.get("integral"));
        o.addProperty("seasonTitle", str(p, "seasonTitle"));
        o.addProperty("correctCount", best == null ? 0 : best.get("correctCount").getAsInt());
        o.addProperty("useTime", best == null ? 0 : best.get("useTime").getAsInt());
        return o;
    }
}
