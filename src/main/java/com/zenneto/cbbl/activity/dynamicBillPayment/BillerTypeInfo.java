/*
 * Describes one bill category as a code, a display name and a logo link; PayBillsActivity builds
 * one from each billTypeInfo entry and shows it in its category grid.
 */
package com.zenneto.cbbl.activity.dynamicBillPayment;

public class BillerTypeInfo {
    private String billTypeCode;
    private String billTypeName;

    public String getImageLink() {
        return imageLink;
    }

    /**
     * This initializer makes the logo empty rather than null for the two-argument constructor,
     * which does not set it.
     */
    private String imageLink="";

    public BillerTypeInfo(){
        this.billTypeCode = "";
        this.billTypeName = "";
        this.imageLink = "";

    }
    public BillerTypeInfo(String billTypeCode, String billTypeName) {
        this.billTypeCode = billTypeCode;
        this.billTypeName = billTypeName;
    }

    public BillerTypeInfo(String billTypeCode, String billTypeName,String logo) {
        this.billTypeCode = billTypeCode;
        this.billTypeName = billTypeName;
        this.imageLink = logo;
    }

    public String getBillTypeCode() {
        return billTypeCode;
    }

    public void setBillTypeCode(String billTypeCode) {
        this.billTypeCode = billTypeCode;
    }

    public String getBillTypeName() {
        return billTypeName;
    }

    public void setBillTypeName(String billTypeName) {
        this.billTypeName = billTypeName;
    }
}
