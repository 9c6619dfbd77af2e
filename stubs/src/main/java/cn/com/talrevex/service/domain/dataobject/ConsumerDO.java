package cn.com.talrevex.service.domain.dataobject;

import lombok.Data;

import java.io.Serializable;

/** Stand-in for the maker's consumer record of the main service (not on any registry). */
@Data
public class ConsumerDO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long id;
    private Long appId;
    private String partnerUserId;
}
