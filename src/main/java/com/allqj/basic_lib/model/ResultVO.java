/*
 * Response envelope filled by Gson: code 0 means success, msg holds the message and result the
 * payload.
 */
package com.allqj.basic_lib.model;

public class ResultVO<T> {

    public static final int SUCCESS = 0;

    public int code;
    public String msg;
    private T result;

    public T getResult() {
        return result;
    }
}
