/*
 * Declares a single remote call that records an AmbMngPaybackLogDto and returns nothing.
 */
package cn.com.talrevex.order.center.api.remoteservice.amb;

import cn.com.talrevex.order.center.api.dto.amb.AmbMngPaybackLogDto;

public interface RemoteAmbMngPaybackLogService {

    void insert(AmbMngPaybackLogDto log);

}
