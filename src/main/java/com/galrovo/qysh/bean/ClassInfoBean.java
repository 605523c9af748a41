/*
 * Describes a class within a school and can be passed between Android components through a Parcel.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, which CREATOR
 * calls, reads them back in that same order, so the two must be changed together. Most String
 * getters turn null into an empty string. getCreateDate, getUpdateDate, getSchoolId and the three
 * Boolean getters return the stored value as is.
 */
package com.galrovo.qysh.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ClassInfoBean implements Parcelable {

    public String id;
    public String createDate;
    public String updateDate;
    public Boolean delFlag;
    public String schoolId;
    public String schoolName;
    public String gradeId;
    public String gradeName;
    public String originatorId;
    public String name;
    public Boolean realClass;
    public String code;
    public String session;
    public Boolean graduate;

    public String getCode() {
        // Getters that map null to "" let callers use the result directly. The field itself stays
        // null, so code that reads the public field still has to check for null.
        return code == null ? "" :code;
    }

    public String getCreateDate() {
        return createDate;
    }

    public Boolean getDelFlag() {
        return delFlag;
    }

    public String getGradeId() {
        return gradeId == null ? "" :gradeId;
    }

    public String getGradeName() {
        return gradeName == null ? "" :gradeName;
    }

    public Boolean getGraduate() {
        return graduate;
    }

    public String getId() {
        return id == null ? "" :id;
    }

    public String getName() {
        return name == null ? "" :name;
    }

    public String getOriginatorId() {
        return originatorId == null ? "" :originatorId;
    }

    public Boolean getRealClass() {
        return realClass;
    }

    public String getSchoolId() {
        // Unlike getSchoolName, this returns null when schoolId is unset.
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName == null ? "" :schoolName;
    }

    public String getSession() {
        return session == null ? "" : session;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDelFlag(Boolean delFlag) {
        this.delFlag = delFlag;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setGraduate(Boolean graduate) {
        this.graduate = graduate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginatorId(String originatorId) {
        this.originatorId = originatorId;
    }

    public void setRealClass(Boolean realClass) {
        this.realClass = realClass;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * Needed because declaring the Parcel constructor removes the implicit no-argument one; it
     * leaves every field null.
     */
    public ClassInfoBean() {

    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the written values, which holds because only
        // strings and bytes are written.
        return 0;
    }

    // Nullable Booleans are written as a byte: 0 = null, 1 = true, 2 = false
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format. The constructor below must read each value
        // in exactly this sequence, or every later field is read from the wrong position.
        dest.writeString(this.id);
        dest.writeString(this.createDate);
        dest.writeString(this.updateDate);
        dest.writeByte(this.delFlag == null ? (byte) 0 : this.delFlag ? (byte) 1 : (byte) 2);
        dest.writeString(this.schoolId);
        dest.writeString(this.schoolName);
        dest.writeString(this.gradeId);
        dest.writeString(this.gradeName);
        dest.writeString(this.originatorId);
        dest.writeString(this.name);
        dest.writeByte(this.realClass == null ? (byte) 0 : this.realClass ? (byte) 1 : (byte) 2);
        dest.writeString(this.code);
        dest.writeString(this.session);
        dest.writeByte(this.graduate == null ? (byte) 0 : this.graduate ? (byte) 1 : (byte) 2);
    }

    /**
     * writeString and readString carry null through, so a null String field is still null after
     * the round trip.
     */
    public ClassInfoBean(Parcel in) {
        this.id = in.readString();
        this.createDate = in.readString();
        this.updateDate = in.readString();
        byte tmpDelFlag = in.readByte();
        // Reverses the byte encoding: 0 gives null, 1 gives true, and any other byte gives false.
        // For example, the 2 written for false fails the == 1 test, so false comes back.
        this.delFlag = tmpDelFlag == 0 ? null : tmpDelFlag == 1;
        this.schoolId = in.readString();
        this.schoolName = in.readString();
        this.gradeId = in.readString();
        this.gradeName = in.readString();
        this.originatorId = in.readString();
        this.name = in.readString();
        byte tmpRealClass = in.readByte();
        this.realClass = tmpRealClass == 0 ? null : tmpRealClass == 1;
        this.code = in.readString();
        this.session = in.readString();
        byte tmpGraduate = in.readByte();
        this.graduate = tmpGraduate == 0 ? null : tmpGraduate == 1;
    }

    /**
     * Android rebuilds instances from a Parcel through this field, which must be public, static,
     * final and named CREATOR.
     */
    public static final Creator<ClassInfoBean> CREATOR = new Creator<ClassInfoBean>() {
        @Override
        public ClassInfoBean createFromParcel(Parcel source) {
            return new ClassInfoBean(source);
        }

        @Override
        public ClassInfoBean[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new ClassInfoBean[size];
        }
    };
}
