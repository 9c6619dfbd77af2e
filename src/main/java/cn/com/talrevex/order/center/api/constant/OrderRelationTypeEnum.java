/*
 * Maps integer relation-type codes to named constants, each with a description, and ofValue
 * resolves a code back to its constant.
 */
package cn.com.talrevex.order.center.api.constant;

/**
 * 订单来源的方式 -- orders的relationType字段
 */
public enum OrderRelationTypeEnum {
    DEFAULT(0, "普通订单"),
    ACTIVITY(1, "专题活动订单"),
    SINGLE_LOTTERY(2, "单品抽奖"),
    TURNTABLE(3, "大转盘订单"),
    MANUAL_LOTTERY(4, "手动开奖"),
    HDTOOL(5, "活动工具"),
    GAME(6, "游戏活动"),
    SECONDS_KILL(7, "秒杀专题"),
    QUESTION(8, "答题活动"),
    QUIZZ(10, "测试题活动"),
    SECKILL(9, "秒杀活动"),
    NGAME(11, "新游戏"),
    GUESS(12, "竞猜活动"),
    ROB(13, "今日必抢"),
    CREDIT_GAME(14, "积分游戏"),
    LITTLE_GAME(15, "小游戏"),
    PLUGIN(16, "插件活动"),
    ELASTIC_GIFTS(17, "弹层活动"),
    SIGN(18, "签到活动"),
    MAILA_ROB(19, "麦啦今日必抢"),
    HAPPY_CODE(20, "开心码"),

    FREE_GROUP(22, "0元拼团"),
    ;

    private Integer code;
    private String desc;

    private OrderRelationTypeEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Scans values() in declaration order, comparing the int with each code after unboxing. For
     * example, ofValue(9) passes QUIZZ (10) and returns SECKILL. No constant has code 21, so
     * ofValue(21), like any unknown code, throws UnsupportedOperationException rather than
     * returning null.
     */
    public static OrderRelationTypeEnum ofValue(int value){
        for(OrderRelationTypeEnum relationTypeEnum : OrderRelationTypeEnum.values()){
            if(value == relationTypeEnum.getCode()){
                return relationTypeEnum;
            }
        }
        throw new UnsupportedOperationException("不支持的类型");
    }

}
