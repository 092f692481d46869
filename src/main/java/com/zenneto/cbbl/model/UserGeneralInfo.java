/*
 * Holds a user's identity and contact details as twelve strings, which are filled either all at
 * once by the full constructor or one by one through setters. Every field starts as "", so an
 * object made with the no-argument constructor returns empty strings rather than null. The full
 * constructor stores whatever it receives, so passing null there does yield null getters. No field
 * is parsed or validated.
 */
package com.zenneto.cbbl.model;

public class UserGeneralInfo {

    private String skyId = "";
    private String eblSkyId = "";
    private String cfId = "";
    private String userName = "";
    private String userEmail = "";
    private String userMobileNo = "";
    private String userMobileNo2 ="";
    private String userPasswordChangeTimes = "";
    private String userIsReset = "";
    private String clientId ="";
    private String billingAddress ="";
    private String authenticationMode="";

    /**
     * This leaves all twelve fields as "" for later population through the setters.
     */
    public UserGeneralInfo() {
    }

    public String getAuthenticationMode() {
        return authenticationMode;
    }

    public void setAuthenticationMode(String authenticationMode) {
        this.authenticationMode = authenticationMode;
    }

    public String getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(String billingAddress) {
        this.billingAddress = billingAddress;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * The argument order differs from the field declarations: clientId comes fourth, right after
     * cfId, and billingAddress and authenticationMode come last. Since all twelve parameters are
     * String, a misordered call compiles and stores values under the wrong getters.
     */
    public UserGeneralInfo(String skyId, String eblSkyId, String cfId, String clientId, String userName, String userEmail, String userMobileNo, String userMobileNo2, String userPasswordChangeTimes, String userIsReset, String billingAddress, String authenticationMode) {
        this.skyId = skyId;
        this.eblSkyId = eblSkyId;
        this.cfId = cfId;
        this.clientId = clientId;
        this.userName = userName;
        this.userEmail = userEmail;
        this.userMobileNo = userMobileNo;
        this.userMobileNo2 = userMobileNo2;
        this.userPasswordChangeTimes = userPasswordChangeTimes;
        this.userIsReset = userIsReset;
        this.billingAddress = billingAddress;
        this.authenticationMode = authenticationMode;
    }

    public String getUserMobileNo2() {
        return userMobileNo2;
    }

    public void setUserMobileNo2(String userMobileNo2) {
        this.userMobileNo2 = userMobileNo2;
    }

    /**
     * The password change count and the reset flag are kept as text. "" means unset, and callers
     * must parse or compare the strings themselves.
     */
    public String getUserPasswordChangeTimes() {
        return userPasswordChangeTimes;
    }

    public void setUserPasswordChangeTimes(String userPasswordChangeTimes) {
        this.userPasswordChangeTimes = userPasswordChangeTimes;
    }

    public String getUserIsReset() {
        return userIsReset;
    }

    public void setUserIsReset(String userIsReset) {
        this.userIsReset = userIsReset;
    }

    public String getSkyId() {
        return skyId;
    }

    public void setSkyId(String skyId) {
        this.skyId = skyId;
    }

    public String getEblSkyId() {
        return eblSkyId;
    }

    public void setEblSkyId(String eblSkyId) {
        this.eblSkyId = eblSkyId;
    }

    public String getCfId() {
        return cfId;
    }

    public void setCfId(String cfId) {
        this.cfId = cfId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserMobileNo() {
        return userMobileNo;
    }

    public void setUserMobileNo(String userMobileNo) {
        this.userMobileNo = userMobileNo;
    }
}
