/*
 * Holds one notify record: an id, a related order id and type, a notify status, an error text
 * capped at 255 characters, and create and modify times. Its three constructors prepare it in
 * different ways: empty, keyed by id with a fresh modify time, or stamped with both times for an
 * insert.
 */
package cn.com.talrevex.order.center.biz.entity.notify;

import java.util.Date;

public class NotifyResultEntity {

    public static final Integer NOTIFY_NUM = 5;
    /** 转盘 */
    public static final String TYPE_TURNTABLE = "turntable";
    /** 单品 */
    public static final String TYPE_SINGLELOTTERY = "singlelottery";
    /** 多品 */
    public static final String TYPE_MANUALLOTTERY = "manuallottery";
    /** 普通兑换 */
    public static final String TYPE_EXCHANGE = "exchange";
    /** 活动工具 */
    public static final String TYPE_HDTOOL = "hdtool";
    /** 游戏工具 */
    public static final String TYPE_GAME = "game";
    /** 游戏工具2.0  */
    public static final String TYPE_NGAME = "ngame";
    /** 竞猜工具 */
    public static final String TYPE_GUESS = "guess";
    private Long id;
    private Long relationOrderId;//关联订单id
    private String relationType;//关系类型
    private Integer notify; //通知状态
    private String error;//失败原因说明，最多保留255个字符
    private Date gmtCreate;
    private Date gmtModified;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRelationOrderId() {
        return relationOrderId;
    }

    public void setRelationOrderId(Long relationOrderId) {
        this.relationOrderId = relationOrderId;
    }

    public String getRelationType() {
        return relationType;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }


    public Integer getNotify() {
        return notify;
    }

    public void setNotify(Integer notify) {
        this.notify = notify;
    }

    public String getError() {
        return error;
    }

    /**
     * Longer text is cut to its first 255 characters, so a 300-character message keeps characters
     * 0 to 254; null and shorter text are stored as given.
     */
    public void setError(String error) {
        if (error != null && error.length() > 255) {
            this.error = error.substring(0, 255);
        } else {
            this.error = error;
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

    public NotifyResultEntity() {
    }

    /**
     * Sets only id and stamps gmtModified with the current time; gmtCreate and every other field
     * stay null.
     */
    public NotifyResultEntity(Long id) {
        this.id = id;
        this.gmtModified = new Date();
    }

    /**
     * With true, both timestamps point to the same Date instance, so mutating that object through
     * one getter changes the other too; with false nothing is set and the result matches the
     * no-argument constructor.
     */
    public NotifyResultEntity(boolean init4insert) {
        if (init4insert) {
            this.gmtCreate = new Date();
            this.gmtModified = this.gmtCreate;
        }
    }
}
