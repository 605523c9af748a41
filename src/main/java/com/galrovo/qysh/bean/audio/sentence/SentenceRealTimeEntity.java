package com.galrovo.qysh.bean.audio.sentence;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable pair of a string charStr and an int dp_type. writeToParcel writes the string first
 * and the int second, and the Parcel constructor, reached through CREATOR, reads them back in that
 * order.
 */
public class SentenceRealTimeEntity implements Parcelable {
    public String charStr;
    public int dp_type;
    /**
     * The empty constructor leaves charStr null and dp_type at 0.
     */
    public SentenceRealTimeEntity(){}

    public static final Creator<SentenceRealTimeEntity> CREATOR = new Creator<SentenceRealTimeEntity>() {
        @Override
        public SentenceRealTimeEntity createFromParcel(Parcel in) {
            return new SentenceRealTimeEntity(in);
        }

        @Override
        public SentenceRealTimeEntity[] newArray(int size) {
            return new SentenceRealTimeEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(charStr);
        dest.writeInt(dp_type);
    }

    public SentenceRealTimeEntity(Parcel in) {
        charStr = in.readString();
        dp_type = in.readInt();
    }
}
