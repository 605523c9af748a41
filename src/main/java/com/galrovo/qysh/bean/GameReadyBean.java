/*
 * Serializable readiness payload with an int allReady code, which is 0 when unset, and a boxed
 * userId that may be null.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;

public class GameReadyBean implements Serializable {

    public int allReady;
    public Long userId;

    public int getAllReady() {
        return allReady;
    }

    public Long getUserId() {
        return userId;
    }
}
