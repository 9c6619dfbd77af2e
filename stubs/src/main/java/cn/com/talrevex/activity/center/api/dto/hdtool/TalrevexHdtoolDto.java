// Stand-in for the activity centre's platform interactive tool (hdtool) (not on any registry): type 1 shake, 2 scratch card, 4 slot machine; status 1 = running.
package cn.com.talrevex.activity.center.api.dto.hdtool;

import java.io.Serializable;

public class TalrevexHdtoolDto implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long id;
    private String title;
    private Integer type;
    private Integer status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
}
