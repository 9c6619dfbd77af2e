// Stand-in for the maker's item bundle service of the item centre (not on any registry): builds an ItemKey from the app, app item and item stand-ins.
package cn.com.talrevex.service.item.remoteservice;

import cn.com.talrevex.service.domain.dataobject.AppDO;
import cn.com.talrevex.service.domain.dataobject.AppItemDO;
import cn.com.talrevex.service.domain.dataobject.ItemDO;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.remoteservice.RemoteAppItemService;
import cn.com.talrevex.service.remoteservice.RemoteAppService;
import cn.com.talrevex.service.remoteservice.RemoteItemService;
import org.springframework.stereotype.Service;

/**
 * An app item backed by a platform item (its itemId) brings that item along. Null when an id given is unknown (or,
 * except for getItemKeyIncludeDeleted, deleted) or when neither item is found.
 */
@Service("remoteItemKeyService")
public class RemoteItemKeyService {

    private final RemoteAppService remoteAppService;
    private final RemoteAppItemService remoteAppItemService;
    private final RemoteItemService remoteItemService;

    public RemoteItemKeyService(RemoteAppService remoteAppService, RemoteAppItemService remoteAppItemService,
                                RemoteItemService remoteItemService) {
        this.remoteAppService = remoteAppService;
        this.remoteAppItemService = remoteAppItemService;
        this.remoteItemService = remoteItemService;
    }

    public ItemKey getItemKey(Long itemId, Long appItemId, Long appId) {
        return build(itemId, appItemId, appId == null ? null : remoteAppService.find(appId), false);
    }

    public ItemKey getItemKey(Long itemId, Long appItemId, AppDO app) {
        return build(itemId, appItemId, app, false);
    }

    public ItemKey getItemKeyIncludeDeleted(Long itemId, Long appItemId, Long appId) {
        return build(itemId, appItemId, appId == null ? null : remoteAppService.find(appId), true);
    }

    private ItemKey build(Long itemId, Long appItemId, AppDO app, boolean includeDeleted) {
        AppItemDO appItem = null;
        if (appItemId != null) {
            appItem = remoteAppItemService.find(appItemId);
            if (appItem == null || !includeDeleted && Boolean.TRUE.equals(appItem.getDeleted())) {
                return null;
            }
            if (itemId == null) {
                itemId = appItem.getItemId();
            }
        }
        ItemDO item = null;
        if (itemId != null) {
            item = remoteItemService.find(itemId);
            if (item == null || !includeDeleted && Boolean.TRUE.equals(item.getDeleted())) {
                return null;
            }
        }
        if (item == null && appItem == null) {
            return null;
        }
        return ItemKey.generate(item, appItem, app);
    }
}
