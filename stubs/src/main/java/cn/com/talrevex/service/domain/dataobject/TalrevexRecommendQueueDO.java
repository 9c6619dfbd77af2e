// Stand-in for the maker's recommendation-queue entry of the main service centre (not on any registry).
package cn.com.talrevex.service.domain.dataobject;

import java.io.Serializable;

public class TalrevexRecommendQueueDO implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final String TYPE_SECKILL = "seckill";
    public static final String TYPE_TALREVEX_ACTIVITY = "talrevexActivity";
    public static final String TYPE_TALREVEX_SCRATCH = "talrevexScratch";
    public static final String TYPE_TALREVEX_SHAKE = "talrevexShake";
    public static final String TYPE_TALREVEX_SINGLE_LOTTERY = "talrevexSingleLottery";
    public static final String TYPE_TALREVEX_TIGER = "talrevexTiger";
    public static final String TYPE_TALREVEX_TURNTABLE = "talrevexTurntable";

    private Long id;
    private Long relationId;
    private String relationType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRelationId() {
        return relationId;
    }

    public void setRelationId(Long relationId) {
        this.relationId = relationId;
    }

    public String getRelationType() {
        return relationType;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }
}
