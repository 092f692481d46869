/*
 * Holds one label and one value string and carries them through a Parcel: writeToParcel writes
 * label then value, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order.
 */
package com.zenneto.cbbl.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One label and value row of a summary. Parcelable so lists of rows can travel in a Bundle.
 */
public class LabelValuePairModel implements Parcelable {
    private String label;
    private String value;

    public LabelValuePairModel(String label, String value) {
        this.label = label;
        this.value = value;
    }

    /**
     * Reads in the order writeToParcel writes; swapping either side would put the value into label
     * and the label into value.
     */
    protected LabelValuePairModel(Parcel in) {
        label = in.readString();
        value = in.readString();
    }

    public static final Creator<LabelValuePairModel> CREATOR = new Creator<LabelValuePairModel>() {
        @Override
        public LabelValuePairModel createFromParcel(Parcel in) {
            return new LabelValuePairModel(in);
        }

        @Override
        public LabelValuePairModel[] newArray(int size) {
            return new LabelValuePairModel[size];
        }
    };

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(value);
    }
}
