/*
 * Read-only result holding a code and an error message, both Strings.
 */
package com.evlenor.bigplus.entity.mine;

import java.io.Serializable;

public class MyFaceEntity implements Serializable {
    private String code;
    private String errorMsg;

    public String getCode() {
        return code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
