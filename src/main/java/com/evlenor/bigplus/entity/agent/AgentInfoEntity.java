/*
 * Carries an agent's commission amounts and referral counts as public text fields, with no logic
 * of its own.
 */
package com.evlenor.bigplus.entity.agent;

import java.io.Serializable;

public class AgentInfoEntity implements Serializable {

    public String id;
    public String balanceCommission;
    public String totalCommission;
    public String withdrawnCommission;
    public String recommendCount;
    public String inviteCount;
}
