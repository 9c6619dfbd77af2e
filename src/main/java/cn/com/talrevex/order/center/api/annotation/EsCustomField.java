package cn.com.talrevex.order.center.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * es使用的注解,来区分每个字段的意思
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface EsCustomField {

    /**
     * 字段别名 帮助开发者阅读es的时候方便查找
     *
     * @return 字段别名
     */
    String value();
}
