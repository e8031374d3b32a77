/*
 * Checks the five ResultUtil factories it calls, comparing the code, message, success flag and
 * payload of each built Result in a single assertion.
 */
package org.garrirex.base.utils;

import static org.assertj.core.api.Assertions.assertThat;

import org.garrirex.base.common.Result;
import org.junit.jupiter.api.Test;

class ResultUtilTest {

    static void check(Result result, String code, String msg, boolean success, Object data) {
        assertThat(result).extracting(Result::getCode, Result::getMsg, Result::isSuccess, Result::getData)
                .containsExactly(code, msg, success, data);
    }

    @Test
    void results() {
        check(ResultUtil.success("d"), "200", "成功", true, "d");
        check(ResultUtil.paramError("d"), "400", "参数错误", false, "d");
        // These three factories take no payload, so data stays null; error and customResultParam
        // pass their code and message through unchanged.
        check(ResultUtil.dataBaseError(), "500", "数据库错误", false, null);
        check(ResultUtil.error("418", "x"), "418", "x", false, null);
        check(ResultUtil.customResultParam("201", "y", true), "201", "y", true, null);
    }
}
