/*
 * Extends OrdersEntity with a pay-center message string and a process count, so it carries every
 * order field plus these two.
 */
package cn.com.talrevex.order.center.biz.entity.orders;

public class OrdersBackupEntity extends OrdersEntity {

    private String payCenterMessage;
    private Integer processCount;

    public String getPayCenterMessage() {
        return payCenterMessage;
    }

    public void setPayCenterMessage(String payCenterMessage) {
        this.payCenterMessage = payCenterMessage;
    }

    public Integer getProcessCount() {
        return processCount;
    }

    /**
     * A null count is kept as null rather than zero.
     */
    public void setProcessCount(Integer processCount) {
        this.processCount = processCount;
    }
}
