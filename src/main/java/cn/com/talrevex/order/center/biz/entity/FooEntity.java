/*
 * Declares a public class that has no fields, methods or constructors of its own.
 */
package cn.com.talrevex.order.center.biz.entity;

public class FooEntity {
}
