/*
 * Carries a single payload in two separate fields: getData reads data, while getObject reads body.
 */
package com.galrovo.qysh.bean.base;

import java.io.Serializable;

public class BaseObjectModel<T> extends BaseModel implements Serializable {
    public T data;


    public T body;


    public T getData() {
        return data;
    }

    public T getObject() {
        return body;
    }

}
