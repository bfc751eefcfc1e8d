/*
 * Holds two string request arguments, a content type and a parent tree code, in a mutable
 * serializable bean; setters store values unchecked, and unset fields read back as null.
 */
package com.welrivel.kids.net.request;

import java.io.Serializable;

public class GetTrainingListArgs implements Serializable {

    private String contentType;

    private String parentTreeCode;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getParentTreeCode() {
        return parentTreeCode;
    }

    public void setParentTreeCode(String parentTreeCode) {
        this.parentTreeCode = parentTreeCode;
    }
}
