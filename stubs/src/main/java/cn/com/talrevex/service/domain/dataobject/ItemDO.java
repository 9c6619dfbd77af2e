package cn.com.talrevex.service.domain.dataobject;

import lombok.Data;

import java.io.Serializable;

/** Stand-in for the maker's platform item record of the main service (not on any registry). */
@Data
public class ItemDO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long id;
}
