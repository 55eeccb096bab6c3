package com.evlenor.bigplus.entity.others;

import java.io.Serializable;

/**
 * 积分规则说明 信息实体
 * */
public class ProjectRuleDescriptionEntity implements Serializable{

    /**
     * id : 7e5d4a43-db23-4c61-8b7e-31c4a7daa890
     * title :
     * description : 无
     * desType : SIGN
     */

    public String description;
}
