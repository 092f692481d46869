/*
 * Wraps the JSON "data" array as a list of institute entries for Gson; the list stays null when
 * that key is absent from the response.
 */
package com.zenneto.cbbl.activity.tuitionFees.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InstituteListDataModel {
    @SerializedName("data")
    @Expose
    private List<InstituteDataModel> data = null;

    public List<InstituteDataModel> getData() {
        return data;
    }

    public void setData(List<InstituteDataModel> data) {
        this.data = data;
    }
}
