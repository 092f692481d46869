/*
 * Pairs a message text with an example text for one validation detail. Both are stored as given by
 * the constructor, and the setters can replace them later without any check.
 */
package com.zenneto.cbbl.model;

public class ValidationDetailsInfo {
    private String messageDetails;
    private String messageExampleDetails;

    public ValidationDetailsInfo(String messageDetails, String messageExampleDetails) {
        this.messageDetails = messageDetails;
        this.messageExampleDetails = messageExampleDetails;
    }

    public String getMessageDetails() {
        return messageDetails;
    }

    public void setMessageDetails(String messageDetails) {
        this.messageDetails = messageDetails;
    }

    public String getMessageExampleDetails() {
        return messageExampleDetails;
    }

    public void setMessageExampleDetails(String messageExampleDetails) {
        this.messageExampleDetails = messageExampleDetails;
    }
}
