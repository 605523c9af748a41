/*
 * Describes one word for pronunciation display: its title, a list of WordsEntity parts, and
 * overall, phone, stress and thesaurus strings. It is Parcelable and nests each WordsEntity
 * through that class's own parcel code, and its toString prints each part through
 * WordsEntity.toString.
 */
package com.galrovo.qysh.bean.audio.words;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 文字语气类
 */
public class WordsInfoEntity implements Parcelable {

    public String title;//单词
    public List<WordsEntity> words;//包含的字母
    public String overall;//单词读法
    public String phone;//语气
    public String stress;//重音
    public String thesaurus; //元辅音

    public WordsInfoEntity() {
    }

    @Override
    public String toString() {
        return "WordsInfoEntity{" +
                "title='" + title + '\'' +
                ", words=" + words +
                ", overall='" + overall + '\'' +
                ", phone='" + phone + '\'' +
                ", stress='" + stress + '\'' +
                ", thesaurus='" + thesaurus + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is title, words, overall, phone, stress, thesaurus, matched field for field by the
     * Parcel constructor; writeTypedList calls each element's writeToParcel, so a mismatch in
     * either class misaligns every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeTypedList(this.words);
        dest.writeString(this.overall);
        dest.writeString(this.phone);
        dest.writeString(this.stress);
        dest.writeString(this.thesaurus);
    }

    public WordsInfoEntity(Parcel in) {
        this.title = in.readString();
        // WordsEntity.CREATOR rebuilds each element, and a list written as null comes back as
        // null.
        this.words = in.createTypedArrayList(WordsEntity.CREATOR);
        this.overall = in.readString();
        this.phone = in.readString();
        this.stress = in.readString();
        this.thesaurus = in.readString();
    }

    public static final Parcelable.Creator<WordsInfoEntity> CREATOR = new Parcelable.Creator<WordsInfoEntity>() {
        @Override
        public WordsInfoEntity createFromParcel(Parcel source) {
            return new WordsInfoEntity(source);
        }

        @Override
        public WordsInfoEntity[] newArray(int size) {
            return new WordsInfoEntity[size];
        }
    };
}
