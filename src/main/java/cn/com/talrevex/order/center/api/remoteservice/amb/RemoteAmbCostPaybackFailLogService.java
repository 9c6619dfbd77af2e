/*
 * Declares a single remote call that stores an AmbCostPaybackFailLogDto and returns one.
 */
package cn.com.talrevex.order.center.api.remoteservice.amb;

import cn.com.talrevex.order.center.api.dto.amb.AmbCostPaybackFailLogDto;

public interface RemoteAmbCostPaybackFailLogService {

    AmbCostPaybackFailLogDto insert(AmbCostPaybackFailLogDto log);

}
