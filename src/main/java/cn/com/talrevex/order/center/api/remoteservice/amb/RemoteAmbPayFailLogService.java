/*
 * Declares a single remote call that stores an AmbPayFailLogDto and returns one.
 */
package cn.com.talrevex.order.center.api.remoteservice.amb;

import cn.com.talrevex.order.center.api.dto.amb.AmbPayFailLogDto;

public interface RemoteAmbPayFailLogService {
    AmbPayFailLogDto insert(AmbPayFailLogDto payFailLogDto);
}
