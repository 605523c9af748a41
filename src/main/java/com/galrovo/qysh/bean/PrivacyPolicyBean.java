/*
 * Serializable holder of a single content string, returned as an empty string when null.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;

public class PrivacyPolicyBean implements Serializable {

    public String content;

    public String getContent() {
        return content == null ? "" : content;
    }
}
