/*
 * Declares a remote call that stores one payment-failure log entry and returns it wrapped.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.order.center.api.dto.amb.AmbPayFailLogDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

public interface RemoteAmbPayFailLogService {

    DubboResult<AmbPayFailLogDto> insert(AmbPayFailLogDto payFailLog);
}
