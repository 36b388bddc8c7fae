/*
 * Immutable result of parsing a response: a status code, a message and an untyped payload, all set
 * once in the constructor.
 */
package com.evrovan.wan.common.net;

public class ResponseEntity {

    private int code;
    private String msg;
    private Object data;

    public ResponseEntity(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
