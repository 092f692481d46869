package com.zenneto.cbbl.model;

/**
 * A routing-number row, or a bank, district or branch entry of a spinner. Each short constructor
 * sets one name and leaves the others null, which the spinner adapters use to pick the text.
 */
public class OtherBankInfo {
    private String districtName;
    private String branchName;
    private String bankName;
    private String routingNumber;

    public OtherBankInfo(String districtName, String branchName, String bankName, String routingNumber) {
        this.districtName = districtName;
        this.branchName = branchName;
        this.bankName = bankName;
        this.routingNumber = routingNumber;
    }

    public OtherBankInfo(String routingNumber, String bankName) {
        this.routingNumber = routingNumber;
        this.bankName = bankName;
    }

    public OtherBankInfo(String bankName) {
        this.bankName = bankName;
    }

    public OtherBankInfo(String districtName, boolean isDistrict) {
        this.districtName = districtName;
    }

    public OtherBankInfo(String branchName, boolean isDistrict, boolean isBranch) {
        this.branchName = branchName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getRoutingNumber() {
        return routingNumber;
    }
}
