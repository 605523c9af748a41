/*
 * Response envelope whose payload is a list, with accessors that treat a null payload as empty.
 */
package com.galrovo.qysh.bean.base;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BaseListModel<T> extends BaseModel implements Serializable {


    public List<T>data;

    public  List<T> getList(){
        if(data==null){
            // Returns a fresh list that is not stored, so adding to it leaves data null.
            return  new ArrayList<>();
        }
        return  data;
    }

    public  int getSize(){
        return  data==null?0:data.size();
    }



}
