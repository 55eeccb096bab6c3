/*
 * Holds the app's catalogue of server endpoints. Most entries are relative request paths grouped
 * by feature; some are comma-separated content section codes; getHost supplies a base host. Every
 * field is public, static and non-final, so any code can read or reassign a path, and the new
 * value is seen by every later reader. getHost reads the app_host preference each time it is
 * called, so a host written there is picked up on the next call. Paths begin with a slash and
 * carry no scheme or host; the entries that break this pattern are noted where they appear.
 */
package com.evlenor.bigplus.config;

import com.evlenor.bigpluslib.utils.SpUtils;

/**
 * 描述：接口集合
 */
public class ApiUrls {
    public static boolean enabled = true;
    /**
     * The value comes from SpUtils on each call rather than being cached, with a built-in address
     * passed as the default argument.
     */
    public static String getHost() {
        return SpUtils.getString("app_host", "https://app-host.example");
    }


    ////核心业务接口
    public static String getUserInfo = "/crm/customer/user/getUserInfo";////个人信息
    public static String updateUserInfo = "/crm/customer/user/updateUserInfo";//更新个人信息
    public static String updateMobile = "/crm/wx/changeCustomer/updateMobile";//更新手机号
    public static String updateCustDetailInfo = "/crm/customer/user/updateCustDetailInfo";//完善个人信息
    public static String feedbackAdd = "/crm/customer/feedback/add";//意见反馈

    public static String brokerTakeRule = "/crm/preview/page/broker-takeRule";//成为经纪人声明
    /**
     * Ends in "?projectId=", so the project id is appended straight after it; any further query
     * parameter must be joined with "&".
     */
    public static String brokerSaleRule = "/crm/preview/page/broker-saleRule?projectId=";

    public static String brokerRule = "/crm/preview/page/broker-brokerRule";//佣金规则
    /**
     * rulesForBroker and brokerShare share the /crm/preview/page prefix with the two broker rule
     * pages above, but they have no query string.
     */
    public static String rulesForBroker = "/crm/preview/page/rulesForBroker";
    public static String brokerShare = "/crm/preview/page/brokerShare";
    /**
     * brokerAuth and searchProject use /crm/pubReq, a prefix also used later by recommendation,
     * intent, guideRecord and setIsRemind paths.
     */
    public static String brokerAuth = "/crm/pubReq/broker/auth";//经纪人认证
    public static String searchProject = "/crm/pubReq/search/project";//查询项目


    public static String queryInterest = "/crm/customer/user/queryInterest";//查询关注

    /**
     * selDisProject and appStoreDetail both sit under /crm/addedAdapter/api/store, without the
     * /pub segment used by the home page and goods paths.
     */
    public static String selDisProject = "/crm/addedAdapter/api/store/selDisProject";//查询已申请项目列表


    ////管家接口
    public static String mySteward = "/crm/wxCenter/personal/mySteward";//我的管家


    ////首页
    public static String wxBrokerInfo = "/crm/wxbroker/info";//经纪人信息
    public static String wxBrokerInvites = "/crm/wxbroker/invites";//邀请  邀请经纪人
    /**
     * The trailing 23 is part of the server path itself, for both homePageDetail23 and
     * projectList23.
     */
    public static String homePageDetail23 = "/crm/addedAdapter/api/pub/homepage/homePageDetail23";
    /**
     * hotelPageVo is under the same /api/pub/homepage segment as the two numbered home page paths.
     */
    public static String hotelPageVo = "/crm/addedAdapter/api/pub/homepage/getHotelPageVo";
    public static String projectList23 = "/crm/addedAdapter/api/pub/homepage/projectList23";


    public static String appStoreDetail = "/crm/addedAdapter/api/store/appStoreDetail";


    ////商城接口
    public static String goodsDetails = "/crm/addedAdapter/api/pub/goods/goodsDetails";//商品
    /**
     * goodsDetails, goodsAttrList and queryHotelStock all share /crm/addedAdapter/api/pub/goods.
     */
    public static String goodsAttrList = "/crm/addedAdapter/api/pub/goods/attrList";//商品
    /**
     * oldBeltNew and recommendationAdd go to /crm/pubReq/recommendation. The broker recommendation
     * paths further down use /crm/wxbroker/recommendation instead.
     */
    public static String oldBeltNew = "/crm/pubReq/recommendation/oldBeltNew";
    public static String recommendationAdd = "/crm/pubReq/recommendation/add";
    public static String activityList = "/crm/addedAdapter/api/pub/activity/list";
    public static String queryHotelStock = "/crm/addedAdapter/api/pub/goods/queryHotelStock";


    ////经纪人接口
    public static String customerContract = "/crm/wxbroker/recommendation/customerContract";
    public static String customerProject = "/crm/wxbroker/recommendation/customerProject";
    public static String cancelRecommendation = "/crm/wxbroker/recommendation/cancel";
    public static String brokerRecommendationCustomers = "/crm/wxbroker/recommendation/customers";
    public static String brokerProjects = "/crm/wxbroker/recommendation/projects";

    /**
     * Unlike the rest, this path starts with /zs and already carries the query isDistributed=1.
     * Callers adding parameters must use "&".
     */
    public static String listFindRoomDistributed = "/zs/preview/page/mobile/listFindRoom?isDistributed=1";
    public static String qryProjectRuleDescription = "/crm/distribution/houseList/qryProjectRuleDescription";
    /**
     * distributionHouseCount sits under /crm/hsAdapter/api/common with the other house-search
     * lookups, not under /crm/distribution like qryProjectRuleDescription.
     */
    public static String distributionHouseCount = "/crm/hsAdapter/api/common/distributionHouseCount";



    //文件接口
    public static String fileUpload = "/crm/file/upload";


    ////合同接口
    public static String newContractList = "/crm/wxcontract/contract/getNewContractList";//合同列表
    /**
     * The contract paths share /crm/wxcontract/contract; sendEmail uses that prefix too.
     */
    public static String contractDetail = "/crm/wxcontract/contract/getContractDetail";//合同详情
    public static String sendEmail = "/crm/wxcontract/contract/sendEmail";//发送邮件


    ////钥匙租约接口
    public static String checkRequestIsExist = "/crm/wxLease/lease/checkRequestIsExist";//检查申请是否存在
    /**
     * personLeaseQuery and leaseDetail both use /crm/wxLease/lease, as do the renewal and move-out
     * submissions.
     */
    public static String personLeaseQuery = "/crm/wxLease/lease/personLeaseQuery";//获取租约信息
    public static String leaseDetail = "/crm/wxLease/lease/leaseDetail";//获取租约信息
    public static String reletLease = "/crm/wxLease/lease/reletLease";//提交续租
    public static String offLease = "/crm/wxLease/lease/offLease";//提交退租


    ////活动接口
    public static String getActivityInfo = "/crm/preview/activities/activityInfo/getActivityInfo";//获取体验活动信息
    /**
     * All five activity paths share /crm/preview/activities/activityInfo.
     */
    public static String getFormConfig = "/crm/preview/activities/activityInfo/getFormConfig";//获取提交活动参数配置
    public static String addActivityApply = "/crm/preview/activities/activityInfo/addActivityApply";//提交活动申请
    public static String isAttendActivity = "/crm/preview/activities/activityInfo/isAttendActivity";//活动是否已报
    public static String queryMyActivityApplys = "/crm/preview/activities/activityInfo/queryMyActivityApplys";//获取我参加的活动信息


    ////租赁合同接口
    public static String queryByHouseAndRooms = "/crm/mobile/leaseContract/queryByHouseAndRooms";//查询起租合同
    /**
     * The lease contract paths share /crm/mobile/leaseContract, separate from the /crm/wxLease
     * lease paths above.
     */
    public static String queryValidChargePaid = "/crm/mobile/leaseContract/queryValidChargePaid";//查询有效已付费用
    public static String saveCustomerDomain = "/crm/mobile/leaseContract/saveCustomerDomain";//保存客户相关信息
    public static String saveContractBasicInfo = "/crm/mobile/leaseContract/saveContractBasicInfo";//保存基本信息


    /**
     * Shares /crm/preview/wxSale/ResInfo with queryHouseRoom further down.
     */
    public static String caculateResMoney = "/crm/preview/wxSale/ResInfo/caculateResMoney";

    ////智能门锁接口
    public static String saveElectRecharge = "/crm/wxsmart/smartLock/saveElectRecharge";
    public static String queryHistoryList = "/crm/wxsmart/smartLock/queryHistoryList";//历史密码列表
    public static String queryCurrentMeterPrice = "/crm/wxsmart/smartLock/queryCurrentMeterPrice";//当前电价
    public static String queryRechargeList = "/crm/wxsmart/smartLock/queryRechargeList";//充值记录
    public static String queryRechargeDetailList = "/crm/wxsmart/smartLock/queryRechargeDetailList";//充值记录


    /**
     * The three location lookups share /crm/mobile/sales/onlineShowings.
     */
    public static String queryAllCityList = "/crm/mobile/sales/onlineShowings/queryAllCityList";//项目城市列表
    public static String queryAllCountyByCityId = "/crm/mobile/sales/onlineShowings/queryAllCountyByCityId";//项目区县列表
    /**
     * The same trailing segment queryAllRegionByCountyId also appears under hsAdapter as
     * queryAllRegionByCountyIdHs; the field names keep the two apart.
     */
    public static String queryAllRegionByCountyId = "/crm/mobile/sales/onlineShowings/queryAllRegionByCountyId";//项目 商圈列表


    public static String registVerified = "/crm/wxCenter/personal/registVerified";//是否验证
    /**
     * sendCloundSms uses the /crm/mem/wallet prefix like the wallet and cloud-number paths in the
     * personal centre group.
     */
    public static String sendCloundSms = "/crm/mem/wallet/sendCloundSms";//发送短信

    ///租赁接口
    public static String houseListBannerSection = "appHouseListBanner";//租房列表banner
    public static String flashAdSection = "appFlashAd";//闪屏广告


    /**
     * Uses the /api prefix and .api suffix shared by the content and comment endpoints below,
     * rather than /crm.
     */
    public static String getCityPrice = "/api/city/getCityPrice.api";//项目价格


    public static String saveReservationInfo = "/crm/wxCenter/personal/saveReservationInfo";//保存预约信息


    public static String validateUser = "/crm/customer/user/validateUser";//是否验证
    /**
     * submitInterest sits under /crm/customer/user, like queryInterest near the top of the class.
     */
    public static String submitInterest = "/crm/customer/user/submitInterest";//关注
    public static String queryHotTags = "/crm/hsAdapter/api/common/queryHotTags";//热门标签


    /**
     * The order management paths share /crm/addedAdapter/api/orderManage; the field name
     * cancelOrder and its path segment cancleOrder differ.
     */
    public static String cancelOrder = "/crm/addedAdapter/api/orderManage/cancleOrder";//取消订单
    public static String delOrder = "/crm/addedAdapter/api/orderManage/delOrder";//删除订单
    public static String affirmOrder = "/crm/addedAdapter/api/orderManage/affirmOrder";//确认订单
    public static String getOrderDetail = "/crm/addedAdapter/api/orderManage/getOrderDetail";//订单详情
    public static String addDistribution = "/crm/addedAdapter/api/orderManage/addDistribution";//配送地址

    /**
     * Combines both styles: a /crm prefix with a .api suffix.
     */
    public static String queryCityList = "/crm/apiAdapter/api/city/queryList.api";

    /**
     * qpPay is under /crm/addedAdapter/api/order, while customerQpPay later ends in the same
     * segment under /crm/customer.
     */
    public static String qpPay = "/crm/addedAdapter/api/order/qpPay";
    public static String queryTags = "/crm/hsAdapter/api/common/queryTags";
    public static String getFlexByGroup = "/crm/app/flex/getFlexByGroup";
    public static String myOrderList = "/crm/addedAdapter/api/orderManage/myOrderList";
    public static String addOrder = "/crm/addedAdapter/api/orderManage/addOrder";


    public static String addAddress = "/crm/wxCenter/personal/addAddress";
    public static String personalSelAddress = "/crm/wxCenter/personal/selAddress";


    /**
     * The refund paths share /crm/addedAdapter/api/refund.
     */
    public static String createRefund = "/crm/addedAdapter/api/refund/createRefund";//创建退款
    public static String queryRefundInfo = "/crm/addedAdapter/api/refund/queryRefundInfo";//退款详情
    public static String saveExpress = "/crm/addedAdapter/api/refund/saveExpress";//提交退款快递号
    public static String myRefundList = "/crm/addedAdapter/api/refund/myRefundList";//退款列表
    /**
     * getFlexValues and getFlexValuesHs end in the same segment but sit under addedAdapter and
     * hsAdapter respectively.
     */
    public static String getFlexValues = "/crm/addedAdapter/api/pub/getFlexValues";//查询业态


    public static String getFlex = "/crm/app/flex/getFlex";
    /**
     * getFlex, getFlexByGroup and getFlexValuesByCodes are further flex lookups under
     * /crm/app/flex and /crm/pubReq.
     */
    public static String getFlexValuesByCodes = "/crm/pubReq/wxSysAdmin/sysAdmin/getFlexValuesByCodes";

    public static String setIsRemind = "/crm/pubReq/setIsRemind";


    public static String getFlexValuesHs = "/crm/hsAdapter/api/common/getFlexValues";//查询业态

    /**
     * hsList and hsDetail sit directly under /crm/hsAdapter, without the /api segment used by the
     * neighbouring house paths.
     */
    public static String hsList = "/crm/hsAdapter/list";
    public static String hsDetail = "/crm/hsAdapter/detail";
    public static String shelfList = "/crm/hsAdapter/api/shelf/list";
    public static String searchHouse = "/crm/hsAdapter/api/common/searchHouse";
    public static String queryTrafficLineByCityCode = "/crm/hsAdapter/api/common/queryTrafficLineByCityCode";//线路

    /**
     * Station and line lookups both use /crm/hsAdapter/api/common.
     */
    public static String queryTrafficStationByLineId = "/crm/hsAdapter/api/common/queryTrafficStationByLineId";//站台

    public static String querySpecialTags = "/crm/hsAdapter/api/common/querySpecialTags";//特殊标签
    public static String queryAllRegionByCountyIdHs = "/crm/hsAdapter/api/common/queryAllRegionByCountyId";//区域
    public static String queryCountyAroundByCityId = "/crm/hsAdapter/api/common/queryCountyAroundByCityId";


    /**
     * getHouse and actCityList share /crm/hsAdapter/api/gds, as do communityDetail and the county
     * paths below.
     */
    public static String getHouse = "/crm/hsAdapter/api/gds/getHouse";//房源
    public static String actCityList = "/crm/hsAdapter/api/gds/house/actCityList";


    //个人中心
    public static String personalAccount = "/crm/mem/wallet/balanceAndFee";//账户余额

    /**
     * Withdrawal, statement and cloud number paths all share /crm/mem/wallet.
     */
    public static String withdrawalFunds = "/crm/mem/wallet/withdrawalFunds";//提现
    public static String confirmWithdraw = "/crm/mem/wallet/confirmWithdraw";//确认提现
    public static String profitAndExpenseDetail = "/crm/mem/wallet/profitAndExpenseDetail";//收支明明细
    public static String getCloundMobileNum = "/crm/mem/wallet/getCloundMobileNum";//获取系统中云手机号
    public static String changeCloundMobile = "/crm/mem/wallet/changeCloundMobile";//重新获取云手机

    public static String sendCode = "/crm/app/pub/sendCode";
    /**
     * The login paths use /crm/app/pub, while the third-party binding and logout paths sit under
     * /crm/app without pub.
     */
    public static String passLogin = "/crm/app/pub/pass/login";

    public static String login = "/crm/app/pub/login";
    public static String loginWithThird = "/crm/app/pub/loginWithThird";
    public static String quickLogin = "/crm/app/pub/quickLogin";
    public static String bindThirdAccount = "/crm/app/bindThirdAccount";
    public static String unbindThirdAccount = "/crm/app/unbindThirdAccount";
    public static String logout = "/crm/app/account/logout";


    public static String getSignContractUrl = "/crm/mem/wallet/getSignContractUrl";//获取签约地址
    public static String checkSign = "/crm/mem/wallet/checkSign";//检查签约


    /**
     * The installment paths split across /crm/mobilefinance/billInstallment and /crm/customer.
     */
    public static String queryBillInstallments = "/crm/mobilefinance/billInstallment/queryBillInstallments";
    public static String getBillInstallmentByKey = "/crm/mobilefinance/billInstallment/getBillInstallmentByKey";
    public static String installmentCancel = "/crm/mobilefinance/billInstallment/cancel";
    public static String terminationOfStaging = "/crm/mobilefinance/billInstallment/terminationOfStaging";
    public static String getRepRepaymentPlan = "/crm/customer/getRepRepaymentPlan";
    public static String getInstallmentPayAmount = "/crm/customer/getInstallmentPayAmount";
    public static String doInstallmentPayAmount = "/crm/customer/doInstallmentPayAmount";
    public static String doInstallmentValide = "/crm/customer/doInstallmentValide";
    public static String doInstallmentPayAmountValid = "/crm/customer/doInstallmentPayAmountValid";


    public static String intentSubmit = "/crm/pubReq/intent/submit";
    /**
     * The repair order paths share /crm/custservice/weixinRepairOrder; queryRepairOrderByPage
     * further down uses it too.
     */
    public static String saveOrUpdateRepairOrder = "/crm/custservice/weixinRepairOrder/saveOrUpdateRepairOrder";//保存维修单
    public static String queryAllTandemItemList = "/crm/custservice/weixinRepairOrder/queryAllTandemItemList";
    public static String queryAllRepairOrderById = "/crm/custservice/weixinRepairOrder/queryAllRepairOrderById";
    public static String cancelRepairOrder = "/crm/custservice/weixinRepairOrder/cancelRepairOrder";
    public static String unsolvedRepairOrder = "/crm/custservice/weixinRepairOrder/unsolvedRepairOrder";
    /**
     * assess and assessDetail use /crm/pubReq/guideRecord.
     */
    public static String assess = "/crm/pubReq/guideRecord/assess";
    public static String assessDetail = "/crm/pubReq/guideRecord/assessDetail";


    /**
     * The bank card paths share /crm/member/card, which differs from /crm/customer/card used by
     * the coupon paths.
     */
    public static String queryBankCardList = "/crm/member/card/queryBankCardList";//银行卡列表
    public static String bindBankCard = "/crm/member/card/bindBankCard";//绑定银行卡
    public static String unbindBankCard = "/crm/member/card/unbindBankCard";//解绑银行卡


    /**
     * The complaint paths share /crm/complaint.
     */
    public static String complaints = "/crm/complaint/complaints";//投诉建议
    public static String submitComplaint = "/crm/complaint/submit";//投诉建议
    public static String cancelComplaint = "/crm/complaint/cancel";//投诉建议
    public static String complaintDetails = "/crm/complaint/complaintDetails";//投诉建议


    public static String queryMyResInfoList = "/crm/wxCenter/personal/queryMyResInfoList";//预约记录


    /**
     * Six codes joined by commas with no spaces. appHomeYoung is also held on its own in
     * homeYoungSection, so requests through either field ask for that code.
     */
    public static String homeBannerSections = "appHomeBanner,appHomeAd1,wxHomeRecommend,appHomeYoung,appHomeGift,appHomeServices";

    public static String communityDetail = "/crm/hsAdapter/api/gds/communityDetail";

    public static String selectCountyList = "/crm/hsAdapter/api/gds/selectCountyList";
    public static String countyBuildList = "/crm/hsAdapter/api/gds/countyBuildList";

    //banner
    public static String billListBannerSection = "appBillListBanner";
    public static String localActsSection = "appLocalActs";
    public static String actListSection = "appActList";
    public static String actReviewSection = "appActReview";
    /**
     * Contains appMyRecommend, which myRecommendSection also holds alone.
     */
    public static String myAdSections = "appMyAd,appMyRecommend,appMyTopLabel";
    public static String myInvitationUrlSection = "appMyInvitationUrl";
    /**
     * Holds a section code, not a path, like the other section fields around it.
     */
    public static String PATH_MY_QR_CODE = "appMyQrcode";


    public static String wxHomeSpecialSection = "wxHomeSpecial";
    public static String myRecommendSection = "appMyRecommend";


    /**
     * Contains appLifeVote, the same code that lifeVoteSection holds alone.
     */
    public static String lifeBannerSections = "appLifeBanner,appLifeGift,appLifeBonus,appLifeBrand,appLifeHots,appLifeVote";
    public static String lifeVoteSection = "appLifeVote";
    public static String communityActSection = "communityAct";
    public static String lifeListSection = "appLifeList";
    public static String storyListSection = "appStoryList";
    public static String pokerStoriesSection = "appPokerStories";
    /**
     * Equals lifeListSection, storyListSection and pokerStoriesSection joined with commas in that
     * order. It is a separate literal, so changing one of those fields leaves this string
     * unchanged.
     */
    public static String lifeStoryPokerSections = "appLifeList,appStoryList,appPokerStories";
    public static String youngHotsSection = "appYoungHots";
    public static String homeYoungSection = "appHomeYoung";


    /**
     * Content image paths use the /api prefix and .api suffix.
     */
    public static String imgForAdv = "/api/content/getImgForAdv.api";
    public static String imgForLogin = "/api/content/getImgForLogin.api";

    public static String enabledCards = "/crm/customer/card/enabledCards";
    public static String contMulti = "/api/cont/multi.api";
    public static String contDetail = "/api/cont/detail.api";
    public static String contSingle = "/api/cont/single.api";

    /**
     * Lock list, tenant password and lock update paths share /crm/wxlock/lock.
     */
    public static String queryMyLockListApp = "/crm/wxlock/lock/queryMyLockListApp";
    public static String createTenantPwd = "/crm/wxlock/lock/createTenantPwd";
    public static String updateMyLock = "/crm/wxlock/lock/updateMyLock";

    public static String queryMyMessage = "/crm/customer/messageManage/queryMyMessage";


    /**
     * A complete absolute address with scheme and host, unlike the relative paths around it.
     */
    public static String ossBaseUrl = "https://files.example";


    ////赞和评论
    public static String queryComments = "/api/comment/queryComments.api";
    /**
     * Holds the same string as queryComments, so both fields reach one endpoint, but reassigning
     * one does not change the other.
     */
    public static String queryCommentsApi = "/api/comment/queryComments.api";
    public static String getNum = "/crm/wxCenter/personal/getNum";

    public static String saveReservationNew = "/crm/pubReq/sales/weixinreservation/saveReservationNew";

    public static String noReadCount = "/crm/customer/messageManage/noReadCount";//消息未读数
    public static String getReceiptVo = "/crm/wx/bill/getReceiptVo";//生成电子发票
    public static String getReceiptVoByCoupon = "/crm/wx/bill/getReceiptVoByCoupon";
    public static String viewElectronicReceiptImage = "/crm/customer/user/viewElectronicReceiptImage";//查看电子发票
    public static String findPassword = "/crm/customer/user/findPassword";//忘记密码
    public static String queryWxBillVoByPage = "/crm/customer/user/queryWxBillVoByPageAndDetail";//账单分页
    public static String queryWxReceiptByPage = "/crm/customer/user/queryWxReceiptByPage";//查看电子发票
    public static String rongYunToken = "/crm/preview/rongyun/getRongYunToken";
    public static String sendQuickLoginAuthCode = "/crm/customer/user/sendQuickLoginAuthCode";
    /**
     * Same path as personalSelAddress; the two fields are independent copies.
     */
    public static String wxSelAddress = "/crm/wxCenter/personal/selAddress";
    /**
     * Ends in qpPay like the earlier qpPay field, but under /crm/customer instead of
     * /crm/addedAdapter/api/order.
     */
    public static String customerQpPay = "/crm/customer/qpPay";


    public static String isAuthentication = "/crm/customer/user/isAuthentication";//是否已经认证过
    /**
     * The commission paths share /crm/commissionWithdrawals.
     */
    public static String extractCommission = "/crm/commissionWithdrawals/extract";//佣金提现
    public static String commissionGetPage = "/crm/commissionWithdrawals/getPage";//佣金分页
    public static String myCommissionAmount = "/crm/commissionWithdrawals/myAmount";//我的佣金
    public static String commissionApplyRecord = "/crm/commissionWithdrawals/applyRecord";//提现申请记录


    /**
     * The favorite paths share /crm/wxfavorite/favorite; deleteFavoriteById maps to the segment
     * deletebyId.
     */
    public static String addFavorite = "/crm/wxfavorite/favorite/addFavorite";//收藏房源
    public static String getPageFavoriteList = "/crm/wxfavorite/favorite/getPageFavoriteList";//查看收藏房源列表
    public static String deleteFavoriteById = "/crm/wxfavorite/favorite/deletebyId";//取消收藏房源
    public static String ifFavorite = "/crm/wxfavorite/favorite/ifFavorite";//是否已收藏
    /**
     * The card count and list paths use /crm/customer/card, as does enabledCards above.
     */
    public static String enabledCardMoney = "/crm/customer/card/getEnabledCardNum";//可用优惠券数量
    public static String myCardMoney = "/crm/customer/card/getCardNum";//我的卡凭数量
    public static String myCardList = "/crm/customer/card/myCards";//优惠券列表


    public static String checkVersion = "/crm/pub/version/checkVersion";//更新
    /**
     * The message paths use /crm/customer/messageManage, like queryMyMessage and noReadCount
     * above.
     */
    public static String readMessage = "/crm/customer/messageManage/readMessage";
    public static String delMessage = "/crm/customer/messageManage/delMessage";
    public static String getMessageInfoVo = "/crm/customer/messageManage/getMessageInfoVo";

    /**
     * The view, comment, reply, like and share endpoints use the /api prefix with a .api suffix.
     */
    public static String addViews = "/api/comment/addViews.api";
    public static String addComment = "/api/comment/addComment.api";
    public static String queryCommentReply = "/api/comment/queryCommentReply.api";
    public static String shareApi = "/api/content/share.api";
    public static String addUps = "/api/comment/addUps.api";
    public static String addCommentUps = "/api/comment/addCommentUps.api";
    public static String addCommentReplyUps = "/api/comment/addCommentReplyUps.api";
    public static String deleteCommentReply = "/api/comment/deleteCommentReply.api";
    public static String addCommentReply = "/api/comment/addCommentReply.api";

    /**
     * The reservation paths share /crm/wxReservationNeedUser/reservation.
     */
    public static String cancelReservation = "/crm/wxReservationNeedUser/reservation/cancelReservation";
    public static String queryRepairOrderByPage = "/crm/custservice/weixinRepairOrder/queryByPage";
    public static String queryHouseRoom = "/crm/preview/wxSale/ResInfo/queryHouseRoom";
    public static String personReservationList = "/crm/wxReservationNeedUser/reservation/personReservationList";


    /**
     * The points paths share /crm/memberPointsApp.
     */
    public static String myPoints = "/crm/memberPointsApp/myPoints";
    public static String myPointsTask = "/crm/memberPointsApp/myPointsTask";
    public static String myPointsRecord = "/crm/memberPointsApp/myPointsRecord";
    public static String finishTask = "/crm/memberPointsApp/finishTask";
    public static String pointsGoodsList = "/crm/memberPointsApp/pointsGoodsList";
    public static String signInHistory = "/crm/memberPointsApp/signInHistory";
    public static String exchangeGoods = "/crm/memberPointsApp/exchangeGoods";
    /**
     * The field name ruleExplain drops the get prefix of its path segment getRuleExplain.
     */
    public static String ruleExplain = "/crm/memberPointsApp/getRuleExplain";


}
