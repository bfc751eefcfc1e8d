/*
 * Holds one read-only URL string to pass along as an event object.
 */
package com.welrivel.kids.event;

public class PdfDownloadedEvent {
    public final String url;

    public PdfDownloadedEvent(String url) {
        this.url = url;
    }
}
