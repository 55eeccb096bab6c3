/*
 * A mutable bean with five independent card counters held as long, each exposed through a getter
 * and a setter.
 */
package com.evlenor.bigplus.entity.mine;

public class CouponCardNumEntity {

    /**
     * enabledCardNum : 1176
     * usedNum : 6
     * expiratNum : 9
     * unabledCardNum : 3
     * noUseNum : 1176
     */

    private long enabledCardNum;
    /**
     * No relation among the counters is enforced. In the sample above, noUseNum equals
     * enabledCardNum at 1176, while usedNum, expiratNum and unabledCardNum are 6, 9 and 3.
     */
    private long usedNum;
    private long expiratNum;
    private long unabledCardNum;
    private long noUseNum;


    public long getEnabledCardNum() {
        return enabledCardNum;
    }

    public long getExpiratNum() {
        return expiratNum;
    }

    public long getNoUseNum() {
        return noUseNum;
    }

    public long getUnabledCardNum() {
        return unabledCardNum;
    }

    public long getUsedNum() {
        return usedNum;
    }

    /**
     * Setters accept any long, including negatives, and an unset counter reads as 0.
     */
    public void setEnabledCardNum(long enabledCardNum) {
        this.enabledCardNum = enabledCardNum;
    }

    public void setExpiratNum(long expiratNum) {
        this.expiratNum = expiratNum;
    }

    public void setNoUseNum(long noUseNum) {
        this.noUseNum = noUseNum;
    }

    public void setUnabledCardNum(long unabledCardNum) {
        this.unabledCardNum = unabledCardNum;
    }

    public void setUsedNum(long usedNum) {
        this.usedNum = usedNum;
    }
}
