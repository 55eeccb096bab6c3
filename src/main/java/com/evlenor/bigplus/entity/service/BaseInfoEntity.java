/*
 * Wraps an int result and a list of code-only entries, both read-only. The list stays null if
 * nothing fills it.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;
import java.util.List;

public class BaseInfoEntity implements Serializable {
    private int result;
    private List<ValideResultCodeListBean> valideResultCodeList;

    public int getResult() {
        return result;
    }

    public List<ValideResultCodeListBean> getValideResultCodeList() {
        return valideResultCodeList;
    }

    /**
     * Being static, this nested class holds no reference to an outer instance and serializes on
     * its own.
     */
    public static class ValideResultCodeListBean implements Serializable {
        private String code;

        public String getCode() {
            return code;
        }
    }
}
