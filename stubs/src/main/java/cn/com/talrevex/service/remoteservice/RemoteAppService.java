// Stand-in for the maker's app service of the main service centre (not on any registry): apps from the mall data, with their budgets.
package cn.com.talrevex.service.remoteservice;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.service.domain.dataobject.AppDO;
import cn.com.talrevex.stub.MallData;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * App URLs written as paths ("/stub/...") point at this program's own stand-in endpoints: they are prefixed with the
 * setting stubs.base-url.
 */
@Service("remoteAppService")
public class RemoteAppService {

    private final Map<Long, AppDO> apps = new ConcurrentHashMap<>();

    private final Environment environment;

    public RemoteAppService(MallData mallData, Environment environment) {
        this.environment = environment;
        for (AppDO app : mallData.section("apps", AppDO.class)) {
            save(app);
        }
    }

    public void save(AppDO app) {
        AppDO stored = MallData.copy(app);
        apps.put(stored.getId(), stored);
    }

    public AppDO find(Long appId) {
        return appId == null ? null : withUrls(apps.get(appId));
    }

    /** The app of an app key (how a developer's server knows the calling app); null when none has it. */
    public AppDO findByAppKey(String appKey) {
        for (AppDO app : apps.values()) {
            if (appKey != null && appKey.equals(app.getAppKey())) {
                return withUrls(app);
            }
        }
        return null;
    }

    public List<AppDO> findByIds(List<Long> ids) {
        List<AppDO> result = new ArrayList<>();
        if (ids != null) {
            for (Long id : ids) {
                AppDO app = find(id);
                if (app != null) {
                    result.add(app);
                }
            }
        }
        return result;
    }

    /** Takes amount (cents) from the app's budget (an app without a budget has no limit). */
    public void deductBudget(Long appId, Integer amount) {
        changeBudget(appId, amount == null ? 0L : -amount.longValue());
    }

    /** Gives a failed order's actual price back to its app's budget. */
    public void restoreBudget(OrdersDto order) {
        if (order == null || order.getActualPrice() == null) {
            return;
        }
        changeBudget(order.getAppId(), order.getActualPrice().longValue());
    }

    private void changeBudget(Long appId, long delta) {
        if (appId == null || delta == 0L) {
            return;
        }
        apps.computeIfPresent(appId, (id, app) -> {
            if (app.getBudget() == null) {
                return app;
            }
            AppDO changed = MallData.copy(app);
            changed.setBudget(app.getBudget() + delta);
            return changed;
        });
    }

    /** A copy with the URLs made absolute when asked (this program's port is known only once it is up). */
    private AppDO withUrls(AppDO app) {
        AppDO copy = MallData.copy(app);
        if (copy != null) {
            copy.setCreditsConsumeRequestUrl(absolute(copy.getCreditsConsumeRequestUrl()));
            copy.setCreditsRemainQueryUrl(absolute(copy.getCreditsRemainQueryUrl()));
            copy.setVirtualExchangeUrl(absolute(copy.getVirtualExchangeUrl()));
        }
        return copy;
    }

    private String absolute(String url) {
        if (url != null && url.startsWith("/")) {
            return environment.getProperty("stubs.base-url") + url;
        }
        return url;
    }
}
