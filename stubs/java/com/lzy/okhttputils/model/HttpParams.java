// Stands in for com.lzy.okhttputils.model.HttpParams of okhttputils 1.x.
package com.lzy.okhttputils.model;

/**
 * Request parameters; the app adds none.
 */
public class HttpParams {
}
