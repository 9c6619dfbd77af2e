/*
 * Per-app marquee data keyed by appId: order ids returned as one String, added singly, set through
 * setByCas, or listed as dtos.
 */
package cn.com.talrevex.order.center.api.remoteservice.common;

import cn.com.talrevex.order.center.api.dto.ChomeMarqueeDto;

import java.util.List;

public interface RemoteChomeMarqueeService {

    String getAppMarqueeOrderIds(Long appId);

    void addAppMarqueeOrderIds(Long appId, Long orderId);

    Integer setByCas(Long appId, Long orderId);

    List<ChomeMarqueeDto> getChomeMarqueeVOs(Long appId);
}
