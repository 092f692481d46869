/*
 * Carries one biller parsed from the getBillerInfo response in PayBillsActivity, where it is
 * listed, filtered by type code or name, and on tap copied into Configuration fields. The single
 * constructor sets every field. Each private field also has a setter, while beneficiaryAvailable,
 * imgLink, billAccount and billerTypeName are public fields that are also read through getters.
 */
package com.zenneto.cbbl.activity.dynamicBillPayment;

public class BillerRegisterInfo {
    private String billerId;
    private String billerName;
    private String billerAccNo;
    private String billerTypeCode;
    private String billerSuggestion;
    private String billerReferenceRegex;
    private String billerReferenceMatch;
    /**
     * A string flag, not a boolean. PayBillsActivity fills it from the entry's
     * referenceNumberRequired key, defaulting to "0", and treats only "1" as true when it sets
     * Configuration.beneficiaryField.
     */
    public String beneficiaryAvailable;
    public String imgLink;

    public String getBillerReferenceRegex() {
        return billerReferenceRegex;
    }

    public void setBillerReferenceRegex(String billerReferenceRegex) {
        this.billerReferenceRegex = billerReferenceRegex;
    }

    public String getBillerReferenceMatch() {
        return billerReferenceMatch;
    }

    public void setBillerReferenceMatch(String billerReferenceMatch) {
        this.billerReferenceMatch = billerReferenceMatch;
    }

    public String getBillerSuggestion() {
        return billerSuggestion;
    }

    public void setBillerSuggestion(String billerSuggestion) {
        this.billerSuggestion = billerSuggestion;
    }


    public String getBeneficiaryAvailable() {
        return beneficiaryAvailable;
    }
    public String getBillerTypeName() {
        return billerTypeName;
    }

    /**
     * Declared after its getter, which Java allows; PayBillsActivity fills it from the biller
     * entry's billTypeName key.
     */
    public String billerTypeName;
    /**
     * The argument order differs from the field order: billerCode becomes billerTypeCode, and the
     * last two arguments go to billAccount and then billerTypeName, so callers must pass them in
     * exactly these positions.
     */
    public BillerRegisterInfo(String id, String name,
                              String accNo, String billerCode,
                              String suggestion, String referenceRegex,
                              String referenceMatch, String beneficiaryAvailable, String imgLink, String  billAccount,String  billerTypeName) {

        this.billerId = id;
        this.billerName = name;
        this.billerAccNo = accNo;
        this.billerTypeCode = billerCode ;
        this.billerSuggestion = suggestion;
        this.billerReferenceRegex = referenceRegex;
        this.billerReferenceMatch = referenceMatch;
        this.beneficiaryAvailable = beneficiaryAvailable;
        this.imgLink = imgLink;
        this.billAccount = billAccount;
        this.billerTypeName = billerTypeName;
    }
    public String getBillAccount() {
        return billAccount;
    }
    public String billAccount;
    public String getBillerTypeCode() {
        return billerTypeCode;
    }

    public void setBillerTypeCode(String billerTypeCode) {
        this.billerTypeCode = billerTypeCode;
    }

    public String getBillerId() {
        return billerId;
    }

    public void setBillerId(String billerId) {
        this.billerId = billerId;
    }

    public String getBillerName() {
        return billerName;
    }

    public void setBillerName(String billerName) {
        this.billerName = billerName;
    }

    public String getImgLink() {
        return imgLink;
    }

    public String getBillerAccNo() {
        return billerAccNo;
    }

    public void setBillerAccNo(String billerAccNo) {
        this.billerAccNo = billerAccNo;
    }
}
