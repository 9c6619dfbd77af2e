package cn.com.talrevex.boot.netflix.feign.hystrix;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stand-in for the maker's hystrix setting annotation on remote interfaces (not on any registry); carries its values only. */
@Target({ElementType.METHOD, ElementType.PACKAGE})
@Retention(RetentionPolicy.RUNTIME)
public @interface FeignHystrixProperty {
    String name();

    String value();
}
