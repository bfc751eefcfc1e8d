/*
 * Keeps only the errno status code of a net disk answer.
 */
package com.welrivel.kids.net.response;

/**
 * errno 0 is success.
 */
public class NetDiskResult {

    private int errno;

    public int getErrno() {
        return errno;
    }
}
