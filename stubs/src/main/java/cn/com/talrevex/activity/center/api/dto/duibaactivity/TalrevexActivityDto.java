// Stand-in for the activity centre's platform activity (not on any registry): status and the items it pushes to the apps.
package cn.com.talrevex.activity.center.api.dto.duibaactivity;

import java.io.Serializable;
import java.util.Map;

public class TalrevexActivityDto implements Serializable {
    private static final long serialVersionUID = 1L;
    public static final int STATUS_UNPUBLISH = 0;
    public static final int STATUS_STARTUP = 1;
    public static final int STATUS_SHUTDOWN = 2;
    public static final int PUSH = 1;

    private Long id;
    private Integer status;
    private Map<Long, Integer> talrevexActivityItemPushMap;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Map<Long, Integer> getTalrevexActivityItemPushMap() {
        return talrevexActivityItemPushMap;
    }

    public void setTalrevexActivityItemPushMap(Map<Long, Integer> talrevexActivityItemPushMap) {
        this.talrevexActivityItemPushMap = talrevexActivityItemPushMap;
    }
}
