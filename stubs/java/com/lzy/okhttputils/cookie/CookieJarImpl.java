// Stands in for com.lzy.okhttputils.cookie.CookieJarImpl of okhttputils 1.x.
package com.lzy.okhttputils.cookie;

import com.lzy.okhttputils.cookie.store.CookieStore;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * OkHttp's cookie jar over a CookieStore.
 */
public class CookieJarImpl implements CookieJar {
    private final CookieStore mCookieStore;

    /**
     * Unlike okhttputils, which rejects a null store with IllegalArgumentException, this stub
     * accepts one.
     */
    public CookieJarImpl(CookieStore cookieStore) {
        mCookieStore = cookieStore;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        mCookieStore.saveCookies(url, cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return mCookieStore.loadCookies(url);
    }
}
