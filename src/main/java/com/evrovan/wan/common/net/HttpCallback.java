/*
 * Receives the outcome of a request as a code, a message and a payload.
 */
package com.evrovan.wan.common.net;

public interface HttpCallback {

    void onSuccess(int code, String msg, Object data);

    void onFailure(int code, String msg, Object data);
}
