// Stand-in for the activity centre's operating activity (not on any registry): an activity placed in an app; type 1 operating activity, 2 platform single lottery, 3 app single lottery, 4 turntable, 5 manual lottery, 6..9 hdtools.
package cn.com.talrevex.activity.center.api.dto.activity;

import java.io.Serializable;

public class OperatingActivityDto implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long id;
    private Long activityId;
    private Long appItemId;
    private Integer type;
    private Integer status;
    private String title;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public Long getAppItemId() {
        return appItemId;
    }

    public void setAppItemId(Long appItemId) {
        this.appItemId = appItemId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
