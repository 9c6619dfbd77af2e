/*
 * Serializable order-extras record keyed by order id and order type, which stores the user agent
 * and a pass-through value. The setters for those two strings cap their length. The constructors
 * either leave the timestamps unset, stamp both timestamps when passed true, or set the id and
 * stamp only gmtModified. String constants name the main order type and several turntable, lottery
 * and guess types.
 */
package cn.com.talrevex.order.center.api.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * 订单扩展表
 */
public class OrdersExtraDto implements Serializable {

    /**
     * This fixed nonzero serialVersionUID must stay unchanged, or previously serialized instances
     * will fail to deserialize.
     */
    private static final long serialVersionUID = -1310867954967135667L;

    /**
     * These constants are candidate values for orderType; nothing in this class checks orderType
     * against them.
     */
    public static final String OrderTypeMain = "orders";

    public static final String OrderTypeTurntable = "turntable";

    public static final String OrderTypeSingleLottery = "singlelottery";

    public static final String OrderTypeManualLottery = "manuallottery";

    public static final String OrderTypeHdtoolLottery = "hdtoollottery";

    public static final String OrderTypeGameLottery = "gamelottery";

    public static final String OrderTypeQuestionLottery = "questionlottery";

    public static final String OrderTypeQuizzLottery = "quizzlottery";

    public static final String OrderTypeNgameLottery = "ngamelottery";

    public static final String OrderTypeGuess = "guess";

    /**
     * 主键
     */
    private Long id;

    /**
     * The setter does not validate orderType, so it stores any string, including null.
     */
    private String orderType;

    /**
     * 订单号
     */
    private Long orderId;

    /**
     * 用户浏览器信息
     */
    private String userAgent;

    /**
     * 透传信息
     */
    private String transfer;

    /**
     * gmt_create
     */
    private Date gmtCreate;

    /**
     * gmt_modified
     */
    private Date gmtModified;

    public OrdersExtraDto() {
    }

    /**
     * When true, two separate Date objects are created, so gmtCreate and gmtModified can differ by
     * a millisecond; when false, both stay null.
     */
    public OrdersExtraDto(boolean init4insert) {
        if(init4insert){
            gmtCreate =  new Date();
            gmtModified = new Date();
        }
    }

    /**
     * Sets only id and gmtModified, leaving gmtCreate null.
     */
    public OrdersExtraDto(Long id) {
        this.id = id;
        this.gmtModified = new Date();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * 获取 订单号
     *
     * @return orderId 订单号
     */
    public Long getOrderId() {
        return orderId;
    }

    /**
     * 设置 订单号
     *
     * @param orderId 订单号
     */
    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    /**
     * 获取 用户浏览器信息
     *
     * @return userAgent 用户浏览器信息
     */
    public String getUserAgent() {
        return userAgent;
    }

    /**
     * 设置 用户浏览器信息
     *
     * @param userAgent 用户浏览器信息
     */
    public void setUserAgent(String userAgent) {
        // A value longer than 400 characters is cut to its first 397 plus three dots, exactly 400
        // in total; for example, a 500-character agent becomes 400 characters, while a
        // 400-character one is kept unchanged.
        if(userAgent!=null && userAgent.length()>400){
            userAgent = userAgent.substring(0,397)+"...";
        }
        this.userAgent = userAgent;
    }

    /**
     * 获取 透传信息
     *
     * @return transfer 透传信息
     */
    public String getTransfer() {
        return transfer;
    }

    /**
     * 设置 透传信息
     *
     * @param transfer 透传信息
     */
    public void setTransfer(String transfer) {
        // The limit is 100, but the cut keeps only 95 characters before adding three dots, so an
        // overlong value ends at 98; for example, 150 characters becomes 98, while exactly 100 is
        // kept.
        if(transfer!=null && transfer.length()>100){
            transfer = transfer.substring(0,95)+"...";
        }
        this.transfer = transfer;
    }

    /**
     * 获取 gmt_create
     *
     * @return gmtCreate gmt_create
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * 设置 gmt_create
     *
     * @param gmtCreate gmt_create
     */
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    /**
     * 获取 gmt_modified
     *
     * @return gmtModified gmt_modified
     */
    public Date getGmtModified() {
        return gmtModified;
    }

    /**
     * 设置 gmt_modified
     *
     * @param gmtModified gmt_modified
     */
    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
