/*
 * Holds one float balance that can be passed between Android components as a Parcelable. The
 * parcel constructor and writeToParcel each handle only that float, and getDiamond formats it
 * through PriceConstants.toDiamond.
 */
package com.norbeno.ydhairpaint.ui.rq.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.norbeno.ydhairpaint.constans.PriceConstants;

public class MineBalanceInfo implements Parcelable {
    public static final Creator<MineBalanceInfo> CREATOR = new Creator<MineBalanceInfo>() {
        @Override
        public MineBalanceInfo createFromParcel(Parcel in) {
            return new MineBalanceInfo(in);
        }

        @Override
        public MineBalanceInfo[] newArray(int size) {
            return new MineBalanceInfo[size];
        }
    };
    private float balancemoney;

    /**
     * Reads fields in the same order writeToParcel writes them, so adding a field means changing
     * both methods together.
     */
    protected MineBalanceInfo(Parcel in) {
        balancemoney = in.readFloat();
    }

    public float getBalancemoney() {
        return balancemoney;
    }

    public void setBalancemoney(float balancemoney) {
        this.balancemoney = balancemoney;
    }

    /** 钻石 */
    public String getDiamond() {
        return PriceConstants.toDiamond(balancemoney);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(balancemoney);
    }
}
