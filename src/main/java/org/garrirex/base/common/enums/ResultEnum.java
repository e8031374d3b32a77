/*
 * Pairs each standard outcome with the code string and message that ResultUtil copies into a
 * Result; the tests show only SUCCESS marking success.
 */
package org.garrirex.base.common.enums;

/**
 * Response codes and messages.
 */
public enum ResultEnum {

    SUCCESS("200", "成功"),
    PARAM_ERROR("400", "参数错误"),
    DATABASE_ERROR("500", "数据库错误");

    private final String code;

    private final String message;

    ResultEnum(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
