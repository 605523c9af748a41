/*
 * Serializable holder of a login access_token. getAccess_token returns it as stored, possibly
 * null.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;

public class LoginUserData implements Serializable {

    public String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
