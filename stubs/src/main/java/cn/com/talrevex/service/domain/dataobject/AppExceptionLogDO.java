// Stand-in for the maker's log row of a developer interface failure of the main service centre (not on any registry).
package cn.com.talrevex.service.domain.dataobject;

import java.io.Serializable;
import java.util.Date;

public class AppExceptionLogDO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long id;
    private Long appId;
    private Long consumerId;
    private Long orderId;
    private String orderNum;
    private String title;
    private String developerBizId;
    private Long relationId;
    private Integer relationType;
    private String errorMessage;
    private String url;
    private String respone;
    private Integer devExceptionType;
    private Integer interfaceType;
    private Date gmtCreate;
    private Date gmtModified;

    public AppExceptionLogDO() {
    }

    /** A new record with insert defaults. */
    public AppExceptionLogDO(boolean init4insert) {
        if (init4insert) {
            Date now = new Date();
            this.gmtCreate = now;
            this.gmtModified = now;
        }
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(Long consumerId) {
        this.consumerId = consumerId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDeveloperBizId() {
        return developerBizId;
    }

    public void setDeveloperBizId(String developerBizId) {
        this.developerBizId = developerBizId;
    }

    public Long getRelationId() {
        return relationId;
    }

    public void setRelationId(Long relationId) {
        this.relationId = relationId;
    }

    public Integer getRelationType() {
        return relationType;
    }

    public void setRelationType(Integer relationType) {
        this.relationType = relationType;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRespone() {
        return respone;
    }

    public void setRespone(String respone) {
        this.respone = respone;
    }

    public Integer getDevExceptionType() {
        return devExceptionType;
    }

    public void setDevExceptionType(Integer devExceptionType) {
        this.devExceptionType = devExceptionType;
    }

    public Integer getInterfaceType() {
        return interfaceType;
    }

    public void setInterfaceType(Integer interfaceType) {
        this.interfaceType = interfaceType;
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
}
