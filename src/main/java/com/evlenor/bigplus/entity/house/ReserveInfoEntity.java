package com.evlenor.bigplus.entity.house;

/**
 * 约看详情
 */

public class ReserveInfoEntity {

  
  public double reservationAmount; //维护的约看金额
  public long reservationDate; //约看日期
  public String projectType; //小区类型
  public String projectName; //小区名称
  public String billId;
  public int id;
  public int projectId;
  public int roomId; //房间Id
  public int houseEntrustId; //房源Id
  public String sourceType; //来源
  
  public String houseFullName; //房源全称
  public String reservationChannel; //预定渠道
  public String receiptCode; //收据编号
  public long lastUpdateDate; //上次更新时间
  public int deptId; //置业部id
  public String butlerName; //置业顾问
  public int butlerId; //置业顾问Id
  public String status;

  public String idType;//证件类型
  /**
   * idType is a String here but a FlexValuesEntity in TenantEntity.
   */
  public String idCard;//证件号码
  public String gender;//性别
  public String mobileNum;//手机
  public String fullName;//租客名称
  /**
   * voidFlag and isHouseEntrust are int here, while ReserveEntity keeps isHouseEntrust as a
   * String.
   */
  public int voidFlag;//是否废除
  public int isHouseEntrust;//收集房源约看
}
