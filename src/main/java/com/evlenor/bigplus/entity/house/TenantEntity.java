/*
 * Collects one tenant's data for a lease: name, gender, phone numbers, emergency contact and
 * relationship, email, customer id, move-in reason and detail, identity document and attached
 * pictures.
 */
package com.evlenor.bigplus.entity.house;

import com.evlenor.bigplus.entity.others.FlexTreeEntity;
import com.evlenor.bigplus.entity.others.FlexValuesEntity;
import com.evlenor.bigplus.entity.service.UpdatePictureEntity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 租客信息
 */

public class TenantEntity implements Serializable {

    /**
     * position starts at -1, a value no list index takes.
     */
    public int position = -1;

    public boolean sign;

    public String customerName; //姓名
    /**
     * gender and customerId are boxed, so null can mark them as unset.
     */
    public Integer gender; //性别

    public String mobileNum; //手机
    public String ecMobileNum; //紧急联系人手机

    public String emergencyContact; //紧急联系人名字
    public FlexValuesEntity relationship; // 与租约人的关系 select

    public String email; //邮箱

    public Long customerId; //客户id

    public FlexTreeEntity reason; //入住原因
    public FlexTreeEntity reasonDetail; //详细原因

    //证件信息
    public FlexValuesEntity idType; //证件类型
    public String idCard; //证件号
    /**
     * cardInfoFixed starts false, and attachments starts as an empty list, never null until
     * reassigned.
     */
    public boolean cardInfoFixed = false; //身份证查询信息缓存
    //租客证件照
    public ArrayList<UpdatePictureEntity> attachments = new ArrayList<>();
}
