/*
 * Common response fields: a code, a message string, a status flag and a count.
 */
package com.galrovo.qysh.bean.base;

import java.io.Serializable;

public class BaseModel implements Serializable {

    public String code;

    public String msg;

    public boolean status;

    public int count;




}
