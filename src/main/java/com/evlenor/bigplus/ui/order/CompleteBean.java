/*
 * Carries a completed order's details as strings and passes them between Android components inside
 * a Parcel. The Parcel constructor reads the nineteen fields in exactly the order writeToParcel
 * writes them, because a Parcel is read by position and not by name. Adding, removing or
 * reordering a field therefore needs the same change in both methods, or every later field is read
 * into the wrong place. CREATOR is what the framework calls to rebuild single instances and
 * arrays.
 */
package com.evlenor.bigplus.ui.order;

import android.os.Parcel;
import android.os.Parcelable;

public class CompleteBean implements Parcelable {
    public String id;
    public String orderId;
    public String orderDetailId;
    public String giftOrderId;
    public String payId;
    public String order_no;
    public String orderType;
    public String payAmount;
    public String amount;
    public String store_name;
    public String product_name;
    public String spec;
    public String contactInfo;
    public String projectAlias;
    public String address;
    public String distributionNo;
    public String deliveryTime;
    public String distributionAmount;
    public String remainAmount;

    /**
     * Leaves every field null; writeString accepts null and readString gives null back for it, so
     * a partly filled bean still round-trips.
     */
    public CompleteBean() {
    }

    /**
     * Each readString takes the next value in the Parcel, so the order of these lines must match
     * writeToParcel line for line.
     */
    protected CompleteBean(Parcel in) {
        id = in.readString();
        orderId = in.readString();
        orderDetailId = in.readString();
        giftOrderId = in.readString();
        payId = in.readString();
        order_no = in.readString();
        orderType = in.readString();
        payAmount = in.readString();
        amount = in.readString();
        store_name = in.readString();
        product_name = in.readString();
        spec = in.readString();
        contactInfo = in.readString();
        projectAlias = in.readString();
        address = in.readString();
        distributionNo = in.readString();
        deliveryTime = in.readString();
        distributionAmount = in.readString();
        remainAmount = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(orderId);
        dest.writeString(orderDetailId);
        dest.writeString(giftOrderId);
        dest.writeString(payId);
        dest.writeString(order_no);
        dest.writeString(orderType);
        dest.writeString(payAmount);
        dest.writeString(amount);
        dest.writeString(store_name);
        dest.writeString(product_name);
        dest.writeString(spec);
        dest.writeString(contactInfo);
        dest.writeString(projectAlias);
        dest.writeString(address);
        dest.writeString(distributionNo);
        dest.writeString(deliveryTime);
        dest.writeString(distributionAmount);
        dest.writeString(remainAmount);
    }

    @Override
    public int describeContents() {
        // 0 means the Parcel holds no file descriptors, which holds here because every field is
        // written as a string.
        return 0;
    }

    /**
     * The framework finds this field by reflection, so it must stay public, static, final and
     * named CREATOR.
     */
    public static final Creator<CompleteBean> CREATOR = new Creator<CompleteBean>() {
        @Override
        public CompleteBean createFromParcel(Parcel in) {
            return new CompleteBean(in);
        }

        @Override
        public CompleteBean[] newArray(int size) {
            // The array comes back filled with nulls; the framework fills each slot through
            // createFromParcel.
            return new CompleteBean[size];
        }
    };
}
