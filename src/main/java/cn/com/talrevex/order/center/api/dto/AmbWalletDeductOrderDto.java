/*
 * Serializable carrier for one wallet deduction, pairing an order with the consumer and app ids,
 * the amount deducted, the consumer balance and whether the deduction succeeded. It has plain
 * getters and setters with no validation, and every field is a boxed type that stays null until
 * set.
 */
package cn.com.talrevex.order.center.api.dto;

import java.io.Serializable;

/**
 * cx_amb钱包扣款记录实体类
 */
public class AmbWalletDeductOrderDto implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable across builds while the fields
     * stay compatible; changing it breaks reading data serialized earlier.
     */
    private static final long serialVersionUID = 7831014569411255505L;

    private OrdersDto ordersDto;

    private Long consumerId;

    private Long appId;

    private Long deductAmount;

    private Long consumerBalance;

    /**
     * Boxed Boolean, so getDeductResult returns null when never set and callers that unbox it need
     * a null check.
     */
    private Boolean deductResult;

    public OrdersDto getOrdersDto() {
        return ordersDto;
    }

    public void setOrdersDto(OrdersDto ordersDto) {
        this.ordersDto = ordersDto;
    }

    public Long getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(Long consumerId) {
        this.consumerId = consumerId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getDeductAmount() {
        return deductAmount;
    }

    public void setDeductAmount(Long deductAmount) {
        this.deductAmount = deductAmount;
    }

    public Long getConsumerBalance() {
        return consumerBalance;
    }

    public void setConsumerBalance(Long consumerBalance) {
        this.consumerBalance = consumerBalance;
    }

    public Boolean getDeductResult() {
        return deductResult;
    }

    public void setDeductResult(Boolean deductResult) {
        this.deductResult = deductResult;
    }
}
