/*
 * Carries a response's code, message and success flag, fixed when it is built, plus a payload that
 * can be set afterwards.
 */
package org.garrirex.base.common;

/**
 * Uniform API response body.
 */
public class Result {

    private final String code;

    private final String msg;

    private final boolean success;

    /**
     * The only mutable field; it stays null unless setData is called, as the error results in the
     * tests show.
     */
    private Object data;

    public Result(String code, String msg, boolean success) {
        this.code = code;
        this.msg = msg;
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
