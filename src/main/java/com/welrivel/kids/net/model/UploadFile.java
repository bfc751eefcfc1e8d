/*
 * Holds the url returned for an upload, and the class never sets it.
 */
package com.welrivel.kids.net.model;

public class UploadFile {

    private String url;

    public String getUrl() {
        return url;
    }
}
