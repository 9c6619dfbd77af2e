/*
 * Carries one order record as a Lombok @Data bean, together with the string and int codes that its
 * status, audit, pay, charge-mode, relation-type and sub-order-type fields take. The three
 * constructors build an empty object, an object holding only an id and a modification time, or an
 * object pre-filled with the defaults needed for insertion. Hand-written setters cap the three
 * error-text fields at 255 characters, and Lombok does not generate a setter where one is already
 * written. extraInfo holds a JSON object string. Two helpers validate and reparse it on every call
 * to test for one key or read its value.
 */
package cn.com.talrevex.order.center.api.dto;

import cn.com.talrevex.wolf.utils.MirrorEqualsUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONValidator;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

import org.apache.commons.lang.StringUtils;

/**
 * @description: 订单信息dto
 **/
@Data
public class OrdersDto implements Serializable {

    /**
     * Fixed so that Java serialization of this class stays compatible while the value is
     * unchanged; changing it makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 12312L;

    /**
     * 订单状态-创建
     */
    public static final String StatusCreate = "create";

    /**
     * 订单状态-成功
     */
    public static final String StatusSuccess = "success";
    /**
     * 订单状态-失败
     */
    public static final String StatusFAil = "fail";

    /**
     * 用户手机消费成功
     */
    public static final String StatusConsumeSuccess = "consume_success";

    /**
     * 用户手机消费失败
     */
    public static final String StatusConsumeFail = "consume_fail";

    /**
     * 待核销
     */
    public static final String StatusWaitWriteOff = "wait_write_off";

    /**
     * 订单状态-退款中
     */
    public static final String StatusNewRefunding = "newRefunding";

    /**
     * 订单状态-发货后售后
     */
    public static final String StatusAfterSend = "after_send";

    /***
     *  订单创建节点初始
     */
    public static final String FlowworkStageOrderCreateStart = "Create-started";
    /***
     *  审核状态-不需要审核
     */
    public static final String AuditStatusNotNeed = null;

    /**
     * 审核状态-待审核
     */
    public static final String AuditStatusWait = "wait";
    /**
     * 审核状态-通过
     */
    public static final String AuditStatusPass = "pass";

    /**
     * 审核状态-不通过
     */
    public static final String AuditStatusReject = "reject";

    /**
     * 支付状态-白名单预减
     */
    public static final String PayStatusPrereduce = "prereduce";

    /**
     * 支付状态-成功
     */
    public static final String PayStatusSuccess = "successs";
    /**
     * 支付状态-支付退还
     */
    public static final String PayStatusPayback = "payback";
    /**
     * 支付状态-未知
     */
    public static final String PayStatusUnknowPay = "unknown_pay";
    /**
     * 支付状态-待支付
     */
    public static final String PayStatusWaitPay = "wait_pay";
    /**
     * 支付状态-不需要
     */
    public static final String PayStatusNone = "none";

    /**
     * 奖品类型-优惠券对接
     */
    public static final String type_coupon = "coupon";

    /**
     * 计费方式-积分商城
     */
    public static final String ChargeModeMall = "mall";
    /**
     * 计费方式-api
     */
    public static final String ChargeModeApi = "api";
    /**
     * 计费方式-大转盘
     */
    public static final String ChargeModeTurntable = "turntable";
    /**
     * 计费方式-零元抽奖
     */
    public static final String ChargeModeSingleLottery = "singlelottery";
    /**
     * 计费方式-手动发放
     */
    public static final String ChargeModeManualLottery = "manuallottery";
    /**
     * 计费方式-互动工具
     */
    public static final String ChargeModeHdtool = "hdtool";
    /**
     * 计费方式-游戏
     */
    public static final String ChargeModeGame = "game";
    /**
     * 计费方式-答题
     */
    public static final String ChargeModeQuestion = "question";
    /**
     * 计费方式-知识竞赛
     */
    public static final String ChargeModeQuizz = "quizz";
    /**
     * 计费方式-秒杀
     */
    public static final String ChargeModeSeckill = "seckill";
    /**
     * 计费方式-游戏中心
     */
    public static final String ChargeModeNgame = "ngame";

    /**
     * 计费方式-竞猜
     */
    public static final String ChargeModeGuess = "guess";

    /**
     * 计费方式-活动
     */
    public static final String ChargeModeActivity = "activity";
    /**
     * 计费方式-开心码
     */
    public static final String CHARGE_MODE_HAPPY_CODE = "happyCode";

    /**
     * 计费方式-幸运码
     */
    public static final String ChargeModeLuckyCode = "luckyCode";

    /**
     * 计费方式-新开心码
     */
    public static final String ChargeModeHappyCodeNew = "happyCodeNew";

    /**
     * 计费方式-免费团
     */
    public static final String ChargeModeFreeGroup = "freeGroup";

    /**
     * 计费方式-积分农场
     */
    public static final String ChargeModeCreditsFarm = "creditsFarm";

    /**
     * 计费方式-centscan
     */
    public static final String ChargeModeCentscan = "centscan";

    /**
     * 计费方式-project-x
     */
    public static final String ChargeModeProjectX = "project-x";

    /**
     * 计费方式-挖金
     */
    public static final String ChargeModeDigGold = "digGold";

    /**
     * 计费方式-砍价
     */
    public static final String ChargeModeHaggle = "haggle";

    /**
     * 计费方式-深海游戏
     */
    public static final String ChargeModeUnderseaGame = "underseaGame";

    /**
     * 计费方式-understandLevel
     */
    public static final String ChargeModeUnderstandLevel = "understandLevel";

    /**
     * 计费方式-超惊喜
     */
    public static final String ChargeModeSuperSurprise = "superSurprise";

    /**
     * 计费方式-任务单元
     */
    public static final String ChargeModeTaiLongTaskUnit = "taiLongTaskUnit";

    /**
     * 通知状态-成功
     */
    public static final int NotifyStatusSuccess = 999;
    /**
     * 最大通知次数
     */
    public static final int MaxNotifyTimes = 5;

    /***************failType ***************/
    public static final int FailTypeSupplier = 1;
    /**
     * Codes for the failType field; init4insert sets failType to 0, which none of these codes use,
     * so a newly inserted order carries no failure category.
     */
    public static final int FailTypeDeveloperServerErr = 2;
    public static final int FailTypeDeveloperFeedback = 3;
    public static final int FailTypeAuditReject = 4;
    public static final int FailTypeSupplierFeedback = 5;
    /**
     * 用户取消
     */
    public static final int FailTypeUserCancel = 6;
    /**************relationType ***************/
    public static final int RelationTypeDefault = 0;
    /**
     * Codes for the relationType field, paired with relationId; the default for a new row is
     * RelationTypeDefault (0), which init4insert writes as a literal 0.
     */
    public static final int RelationTypeActivity = 1;
    public static final int RelationTypeSingleLottery = 2;
    public static final int RelationTypeTurntable = 3;
    public static final int RelationTypeManualLottery = 4;
    public static final int RelationTypeHdtool = 5;
    public static final int RelationTypeGame = 6;
    /**
     * SecondsKill (7) and Seckill (9) are distinct codes, so a check against one does not match
     * orders stored with the other.
     */
    public static final int RelationTypeSecondsKill = 7;
    public static final int RelationTypeQuestion = 8;
    /**
     * Quizz is 10 and Seckill is 9, so the listing order is not numeric order; compare by
     * constant, not by position.
     */
    public static final int RelationTypeQuizz = 10;
    public static final int RelationTypeSeckill = 9;
    public static final int RelationTypeNgame = 11;
    public static final int RelationTypeGuess = 12;
    public static final int RelationTypeRob = 13;
    public static final int RelationTypeCreditGame = 14;
    public static final int RelationTypeLittleGame = 15;
    public static final int RelationTypePlugin = 16;
    public static final int RelationTypeElasticGifts = 17;
    public static final int RelationTypeSign = 18;
    public static final int RelationTypeMailaRob = 19;
    public static final int RELATION_TYPE_HAPPY_CODE = 20;
    public static final int RelationTypeLuckyCode = 21;
    public static final int RelationTypeFreeGroup = 22;
    public static final int RELATION_TYPE_HAPPY_CODE_NEW = 23;
    public static final int RELATION_TYPE_VIP_GOODS = 24;
    public static final int RelationTypeDigGold = 25;
    public static final int RELATION_TYPE_PROJECT_X = 26;
    public static final int RelationTypeCreditsFarm = 27;
    public static final int RelationTypeCentscan = 28;
    public static final int RelationTypeHaggle = 29;
    public static final int RelationTypeUnderseaGame = 30;
    public static final int RelationTypeUnderstandLevel = 31;
    public static final int RelationTypeOrderGivingAct = 32;
    public static final int RelationTypeOrderBonus = 33;
    public static final int RelationTypeGroupBuy = 34;

    /**
     * Numbering jumps here from 34 to 55, and later to 60–62; the values in between are not
     * declared in this class.
     */
    public static final int RelationTypeMerchants = 55;
    public static final int RelationTypeSuperSurprise = 60;
    public static final int RelationTypeTaiLongTaskUnit= 61;
    public static final int RelationTypeEquityCard = 62;

    /***
     *  支付状态-不需要
     */
    public static final String TalrevexPayStatusNone = "none";
    /***
     *  支付状态-白名单预减
     */
    public static final String TalrevexPayStatusPrereduce = "prereduce";
    /***
     *  支付状态-成功
     */
    public static final String TalrevexPayStatusSuccess = "success";
    /***
     *  支付状态-支付退还
     */
    public static final String TalrevexPayStatusPayback = "payback";
    /***
     *  支付状态-未知
     */
    public static final String TalrevexPayStatusUnknowPay = "unknown_pay";
    /***
     *  支付状态-待支付
     */
    public static final String TalrevexPayStatusWaitPay = "wait_pay";

    /**
     *订单消费者支付状态-不需要支付
     */
    public static final String ConsumerPayStatusNone = "none";
    /**
     *订单消费者支付状态-待支付
     */
    public static final String ConsumerPayStatusWaitPay = "wait_pay";
    /**
     *订单消费者支付状态-支付成功
     */
    public static final String ConsumerPayStatusPaySuccess = "pay_success";
    /**
     *订单消费者支付状态-支付退还
     */
    public static final String ConsumerPayStatusPayBack = "pay_back";
    /**
     * 订单消费者支付状态-取消
     */
    public static final String ConsumerPayStatusCanceled = "canceled";
    /**
     * 订单消费者支付状态-成功
     */
    public static final String ConsumerPayStatusSuccess = "success";

    /**
     * 订单消费者支付状态-积分返还
     */
    public static final String ConsumerPayStatusCreditsPayBack = "credits_pay_back";

    /**
     *  子订单类型-安米吧
     */
    public static final String SubOrderTypeAmb = "amb";
    /**
     *  子订单类型-互动工具
     */
    public static final String SubOrderTypeHdtool = "hdtool";
    /**
     *  子订单类型-Plugin
     */
    public static final String SubOrderTypePlugin = "plugin";
    /**
     *  子订单类型-游戏
     */
    public static final String SubOrderTypeNgame = "ngame";

    /**
     * The value is the same text as the constant's name suffix in lower case, which holds for most
     * sub-order types.
     */
    public static final String SubOrderTypeSign = "sign";

    /**
     *  子订单类型-零元抽奖
     */
    public static final String SubOrderTypeSinglelottery = "singlelottery";

    /**
     * String comparisons are case-sensitive, so "happycode" here does not match
     * CHARGE_MODE_HAPPY_CODE ("happyCode"). Sub-order type and charge mode must each be compared
     * against their own constants.
     */
    public static final String SubOrderTypeHappyCode = "happycode";
    /**
     * Lower-case like the line above, so it differs from ChargeModeHappyCodeNew ("happyCodeNew")
     * by case.
     */
    public static final String SubOrderTypeHappyCodeNew = "happycodenew";

    /**
     *  子订单类型-手动发放
     */
    public static final String SubOrderTypeManuallottery = "manuallottery";
    /**
     *  子订单类型-答题
     */
    public static final String SubOrderTypeQuestion = "question";
    /**
     *  子订单类型-知识竞赛
     */
    public static final String SubOrderTypeQuizz = "quizz";

    /**
     *  子订单类型-竞猜
     */
    public static final String SubOrderTypeGuess = "guess";
    /**
     *  子订单类型-幸运码
     */
    public static final String SubOrderTypeLuckyCode = "luckyCode";
    /**
     *  子订单类型-免费团
     */
    public static final String SubOrderTypeFreeGroup = "freeGroup";
    /**
     *  子订单类型-project-x
     */
    public static final String SubOrderTypeProjectX = "project-x";
    /**
     *  子订单类型-挖金
     */
    public static final String SubOrderTypeDigGold = "digGold";

    /**
     *  子订单类型-积分农场
     */
    public static final String SubOrderTypeCreditsFarm = "creditsFarm";

    /**
     *  子订单类型-砍价
     */
    public static final String SubOrderTypeHaggle = "haggle";

    /**
     *  子订单类型-centscan
     */
    public static final String SubOrderTypeCentscan = "centscan";

    /**
     *  子订单类型-深海游戏
     */
    public static final String SubOrderTypeUnderseaGame = "underseaGame";

    /**
     *  子订单类型-understandLevel
     */
    public static final String SubOrderTypeUnderstandLevel = "understandLevel";

    /**
     *  子订单类型-超惊喜
     */
    public static final String SubOrderTypeSuperSurprise = "superSurprise";

    /**
     *  子订单类型-任务单元
     */
    public static final String SubOrderTypeTaiLongTaskUnit = "taiLongTaskUnit";

    /**
     *  子订单类型-权益卡
     */
    public static final String SubOrderTypeEquityCardUnit = "equityCarUnit";


    /***
     * 重试次数
     */
    public  static final  Integer try_again_count = 1;

    /***
     *  重试时间
     */
    public  static final  Integer try_again_interval_time =50;

    /***************
     * 子订单类型-安米吧
     */
    public static final String SUB_ORDER_TYPE = "amb";

    public static final String MOBIKE_CREDITS = "bizCredits";

    /**
     * 是否需要归还库存
     */
    public static final String IS_RESTORE_BUGDET = "isRestoreBudget";

    /**
     * 优惠券组id
     */
    public static final String GROUP_ID = "groupId";

    /***
     * 商品来源
     */
    public static final String ITEM_SOURCE = "itemSource";
    /***
     * 上级的订单id
     */
    public static final String SUPPLIER_PARENT_ORDER_ID = "SPOrderId";
    /***
     * 下级的订单id
     */
    public static final String DISTRIBUTORS_PARENT_ORDER_ID = "DPOrderId";

    public static final String SUB_ACCOUNT_ID = "subAccountId";
    /***
     * 用来标识是否同步物流
     */
    public static final String LOGISTICS_SYNC_INFO = "logisticsSyncInfo";

    /***
     * 支付时的来访渠道
     */
    public static final String PAY_VISIT_CHANNEL = "pay_visit_channel";

    /**
     * 权益卡活动Id
     */
    public static final String EQUITY_CARD_ACT_ID = "equityCardActId";

    /**
     * 权益卡的ID
     */
    public static final String EQUITY_CARD_PACKAGE_ID = "equityCardPackageId";

    /**
     * 权益卡对应的配置ID
     */
    public static final String EQUITY_CARD_CONFIG_ID = "equityCardConfigId";

    /**
     * 权益卡的奖品ID
     */
    public static final String EQUITY_CARD_PACKAGE_PRIZE_ID = "equityCardPackagePrizeId";

    /**
     * 权益卡支付时对应的支付记录Id
     */
    public static final String EQUITY_CARD_PAY_RECORD_ID = "payRecordId";

    /**
     * 权益卡的投放类型
     */
    public static final String EQUITY_CARD_ITEM_TYPE = "equityCardItemType";


    public static final String RESERVATION_GOODS="reservationGoods";

    public static final String MM_STORE_ID = "storeId";

    public static final String MM_STORE_CODE = "storeCode";

    /**
     * Identifier of the order row. The OrdersDto(Long id) constructor fills only this field and
     * gmtModified.
     */
    private Long id;
    /***
     * 订单号
     */
    private String orderNum;
    /**
     * 开发者id
     */
    private Long developerId;
    /**
     * 应用id
     */
    private Long appId;
    /**
     * 消费者id
     */
    private Long consumerId;
    /**
     * 商品id
     */
    private Long itemId;
    /***
     * 应用商品id
     */
    private Long appItemId;
    /**
     * 券id
     */
    private Long couponId;

    /**
     * @see OrdersDto#type_coupon
     */
    private String type;
    /**
     * 商品类型
     */
    private Integer typeInt;
    /**
     * 标称价格
     */
    private Integer facePrice;
    /**
     * 实际价格
     */
    private Integer actualPrice;
    /**
     * 扣除积分
     */
    private Long credits;
    /**
     * 数量
     */
    private Integer quantity;
    /**
     * 业务参数
     */
    private String bizParams;
    /**
     * 交易状态
     */
    private String status;
    /**
     * 错误信息
     */
    private String errorMessage;
    /**
     * 失败原因
     */
    private String failReason;
    /**
     * 返回消费者的错误提示
     */
    private String error4Consumer;
    /**
     * 返回开发者的错误提示
     */
    private String error4Developer;
    /**
     * 返回后台的错误提示
     */
    private String error4Admin;
    /**
     * 支付状态
     */
    private String payStatus;
    /**
     * 审核状态
     */
    private String auditStatus;
    /**
     * 是否允许重新填写信息
     */
    private Boolean allowInputAgain;
    /**
     * 重新填写提示
     */
    private String allowInputTips;
    /**
     * 后台审核时间
     */
    private Date auditTime;

    /**
     * 开发者业务订单号
     */
    private String developerBizId;
    /**
     * 供应商订单id
     */
    private Long supplierOrderId;
    /**
     * 订单完成时间
     */
    private Date finishTime;
    /**
     * 积分扣除模式
     */
    private String chargeMode;
    /**
     * 简介
     */
    private String brief;
    /**
     * 下单ip
     */
    private String ip;
    /**
     * 通知状态
     */
    private Integer notify;
    /**
     * 最近通知时间
     */
    private Date lastSendTime;
    /**
     * 失败原因类型
     */
    private Integer failType;
    /**
     * 关联id
     */
    private Long relationId;
    /**
     * 关联类型
     */
    private Integer relationType;
    /**
     * 创建时间
     */
    private Date gmtCreate;
    /**
     * 最新更新时间
     */
    private Date gmtModified;

    /**
     * 实际扣费价格
     */
    private Integer talrevexActualPrice;

    /**
     * 待确认订单的支付状态
     */
    private String talrevexPayStatus;

    /**
     * 子订单id
     */
    private Long subOrderId;

    /**
     * 子订单类型
     * {@link OrdersDto#SubOrderTypeAmb 安米吧}
     */
    private String subOrderType;
    /**
     * 订单消费者支付状态
     */
    private String consumerPayStatus;
    /**
     * 实际支付的钱
     */
    private Long consumerPayPrice;
    /**
     * 实际退还支付的钱
     */
    private Long consumerPayBackPrice;
    /***
     * 订单流程节点
     */
    private String flowworkStage;

    /**
     * 订单状态
     */
    private Integer statusInt;
    /**
     * 审核状态
     */
    private Integer auditStatusInt;
    /**
     * 支付状态
     */
    private Integer payStatusInt;
    /***
     * 路由参数表名
     */
    private String tableName;
    /**
     * 扩展字段
     */
    private String extraInfo;
    /**
     * 关联订单信息
     */
    private List<OrderItemDto> orderItemDtoList;
    /**
     * A nested DTO carried beside orderItemDtoList. Because the class is Serializable, Java
     * serialization of an order succeeds only if the objects held here and in the list are
     * serializable too.
     */
    private AmbSubOrdersDto ambSubOrdersDto;
    /***
     * 安米吧售后订单id
     */
    private Long ambPostsaleOrdersId;

    /***
     * 用户触发取消时的描述信息
     */
    private String consumerRemark;

    /**
     * 实际售卖价
     */
    private Long salePrice;

    /**
     * Leaves every field null. It has to be written out because declaring other constructors
     * removes Java's implicit no-arg constructor.
     */
    public OrdersDto() {

    }

    /**
     * Builds a partial order that holds only the id and the current time as gmtModified. Every
     * other field stays null.
     */
    public OrdersDto(Long id) {
        this.id = id;
        // Each call takes a fresh timestamp, so two objects built a moment apart get different
        // gmtModified values.
        this.gmtModified = new Date();
    }

    /**
     * init4insert为true时初始化插入所需的默认值
     */
    public OrdersDto(boolean init4insert) {
        // With false, nothing is set, and the result matches the no-arg constructor with every
        // field null.
        if(init4insert){
            // 0 matches no FailType code (1–6), so a new order carries no failure category.
            this.failType = 0;
            this.allowInputAgain = false;
            this.facePrice = 0;
            // AuditStatusNotNeed is null, so this leaves auditStatus null. "No audit needed" is
            // therefore stored as null rather than as a string.
            this.auditStatus = AuditStatusNotNeed;
            // Equals RelationTypeDefault.
            this.relationType = 0;
            // Money counters start at zero rather than null, so later arithmetic on them does not
            // hit a null Long. status, payStatus, orderNum, quantity and the other fields not
            // listed here stay null.
            this.consumerPayPrice = 0L;
            this.consumerPayBackPrice = 0L;
            this.talrevexActualPrice = 0;
            // New orders start at the "Create-started" flow stage.
            this.flowworkStage = OrdersDto.FlowworkStageOrderCreateStart;
            this.gmtCreate = new Date();
            // Both fields point to the same mutable Date instance. Calling setTime on one changes
            // the other, so replace gmtModified with a new Date rather than mutating it.
            this.gmtModified = this.gmtCreate;
        }
    }

    /**
     * Replaces the Lombok setter. Text longer than 255 characters is cut to its first 255, so a
     * 300-character message is stored as 255 characters. Text of 255 or fewer characters, and
     * null, is stored as given.
     */
    public void setError4Consumer(String error4Consumer) {
        if (error4Consumer != null && error4Consumer.length() > 255) {
            this.error4Consumer = error4Consumer.substring(0,255);
        }else {
            this.error4Consumer = error4Consumer;
        }
    }

    /**
     * Returns the stored value, which the setter below has already limited to 255 characters.
     */
    public String getError4Developer() {
        return error4Developer;
    }

    /**
     * Same 255-character cap as setError4Consumer. substring(0,255) keeps the first 255 characters
     * and drops the rest.
     */
    public void setError4Developer(String error4Developer) {
        if (error4Developer != null && error4Developer.length() > 255) {
            this.error4Developer = error4Developer.substring(0,255);
        }else {
            this.error4Developer = error4Developer;
        }
    }

    /**
     * Returns the stored value, which is at most 255 characters when set through the setter below.
     */
    public String getError4Admin() {
        return error4Admin;
    }

    /**
     * Same 255-character cap as the other error setters. Null passes through unchanged.
     */
    public void setError4Admin(String error4Admin) {
        if (error4Admin != null && error4Admin.length() > 255) {
            this.error4Admin = error4Admin.substring(0,255);
        }else {
            this.error4Admin = error4Admin;
        }
    }

    /**
     * Tells whether extraInfo holds fieldName as a key. With extraInfo = {"groupId":5} and
     * fieldName GROUP_ID, the result is true. A null, blank or non-JSON extraInfo gives false
     * instead of an exception.
     */
    public Boolean extraInfoHasFieldCheck(String fieldName) {
        // StringUtils.isNotBlank rejects null, empty and whitespace-only text. The fastjson
        // JSONValidator check then screens out malformed text before parsing.
        if (!StringUtils.isNotBlank(extraInfo) || !JSONValidator.from(extraInfo).validate()) {
            return false;
        }
        // The string is parsed again on every call and nothing is cached. Repeated lookups on a
        // large extraInfo each pay the full parse cost.
        JSONObject object = JSONObject.parseObject(extraInfo);
        // Only the presence of the key is tested, not its value.
        return object.containsKey(fieldName);
    }

    /**
     * Reads one value from the extraInfo JSON, or returns null when extraInfo is blank or invalid.
     * A missing key also returns null, so call extraInfoHasFieldCheck first when the two cases
     * must be told apart.
     */
    public Object getExtraInfoFieldValue(String fieldName) {
        // Same guard as extraInfoHasFieldCheck, so both methods agree on which extraInfo strings
        // they read.
        if (!StringUtils.isNotBlank(extraInfo) || !JSONValidator.from(extraInfo).validate()) {
            return null;
        }
        JSONObject object = JSONObject.parseObject(extraInfo);
        // The value comes back as fastjson parsed it, for example an Integer, a String or a nested
        // JSONObject. The caller must cast it to the expected type.
        return object.get(fieldName);
    }

    public boolean equalsMirror(OrdersDto order){
        return MirrorEqualsUtils.mirrorEquals(this, order);
    }

}
