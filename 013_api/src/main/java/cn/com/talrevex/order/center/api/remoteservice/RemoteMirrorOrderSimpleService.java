package cn.com.talrevex.order.center.api.remoteservice;

/**
 *
 * MirrorOrder镜像订单
 *
 */
public interface RemoteMirrorOrderSimpleService {
}
