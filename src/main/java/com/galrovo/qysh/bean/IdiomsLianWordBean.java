/*
 * Android Parcelable holding a boxed status, a name and an id, so that instances can be written to
 * and rebuilt from an android.os.Parcel. A Parcel is read sequentially, so writeToParcel and the
 * Parcel constructor must handle the fields in the same order: status, then name, then id.
 */
package com.galrovo.qysh.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class IdiomsLianWordBean implements Parcelable {

    public Integer status;
    public String name;
    public String id;

    public IdiomsLianWordBean(Integer status, String name, String id) {
        this.status = status;
        this.name = name;
        this.id = id;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. readValue restores status as
     * null when null was written.
     */
    public IdiomsLianWordBean(Parcel in) {
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.id = in.readString();
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * status is the only field with a setter. id has no getter and is reachable only through the
     * public field.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null status representable, unlike writeInt. The cost is a type tag
        // written before the value.
        dest.writeValue(this.status);
        dest.writeString(this.name);
        dest.writeString(this.id);
    }

    public static final Creator<IdiomsLianWordBean> CREATOR = new Creator<IdiomsLianWordBean>() {
        @Override
        public IdiomsLianWordBean createFromParcel(Parcel source) {
            return new IdiomsLianWordBean(source);
        }

        @Override
        public IdiomsLianWordBean[] newArray(int size) {
            return new IdiomsLianWordBean[size];
        }
    };
}
