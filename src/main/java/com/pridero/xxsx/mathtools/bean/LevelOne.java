/*
 * Holds one level's question settings as twenty nullable strings and carries them between Android
 * components through a Parcel. The Parcel constructor and writeToParcel handle the fields in the
 * same fixed order, while each getter or setter only reads or replaces a single field. Nothing
 * here parses or checks a value, so every field keeps whatever string form the sender wrote.
 */
package com.pridero.xxsx.mathtools.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LevelOne implements Parcelable {

    /**
     * These are package-private raw strings whose meaning is decided by the code that reads them.
     * Any of them may be null, since Parcel.writeString and readString carry a null through
     * unchanged.
     */
    String caculType, count, kType, require, range;
    String wType, wParam, compParam, compRequire, compType;
    String detailType, toolType, toolRequire, toolParam;
    String addZeroCount;
    String boardParam;
    String boardValue;
    String boardDierction;
    String bType;
    String NoVertifomula;//是否需要验证

    /**
     * Reads the twenty strings in exactly the order writeToParcel writes them. Parcel entries
     * carry no names, so adding, removing or reordering a field on only one side shifts every
     * later value into the wrong field. For example, if kType were dropped from the writer alone,
     * require would receive the range value and range would receive the wType value.
     */
    protected LevelOne(Parcel in) {
        caculType = in.readString();
        count = in.readString();
        kType = in.readString();
        require = in.readString();
        range = in.readString();
        wType = in.readString();
        wParam = in.readString();
        compParam = in.readString();
        compRequire = in.readString();
        compType = in.readString();
        detailType = in.readString();
        toolType = in.readString();
        toolRequire = in.readString();
        toolParam = in.readString();
        addZeroCount = in.readString();
        boardParam = in.readString();
        boardValue = in.readString();
        boardDierction = in.readString();
        bType = in.readString();
        NoVertifomula = in.readString();
    }

    /**
     * The Parcelable contract looks up this public static CREATOR field to rebuild a LevelOne, for
     * instance from an Intent extra or a Bundle. It simply delegates to the Parcel constructor.
     */
    public static final Creator<LevelOne> CREATOR = new Creator<LevelOne>() {
        @Override
        public LevelOne createFromParcel(Parcel in) {
            return new LevelOne(in);
        }

        // Returns an array of the requested size with every slot null, as the contract expects for
        // typed Parcelable arrays.
        @Override
        public LevelOne[] newArray(int size) {
            return new LevelOne[size];
        }
    };

    public String getBoardDierction() {
        return boardDierction;
    }

    public void setBoardDierction(String boardDierction) {
        this.boardDierction = boardDierction;
    }

    public String getAddZeroCount() {
        return addZeroCount;
    }

    public void setAddZeroCount(String addZeroCount) {
        this.addZeroCount = addZeroCount;
    }

    public String getToolType() {
        return toolType;
    }

    public void setToolType(String toolType) {
        this.toolType = toolType;
    }

    public String getToolRequire() {
        return toolRequire;
    }

    public void setToolRequire(String toolRequire) {
        this.toolRequire = toolRequire;
    }

    public String getToolParam() {
        return toolParam;
    }

    public void setToolParam(String toolParam) {
        this.toolParam = toolParam;
    }

    public String getDetailType() {
        return detailType;
    }

    public void setDetailType(String detailType) {
        this.detailType = detailType;
    }

    public String getCompType() {
        return compType;
    }

    public String getbType() {
        return bType;
    }

    public void setbType(String bType) {
        this.bType = bType;
    }

    public void setCompType(String compType) {
        this.compType = compType;
    }

    public String getCompParam() {
        return compParam;
    }

    public void setCompParam(String compParam) {
        this.compParam = compParam;
    }

    public String getCompRequire() {
        return compRequire;
    }

    public void setCompRequire(String compRequire) {
        this.compRequire = compRequire;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public String getwType() {
        return wType;
    }

    public String getBoardParam() {
        return boardParam;
    }

    public void setBoardParam(String boardParam) {
        this.boardParam = boardParam;
    }

    public String getBoardValue() {
        return boardValue;
    }

    public void setBoardValue(String boardValue) {
        this.boardValue = boardValue;
    }

    public void setwType(String wType) {
        this.wType = wType;
    }

    public String getwParam() {
        return wParam;
    }

    public void setwParam(String wParam) {
        this.wParam = wParam;
    }

    public void setCaculType(String caculType) {
        this.caculType = caculType;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setkType(String kType) {
        this.kType = kType;
    }

    public void setRequire(String require) {
        this.require = require;
    }

    public String getCaculType() {
        return caculType;
    }

    public String getCount() {
        return count;
    }

    public String getkType() {
        return kType;
    }

    public String getRequire() {
        return require;
    }

    public String getNoVertifomula() {
        return NoVertifomula;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the plain
     * assignment reaches the field without needing this.
     */
    public void setNoVertifomula(String noVertifomula) {
        NoVertifomula = noVertifomula;
    }

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the constructor's order. The flags value is not consulted, since plain
     * strings need no special handling when written as a return value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(caculType);
        dest.writeString(count);
        dest.writeString(kType);
        dest.writeString(require);
        dest.writeString(range);
        dest.writeString(wType);
        dest.writeString(wParam);
        dest.writeString(compParam);
        dest.writeString(compRequire);
        dest.writeString(compType);
        dest.writeString(detailType);
        dest.writeString(toolType);
        dest.writeString(toolRequire);
        dest.writeString(toolParam);
        dest.writeString(addZeroCount);
        dest.writeString(boardParam);
        dest.writeString(boardValue);
        dest.writeString(boardDierction);
        dest.writeString(bType);
        dest.writeString(NoVertifomula);
    }
}
