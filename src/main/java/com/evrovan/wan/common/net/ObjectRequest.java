/*
 * A string request whose form parameters are fixed when it is constructed rather than built by an
 * override.
 */
package com.evrovan.wan.common.net;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

public class ObjectRequest extends StringRequest {

    private final Map<String, String> params;

    public ObjectRequest(int method, String url, Map<String, String> params, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.params = params;
    }

    /**
     * Volley encodes this map as the request body for POST and PUT; a null or empty map sends no
     * body.
     */
    @Override
    protected Map<String, String> getParams() {
        return params;
    }
}
