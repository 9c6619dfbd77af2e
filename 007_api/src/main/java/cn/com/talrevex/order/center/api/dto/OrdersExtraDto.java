/*
 * Serializable bean for extra data kept beside an order: a type code, the order id, the client
 * user agent, a transfer string and create and modify times. The three constructors decide which
 * timestamps start filled: one for inserting a new row, one for updating by id, and a bare one
 * that sets nothing. The two string setters cap length before storing, so a value read back may be
 * shorter than the one set.
 */
package cn.com.talrevex.order.center.api.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * 订单额外信息
 */
public class OrdersExtraDto implements Serializable {

    /**
     * Code values for orderType; the field is a plain String and setOrderType accepts any text,
     * not only these.
     */
    public static final String OrderTypeMain="orders";
    public static final String OrderTypeTurntable="turntable";
    public static final String OrderTypeSingleLottery="singlelottery";
    public static final String OrderTypeManualLottery="manuallottery";
    public static final String OrderTypeHdtoolLottery="hdtoollottery";
    public static final String OrderTypeGameLottery="gamelottery";
    public static final String OrderTypeQuestionLottery="questionlottery";
    public static final String OrderTypeQuizzLottery="quizzlottery";
    public static final String OrderTypeNgameLottery="ngamelottery";
    public static final String OrderTypeGuess="guess";

    private static final long serialVersionUID = -1310867954967135667L;
    private Long id;
    private String orderType;
    private Long orderId;
    private String userAgent; // 客户端操作系统
    private String transfer;
    private Date gmtCreate;
    private Date gmtModified;

    /**
     * Passing true stamps gmtCreate and gmtModified, each with its own new Date, so the two can
     * differ by a millisecond; false leaves both null.
     */
    public OrdersExtraDto(boolean init4insert) {
        if(init4insert){
            this.gmtCreate=new Date();
            this.gmtModified=new Date();
        }
    }
    /**
     * For updates by id: sets id and stamps only gmtModified, leaving gmtCreate null.
     */
    public OrdersExtraDto(Long id) {
        this.id=id;
        this.gmtModified=new Date();
    }

    public OrdersExtraDto() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        // Input longer than 400 characters is cut to 397 and "..." is added, giving 400
        // characters. Null is stored as null.
        if(userAgent != null && userAgent.length() > 400){
            String tempuserAgent = userAgent.substring(0, 397) + "...";
            this.userAgent = tempuserAgent;
        } else {
            this.userAgent = userAgent;
        }
    }

    public String getTransfer() {
        return transfer;
    }

    public void setTransfer(String transfer) {
        // Over 100 characters, the value is cut to 95 and "..." is added, giving 98 characters
        // rather than the full limit; null is stored as null.
        if(transfer != null && transfer.length() > 100){
            String tempTransfer = transfer.substring(0, 95) + "...";
            this.transfer = tempTransfer;
        } else {
            this.transfer = transfer;
        }
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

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
