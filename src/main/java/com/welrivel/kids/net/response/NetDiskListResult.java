package com.welrivel.kids.net.response;

import java.util.List;

/**
 * errno 0 is success; list holds the entries of the answer.
 */
public class NetDiskListResult<T> {

    private int errno;
    private List<T> list;

    public int getErrno() {
        return errno;
    }

    public List<T> getList() {
        return list;
    }
}
