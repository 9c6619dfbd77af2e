// Stand-in for the activity centre's question-answer order (not on any registry): one consumer's play.
package cn.com.talrevex.activity.center.api.dto.game;

import java.io.Serializable;

public class TalrevexQuestionAnswerOrdersDto implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long id;
    private Long appId;
    private Long consumerId;
    private Long credits;
    private Long operatingActivityId;
    private String developerBizId;
    private Long talrevexQuestionAnswerId;
    private String questionType;
    private Long prizeId;
    private Integer status;

    /** Order number of an activity order: "questionanswer-" + id. */
    public static String generateOrderNum(Long id) {
        return "questionanswer-" + id;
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

    public Long getCredits() {
        return credits;
    }

    public void setCredits(Long credits) {
        this.credits = credits;
    }

    public Long getOperatingActivityId() {
        return operatingActivityId;
    }

    public void setOperatingActivityId(Long operatingActivityId) {
        this.operatingActivityId = operatingActivityId;
    }

    public String getDeveloperBizId() {
        return developerBizId;
    }

    public void setDeveloperBizId(String developerBizId) {
        this.developerBizId = developerBizId;
    }

    public Long getTalrevexQuestionAnswerId() {
        return talrevexQuestionAnswerId;
    }

    public void setTalrevexQuestionAnswerId(Long talrevexQuestionAnswerId) {
        this.talrevexQuestionAnswerId = talrevexQuestionAnswerId;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public Long getPrizeId() {
        return prizeId;
    }

    public void setPrizeId(Long prizeId) {
        this.prizeId = prizeId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
