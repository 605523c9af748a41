/*
 * Holds a JSON-escaped string and returns it unescaped, never null.
 */
package com.galrovo.qysh.bean;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * 消息详情跳转
 */
public class MessageExtraBean {
    public String jsonExtras;

    public String getJsonExtras() {
        // A null field is overwritten with an empty string before unescaping, so this getter
        // changes state.
        jsonExtras = jsonExtras == null ? "" : jsonExtras;
        String result = StringEscapeUtils.unescapeJson(jsonExtras);
        return result == null ? "" : result;
    }

    public void setJsonExtras(String jsonExtras) {
        this.jsonExtras = jsonExtras;
    }
}
