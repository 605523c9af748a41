/*
 * Serializable holder of id, content and word strings. Each getter turns a null field into an
 * empty string, so callers can use the values without null checks.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;

public class AccumulatedCharacterTermsBean implements Serializable {

    public String id;
    public String content;
    public String word;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getWord() {
        return word == null ? "" : word;
    }
}
