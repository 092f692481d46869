/*
 * Gson fills productId and productName from the JSON keys named in the SerializedName annotations,
 * and the class only exposes them through getters.
 */
package com.zenneto.cbbl.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped product entry of a category's product list.
 */
public class ProductHelper {
    @SerializedName("product_id")
    private String productId;
    @SerializedName("productName")
    private String productName;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }
}
