package cn.com.talrevex.order.center.biz.service.exchange.supplier;

/**
 * 供应商确定失败时抛出的异常
 */
public class SupplierFailException extends Exception {

}
