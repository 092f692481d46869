/*
 * Holds one limit package as plain strings: a group id, a group name and a description, then four
 * groups of four values each, with the prefixes oat, pb, eat and obt. Each group carries a
 * minimum, a maximum, a day limit and a count. The single constructor fills every field, and each
 * field has a getter and a setter that store and return the reference as given. No value is
 * parsed, trimmed or checked, so numeric text, blanks and nulls all pass through unchanged, and
 * callers must parse and validate before using any limit.
 */
package com.zenneto.cbbl.model;

public class LimitPackageInfo {

    private String appsGroupId;
    private String userGroupName;
    private String groupDescription;
    /**
     * The limits are kept as text rather than numbers, so "1000", "1,000" and "" are all stored
     * alike, and any arithmetic needs a parse step that can fail on such input.
     */
    private String oatMinTxnLim;
    private String oatMaxTxnLim;
    private String oatDayTxnLim;
    private String oatNoOfTxn;
    private String pbMinTxnLim;
    private String pbMaxTxnLim;
    private String pbDayTxnLim;
    private String pbNoOfTxn;
    private String eatMinTxnLim;
    private String eatMaxTxnLim;
    private String eatDayTxnLim;
    private String eatNoOfTxn;
    private String obtMinTxnLim;
    private String obtMaxTxnLim;
    private String obtDayTxnLim;
    private String obtNoOfTxn;

    /**
     * All 19 parameters are String, so the compiler cannot catch a wrong argument order. For
     * example, passing the pb values in the oat positions stores them under the oat getters
     * without any error. The arguments go in the order of the field declarations: the three group
     * fields, then min, max, day and count for oat, pb, eat and obt in turn.
     */
    public LimitPackageInfo(String appsGroupId, String userGroupName, String groupDescription, String oatMinTxnLim, String oatMaxTxnLim, String oatDayTxnLim, String oatNoOfTxn, String pbMinTxnLim, String pbMaxTxnLim, String pbDayTxnLim, String pbNoOfTxn, String eatMinTxnLim, String eatMaxTxnLim, String eatDayTxnLim, String eatNoOfTxn, String obtMinTxnLim, String obtMaxTxnLim, String obtDayTxnLim, String obtNoOfTxn) {
        this.appsGroupId = appsGroupId;
        this.userGroupName = userGroupName;
        this.groupDescription = groupDescription;
        // Nothing compares a minimum with its maximum here or in the setters. A minimum of "500"
        // with a maximum of "100" is stored exactly as passed.
        this.oatMinTxnLim = oatMinTxnLim;
        this.oatMaxTxnLim = oatMaxTxnLim;
        this.oatDayTxnLim = oatDayTxnLim;
        // A null count is kept as null, because no field has a default value. Every field ends up
        // holding whatever the constructor received.
        this.oatNoOfTxn = oatNoOfTxn;
        this.pbMinTxnLim = pbMinTxnLim;
        this.pbMaxTxnLim = pbMaxTxnLim;
        this.pbDayTxnLim = pbDayTxnLim;
        this.pbNoOfTxn = pbNoOfTxn;
        this.eatMinTxnLim = eatMinTxnLim;
        this.eatMaxTxnLim = eatMaxTxnLim;
        this.eatDayTxnLim = eatDayTxnLim;
        this.eatNoOfTxn = eatNoOfTxn;
        this.obtMinTxnLim = obtMinTxnLim;
        this.obtMaxTxnLim = obtMaxTxnLim;
        this.obtDayTxnLim = obtDayTxnLim;
        this.obtNoOfTxn = obtNoOfTxn;
    }

    public String getAppsGroupId() {
        return appsGroupId;
    }

    /**
     * The setters let single values change after construction, so code that holds the same
     * instance sees the change. There is no copy or snapshot.
     */
    public void setAppsGroupId(String appsGroupId) {
        this.appsGroupId = appsGroupId;
    }

    public String getUserGroupName() {
        return userGroupName;
    }

    public void setUserGroupName(String userGroupName) {
        this.userGroupName = userGroupName;
    }

    public String getGroupDescription() {
        return groupDescription;
    }

    public void setGroupDescription(String groupDescription) {
        this.groupDescription = groupDescription;
    }

    public String getOatMinTxnLim() {
        return oatMinTxnLim;
    }

    public void setOatMinTxnLim(String oatMinTxnLim) {
        this.oatMinTxnLim = oatMinTxnLim;
    }

    public String getOatMaxTxnLim() {
        return oatMaxTxnLim;
    }

    public void setOatMaxTxnLim(String oatMaxTxnLim) {
        this.oatMaxTxnLim = oatMaxTxnLim;
    }

    public String getOatDayTxnLim() {
        return oatDayTxnLim;
    }

    public void setOatDayTxnLim(String oatDayTxnLim) {
        this.oatDayTxnLim = oatDayTxnLim;
    }

    public String getOatNoOfTxn() {
        return oatNoOfTxn;
    }

    public void setOatNoOfTxn(String oatNoOfTxn) {
        this.oatNoOfTxn = oatNoOfTxn;
    }

    public String getPbMinTxnLim() {
        return pbMinTxnLim;
    }

    public void setPbMinTxnLim(String pbMinTxnLim) {
        this.pbMinTxnLim = pbMinTxnLim;
    }

    public String getPbMaxTxnLim() {
        return pbMaxTxnLim;
    }

    public void setPbMaxTxnLim(String pbMaxTxnLim) {
        this.pbMaxTxnLim = pbMaxTxnLim;
    }

    public String getPbDayTxnLim() {
        return pbDayTxnLim;
    }

    public void setPbDayTxnLim(String pbDayTxnLim) {
        this.pbDayTxnLim = pbDayTxnLim;
    }

    public String getPbNoOfTxn() {
        return pbNoOfTxn;
    }

    public void setPbNoOfTxn(String pbNoOfTxn) {
        this.pbNoOfTxn = pbNoOfTxn;
    }

    public String getEatMinTxnLim() {
        return eatMinTxnLim;
    }

    public void setEatMinTxnLim(String eatMinTxnLim) {
        this.eatMinTxnLim = eatMinTxnLim;
    }

    public String getEatMaxTxnLim() {
        return eatMaxTxnLim;
    }

    public void setEatMaxTxnLim(String eatMaxTxnLim) {
        this.eatMaxTxnLim = eatMaxTxnLim;
    }

    public String getEatDayTxnLim() {
        return eatDayTxnLim;
    }

    public void setEatDayTxnLim(String eatDayTxnLim) {
        this.eatDayTxnLim = eatDayTxnLim;
    }

    public String getEatNoOfTxn() {
        return eatNoOfTxn;
    }

    public void setEatNoOfTxn(String eatNoOfTxn) {
        this.eatNoOfTxn = eatNoOfTxn;
    }

    public String getObtMinTxnLim() {
        return obtMinTxnLim;
    }

    public void setObtMinTxnLim(String obtMinTxnLim) {
        this.obtMinTxnLim = obtMinTxnLim;
    }

    public String getObtMaxTxnLim() {
        return obtMaxTxnLim;
    }

    public void setObtMaxTxnLim(String obtMaxTxnLim) {
        this.obtMaxTxnLim = obtMaxTxnLim;
    }

    public String getObtDayTxnLim() {
        return obtDayTxnLim;
    }

    public void setObtDayTxnLim(String obtDayTxnLim) {
        this.obtDayTxnLim = obtDayTxnLim;
    }

    public String getObtNoOfTxn() {
        return obtNoOfTxn;
    }

    public void setObtNoOfTxn(String obtNoOfTxn) {
        this.obtNoOfTxn = obtNoOfTxn;
    }
}
