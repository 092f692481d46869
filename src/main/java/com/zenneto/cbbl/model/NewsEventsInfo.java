package com.zenneto.cbbl.model;

/**
 * A notice: headline, date and details (HTML) as the server sends them.
 */
public class NewsEventsInfo {
    private String headline;
    private String date;
    private String details;

    public NewsEventsInfo(String headline, String date, String details) {
        this.headline = headline;
        this.date = date;
        this.details = details;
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
