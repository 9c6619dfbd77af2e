/*
 * Names cache namespaces. The int constants are prefixes that callers join with an id to form
 * memcached keys, and the String constants are ready-made key names or prefixes. Two prefixes with
 * the same value would place different data under the same keys.
 */
package cn.com.talrevex.order.center.biz.support;

public class MemcachedSpace {

	/**
	 * The numbers must stay distinct from one another; they need not be consecutive, and later
	 * entries such as 132 and 133 follow 130.
	 */
	public static final int MS_LAST_EXCHANGE = 100; // 最后一次使用表单兑换时间
	
    public static final int MS_IP_EXCHANGE_LIMIT = 101; // ip限制兑换
    
    public static final int MS_FORM_CONSUMER_TOKEN = 102; // 获取消费接口的表单密钥
    
    public static final int MS_ANTICHEAT_EXCHANGE = 103; // 获取兑换积分的防刷计数器

    public static final int MS_ANTICHEAT_WHITE_LIST = 104;    // 兑换由于防刷而屏蔽的用户的白名单
    
    public static final int MS_STATUS_MODIFY_NOTIFY = 105;   // 零库存标识修改通知队列
    
    public static final int MS_CONSUME_CREDITS_FAIL_ALARM = 106;   // 扣积分失败告警
    
    public static final int MS_CONSUMER_SUSPICION = 107;   // 百度拦截可以疑用户
    
    public static final int MS_FORM_APP_TOKEN = 108; // 获取APP密钥
    
    public static final int MS_FORM_ADMIN_TOKEN = 109; // 开发中心
    
    public static final int MS_FROM_PRIZE = 110;   // 表单提交系统抽奖验证

    public static final int MS_ANTICHEAT_CREDITS = 111; // 兑换由于防刷而屏蔽的用户的积分

    /**
     * ChomeMarqueeService puts this number in front of "-" and the app id, so app 7 gets the key
     * "112-7".
     */
    public static final int MS_CHOME_MARQUEE = 112; // 自动产生大转盘跑马灯

    public static final int MS_SEND_VERIFY_EMAIL = 113; // 用户发送绑定邮箱请求重复

    public static final int MS_PHONE_CODE = 114; // 用户发送验证码的计数

    public static final int MS_CAPTCHCA = 116; // 防止重复兑换
	
	public static final int MS_HOME_ITEM = 117; // 兑换最新10条缓存
	
	public static final int MS_HOME_BANNER = 118; // 首页广告

	public static final int MS_CONSUME_CREDITS_SUCCESS = 119;//扣积分成功或失败的赋值

	public static final int MS_ANTICHEATCHECK = 120;//不判断惩罚，只把24小时内的计数返回

	//商品可用库存
	public static final int MS_PRE_STOCK_QUANTITY = 121;
	//微信公共号access_token
	public static final int MS_WEIXIN=122;
	//商品运费模板
	public static final int MS_EXPRESS_TEMPLATE = 123;
	//商品秒杀排队队列缓存
	public static final int MS_SECONDKILL_QUEUE = 132;

	public static final int MS_APP_QPS_LIMIT = 130;

	public static final int MS_FROM_LOCK = 133;
	
	public static final String MS_GAME_SCORE_DESC = "MS_GAME_SCORE_DESC";
	
	public static final String MS_GAME_RULS = "MS_GAME_RULS";

	/**
	 * Callers use the string value "MS_GAME_OPTIONS", not the constant's name; MS_NGAME_OPTION
	 * likewise has an S at the end of its value.
	 */
	public static final String MS_GAME_OPTION = "MS_GAME_OPTIONS";

    public static final String MS_NGAME_RULS = "MS_NGAME_RULS";

    public static final String MS_NGAME_OPTION = "MS_NGAME_OPTIONS";

    public static final String MS_NGAME_SCORE_DESC = "MS_NGAME_SCORE_DESC";

	public static final String MS_APPCACHE = "MS_APPCACHE";

	public static final String MS_QQ_BROWERS_CACHE="MS_QQ_BROWERS_CACHE";

	public static final String MS_LUCK_BAG_CACHE="MS_LUCK_BAG_CACHE";

    /**
     * Unlike the other constants, this is a prefix ending in an underscore, to which callers
     * append their own part.
     */
    public final static String KEY_BLACK = "chaos.black_";
}
