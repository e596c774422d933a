/*
 * Stand-in for okhttputils (com.zhy.http.okhttp), which no registry serves: form POSTs only,
 * handed on to OkHttp 3.
 */
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    public static final OkHttpClient client = new OkHttpClient();

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
