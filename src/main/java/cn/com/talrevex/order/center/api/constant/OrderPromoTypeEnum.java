/*
 * Enum declaring no constants, so values() returns an empty array.
 */
package cn.com.talrevex.order.center.api.constant;

public enum OrderPromoTypeEnum {
}
