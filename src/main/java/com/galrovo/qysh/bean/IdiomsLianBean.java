/*
 * Bundles an identifier, two string lists and a list of IdiomsLianWordBean, and can be passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the fields in the same order: contentId, gameList, resultList, then the word list. A Parcel is
 * read back sequentially, so reordering one side without the other scrambles the values. Getters
 * hand back an empty list or an empty string for null fields without storing it.
 */
package com.galrovo.qysh.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 成语接龙
 */

public class IdiomsLianBean implements Parcelable {
    public String contentId;

    public List<String> getGameList() {
        return gameList == null ? new ArrayList<>() : gameList;
    }

    public List<IdiomsLianWordBean> getIdiomsLianWordBeanList() {
        return idiomsLianWordBeanList == null ? new ArrayList<>() : idiomsLianWordBeanList;
    }

    public List<String> getResultList() {
        return resultList == null ? new ArrayList<>() : resultList;
    }

    public void setGameList(List<String> gameList) {
        this.gameList = gameList;
    }

    public void setIdiomsLianWordBeanList(List<IdiomsLianWordBean> idiomsLianWordBeanList) {
        this.idiomsLianWordBeanList = idiomsLianWordBeanList;
    }

    public void setResultList(List<String> resultList) {
        this.resultList = resultList;
    }

    public List<String> gameList;

    public String getContentId() {
        return contentId == null ? "" : contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public List<String> resultList;
    public List<IdiomsLianWordBean> idiomsLianWordBeanList;

    public IdiomsLianBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contentId);
        dest.writeStringList(this.gameList);
        dest.writeStringList(this.resultList);
        // writeTypedList requires IdiomsLianWordBean to be Parcelable, and the constructor reads
        // the list back through that class's CREATOR. A null list written here comes back null,
        // not empty, and the same holds for the two string lists.
        dest.writeTypedList(this.idiomsLianWordBeanList);
    }

    public IdiomsLianBean(Parcel in) {
        this.contentId = in.readString();
        this.gameList = in.createStringArrayList();
        this.resultList = in.createStringArrayList();
        this.idiomsLianWordBeanList = in.createTypedArrayList(IdiomsLianWordBean.CREATOR);
    }

    /**
     * Required by the Parcelable contract; the framework calls it to rebuild single instances and
     * arrays when unparceling.
     */
    public static final Creator<IdiomsLianBean> CREATOR = new Creator<IdiomsLianBean>() {
        @Override
        public IdiomsLianBean createFromParcel(Parcel source) {
            return new IdiomsLianBean(source);
        }

        @Override
        public IdiomsLianBean[] newArray(int size) {
            return new IdiomsLianBean[size];
        }
    };
}
