/*
 * Reads and writes string and long values in the private SharedPreferences file hy-soe-sdk, and
 * names the keys and key prefixes stored there.
 */
package com.selrarel.speech_eval_sdk;

import android.content.Context;
import android.content.SharedPreferences;

@SuppressWarnings("SameParameterValue")
public class SpUtils {
    public static final String REAL_TIME_RESULT = "real-time-result";
    public static final String WAV_PATH = "wav-path";
    public static final String ONLINE_AUTH_PREFIX = "online-auth-v2-";
    public static final String KEY_TOKEN = "soe-token-";
    public static final String KEY_TOKEN_JSON = "soe-token-json-";
    public static final String KEY_OFFLINE_START_TIME = "soe-offline-start-time";


    public static String getString(Context context, String key) {
        // A missing key reads as an empty string here and as 0 in getLong. Callers therefore
        // cannot tell a missing entry from a stored empty or zero value.
        return getSp(context).getString(key, "");
    }

    public static long getLong(Context context, String key) {
        return getSp(context).getLong(key, 0);
    }

    public static void save(Context context, String key, String value) {
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putString(key, value);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later read in the same process already sees the new value.
        editor.apply();
    }

    public static void save(Context context, String key, long value) {
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences("hy-soe-sdk", Context.MODE_PRIVATE);
    }
}
