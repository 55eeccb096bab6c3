/*
 * Holds a shelf's promotion window, its bargain price and restriction as text, and its theme and
 * introduction.
 */
package com.evlenor.bigplus.entity.house;

import java.io.Serializable;
import java.util.Date;

public class HouseActivityEntity implements Serializable {

    public String shelfId;
    public Date startDate;
    public Date endDate;
    public String bargainPrice;
    public String restrict;
    public String theme;
    public String introduce;

}
