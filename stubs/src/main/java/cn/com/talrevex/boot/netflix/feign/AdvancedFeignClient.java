package cn.com.talrevex.boot.netflix.feign;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the maker's feign client marker (not on any registry). Here remote interfaces are served by the
 * dispatcher controller in stubs/ (POST /remoteservice/{interface}/{method}); the annotation only marks them.
 */
@Target({ElementType.TYPE, ElementType.PACKAGE})
@Retention(RetentionPolicy.RUNTIME)
public @interface AdvancedFeignClient {
    String value() default "";
}
