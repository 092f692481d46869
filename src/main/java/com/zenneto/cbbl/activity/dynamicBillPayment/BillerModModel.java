/*
 * Holds one biller entry as plain values. The four-argument constructor fills the register ID,
 * reference number, name and API flag, and the six-argument one fills the image link, biller name
 * and biller reference instead. Fields a constructor skips keep Java defaults: null for strings
 * and false for isApiCallable. There are no setters, so what a getter returns depends on which
 * constructor built the object.
 */
package com.zenneto.cbbl.activity.dynamicBillPayment;

public class BillerModModel {

    String registerID;
    String referenceNo;
    String name;
    String billerImageLink;
    String billerName;
    String billerReference;
    boolean isApiCallable;

    public BillerModModel(String registerID, String referenceNo, String name,boolean isApiCallable) {
        this.registerID = registerID;
        this.referenceNo = referenceNo;
        this.name = name;
        this.isApiCallable = isApiCallable;
    }

    public BillerModModel(String registerID, String referenceNo, String name, String billerImageLink, String billerName, String billerReference) {
        this.registerID = registerID;
        this.referenceNo = referenceNo;
        this.name = name;
        this.billerImageLink = billerImageLink;
        this.billerName = billerName;
        this.billerReference=billerReference;
    }

    public String getBillerReference(){
        return billerReference;
    }
    public String getBillerImageLink() {
        return billerImageLink;
    }

    public String getBillerName() {
        return billerName;
    }
    public String getRegisterID() {
        return registerID;
    }

    public boolean isApiCallable() {
        return isApiCallable;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public String getName() {
        return name;
    }
}
