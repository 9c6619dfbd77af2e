// Stand-in for the maker's app item service of the main service centre (not on any registry): the developers' app items from the mall data.
package cn.com.talrevex.service.remoteservice;

import cn.com.talrevex.service.domain.dataobject.AppItemDO;
import cn.com.talrevex.stub.MallData;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;

@Service("remoteAppItemService")
public class RemoteAppItemService {

    private final TreeMap<Long, AppItemDO> appItems = new TreeMap<>();

    public RemoteAppItemService(MallData mallData) {
        for (AppItemDO appItem : mallData.section("appItems", AppItemDO.class)) {
            save(appItem);
        }
    }

    public synchronized void save(AppItemDO appItem) {
        appItems.put(appItem.getId(), MallData.copy(appItem));
    }

    public synchronized AppItemDO find(Long id) {
        return id == null ? null : MallData.copy(appItems.get(id));
    }

    public synchronized List<AppItemDO> findAllByIds(List<Long> ids) {
        List<AppItemDO> result = new ArrayList<>();
        if (ids != null) {
            for (Long id : ids) {
                AppItemDO appItem = find(id);
                if (appItem != null) {
                    result.add(appItem);
                }
            }
        }
        return result;
    }

    /** App items of that source; deleted null means deleted or not. */
    public synchronized List<AppItemDO> findAllBySourceTypeAndRelationIdAndDeleted(Integer sourceType, Long relationId,
                                                                                  Boolean deleted) {
        List<AppItemDO> result = new ArrayList<>();
        for (AppItemDO appItem : appItems.values()) {
            if (Objects.equals(appItem.getSourceType(), sourceType)
                    && Objects.equals(appItem.getSourceRelationId(), relationId)
                    && (deleted == null || deleted.equals(Boolean.TRUE.equals(appItem.getDeleted())))) {
                result.add(MallData.copy(appItem));
            }
        }
        return result;
    }

    /** Copies the pushed activity's display fields and credits onto the app item. */
    public synchronized void updateMainPushAppItem(Long id, String title, String logo, String smallImage,
                                                   String whiteImage, String bannerImage, Long credits,
                                                   String subtitle) {
        AppItemDO appItem = appItems.get(id);
        if (appItem == null) {
            return;
        }
        appItem.setTitle(title);
        appItem.setLogo(logo);
        appItem.setSmallImage(smallImage);
        appItem.setWhiteImage(whiteImage);
        appItem.setBannerImage(bannerImage);
        appItem.setCredits(credits);
        appItem.setSubtitle(subtitle);
    }

    /** Marks the app's app item deleted. */
    public synchronized void deleteAppItem(Long appId, Long appItemId) {
        AppItemDO appItem = appItems.get(appItemId);
        if (appItem != null && Objects.equals(appItem.getAppId(), appId)) {
            appItem.setDeleted(true);
        }
    }
}
