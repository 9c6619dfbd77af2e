/*
 * Single-method callback interface, so implementations can be written as lambdas or method
 * references.
 */
package cn.com.talrevex.order.center.api.remoteservice.flowwork;

public interface CompleteListener {

    /**
     * 完成时回调，传入cost和rawCost
     */
    void onComplete(Long cost, Long rawCost);
}
