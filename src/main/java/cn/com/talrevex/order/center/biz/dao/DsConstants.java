/*
 * Holds six data-source names as public string constants; each value is the same string carried by
 * one of the DatabaseSchema enum constants.
 */
package cn.com.talrevex.order.center.biz.dao;

/**
 * Description: DS常量
 *
 */
public class DsConstants {
    public static final String DATABASE_ORDER_HOUSE = "orderHouse";
    public static final String DATABASE_ORDERS_CONSUMER = "ordersConsumer";
    public static final String DATABASE_CREDITS_LOG = "creditsLog";
    public static final String DATABASE_ORDERS_MIRROR = "ordersMirror";
    public static final String DATABASE_CREDITS = "credits";
    public static final String DATABASE_CRECORD = "crecord";
}
