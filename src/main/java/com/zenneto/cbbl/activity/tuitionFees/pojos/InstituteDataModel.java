/*
 * Holds one institute entry that Gson fills from JSON, mapping the keys schoolName, schoolCode and
 * image onto read-only fields; the image key lands in schoolImage.
 */
package com.zenneto.cbbl.activity.tuitionFees.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstituteDataModel {
    @SerializedName("schoolName")
    @Expose
    private String schoolName;
    @SerializedName("schoolCode")
    @Expose
    private String schoolCode;
    @SerializedName("image")
    @Expose
    private String schoolImage;

    public String getSchoolName() {
        return schoolName;
    }

    public String getSchoolCode() {
        return schoolCode;
    }


    public String getSchoolImage() {
        return schoolImage;
    }
}
