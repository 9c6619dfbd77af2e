package cn.com.talrevex.service.domain.dataobject;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/** Stand-in for the maker's app item record of the main service (not on any registry). */
@Data
@NoArgsConstructor
public class AppItemDO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long id;

    public AppItemDO(Long id) {
        this.id = id;
    }
}
