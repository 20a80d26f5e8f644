package com.yang.base.bean;

/**
 * Envelope of every api answer: {"code":1,"msg":"...","data":...}. code 1 is success; any other
 * code is a failure whose msg is shown to the user.
 */
public class BaseBean<T> {

    /**
     * Compared with 1 for success; there are no setters, and the fields are filled from the parsed
     * answer.
     */
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
