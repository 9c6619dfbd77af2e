/*
 * Declares a public class with no fields, methods or constructors of its own.
 */
package cn.com.talrevex.order.center.biz.dao;

public class FooDao {
}
