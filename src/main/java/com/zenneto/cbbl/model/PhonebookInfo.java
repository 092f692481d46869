/*
 * Holds one phonebook entry built in one of three shapes: category with address and phone,
 * category with manager contact details, or that contact form with pId and division code added.
 * The constructor chosen decides which fields are filled. Every field with an initializer keeps ""
 * when the chosen constructor skips it, and categoryName is set by every constructor.
 */
package com.zenneto.cbbl.model;

public class PhonebookInfo {
    private String pId = "";
    private String divisionCode = "";
    private String managerName = "";
    private String emailID = "";
    private String mobileNumber = "";
    /**
     * This field has no initializer, but every constructor assigns it, so it is null only when
     * null is passed.
     */
    private String categoryName;
    private String address = "";
    private String phone = "";

    public String getpId() {
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public String getDivisionCode() {
        return divisionCode;
    }

    public void setDivisionCode(String divisionCode) {
        this.divisionCode = divisionCode;
    }

    public PhonebookInfo(String categoryName, String address, String phone) {
        this.categoryName = categoryName;
        this.address = address;
        this.phone = phone;
    }

    /**
     * An entry built this way keeps address and phone as "", and one built with the three-argument
     * form keeps the manager, email and mobile fields as "".
     */
    public PhonebookInfo(String categoryName, String managerName, String emailID, String mobileNumber) {
        this.categoryName = categoryName;
        this.managerName = managerName;
        this.emailID = emailID;
        this.mobileNumber = mobileNumber;
    }

    public PhonebookInfo(String pId, String divisionCode, String categoryName, String managerName, String emailID, String mobileNumber) {
        this.pId = pId;
        this.divisionCode = divisionCode;
        this.categoryName = categoryName;
        this.managerName = managerName;
        this.emailID = emailID;
        this.mobileNumber = mobileNumber;
    }


    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getManagerName() {
        return managerName;
    }

    public String getEmailID() {
        return emailID;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }


    /**
     * Only the category and the three contact fields are printed. Address, phone, pId and division
     * code are left out, so an entry built with the three-argument constructor prints "Manager=,
     * Email=, Mobile=" with empty values.
     */
    @Override
    public String toString() {
        return "PhonebookInfo [" + "Category=" + categoryName + ", Manager=" + managerName
                + ", Email=" + emailID + ", Mobile=" + mobileNumber + "]";
    }

}
