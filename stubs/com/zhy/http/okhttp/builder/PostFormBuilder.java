/*
 * Stand-in for okhttputils' PostFormBuilder: collects the url and the form fields.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

public class PostFormBuilder {
    String url;
    Map<String, String> params;

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostFormBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    /**
     * A null value is sent as nothing.
     */
    public RequestCall build() {
        FormBody.Builder form = new FormBody.Builder();
        // A null params map throws NullPointerException here, while okhttputils sends an empty
        // form.
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() != null) {
                form.add(param.getKey(), param.getValue());
            }
        }
        return new RequestCall(new Request.Builder().url(url).post(form.build()).build());
    }
}
