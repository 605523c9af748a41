/*
 * Packs a symbol string, an int drawable id and a description into an Android Parcelable so they
 * can be passed between components; createEntity fills a new instance in one call.
 */
package com.galrovo.qysh.bean.audio.words;

import android.os.Parcel;
import android.os.Parcelable;

public class SymbolEntity implements Parcelable {
    public String symbol;
    public int drawableId;
    public String des;

    public SymbolEntity() {
    }

    public static SymbolEntity createEntity(String symbol,int drawableId,String des){
        SymbolEntity entity = new SymbolEntity();
        entity.symbol = symbol;
        entity.drawableId = drawableId;
        entity.des = des;

        return entity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes symbol, drawableId and des in that order, and the Parcel constructor reads them back
     * in the same order, so adding or reordering a field means changing both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.symbol);
        dest.writeInt(this.drawableId);
        dest.writeString(this.des);
    }

    public SymbolEntity(Parcel in) {
        this.symbol = in.readString();
        this.drawableId = in.readInt();
        this.des = in.readString();
    }

    public static final Parcelable.Creator<SymbolEntity> CREATOR = new Parcelable.Creator<SymbolEntity>() {
        @Override
        public SymbolEntity createFromParcel(Parcel source) {
            return new SymbolEntity(source);
        }

        @Override
        public SymbolEntity[] newArray(int size) {
            return new SymbolEntity[size];
        }
    };
}
