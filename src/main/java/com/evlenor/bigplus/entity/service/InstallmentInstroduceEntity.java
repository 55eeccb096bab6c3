/*
 * Pairs a corpus amount with an interest amount, both unparsed Strings with plain accessors.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;

public class InstallmentInstroduceEntity implements Serializable {
    /**
     * Both start as null, and nothing here adds them together.
     */
    private String corpus;
    private String interest;

    public String getCorpus() {
        return corpus;
    }

    public String getInterest() {
        return interest;
    }

    public void setCorpus(String corpus) {
        this.corpus = corpus;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }
}
