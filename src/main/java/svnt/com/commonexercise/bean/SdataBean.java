/*
 * Data item carrying English and Chinese text, an fid, a time and end time, a kw word, a
 * correctness flag, an optional screen location, an index list, a correct index and a voice URL.
 * It can travel through Android Parcels, and writeToParcel and the Parcel constructor must keep
 * the same field order: the strings en, ch, fid, time and kw, one byte for isCorrect, the location
 * Parcelable, then voiceUrl and endtime.
 */
package svnt.com.commonexercise.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Description:数据
 */
public class SdataBean implements Parcelable {
    private String en;
    private String ch;
    private String fid;
    private String time;
    /**
     * Starts as an empty string, so getKw is not null for beans from the no-arg constructor; setKw
     * or a Parcel holding null can still make it null.
     */
    private String kw = "";
    private boolean isCorrect = false;
    private LocationBean location;
    /**
     * Neither index nor correctIndex is parcelled, so a copy rebuilt from a Parcel has index null
     * and correctIndex 0.
     */
    private List<Integer> index;
    private int correctIndex;
    private String voiceUrl;
    private String endtime;//结束时间

    public SdataBean() {
    }

    public void setLocation(LocationBean location) {
        this.location = location;
    }

    public LocationBean getLocation() {
        return location;
    }

    public void setCorrect(boolean correct) {
        isCorrect = correct;
    }

    public boolean isCorrect() {
        return isCorrect;
    }


    /**
     * Reads in exactly the order writeToParcel writes; a new field must be added at the same
     * position in both, or every later value shifts.
     */
    protected SdataBean(Parcel in) {
        en = in.readString();
        ch = in.readString();
        fid = in.readString();
        time = in.readString();
        kw = in.readString();
        // Any nonzero byte reads as true, while writeToParcel writes only 1 or 0.
        isCorrect = in.readByte() != 0;
        // Uses LocationBean's class loader to rebuild the nested object, and gives null when
        // location was written as null.
        location = in.readParcelable(LocationBean.class.getClassLoader());
        voiceUrl = in.readString();
        endtime = in.readString();
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getCh() {
        return ch;
    }

    public void setCh(String ch) {
        this.ch = ch;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setKw(String kw) {
        this.kw = kw;
    }

    public String getKw() {
        return kw;
    }

    public String getTime() {
        return time;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public List<Integer> getIndex() {
        return index;
    }

    public void setIndex(List<Integer> index) {
        this.index = index;
    }

    public int getCorrectIndex() {
        return correctIndex;
    }

    public void setCorrectIndex(int correctIndex) {
        this.correctIndex = correctIndex;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    /**
     * 0 means the contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(en);
        dest.writeString(ch);
        dest.writeString(fid);
        dest.writeString(time);
        dest.writeString(kw);
        dest.writeByte((byte) (isCorrect ? 1 : 0));
        // A null location is written as a null marker, which the reader turns back into null.
        dest.writeParcelable(location, flags);
        dest.writeString(voiceUrl);
        dest.writeString(endtime);
    }

    /**
     * Android finds this public static final field by name to rebuild SdataBean objects from a
     * Parcel.
     */
    public static final Creator<SdataBean> CREATOR = new Creator<SdataBean>() {
        @Override
        public SdataBean createFromParcel(Parcel in) {
            return new SdataBean(in);
        }
        @Override
        public SdataBean[] newArray(int size) {
            // Returns an array of null slots that the Parcel code then fills.
            return new SdataBean[size];
        }
    };

    /**
     * Rectangle given as int left, top, width and height, parcelled as four ints in the order
     * width, top, left, height.
     */
    public static class LocationBean implements Parcelable {
        private int width;
        private int top;
        private int left;
        private int height;

        /**
         * The read order must match writeToParcel: reading top before width would turn a box
         * written with width 120 and top 40 into top 120 and width 40.
         */
        public LocationBean(Parcel in) {
            width = in.readInt();
            top = in.readInt();
            left = in.readInt();
            height = in.readInt();
        }

        /**
         * All four fields start at 0 until set.
         */
        public LocationBean() {
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public int getLeft() {
            return left;
        }

        public void setLeft(int left) {
            this.left = left;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(width);
            dest.writeInt(top);
            dest.writeInt(left);
            dest.writeInt(height);
        }

        /**
         * Prints all four fields on one line, for example LocationBean{width=120, top=40, left=10,
         * height=30}.
         */
        @Override
        public String toString() {
            return "LocationBean{" +
                    "width=" + width +
                    ", top=" + top +
                    ", left=" + left +
                    ", height=" + height +
                    '}';
        }

        /**
         * Lets SdataBean's readParcelable rebuild the nested location from the four ints.
         */
        public static final Creator<LocationBean> CREATOR = new Creator<LocationBean>() {
            @Override
            public LocationBean createFromParcel(Parcel in) {
                return new LocationBean(in);
            }

            @Override
            public LocationBean[] newArray(int size) {
                return new LocationBean[size];
            }
        };
    }
}
