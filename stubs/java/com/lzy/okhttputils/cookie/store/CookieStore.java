// Stands in for com.lzy.okhttputils.cookie.store.CookieStore of okhttputils 1.x.
package com.lzy.okhttputils.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {

    void saveCookies(HttpUrl url, List<Cookie> cookies);

    /**
     * The unexpired cookies that match the url.
     */
    List<Cookie> loadCookies(HttpUrl url);
}
