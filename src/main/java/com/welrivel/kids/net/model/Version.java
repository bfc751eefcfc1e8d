/*
 * Describes an available app version: its version string, download url, change text and whether
 * the upgrade is forced.
 */
package com.welrivel.kids.net.model;

public class Version {

    private String version;
    private String url;
    private String content;
    private boolean must; // 是否强制升级

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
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

    public boolean isMust() {
        return must;
    }

    public void setMust(boolean must) {
        this.must = must;
    }

    @Override
    public String toString() {
        return "Version{" +
                "version='" + version + '\'' +
                ", url='" + url + '\'' +
                ", content='" + content + '\'' +
                ", must=" + must +
                '}';
    }
}
