/*
 * Holds two private strings, managerPersonName and loanContact1, each behind a plain getter and
 * setter that copy references with no checks; both stay null until set.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;

public class CancleInstallmentEntity implements Serializable{
    private String managerPersonName;
    private String loanContact1;

    public String getLoanContact1() {
        return loanContact1;
    }

    public String getManagerPersonName() {
        return managerPersonName;
    }

    public void setLoanContact1(String loanContact1) {
        this.loanContact1 = loanContact1;
    }

    public void setManagerPersonName(String managerPersonName) {
        this.managerPersonName = managerPersonName;
    }
}
