/*
 * Holds four free-text descriptions of a validation: its rules, matching, notification and an
 * example. Each is a plain String. The constructor sets all four at once, and each field has its
 * own getter and setter, so any of them can be replaced later. Nothing here checks or combines the
 * values.
 */
package com.zenneto.cbbl.model;

public class ValidationInfo {
    private String rulesDetails;
    private String matchDetails;
    private String notificationDetails;
    private String exampleDetails;

    /**
     * Arguments go in the order rules, match, notification, example, which differs from the getter
     * order below.
     */
    public ValidationInfo(String rulesDetails, String matchDetails, String notificationDetails, String exampleDetails) {
        this.rulesDetails = rulesDetails;
        this.matchDetails = matchDetails;
        this.notificationDetails = notificationDetails;
        this.exampleDetails = exampleDetails;
    }

    public String getMatchDetails() {
        return matchDetails;
    }

    public void setMatchDetails(String matchDetails) {
        this.matchDetails = matchDetails;
    }

    public String getRulesDetails() {
        return rulesDetails;
    }

    public void setRulesDetails(String rulesDetails) {
        this.rulesDetails = rulesDetails;
    }

    public String getNotificationDetails() {
        return notificationDetails;
    }

    public void setNotificationDetails(String notificationDetails) {
        this.notificationDetails = notificationDetails;
    }

    public String getExampleDetails() {
        return exampleDetails;
    }

    public void setExampleDetails(String exampleDetails) {
        this.exampleDetails = exampleDetails;
    }
}
