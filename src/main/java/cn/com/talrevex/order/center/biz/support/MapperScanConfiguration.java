package cn.com.talrevex.order.center.biz.support;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.Configuration;

/** The DAOs that are MyBatis mapper interfaces (@Param methods, statements in mapper XML under their own name). */
@Configuration
@MapperScan(basePackages = "cn.com.talrevex.order.center.biz.dao.orderapp", sqlSessionTemplateRef = "ordersMirrorSqlSessionTemplate")
@MapperScan(basePackages = "cn.com.talrevex.order.center.biz.dao.temp", sqlSessionTemplateRef = "creditsSqlSessionTemplate")
public class MapperScanConfiguration {
}
