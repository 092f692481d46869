package com.zenneto.cbbl.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped category entry. A child count of "0" marks a leaf category.
 */
public class ProductCategoryHelper {
    @SerializedName("pc_id")
    private String pcId;
    @SerializedName("name")
    private String name;
    @SerializedName("child_count")
    private String childCount;

    public String getPcId() {
        return pcId;
    }

    public String getName() {
        return name;
    }

    public String getChildCount() {
        return childCount;
    }
}
