/*
 * Holds a version's name, download url and change text for the update prompt, built from a Version
 * by convertFromVersion.
 */
package com.welrivel.kids.net.model;

import java.io.Serializable;

/**
 * Passed to UpdateDialogFragment through its arguments Bundle, hence Serializable.
 */
public class LatestVersion implements Serializable {

    private String name;
    private String url;
    private String content;

    public String getName() {
        return name;
    }

    /**
     * The setters let convertFromVersion fill the fields one at a time.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The version string becomes the name.
     */
    public static LatestVersion convertFromVersion(Version version) {
        // Copies only version, url and content, so the must flag is not carried over. A null
        // version throws NullPointerException.
        LatestVersion latestVersion = new LatestVersion();
        latestVersion.setName(version.getVersion());
        latestVersion.setUrl(version.getUrl());
        latestVersion.setContent(version.getContent());
        return latestVersion;
    }
}
