/*
 * Carries one tuition-fee beneficiary as strings set once in the constructor and read back through
 * getters; there are no setters, so a changed value needs a new instance.
 */
package com.zenneto.cbbl.activity.tuitionFees.pojos;

public class TuitionBeneficiaryModel {
    private String accountRegisterId;
    private String accountNumber;
    private String rcvrName;
    private String schoolName;
    private String schoolCode;
    private String conacatNameAcc;
    private String benName;

    /**
     * Stores the seven arguments exactly as given with no checks, so null or empty values pass
     * through; all are Strings, so swapped arguments still compile.
     */
    public TuitionBeneficiaryModel(String accountRegisterId, String accountNumber, String rcvrName, String schoolName, String schoolCode, String conacatNameAcc,String benName) {
        this.accountRegisterId = accountRegisterId;
        this.accountNumber = accountNumber;
        this.rcvrName = rcvrName;
        this.schoolName = schoolName;
        this.schoolCode = schoolCode;
        this.conacatNameAcc = conacatNameAcc;
        this.benName = benName;
    }

    public String getBenName() {
        return benName;
    }

    public String getAccountRegisterId() {
        return accountRegisterId;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getRcvrName() {
        return rcvrName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public String getConacatNameAcc() {
        return conacatNameAcc;
    }
}
