package cn.com.talrevex.service.domain.vo;

import cn.com.talrevex.service.domain.dataobject.AppDO;
import cn.com.talrevex.service.domain.dataobject.AppItemDO;
import cn.com.talrevex.service.domain.dataobject.ItemDO;
import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the maker's item bundle (not on any registry): the app, the developer's app item and the platform item
 * an exchange is about; any of the items may be null.
 */
@Data
public class ItemKey implements Serializable {
    private static final long serialVersionUID = 1L;
    private AppDO app;
    private AppItemDO appItem;
    private ItemDO item;
}
