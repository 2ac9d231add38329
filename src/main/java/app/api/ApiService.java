/*
 * Declares the client-side HTTP contract that Retrofit turns into a working implementation. Each
 * method maps one server path, resolved against the client's base URL, to an RxJava Observable of
 * the response wrapped in HttpResult. Request data travels either as a serialized body object
 * marked @Body or as URL query parameters marked @Query, and the annotation value, not the Java
 * parameter name, decides the name on the wire. Methods typed as plain HttpResult read only the
 * wrapper's outcome, while parameterized ones also decode a payload model. The calls share no
 * state, and nothing here enforces an order between them.
 */
package app.api;

import app.network.base.HttpResult;

import com.dorrivan.lws.model.AgentApplyModel;
import com.dorrivan.lws.model.AgentInviteRecordModel;
import com.dorrivan.lws.model.AreasCityModel;
import com.dorrivan.lws.model.BankBean;
import com.dorrivan.lws.model.BankModel;
import com.dorrivan.lws.model.BankPageModel;
import com.dorrivan.lws.model.BillPageModel;
import com.dorrivan.lws.model.CouponInfoModel;
import com.dorrivan.lws.model.DelSkillBean;
import com.dorrivan.lws.model.DepositBean;
import com.dorrivan.lws.model.ForgetPwdBean;
import com.dorrivan.lws.model.GeneralOrderModel;
import com.dorrivan.lws.model.HisOrderModel;
import com.dorrivan.lws.model.HisOrderPageModel;
import com.dorrivan.lws.model.IncomeModel;
import com.dorrivan.lws.model.InviterBean;
import com.dorrivan.lws.model.JobDetailModel;
import com.dorrivan.lws.model.JobModel;
import com.dorrivan.lws.model.JobPageModel;
import com.dorrivan.lws.model.JobRecruitDetailModel;
import com.dorrivan.lws.model.JobRecruitModel;
import com.dorrivan.lws.model.LoginBean;
import com.dorrivan.lws.model.LoginPwdBean;
import com.dorrivan.lws.model.LoginSmsBean;
import com.dorrivan.lws.model.NearOrderModel;
import com.dorrivan.lws.model.OrderBean;
import com.dorrivan.lws.model.OrderCountModel;
import com.dorrivan.lws.model.OrderModel;
import com.dorrivan.lws.model.OssPolicyModel;
import com.dorrivan.lws.model.PayPwdBean;
import com.dorrivan.lws.model.QuesAnswerModel;
import com.dorrivan.lws.model.RechargeModel;
import com.dorrivan.lws.model.RecruitApplyStatusModel;
import com.dorrivan.lws.model.RecruitOrderMatchModel;
import com.dorrivan.lws.model.RegisterAndRewardModel;
import com.dorrivan.lws.model.RegisterBean;
import com.dorrivan.lws.model.RegisterByWeChatModel;
import com.dorrivan.lws.model.SettleModel;
import com.dorrivan.lws.model.SignPageModel;
import com.dorrivan.lws.model.SkillBean;
import com.dorrivan.lws.model.SkillItemModel;
import com.dorrivan.lws.model.SkillOnOffBean;
import com.dorrivan.lws.model.SmsBean;
import com.dorrivan.lws.model.TaskOrderPageModel;
import com.dorrivan.lws.model.UniversalPageModel;
import com.dorrivan.lws.model.UpdatePwdBean;
import com.dorrivan.lws.model.UserBean;
import com.dorrivan.lws.model.UserInfoBean;
import com.dorrivan.lws.model.VersionDetailModel;
import com.dorrivan.lws.model.VersionModel;
import com.dorrivan.lws.model.WalletModel;
import com.dorrivan.lws.model.WalletRechargeModel;
import com.dorrivan.lws.model.WoCaItemModel;
import com.dorrivan.lws.model.WoCaSubItemModel;
import com.dorrivan.lws.model.WorkCategoryModel;
import com.dorrivan.lws.model.WxCodeModel;
import com.dorrivan.lws.model.order.OrderAuditCancelModel;
import com.dorrivan.lws.model.order.OrderComplaintModel;
import com.dorrivan.lws.model.order.OrderComplaintTagModel;
import com.dorrivan.lws.model.order.OrderEvaluateModel;
import com.dorrivan.lws.model.order.OrderFinishInfoModel;
import com.dorrivan.lws.model.order.OrderInfoModel;
import com.dorrivan.lws.model.order.OrderNoModel;
import com.dorrivan.lws.model.order.OrderPayInfoModel;
import com.dorrivan.lws.model.order.OrderPayThirdModel;
import com.dorrivan.lws.model.order.OrderPayWalletModel;
import com.dorrivan.lws.model.order.QuotedPriceStatusModel;
import com.dorrivan.lws.model.order.TaskOrderPublicModel;
import com.dorrivan.lws.model.order.WorkOrderModel;
import com.dorrivan.lws.model.recruit.CreateRecruitModel;
import com.dorrivan.lws.model.recruit.RecruitApplyModel;
import com.dorrivan.lws.model.recruit.RecruitNoModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation by reflection, so each method needs exactly one HTTP-method
 * annotation. Returning Observable requires an RxJava call adapter registered on the Retrofit
 * instance. With that adapter, a request is issued when the returned Observable is subscribed, not
 * when the method is called.
 */
public interface ApiService {

    /**
     * <p>
     * The below declares all the represented api method call
     */

    //登录相关
    @POST("user/login/sms")
    Observable<HttpResult<LoginBean>> loginBySms(@Body LoginSmsBean param);

    @POST("user/login/password")
    @Headers({"Content-Type: application/json", "Accept: */*"})
    Observable<HttpResult<LoginBean>> loginByPassword(@Body LoginPwdBean param);

    /**
     * LoginBean is both the request body and the decoded payload, so one model type serves the
     * quick-phone request and its result.
     */
    @POST("user/quick/phone")
    Observable<HttpResult<LoginBean>> loginByPhoneQuick(@Body LoginBean param);

    /**
     * Posts the same body type as loginBySms, a LoginSmsBean, but to the wxApp login path.
     */
    @POST("user/login/wxApp")
    Observable<HttpResult<LoginBean>> loginByWeChat(@Body LoginSmsBean param);

    /**
     * Takes no arguments and decodes no payload, so the outcome is read only from the HttpResult
     * wrapper.
     */
    @GET("user/logout")
    Observable<HttpResult> logout();

    @POST("user/register/wxApp")
    Observable<HttpResult> registerByWeChat(@Body RegisterByWeChatModel model);

    @POST("user/modify/inviter")
    Observable<HttpResult> updateInviter(@Body InviterBean param);

    /**
     * Registration by phone decodes no payload, unlike the login calls, which return a LoginBean.
     */
    @POST("user/register/phone")
    Observable<HttpResult> registerByPhone(@Body RegisterBean param);

    @POST("user/modify/password")
    Observable<HttpResult> resetPassword(@Body ForgetPwdBean param);

    /**
     * Takes no parameters and returns the whole province list as AreasCityModel items, the same
     * model that fetchCityAreas returns for lower levels.
     */
    @GET("system/area/getProvince")//省级
    Observable<HttpResult<List<AreasCityModel>>> getProvince();

    /**
     * The Java parameter id is sent as the query parameter cityId. Being an int, it is always
     * present in the URL, so an unset value goes out as 0 rather than being omitted.
     */
    @GET("system/area/getCity")//市级、区级
    Observable<HttpResult<List<AreasCityModel>>> fetchCityAreas(@Query("cityId") int id);

    /**
     * Sends an SmsBean body and decodes no payload; the login and password-reset calls carry their
     * own body models separately.
     */
    @POST("common/getSms")
    Observable<HttpResult> sendSms(@Body SmsBean param);

    //社区相关
    @GET("index/order/count")
    Observable<HttpResult<OrderCountModel>> fetchOrderCounts();

    @GET("system/setting/carousel")
    Observable<HttpResult<List<GeneralOrderModel>>> fetchCarousel();

    //用户中心
    @GET("user/getInfo")
    Observable<HttpResult<UserInfoBean>> fetchUserInfo();

    /**
     * updateNickname and updatePhone both post a whole UserBean and differ only in path.
     */
    @POST("user/modify/nickName")
    Observable<HttpResult> updateNickname(@Body UserBean userBean);

    @POST("user/modify/phone")
    Observable<HttpResult> updatePhone(@Body UserBean userBean);

    /**
     * updatePayPassword and updateTradePassword post to the same tradePsw path with different body
     * types, PayPwdBean versus UpdatePwdBean. The server therefore receives whichever fields the
     * chosen model serializes.
     */
    @POST("user/modify/tradePsw")
    Observable<HttpResult> updatePayPassword(@Body PayPwdBean param);

    @POST("user/modify/tradePsw")
    Observable<HttpResult> updateTradePassword(@Body UpdatePwdBean param);

    @GET("work/type/list")
    Observable<HttpResult<List<WorkCategoryModel>>> fetchWorkCategories();

    /**
     * Parameter names cross over here: the Java argument type is sent as platform and param is
     * sent as type. Callers must pass the platform code first.
     */
    @GET("system/update/version")
    Observable<HttpResult<VersionModel>> fetchVersion(@Query("platform") int type, @Query("type") int param);

    /**
     * Uses the same parameter mapping as fetchVersion, platform first and then type, but decodes
     * the fuller VersionDetailModel.
     */
    @GET("system/update/detail")
    Observable<HttpResult<VersionDetailModel>> fetchVersionDetail(@Query("platform") int type, @Query("type") int param);

    //银行卡
    @GET("user/bank/card/page")
    Observable<HttpResult<BankPageModel>> fetchBankCards(@Query("pageNo") int pageNo, @Query("pageSize") int size, @Query("sort") int param);

    /**
     * Takes the same BankBean body type as removeBankCard, so one bean class carries both the add
     * and the remove request fields.
     */
    @POST("user/bank/card/add")
    Observable<HttpResult> addBankCard(@Body BankBean param);

    @GET("system/setting/withdraw")
    Observable<HttpResult<BankModel>> fetchWithdrawSettings();//提现规则

    @POST("user/bank/card/remove")
    Observable<HttpResult> removeBankCard(@Body BankBean param);

    //提现
    @POST("wallet/withdraw/create")
    Observable<HttpResult> createWithdraw(@Body DepositBean param);

    //钱包
    @GET("wallet/info")
    Observable<HttpResult<WalletModel>> fetchWalletInfo();

    /**
     * Paged like the other page endpoints. pageNo, pageSize and sort are primitive ints, so all
     * three are always appended to the query string.
     */
    @GET("wallet/bill/page")
    Observable<HttpResult<BillPageModel>> fetchBillPage(@Query("pageNo") int pageNo, @Query("pageSize") int size, @Query("sort") int param);

    @GET("wallet/bill/income")
    Observable<HttpResult<IncomeModel>> fetchIncome();

    //钱包充值
    @POST("wallet/recharge/create")
    Observable<HttpResult<WalletRechargeModel>> createRecharge(@Body RechargeModel param);

    /**
     * orderNo is sent as rechargeNo and type as thirdId. Because both are Strings, passing null
     * drops that parameter from the URL instead of sending an empty value.
     */
    @GET("wallet/recharge/status")
    Observable<HttpResult> fetchRechargeStatus(@Query("rechargeNo") String orderNo, @Query("thirdId") String type);

    //优惠券
    @GET("welfare/coupon/list")
    Observable<HttpResult<List<CouponInfoModel>>> fetchCoupons();

    /**
     * orderNo is sent as couponNo, and quantity is an int that is always present. The response
     * decodes as a coupon list, the same type that fetchCoupons returns.
     */
    @GET("welfare/coupon/receive")
    Observable<HttpResult<List<CouponInfoModel>>> receiveCoupons(@Query("couponNo") String orderNo, @Query("quantity") int quantity);

    //签到
    @GET("welfare/signIn/record")
    Observable<HttpResult<SignPageModel>> fetchSignInRecord();

    /**
     * A POST with no body and no parameters; Retrofit sends an empty request body for it.
     */
    @POST("welfare/signIn/sign")
    Observable<HttpResult> signInToday();

    //阿里云
    @GET("aliyun/oss/getPolicy")
    Observable<HttpResult<OssPolicyModel>> fetchOssPolicy(@Query("type") int type, @Query("format") String param);


    //邀请人
    @GET("agent/invite/reward")
    Observable<HttpResult<UniversalPageModel<AgentInviteRecordModel>>> fetchAgentInviteRecords(@Query("pageNo") int pageNo, @Query("pageSize") int size,
                                                                                       @Query("sort") int param);


    //帮助中心
    @GET("system/help/page")
    Observable<HttpResult<UniversalPageModel<QuesAnswerModel>>> fetchHelpPage(@Query("pageNo") int pageNo, @Query("pageSize") int size, @Query("sort") int param);

    /**
     * The Java argument type is sent as the query id. The single answer decodes into the same
     * QuesAnswerModel used for each page item of fetchHelpPage.
     */
    @GET("system/help/answer")
    Observable<HttpResult<QuesAnswerModel>> fetchHelpAnswer(@Query("id") int type);

    //投诉
    @GET("system/complaint/list")
    Observable<HttpResult<List<OrderComplaintTagModel>>> fetchComplaintTags();

    @POST("order/complaint/create")
    Observable<HttpResult> createComplaint(@Body OrderComplaintModel model);

    /**
     * Cancelling needs only the order number, carried in an OrderNoModel body rather than the full
     * OrderComplaintModel used by createComplaint.
     */
    @POST("order/complaint/cancel")
    Observable<HttpResult> cancelComplaint(@Body OrderNoModel model);

    //微信
    @POST("user/bind/wx")
    Observable<HttpResult> bindWeChat(@Body WxCodeModel model);

    /**
     * A bodiless POST that still decodes a LoginBean, so the caller gets login data back instead
     * of only a status.
     */
    @POST("user/unBind/wx")
    Observable<HttpResult<LoginBean>> unBindWeChat();

    //求职（招工）
    @GET("recruit/type/list")
    Observable<HttpResult<List<GeneralOrderModel>>> fetchRecruitTypes(@Query("pageNo") int pageNo, @Query("pageSize") int size,
                                                               @Query("sort") int param, @Query("typeId") int type);

    /**
     * Decodes a UniversalPageModel of GeneralOrderModel, the same generic page wrapper and item
     * type as fetchReleaseOrders and fetchRecruitTypePage.
     */
    @GET("work/order/transaction")//社区公告
    Observable<HttpResult<UniversalPageModel<GeneralOrderModel>>> fetchTransactionOrders(@Query("pageNo") int pageNo, @Query("pageSize") int size,
                                                                               @Query("sort") int param);

    @GET("work/order/release")
    Observable<HttpResult<UniversalPageModel<GeneralOrderModel>>> fetchReleaseOrders(@Query("pageNo") int pageNo, @Query("pageSize") int size,
                                                                           @Query("sort") int param);

    @GET("recruit/type/page")//职位类别
    Observable<HttpResult<UniversalPageModel<GeneralOrderModel>>> fetchRecruitTypePage(@Query("pageNo") int pageNo, @Query("pageSize") int size,
                                                                             @Query("sort") int param);

    //雇主寻人（求职）
    @POST("recruit/urgent/apply")
    Observable<HttpResult> applyUrgentRecruit(@Body JobModel model);

    //社区 --> 系统工单
    @POST("work/order/user/create")
    Observable<HttpResult> createWorkOrder(@Body WorkOrderModel workOrderModel);

    /**
     * startWorkOrder and startWorkOrderAsWorker post the same OrderBean to the same path, so they
     * behave identically on the wire.
     */
    @POST("work/order/worker/start")
    Observable<HttpResult> startWorkOrder(@Body OrderBean param);//工单开始

    /**
     * Shares its path and OrderBean body with cancelWorkOrderAsWorker.
     */
    @POST("work/order/worker/cancel")
    Observable<HttpResult> abandonWorkOrder(@Body OrderBean param);//放弃接单

    @POST("work/order/user/replace")
    Observable<HttpResult> replaceWorkOrder(@Body OrderNoModel param);//工单重发

    @POST("work/order/user/cancel")
    Observable<HttpResult> cancelWorkOrderByUser(@Body OrderNoModel param);//用户取消工单

    /**
     * Unlike cancelWorkOrderByUser, which sends only an order number, this sends an
     * OrderAuditCancelModel, so the request carries whatever extra fields that model holds.
     */
    @POST("work/order/user/cancel/audit")
    Observable<HttpResult> cancelWorkOrderAudit(@Body OrderAuditCancelModel param);//用户申请取消工单

    @POST("work/order/user/finish")
    Observable<HttpResult> finishWorkOrderByUser(@Body OrderNoModel param);//用户完成工单

    @POST("work/order/user/urge")
    Observable<HttpResult> urgeWorkOrderByUser(@Body OrderNoModel param);

    /**
     * Shares its path and body type with completeWorkOrder.
     */
    @POST("work/order/worker/finish")
    Observable<HttpResult> finishWorkOrder(@Body OrderBean param);//工单完成

    @POST("work/order/worker/apply")
    Observable<HttpResult> applyWorkOrder(@Body OrderBean param);//报名

    /**
     * lng is sent as lon and param as distance. lat and lon are Strings, so a null coordinate is
     * left out of the URL, while count, distance and type are ints and always sent.
     */
    @GET("work/order/near") //附近订单
    Observable<HttpResult<List<NearOrderModel>>> fetchNearOrders(@Query("lat") String lat, @Query("lon") String lng, @Query("count") int count, @Query("distance") int param, @Query("type") int type);

    /**
     * Order details are fetched with a POST whose body is an OrderNoModel. The user side decodes
     * OrderInfoModel, while the worker-side detail calls take an OrderBean and decode OrderModel.
     */
    @POST("work/order/user/info")//订单详情 （用户端）
    Observable<HttpResult<OrderInfoModel>> fetchWorkOrderInfo(@Body OrderNoModel param);

    /**
     * fetchWorkerOrderDetail and fetchWorkerOrderInfo are identical in path, body and result type.
     */
    @POST("work/order/worker/info")//订单详情 （雇工端）
    Observable<HttpResult<OrderModel>> fetchWorkerOrderDetail(@Body OrderBean param);

    @POST("work/order/worker/info")
    Observable<HttpResult<OrderModel>> fetchWorkerOrderInfo(@Body OrderBean param);

    @GET("work/order/worker/working")
    Observable<HttpResult<HisOrderModel>> fetchWorkingOrder();

    /**
     * Returns an OrderPayInfoModel payload, whereas the wallet variant payWorkOrderByWallet
     * decodes no payload.
     */
    @POST("work/order/user/third/pay")
    Observable<HttpResult<OrderPayInfoModel>> payWorkOrderByThird(@Body OrderPayThirdModel param);//第三方支付

    /**
     * boostWorkOrder and spreadWorkOrder post the same OrderBean to the same spread path.
     */
    @POST("work/order/worker/spread")//加价
    Observable<HttpResult> boostWorkOrder(@Body OrderBean param);

    @POST("work/order/worker/spread")
    Observable<HttpResult> spreadWorkOrder(@Body OrderBean param);

    /**
     * Shares its path and body type with urgeWorkOrder.
     */
    @POST("work/order/worker/urge")//加急
    Observable<HttpResult> urgeWorkOrderAgain(@Body OrderBean param);

    /**
     * orderNo is sent as orderPayNo and type as thirdId, both as GET query strings; a null String
     * leaves that parameter out.
     */
    @GET("work/order/user/pay/status")
    Observable<HttpResult> checkWorkOrderPayStatus(@Query("orderPayNo") String orderNo, @Query("thirdId") String type);//是否支付成功

    /**
     * Decodes a bare String payload inside HttpResult rather than a model object.
     */
    @GET("work/ws/sign")
    Observable<HttpResult<String>> fetchSignToken();

    /**
     * Sends five ints, always present, in this order: status, type, pageNo, pageSize, sort.
     * Swapping two of them still compiles but sends the wrong filter.
     */
    @GET("work/order/user/page")//用户工单页
    Observable<HttpResult<HisOrderPageModel>> fetchUserOrderPage(@Query("status") int status, @Query("type") int type, @Query("pageNo") int pageNo, @Query("pageSize") int size, @Query("sort") int param);

    @POST("user/skill/create")//添加技能
    Observable<HttpResult> createSkill(@Body SkillBean param);

    @GET("user/skill/list")
    Observable<HttpResult<List<SkillItemModel>>> fetchSkillList();//技能列表

    @POST("user/skill/del")
    Observable<HttpResult> deleteSkill(@Body DelSkillBean param);//删除

    @POST("user/skill/modify/status")
    Observable<HttpResult<HttpResult>> updateSkillStatus(@Body SkillOnOffBean param);//开关

    @POST("work/order/worker/cancel")//放弃工单
    Observable<HttpResult> cancelWorkOrderAsWorker(@Body OrderBean param);

    /**
     * This and fetchWorkerOrderPage share the worker page path but differ: this one also sends
     * type and decodes TaskOrderPageModel, while the other omits type and decodes
     * HisOrderPageModel.
     */
    @GET("work/order/worker/page")//雇工工单页
    Observable<HttpResult<TaskOrderPageModel>> fetchWorkerTaskPage(@Query("status") int status, @Query("type") int type, @Query("pageNo") int pageNo, @Query("pageSize") int size, @Query("sort") int param);

    @GET("work/order/worker/page")
    Observable<HttpResult<HisOrderPageModel>> fetchWorkerOrderPage(@Query("status") int status, @Query("pageNo") int pageNo, @Query("pageSize") int size, @Query("sort") int param);

    @POST("work/order/worker/urge")//催促工单
    Observable<HttpResult> urgeWorkOrder(@Body OrderBean param);

    @POST("work/order/user/finish/info")//完成结束时至付
    Observable<HttpResult<OrderFinishInfoModel>> fetchWorkOrderFinishInfo(@Body OrderNoModel param);

    /**
     * The worker-side finish info takes an OrderBean and decodes SettleModel. The user-side
     * fetchWorkOrderFinishInfo instead takes an OrderNoModel and decodes OrderFinishInfoModel.
     */
    @POST("work/order/worker/finish/info")//完成结束时至付
    Observable<HttpResult<SettleModel>> fetchSettleInfo(@Body OrderBean param);

    @POST("work/order/worker/finish")
    Observable<HttpResult> completeWorkOrder(@Body OrderBean param);

    /**
     * updateWorkerQuote and updateWorkerPrice post the same OrderBean to the same price path.
     */
    @POST("work/order/worker/price")//修改报价
    Observable<HttpResult> updateWorkerQuote(@Body OrderBean param);

    @POST("work/order/worker/price")
    Observable<HttpResult> updateWorkerPrice(@Body OrderBean param);

    @POST("work/order/worker/start")
    Observable<HttpResult> startWorkOrderAsWorker(@Body OrderBean param);

    @POST("work/order/user/wallet/pay")
    Observable<HttpResult> payWorkOrderByWallet(@Body OrderPayWalletModel param);

    /**
     * A POST with no body: the order number travels in the URL as orderNo, and Retrofit sends an
     * empty request body.
     */
    @POST("work/order/info")
    Observable<HttpResult<TaskOrderPublicModel>> fetchOrderPublicInfo(@Query("orderNo") String param);

    @POST("work/order/user/evaluate")//工单评价
    Observable<HttpResult> evaluateWorkOrder(@Body OrderEvaluateModel param);

    @GET("work/type/getIndex")
    Observable<HttpResult<List<WoCaItemModel>>> loadWorkTypes(@Query("level") int param);//社区工单一级分类列表

    /**
     * Unlike the int level query of loadWorkTypes, the child lookup takes its id as a String, so a
     * null id drops the parameter entirely.
     */
    @GET("work/type/getChild")
    Observable<HttpResult<List<WoCaSubItemModel>>> loadSubWorkTypes(@Query("id") String param);//社区工单二级分类列表

    /**
     * The last Java parameter typeId is sent as workId. areaId leads the argument list, ahead of
     * the usual pageNo, pageSize and sort.
     */
    @GET("work/order/page")//社区工单列表
    Observable<HttpResult<TaskOrderPageModel>> fetchWorkOrderPage(@Query("areaId") int areaId, @Query("pageNo") int pageNo, @Query("pageSize") int size, @Query("sort") int param, @Query("workId") int typeId);

    /**
     * Handles coordinates the same way as fetchNearOrders, but here distance keeps its own name,
     * type is sent as orderType and param is sent as type.
     */
    @GET("work/order/private/near")//附近私活
    Observable<HttpResult<List<NearOrderModel>>> fetchNearPrivateOrders(@Query("lat") String lat, @Query("lon") String lng, @Query("count") int count, @Query("distance") int distance, @Query("orderType") int type, @Query("type") int param);


    //私活招聘
    @GET("recruit/order/worker/info/public")//招聘需求详情
    Observable<HttpResult<JobRecruitDetailModel>> fetchPublicRecruitDetail(@Query("recruitNo") String param);

    /**
     * The worker and user detail variants take the same recruitNo String and decode the same
     * JobRecruitDetailModel; they differ only in path.
     */
    @GET("recruit/order/worker/info")//招聘需求详情（雇工端）
    Observable<HttpResult<JobRecruitDetailModel>> fetchWorkerRecruitDetail(@Query("recruitNo") String param);

    @GET("recruit/order/user/info")
    Observable<HttpResult<JobRecruitDetailModel>> fetchUserRecruitDetail(@Query("recruitNo") String param);

    /**
     * Takes only the paging ints; no recruit number is sent, unlike fetchRecruitApplyPage.
     */
    @GET("recruit/applicant/worker/page")//报名列表
    Observable<HttpResult<JobPageModel>> fetchRecruitApplicantPage(@Query("pageNo") int pageNo, @Query("pageSize") int size, @Query("sort") int param);

    @GET("recruit/order/worker/processing")//招聘中的订单（雇工端）
    Observable<HttpResult<JobRecruitDetailModel>> fetchRecruitProcessing();

    @POST("recruit/apply/worker/cancel")//取消报名（雇工端）
    Observable<HttpResult<HttpResult>> cancelRecruitApply(@Body RecruitApplyStatusModel param);

    /**
     * The employer-side status change uses the same RecruitApplyStatusModel body as the worker's
     * cancelRecruitApply.
     */
    @POST("recruit/apply/user/status")//修改报名状态（雇主端）
    Observable<HttpResult> updateRecruitApplyStatus(@Body RecruitApplyStatusModel param);

    /**
     * status is the last query, taken from the Java argument type. Page items decode as
     * JobRecruitModel, matching fetchRecruitPage.
     */
    @GET("recruit/order/user/page")//招聘需求列表（雇主端）
    Observable<HttpResult<UniversalPageModel<JobRecruitModel>>> fetchUserRecruitPage(@Query("pageNo") int pageNo, @Query("pageSize") int size,
                                                                             @Query("sort") int param, @Query("status") int type);

    @GET("recruit/order/worker/page")//工单招工列表页
    Observable<HttpResult<UniversalPageModel<JobRecruitModel>>> fetchRecruitPage(@Query("pageNo") int pageNo, @Query("pageSize") int size,
                                                                         @Query("sort") int param, @Query("status") int type);

    /**
     * recruitNo is a String and is dropped from the URL when null, while the four int queries
     * after it are always sent.
     */
    @GET("recruit/apply/user/page")//报名列表
    Observable<HttpResult<UniversalPageModel<RecruitApplyModel>>> fetchRecruitApplyPage(@Query("recruitNo") String recruitNo, @Query("pageNo") int pageNo,
                                                                                @Query("pageSize") int size,
                                                                                @Query("sort") int param, @Query("status") int type);

    @POST("recruit/order/user/create")//创建招聘需求
    Observable<HttpResult> createRecruitOrder(@Body CreateRecruitModel param);

    @POST("recruit/order/user/cancel")//取消招聘需求
    Observable<HttpResult> cancelRecruitUserOrder(@Body RecruitNoModel param);

    @POST("recruit/order/worker/stop") //结束招聘
    Observable<HttpResult> stopRecruitOrder();

    @POST("recruit/order/worker/start") //开工打卡
    Observable<HttpResult> startRecruitOrder(@Body RecruitOrderMatchModel param);

    /**
     * The task/order/user calls from here on reuse the body models of their matching
     * work/order/user calls, for example OrderNoModel for finishing and QuotedPriceStatusModel for
     * the price status.
     */
    @POST("task/order/user/finish")//工单完结（雇主端）
    Observable<HttpResult> completeTaskOrder(@Body OrderNoModel param);

    /**
     * Both price/status calls take a QuotedPriceStatusModel and differ only in the task versus
     * work path prefix.
     */
    @POST("task/order/user/price/status")//修改是否同意报价状态
    Observable<HttpResult> updateTaskQuotedPriceStatus(@Body QuotedPriceStatusModel  param);

    @POST("work/order/user/price/status")//修改是否同意报价状态
    Observable<HttpResult> updateWorkQuotedPriceStatus(@Body QuotedPriceStatusModel  param);//同意报价


    @POST("task/order/user/cancel/audit")//工单申请取消（雇主端）
    Observable<HttpResult> cancelTaskOrderAudit(@Body OrderAuditCancelModel param);

    @POST("task/order/user/cancel")//工单取消（雇主端）
    Observable<HttpResult> cancelTaskOrder(@Body OrderNoModel param);

    @POST("task/order/user/replace")//重发工单
    Observable<HttpResult> replaceTaskOrder(@Body OrderNoModel param);

    @POST("task/order/user/third/pay")
    Observable<HttpResult<OrderPayInfoModel>> payTaskOrderByThird(@Body OrderPayThirdModel param);//第三方支付

    @POST("task/order/user/pay")
    Observable<HttpResult> payTaskOrderByWallet(@Body OrderPayWalletModel param);//余额支付

    /**
     * Uses the same parameter mapping as checkWorkOrderPayStatus, orderPayNo and thirdId, but is
     * issued as a POST, with the values in the query string and an empty body.
     */
    @POST("task/order/user/pay/status")
    Observable<HttpResult> checkTaskOrderPayStatus(@Query("orderPayNo") String orderNo, @Query("thirdId") String type);//是否支付成功

    @POST("task/order/user/create")
    Observable<HttpResult> createTaskOrder(@Body WorkOrderModel param);//创建订单

    @POST("task/order/user/evaluate")//工单评价
    Observable<HttpResult> evaluateTaskOrder(@Body OrderEvaluateModel param);

    @POST("task/order/user/finish/info")//完成结束时至付
    Observable<HttpResult<OrderFinishInfoModel>> fetchTaskOrderFinishInfo(@Body OrderNoModel param);

    @POST("task/order/user/info")
    Observable<HttpResult<OrderInfoModel>> fetchTaskOrderInfo(@Body OrderNoModel param);//订单详情

    /**
     * Sends four ints, always present, in this order: status, pageNo, pageSize, sort.
     */
    @GET("task/order/user/page/simple")//用户工单页
    Observable<HttpResult<HisOrderPageModel>> fetchSimpleTaskOrderPage(@Query("status") int status, @Query("pageNo") int pageNo, @Query("pageSize") int size, @Query("sort") int param);


    //加急
    @GET("recruit/urgent/page")
    Observable<HttpResult<JobPageModel>> fetchUrgentRecruitPage(@Query("cityId") int type, @Query("pageNo") int pageNo, @Query("pageSize") int size,
                                                                               @Query("sort") int param, @Query("typeId") int typeId);

    /**
     * fetchUrgentRecruitDetail and fetchPrivateUrgentDetail both take recruitNo and decode
     * JobDetailModel; only the path differs.
     */
    @GET("recruit/urgent/info")//加急求职详情（招工端）
    Observable<HttpResult<JobDetailModel>> fetchUrgentRecruitDetail(@Query("recruitNo") String param);

    /**
     * This simple list names its first argument cityId directly and has no typeId.
     * fetchUrgentRecruitPage, by contrast, sends its first argument type as cityId and adds typeId
     * last.
     */
    @GET("recruit/urgent/page/simple")//加急列表简洁（雇主）
    Observable<HttpResult<JobPageModel>> fetchSimpleUrgentRecruitPage(@Query("cityId") int cityId, @Query("pageNo") int pageNo, @Query("pageSize") int size, @Query("sort") int param);

    @GET("recruit/urgent/info/private")//加急详情（雇主）
    Observable<HttpResult<JobDetailModel>> fetchPrivateUrgentDetail(@Query("recruitNo") String param);

    /**
     * The Java argument type is sent as cityId, followed by the three paging ints.
     */
    @GET("recruit/order/worker/page/simple")//招聘列表（雇工端）
    Observable<HttpResult<UniversalPageModel<JobRecruitModel>>> fetchSimpleRecruitPage(@Query("cityId") int type, @Query("pageNo") int pageNo, @Query("pageSize") int size,
                                                                               @Query("sort") int param);

    @POST("agent/apply")
    Observable<HttpResult> applyForAgent(@Body AgentApplyModel param);//邀请人

    // describe(实名认证)
    @GET("user/real/getProfile")
    Observable<HttpResult<String>> fetchProfile();//获取实名认证介绍

    /**
     * Like fetchProfile, decodes a bare String payload rather than a model.
     */
    @GET("user/real/getDescribeVerify")
    Observable<HttpResult<String>> fetchDescribeVerify();//获取免费实名认证介绍

    /**
     * Takes no parameters and decodes a RegisterAndRewardModel.
     */
    @GET("activity/register")
    Observable<HttpResult<RegisterAndRewardModel>> fetchRegisterReward();

}
