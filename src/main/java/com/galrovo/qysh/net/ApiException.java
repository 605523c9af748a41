/*
 * Unchecked exception that carries an integer code next to its message, readable through the final
 * field or getCode.
 */
package com.galrovo.qysh.net;

public class ApiException extends RuntimeException {

    public final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
