/*
 * Carries one sentence-level record as an Android Parcelable. It holds charStr, score, fakePron,
 * start, end, dur, a double fluency, paired ref and score integers for stress, tone, sense and
 * liaison, and then dpType and isPause. writeToParcel writes all seventeen fields in declaration
 * order. The Parcel constructor, reached through CREATOR, reads them back in that same order, and
 * toString prints every field.
 */
package com.galrovo.qysh.bean.audio.sentence;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 句子成绩类
 */

public class SentenceCode  implements Parcelable{

    public String charStr;// 字符串
    public int score;
    public int fakePron;// 伪发音
    public int start;
    public int end;
    public int dur;
    public double fluency;
    public int stressref;
    public int stressscore;
    public int toneref;
    public int tonescore;
    public int senseref;
    public int sensescore;
    public int liaisonref;
    public int liaisonscore;
    public int dpType;
    public int isPause;

    /**
     * The no-argument constructor leaves charStr null and every numeric field at zero.
     */
    public SentenceCode(){}

    @Override
    public String toString() {
        return "SentenceCode{" +
                "charStr='" + charStr + '\'' +
                ", score=" + score +
                ", fakePron=" + fakePron +
                ", start=" + start +
                ", end=" + end +
                ", dur=" + dur +
                ", fluency=" + fluency +
                ", stressref=" + stressref +
                ", stressscore=" + stressscore +
                ", toneref=" + toneref +
                ", tonescore=" + tonescore +
                ", senseref=" + senseref +
                ", sensescore=" + sensescore +
                ", liaisonref=" + liaisonref +
                ", liaisonscore=" + liaisonscore +
                ", dpType=" + dpType +
                ", isPause=" + isPause +
                '}';
    }

    public static final Creator<SentenceCode> CREATOR = new Creator<SentenceCode>() {
        @Override
        public SentenceCode createFromParcel(Parcel in) {
            return new SentenceCode(in);
        }

        @Override
        public SentenceCode[] newArray(int size) {
            return new SentenceCode[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(charStr);
        dest.writeInt(score);
        dest.writeInt(fakePron);
        dest.writeInt(start);
        dest.writeInt(end);
        dest.writeInt(dur);
        // fluency is the only double, so it is written with writeDouble here and must be read with
        // readDouble at the matching position. A mismatch would shift every field after it.
        dest.writeDouble(fluency);
        dest.writeInt(stressref);
        dest.writeInt(stressscore);
        dest.writeInt(toneref);
        dest.writeInt(tonescore);
        dest.writeInt(senseref);
        dest.writeInt(sensescore);
        dest.writeInt(liaisonref);
        dest.writeInt(liaisonscore);
        dest.writeInt(dpType);
        dest.writeInt(isPause);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Parcel keeps no field names, so
     * adding, removing or reordering a field must be done in both methods at once.
     */
    public SentenceCode(Parcel in) {
        charStr = in.readString();
        score = in.readInt();
        fakePron = in.readInt();
        start = in.readInt();
        end = in.readInt();
        dur = in.readInt();
        fluency = in.readDouble();
        stressref = in.readInt();
        stressscore = in.readInt();
        toneref = in.readInt();
        tonescore = in.readInt();
        senseref = in.readInt();
        sensescore = in.readInt();
        liaisonref = in.readInt();
        liaisonscore = in.readInt();
        dpType = in.readInt();
        isPause = in.readInt();
    }
}
