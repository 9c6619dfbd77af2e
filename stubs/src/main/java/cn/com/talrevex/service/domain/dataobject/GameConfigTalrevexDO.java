// Stand-in for the maker's platform game configuration of the main service centre (not on any registry).
package cn.com.talrevex.service.domain.dataobject;

import java.io.Serializable;

public class GameConfigTalrevexDO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long id;
    private String title;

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
}
