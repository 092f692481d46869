/*
 * Pairs an int image value with a label. The fields are package-private, so code in this package
 * can still change them.
 */
package com.zenneto.cbbl.model;

public class MoreItemModel {

    int img_link;


    String label;

    public MoreItemModel(int img_link, String label) {
        this.img_link = img_link;
        this.label = label;
    }

    public int getImg_link() {
        return img_link;
    }

    public String getLabel() {
        return label;
    }

}
