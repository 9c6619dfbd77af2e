/*
 * Declares an empty class with no fields or methods.
 */
package cn.com.talrevex.order.center.biz.remoteservice;

public class FooRemoteServiceImpl {
}
