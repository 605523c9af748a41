/*
 * Holds a phoneme string and a list of type labels, with a toString for debugging and Parcelable
 * support that writes the string first and then the list.
 */
package com.galrovo.qysh.bean.audio.words;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 音素实体类
 */
public class WordsEntity implements Parcelable {

    public String phonogram;//代表音素
    public List<String> wordsType;//音素的类型

    public WordsEntity() {
    }

    @Override
    public String toString() {
        return "WordsEntity{" +
                "phonogram='" + phonogram + '\'' +
                ", wordsType=" + wordsType +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeStringList records a null list as a length of -1, and createStringArrayList in the
     * Parcel constructor turns that back into null, so a missing type list comes back as null, not
     * empty.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.phonogram);
        dest.writeStringList(this.wordsType);
    }

    public WordsEntity(Parcel in) {
        this.phonogram = in.readString();
        this.wordsType = in.createStringArrayList();
    }

    public static final Parcelable.Creator<WordsEntity> CREATOR = new Parcelable.Creator<WordsEntity>() {
        @Override
        public WordsEntity createFromParcel(Parcel source) {
            return new WordsEntity(source);
        }

        @Override
        public WordsEntity[] newArray(int size) {
            return new WordsEntity[size];
        }
    };
}
