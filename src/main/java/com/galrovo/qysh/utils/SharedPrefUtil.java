/*
 * Stores lists of objects as JSON strings in named private SharedPreferences files using Gson.
 * init must run before open, because open reads the static application context.
 */
package com.galrovo.qysh.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class SharedPrefUtil {

    private static Context appContext;
    private final SharedPreferences sp;

    private SharedPrefUtil(SharedPreferences sp) {
        this.sp = sp;
    }

    public static void init(Context context) {
        // Keeps the application context so that no Activity is held by this static field.
        appContext = context.getApplicationContext();
    }

    public static SharedPrefUtil open(String name) {
        // Throws NullPointerException if init has not run yet.
        return new SharedPrefUtil(appContext.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public <T> void putDataList(String key, List<T> list) {
        // apply saves asynchronously, and a later read on this file already sees the new value.
        sp.edit().putString(key, new Gson().toJson(list)).apply();
    }

    public <T> List<T> getDataList(String key, Class<T> cls) {
        List<T> list = new ArrayList<>();
        String json = sp.getString(key, null);
        if (json == null) {
            return list;
        }
        Gson gson = new Gson();
        // Converts each element with the given class because List<T> loses T at runtime. A stored
        // value that is not a JSON array makes getAsJsonArray throw IllegalStateException.
        for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, cls));
        }
        return list;
    }
}
