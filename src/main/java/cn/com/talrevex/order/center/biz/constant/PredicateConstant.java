/*
 * Supplies a Guava predicate keeping non-zero AtomicIntegers; a null input throws
 * NullPointerException.
 */
package cn.com.talrevex.order.center.biz.constant;

import com.google.common.base.Predicate;

import java.util.concurrent.atomic.AtomicInteger;

public class PredicateConstant {

	public static Predicate exclude0Predicate(){
		Predicate<AtomicInteger> predicate=new Predicate<AtomicInteger>() {
			@Override
			public boolean apply(AtomicInteger input) {
				if(input.longValue()==0l){
					return false;
				}
				return true;
			}
		};
		return predicate;
	}
}
