// Stands in for com.lzy.okhttputils.model.HttpParams of okhttputils 1.x.
package com.lzy.okhttputils.model;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Request parameters; GET requests send them in the query string.
 */
public class HttpParams {
    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
}
