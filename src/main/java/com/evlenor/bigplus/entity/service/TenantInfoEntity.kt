package com.evlenor.bigplus.entity.service

/**
 * 租客信息
 */
data class TenantInfoEntity(
    /**
     * 签约附件
     */
    val attachments: List<ReceiptDetailsItemEntity>?,
    /**
     * 认证方式
     */
    val authType: String?,
    /**
     * 企业名称
     */
    val company: String?,
    /**
     * 当前该账户家族成员子客户个数
     */
    val counter: Int?,
    /**
     * 创建人
     */
    val createdBy: Long?,
    /**
     * 创建时间
     */
    val creationDate: Long?,
    /**
     * 客户名称
     */
    val customerName: String?,

    /**
     * 户籍民族id
     */
    val nationId: String?,
    /**
     * 户籍民族
     */
    val nationName: String?,

    val householdProvinceId: String?,
    val householdCityId: String?,
    val householdCountyId: String?,
    val householdAddress: String?,
    val householdDetailAddress: String?,

    /**
     * 客户类型
     */
    val customerType: String?,
    /**
     * 紧急联系人手机号
     */
    val ecMobileNum: String?,
    /**
     * 邮箱
     */
    val email: String?,
    /**
     * 紧急联系人
     */
    val emergencyContact: String?,
    /**
     * 性别
     */
    val gender: Int?,
    /**
     * 手持证件照
     */
    var handHeldPhotos: List<ReceiptDetailsItemEntity>?,
    /**
     * 身份证照片
     */
    var iDPhotos: List<ReceiptDetailsItemEntity>?,
    /**
     * 客户id
     */
    val id: Long?,
    /**
     * 证件号码
     */
    val idCard: String?,
    /**
     * 证件类型
     */
    val idType: String?,
    /**
     * 公司行业领域
     */
    val industry: String?,
    /**
     * 更新时间
     */
    val lastUpdateDate: Long?,
    /**
     * 更新人
     */
    val lastUpdatedBy: Long?,
    /**
     * 手机号
     */
    val mobileNum: String?,
    /**
     * 所属城市
     */
    val owCity: Int?,
    /**
     * 个人照片
     */
    var personalPhotos: List<ReceiptDetailsItemEntity>?,
    /**
     * 客户来源类型
     */
    val sourceType: String?,
    /**
     * 客户状态
     */
    val status: String?,
    /**
     * 作废标识
     */
    val voidFlag: Int?,

    /**
     * 工作单位
     */
    val workAddress: String?,

    /**
     * 工作城市
     */
    val workCityId: Int?,

    /**
     * 工作区县
     */
    val workCountyId: Int?,

    /**
     * 工作省份
     */
    val workRegionId: Int?
)
