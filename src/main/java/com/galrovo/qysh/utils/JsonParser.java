package com.galrovo.qysh.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public class JsonParser {
    /**
     * One shared Gson is reused for all calls. Gson instances can be shared across threads.
     */
    public static Gson gson = new Gson();

    /**
     * 使用Json字符串获取POJO类对象
     *
     * @param json json格式字符串
     * @param type java实体类类型，
     *             Type type = new TypeToken<T>() {}.getType()
     * @return java实体类，json为空白时返回null
     */
    public static <T> T deserializeByJson(String json, Type type) {
        T bean = null;
        // Malformed non-blank JSON makes Gson throw an unchecked JsonSyntaxException rather than
        // return null.
        if (!StringUtils.isSpace(json)) {
            bean = gson.fromJson(json, type);
        }
        return bean;
    }

    /**
     * 使用Json字符串获取POJO类对象
     *
     * @param json json格式字符串
     * @param type java实体类类型，通过 clazz.class 的方式获取
     * @return java实体类，json为空白时返回null
     */
    public static <T> T deserializeByJson(String json, Class<T> type) {
        T bean = null;
        if (!StringUtils.isSpace(json)) {
            bean = gson.fromJson(json, type);
        }
        return bean;
    }

    /**
     * 把实体类解析为json string
     * <p>
     * 只序列化带有 @Expose 注解的字段
     *
     * @param src 实体类
     * @return JSON String
     */
    public static <T> String serializeToJsonForGsonBuilder(T src) {
        // A null source yields "" rather than "null". A separate Gson is built on each call
        // because the shared one does not filter on @Expose.
        if (src == null)
            return "";
        else
            return new GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .create()
                    .toJson(src);
    }

    /**
     * 把实体类解析为json string
     *
     * @param src 实体类
     * @return JSON String
     */
    public static <T> String serializeToJson(T src) {
        // A null source yields "" rather than Gson's "null".
        if (src == null)
            return "";
        else
            return gson.toJson(src);
    }
}
