package com.selrarel.speech_eval_sdk;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtils {
    /**
     * 从JSON String中获取到对应key的值
     *
     * @param jsonStr 标准的JSON格式的字符串
     * @param key     需要获取值的key
     * @return JSON对应key的值
     */
    public static int getIntValue(String jsonStr, String key) {
        // Returns -1 for bad JSON or a missing key, which cannot be told apart from a stored -1.
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject.getInt(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 从JSON String中获取到对应key的值
     *
     * @param jsonStr 标准的JSON格式的字符串
     * @param key     需要获取值的key
     * @return JSON对应key的值
     */
    public static String getStringValue(String jsonStr, String key) {
        // Returns "" for bad JSON or a missing key, without printing the error.
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject.getString(key);
        } catch (JSONException e) {
            return "";
        }
    }
}
