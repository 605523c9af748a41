/*
 * Holds the attributes of one log file: the file itself plus date, app id, language type, online
 * flag and level. All are fixed at construction and can be read through the public final fields or
 * the matching getters.
 */
package com.selrarel.speech_eval_sdk;

import java.io.File;

public class LogFile {

    public final File file;
    public final String date;
    public final String appId;
    public final String langType;
    public final boolean online;
    public final String level;

    public LogFile(File file, String date, String appId, String langType, boolean online, String level) {
        this.file = file;
        this.date = date;
        this.appId = appId;
        this.langType = langType;
        this.online = online;
        this.level = level;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getDate() {
        return this.date;
    }

    public File getFile() {
        return this.file;
    }

    public String getLangType() {
        return this.langType;
    }

    public String getLevel() {
        return this.level;
    }

    public boolean isOnline() {
        return this.online;
    }
}
