package com.norbeno.ydhairpaint.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable carrier for a pair of image URLs. The field defaults apply to the no-arg constructor.
 */
public class HairStyleInfo implements Parcelable {
    private String image =
            "http://tiebapic.baidu.com/forum/w%3D580%3B/sign=a7dd64ba87529822053339cbe7f17acb/5243fbf2b21193135180a7cd72380cd790238d88.jpg";
    private String hair =
            "http://tiebapic.baidu.com/forum/w%3D580/sign=a4dd64ba87529822053339cbe7cb7b3b/332df7ff9925bc31be9e59e549df8db1c91370e1.jpg";

    public HairStyleInfo() {
    }

    /**
     * The reads must stay in step with writeToParcel.
     */
    protected HairStyleInfo(Parcel in) {
        image = in.readString();
        hair = in.readString();
    }

    public HairStyleInfo(String image, String hair) {
        this.image = image;
        this.hair = hair;
    }

    public String getImage() {
        return image;
    }

    public String getHair() {
        return hair;
    }

    public void setHair(String hair) {
        this.hair = hair;
    }

    public static final Creator<HairStyleInfo> CREATOR = new Creator<HairStyleInfo>() {
        @Override
        public HairStyleInfo createFromParcel(Parcel in) {
            return new HairStyleInfo(in);
        }

        @Override
        public HairStyleInfo[] newArray(int size) {
            return new HairStyleInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here needs a matching read, in the same order, in the Parcel constructor.
        dest.writeString(image);
        dest.writeString(hair);
    }

    public void setImage(String image) {
        this.image = image;
    }
}
