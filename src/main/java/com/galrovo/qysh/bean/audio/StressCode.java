/*
 * Holds a string charText with two integers, ref and score, as an Android Parcelable.
 * writeToParcel flattens the three fields, and the Parcel constructor, reached through CREATOR,
 * reads them back in the same order.
 */
package com.galrovo.qysh.bean.audio;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 音节成绩类
 */
public class StressCode implements Parcelable {

    public String charText;// 字符串
    public int ref;
    public int score;

    /**
     * The empty constructor leaves charText null and both ints at 0 until the setters or direct
     * field writes fill them.
     */
    public StressCode(){}

    public String getCharText() {
        return charText;
    }

    public int getRef() {
        return ref;
    }

    public int getScore() {
        return score;
    }

    public void setCharText(String charText) {
        this.charText = charText;
    }

    public void setRef(int ref) {
        this.ref = ref;
    }

    public void setScore(int score) {
        this.score = score;
    }

    @Override
    public String toString() {
        return "StressCode{" +
                "charText='" + charText + '\'' +
                ", ref=" + ref +
                ", score=" + score +
                '}';
    }

    public static final Creator<StressCode> CREATOR = new Creator<StressCode>() {
        @Override
        public StressCode createFromParcel(Parcel in) {
            return new StressCode(in);
        }

        @Override
        public StressCode[] newArray(int size) {
            return new StressCode[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel stores no field names, and the Parcel constructor reads a string, then an int,
        // then an int. Any field that is added or moved must change both methods together, or
        // every later value shifts.
        dest.writeString(charText);
        dest.writeInt(ref);
        dest.writeInt(score);
    }

    public StressCode(Parcel in) {
        charText = in.readString();
        ref = in.readInt();
        score = in.readInt();
    }
}
