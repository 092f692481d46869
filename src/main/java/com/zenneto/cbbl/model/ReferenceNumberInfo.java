/*
 * Holds a service request for one list row: the three getters return service name, request time
 * and reference number, kept in the fields headline, date and details. The long constructor fills
 * those three through the short one and also keeps the request's other fields.
 */
package com.zenneto.cbbl.model;

/**
 * A service request: the list shows service name, request time and reference number. The long
 * constructor also keeps the request's details.
 */
public class ReferenceNumberInfo {
    private String headline;
    private String date;
    private String details;
    private String typeCode, accTitle, noOfLeaves, colnMedia, payeeName, issuedDT, chequeNo,
            amount, accNo, mobileNo, reason, stFrom, stTo;

    /**
     * The field names do not match what they hold: getHeadline returns the service name, getDate
     * the request time and getDetails the reference number.
     */
    public ReferenceNumberInfo(String serviceName, String reqDateTime, String referenceNo) {
        this.headline = serviceName;
        this.date = reqDateTime;
        this.details = referenceNo;
    }

    public ReferenceNumberInfo(String typeCode, String referenceNoDt, String accTitle, String reqDateTime,
                               String noOfLeaves, String colnMedia, String payeeName, String issuedDT,
                               String chequeNo, String amount, String accNo, String mobileNo, String reason,
                               String stFrom, String stTo, String srName) {
        // The argument order differs from the parameter list: srName becomes headline, reqDateTime
        // becomes date and referenceNoDt becomes details.
        this(srName, reqDateTime, referenceNoDt);
        this.typeCode = typeCode;
        this.accTitle = accTitle;
        this.noOfLeaves = noOfLeaves;
        this.colnMedia = colnMedia;
        this.payeeName = payeeName;
        this.issuedDT = issuedDT;
        this.chequeNo = chequeNo;
        this.amount = amount;
        this.accNo = accNo;
        this.mobileNo = mobileNo;
        this.reason = reason;
        this.stFrom = stFrom;
        this.stTo = stTo;
    }

    public String getHeadline() {
        return headline;
    }

    public String getDate() {
        return date;
    }

    public String getDetails() {
        return details;
    }
}
