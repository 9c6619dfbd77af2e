/*
 * Registers MyBatis mapper beans for several DAO packages, each bound to a SqlSessionTemplate by
 * bean name, so every sqlSessionTemplateRef must match a name SqlSessionTemplate registered by
 * DataSourceConfiguration. Each mapper bean is named by its fully qualified class name, so
 * interfaces with the same simple name in different packages do not clash. The credits package is
 * scanned by the nested registrar instead of @MapperScan so that two interfaces can be left out.
 */
package cn.com.talrevex.order.center.biz.support;

import cn.com.talrevex.order.center.biz.dao.credits.TakeOrderQueueDao;
import cn.com.talrevex.order.center.biz.dao.credits.TakeOrderQueueRecordDao;
import org.mybatis.spring.annotation.MapperScan;
import org.mybatis.spring.mapper.ClassPathMapperScanner;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.FullyQualifiedAnnotationBeanNameGenerator;
import org.springframework.context.annotation.Import;
import org.springframework.context.annotation.ImportBeanDefinitionRegistrar;
import org.springframework.core.type.AnnotationMetadata;
import org.springframework.core.type.filter.AssignableTypeFilter;

/**
 * The @Param mapper interfaces of 019_biz's DAO packages, each package on the database its tables live in
 * (statements in mapper XML under the interface's name). In biz.dao.credits the two take-order queue interfaces
 * of 020_biz are served by the DAO classes of biz.dao.queue and are left to them.
 */
@Configuration
@MapperScan(basePackages = "cn.com.talrevex.order.center.biz.dao.orderconsumer", sqlSessionTemplateRef = "ordersConsumerSqlSessionTemplate",
        nameGenerator = FullyQualifiedAnnotationBeanNameGenerator.class)
@MapperScan(basePackages = "cn.com.talrevex.order.center.biz.dao.orderhouse", sqlSessionTemplateRef = "orderHouseSqlSessionTemplate",
        nameGenerator = FullyQualifiedAnnotationBeanNameGenerator.class)
@MapperScan(basePackages = "cn.com.talrevex.order.center.biz.dao.activityhouse", sqlSessionTemplateRef = "orderHouseSqlSessionTemplate",
        nameGenerator = FullyQualifiedAnnotationBeanNameGenerator.class)
@MapperScan(basePackages = "cn.com.talrevex.order.center.biz.dao.consumerrecord", sqlSessionTemplateRef = "crecordSqlSessionTemplate",
        nameGenerator = FullyQualifiedAnnotationBeanNameGenerator.class)
@MapperScan(basePackages = {"cn.com.talrevex.order.center.biz.dao.activity", "cn.com.talrevex.order.center.biz.dao.game",
        "cn.com.talrevex.order.center.biz.dao.guess"}, sqlSessionTemplateRef = "creditsSqlSessionTemplate",
        nameGenerator = FullyQualifiedAnnotationBeanNameGenerator.class)
@Import(LegacyMapperScanConfiguration.CreditsMappers.class)
public class LegacyMapperScanConfiguration {

    static class CreditsMappers implements ImportBeanDefinitionRegistrar {

        @Override
        public void registerBeanDefinitions(AnnotationMetadata metadata, BeanDefinitionRegistry registry) {
            // The scanner starts without default filters, so registerFilters must run before scan;
            // with no annotation or marker interface set, it accepts every interface it finds.
            ClassPathMapperScanner scanner = new ClassPathMapperScanner(registry);
            // The template is referenced by name, so it only has to exist when the mappers are
            // created, not at this point.
            scanner.setSqlSessionTemplateBeanName("creditsSqlSessionTemplate");
            scanner.setBeanNameGenerator(new FullyQualifiedAnnotationBeanNameGenerator());
            scanner.registerFilters();
            // AssignableTypeFilter also drops any interface that extends these two, so no mapper
            // bean is registered next to the biz.dao.queue beans that serve these types.
            scanner.addExcludeFilter(new AssignableTypeFilter(TakeOrderQueueDao.class));
            scanner.addExcludeFilter(new AssignableTypeFilter(TakeOrderQueueRecordDao.class));
            // This runs while configurations are parsed, so the mapper definitions exist before
            // any bean that injects them is created.
            scanner.scan("cn.com.talrevex.order.center.biz.dao.credits");
        }
    }
}
