/*
 * Builds a Volley string request for an endpoint that a subclass defines and passes the reply to
 * an HttpCallback. Each call to process rebuilds the parameter map, lets the subclass fill it,
 * picks the debug or production URL and queues an ObjectRequest on the shared queue. The
 * subclass's parseData turns the reply into a ResponseEntity, and only code 200 counts as success.
 */
package com.evrovan.wan.common.net;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.evrovan.wan.common.GameVolley;

import java.util.HashMap;

public abstract class BaseObjectTransaction extends BaseTranscation {

    /**
     * Returns the queued request, or null if building it threw; in that case the callback gets
     * code -2 with the exception message.
     */
    public Request<String> process(int method) {
        prepareRequest();

        if(GameVolley.isDebugMode) {  //若为调试模式，url使用开发测试地址
            url = getDevelopUrl();
        } else {
            url = getBasicUrl();
        }
        // Only GET puts the parameters into the URL; other methods pass the same map to the
        // request object.
        if (method == Request.Method.GET) {
            url = getUrlWithQueryString(url);
        }
        ObjectRequest objectRequest = null;
        try {
            objectRequest = new ObjectRequest(method, url, params, responseListener,
                    errorListener);
            objectRequest.setShouldCache(shouldCache);
            // POST replies are never cached, whatever shouldCache says.
            if (Request.Method.POST == method) {
                objectRequest.setShouldCache(false);
            }
            mQueue.add(objectRequest);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(-2, e.getMessage(), null);
            }
        }
        return objectRequest;
    }

    public BaseObjectTransaction(HttpCallback callback){
        this.callback = callback;
        mQueue = GameVolley.getRequestQueue();
    }

    /**
     * 创建具体请求 包括请求参数，URL
     */
    public void prepareRequest() {
        // The map is replaced first, so parameters from an earlier call do not carry over into
        // this one.
        initParams();
        prepareRequestOther();
    }

    private void initParams(){
        params = new HashMap<String, String>();
    }

    /**
     * Creates the map on first use, so values can be set before prepareRequest has run.
     */
    protected void setParam(String key, String value) {
        if (params == null){
            initParams();
        }
        params.put(key, value);
    }

    protected void removeParam(String param){
        params.remove(param);
    }

    public abstract void prepareRequestOther();

    private Response.Listener<String> responseListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            Log.d("BaseObjectTransaction", response);
            ResponseEntity responseEntity = parseData(response);
            int code = responseEntity.getCode();
            if (callback != null){
                // Any other code in the parsed body, for example 500, goes to onFailure along with
                // the parsed message and data.
                if (code == 200){
                    callback.onSuccess(responseEntity.getCode(), responseEntity.getMsg(), responseEntity.getData());
                }else {
                    callback.onFailure(responseEntity.getCode(), responseEntity.getMsg(), responseEntity.getData());
                }
            }
        }
    };


    public abstract String getDevelopUrl();

    public abstract String getBasicUrl();

    public abstract ResponseEntity parseData(String response);

    public void get() {
        this.process(Request.Method.GET);
    }

    public void post() {
        this.process(Request.Method.POST);
    }

}
