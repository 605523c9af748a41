/*
 * Gson target for a response with a code, a message and a nested data object. SerializedName maps
 * the JSON keys warrant_id and expire_at onto warrantId and expireAt.
 */
package com.galrovo.qysh.bean.audio;

import com.google.gson.annotations.SerializedName;

public class WarrantEntity {

    public int code;
    public String message;
    public WarrantDetailEntity data;

    public static class WarrantDetailEntity {

        @SerializedName("warrant_id")
        public String warrantId;
        @SerializedName("expire_at")
        public long expireAt;
    }
}
