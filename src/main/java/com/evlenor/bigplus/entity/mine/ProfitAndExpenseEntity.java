/*
 * An income or expense line: type, title, amount text, withdrawal status and date.
 */
package com.evlenor.bigplus.entity.mine;

public class ProfitAndExpenseEntity {
    public String type;
    public String title;
    public String amount;
    public String withDrawStatusStr;
    public long createDate;
}
