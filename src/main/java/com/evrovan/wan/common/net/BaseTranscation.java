/*
 * Shared state for concrete transactions: the target URL, the parameters, the callback and the
 * queue. It also holds an error listener that reports failures through onFailure, and a helper
 * that appends the parameters to a URL.
 */
package com.evrovan.wan.common.net;

import android.net.Uri;

import com.android.volley.RequestQueue;
import com.android.volley.Response;

import java.util.Map;

public abstract class BaseTranscation {

    protected String url;
    protected Map<String, String> params;
    protected HttpCallback callback;
    protected RequestQueue mQueue;
    protected boolean shouldCache;

    protected Response.ErrorListener errorListener = error -> {
        if (callback != null) {
            // Errors that carry no HTTP response, such as connection failures, report code -1.
            int code = error.networkResponse != null ? error.networkResponse.statusCode : -1;
            callback.onFailure(code, error.getMessage(), null);
        }
    };

    protected String getUrlWithQueryString(String url) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        // The params map must be set before this is called. Values are percent-encoded by
        // Uri.Builder, so a space becomes %20.
        for (String key : params.keySet()) {
            builder.appendQueryParameter(key, params.get(key));
        }
        return builder.build().toString();
    }
}
