/*
 * Carries four request arguments, three strings and one int id, in a mutable serializable bean
 * read and written through plain accessors that do no validation.
 */
package com.welrivel.kids.net.request;

import java.io.Serializable;

public class StartRecordArgs implements Serializable {

    private String resourceContentType;
    /**
     * As a primitive, the id reads 0 until set, so an unset id looks the same as a real id of 0,
     * while the strings read null.
     */
    private int resourceContentId;
    private String studySessionNo;
    private String fileName;

    public String getResourceContentType() {
        return resourceContentType;
    }

    public void setResourceContentType(String resourceContentType) {
        this.resourceContentType = resourceContentType;
    }

    public int getResourceContentId() {
        return resourceContentId;
    }

    public void setResourceContentId(int resourceContentId) {
        this.resourceContentId = resourceContentId;
    }

    public String getStudySessionNo() {
        return studySessionNo;
    }

    public void setStudySessionNo(String studySessionNo) {
        this.studySessionNo = studySessionNo;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
