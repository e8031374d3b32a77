/*
 * Builds Result responses through static factories: success, parameter-error and database-error
 * results take their code and message from ResultEnum, while error and customResultParam pass
 * caller-given values straight through. All but success and customResultParam set the success flag
 * to false.
 */
package org.garrirex.base.utils;

import org.garrirex.base.common.Result;
import org.garrirex.base.common.enums.ResultEnum;

public class ResultUtil {

    public static Result success(Object object) {
        Result result = new Result(ResultEnum.SUCCESS.getCode(), ResultEnum.SUCCESS.getMessage(), true);
        result.setData(object);
        return result;
    }

    public static Result success() {
        // Delegates with null data so both success forms share one path.
        return success(null);
    }

    public static Result paramError(Object object) {
        Result result = new Result(ResultEnum.PARAM_ERROR.getCode(), ResultEnum.PARAM_ERROR.getMessage(), false);
        result.setData(object);
        return result;
    }

    public static Result paramError() {
        return new Result(ResultEnum.PARAM_ERROR.getCode(), ResultEnum.PARAM_ERROR.getMessage(), false);
    }

    /**
     * Unlike the other factories, the caller chooses the success flag here.
     */
    public static Result customResultParam(String code, String msg, Boolean success) {
        return new Result(code, msg, success);
    }

    public static Result dataBaseError() {
        return new Result(ResultEnum.DATABASE_ERROR.getCode(),ResultEnum.DATABASE_ERROR.getMessage(),false);
    }

    public static Result error(String code, String msg) {
        return new Result(code, msg, false);
    }


}
