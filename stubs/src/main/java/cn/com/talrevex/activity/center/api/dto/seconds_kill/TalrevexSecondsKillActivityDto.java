// Stand-in for the activity centre's platform seconds-kill activity (not on any registry): its status.
package cn.com.talrevex.activity.center.api.dto.seconds_kill;

import java.io.Serializable;

public class TalrevexSecondsKillActivityDto implements Serializable {
    private static final long serialVersionUID = 1L;
    public static final int STATUS_STARTUP = 1;

    private Long id;
    private Integer status;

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
}
