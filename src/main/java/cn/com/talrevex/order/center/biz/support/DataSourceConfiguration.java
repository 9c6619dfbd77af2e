/*
 * Registers the database beans by hand, one set per DatabaseSchema constant, while configuration
 * is parsed rather than through @Bean methods, so the set of databases follows the enum. The
 * registrar reads its settings from the Environment that Spring gives it first, then builds
 * definitions that refer to each other by bean name; the beans themselves are created later.
 * Adding an enum constant adds a full set named after that constant's getName() value.
 */
package cn.com.talrevex.order.center.biz.support;

import cn.com.talrevex.order.center.biz.dao.DatabaseSchema;
import com.zaxxer.hikari.HikariDataSource;
import org.mybatis.spring.SqlSessionFactoryBean;
import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.beans.factory.support.AbstractBeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.context.EnvironmentAware;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.context.annotation.ImportBeanDefinitionRegistrar;
import org.springframework.core.env.Environment;
import org.springframework.core.type.AnnotationMetadata;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;

/**
 * One database per {@link DatabaseSchema}: for each schema a data source ({@code <name>DataSource}), a MyBatis
 * session factory over every mapper XML under mapper/, its {@code <name>SqlSessionTemplate} (the one
 * TradeBaseDao picks) and its {@code <name>TransactionManager}. The credits ones are primary; the credits
 * transaction manager is also known as {@code creditsMasterTransactionManager} and {@code credits}.
 */
@Configuration
@Import(DataSourceConfiguration.Registrar.class)
public class DataSourceConfiguration {

  /**
   * Spring calls setEnvironment before registerBeanDefinitions, which is why environment can
   * already be read there.
   */
  static class Registrar implements ImportBeanDefinitionRegistrar, EnvironmentAware {

    private Environment environment;

    @Override
    public void setEnvironment(Environment environment) {
        this.environment = environment;
    }

    @Override
    public void registerBeanDefinitions(AnnotationMetadata metadata, BeanDefinitionRegistry registry) {
        for (DatabaseSchema schema : DatabaseSchema.values()) {
            String name = schema.getName();
            // Only the CREDITS definitions are marked primary, so an injection point that asks
            // just for a DataSource, SqlSessionTemplate or transaction manager receives the
            // credits one.
            boolean primary = schema == DatabaseSchema.CREDITS;

            String url = environment.getProperty("db." + name + ".url",
                    environment.getProperty("db.url-prefix", "jdbc:mariadb://127.0.0.1:3306/") + name);
            // Each schema gets its own Hikari pool of db.pool-size connections, 10 if unset, named
            // after the schema. close is its destroy method, so the pool shuts down with the
            // context.
            register(registry, name + "DataSource", primary, BeanDefinitionBuilder.genericBeanDefinition(HikariDataSource.class)
                    .addPropertyValue("jdbcUrl", url)
                    .addPropertyValue("username", environment.getProperty("db.username"))
                    .addPropertyValue("password", environment.getProperty("db.password"))
                    .addPropertyValue("poolName", name)
                    .addPropertyValue("maximumPoolSize", environment.getProperty("db.pool-size", Integer.class, 10))
                    .setDestroyMethodName("close"));

            // A new MyBatis Configuration is made for each schema, because a configuration holds
            // the statements it loads and is not shared between factories here.
            org.apache.ibatis.session.Configuration configuration = new org.apache.ibatis.session.Configuration();
            // Maps a column such as order_id to a property orderId.
            configuration.setMapUnderscoreToCamelCase(true);
            // For a null column the setter is still called, or the key is put into a result map
            // with a null value, instead of being left out.
            configuration.setCallSettersOnNulls(true);
            // Every factory loads the same mapper XML files, so each database's template can run
            // any statement; the template a caller uses decides which database the statement
            // reaches.
            register(registry, name + "SqlSessionFactory", primary, BeanDefinitionBuilder.genericBeanDefinition(SqlSessionFactoryBean.class)
                    .addPropertyReference("dataSource", name + "DataSource")
                    .addPropertyValue("configuration", configuration)
                    .addPropertyValue("mapperLocations", "classpath*:mapper/**/*.xml"));

            register(registry, name + "SqlSessionTemplate", primary, BeanDefinitionBuilder.genericBeanDefinition(SqlSessionTemplate.class)
                    .addConstructorArgReference(name + "SqlSessionFactory"));

            register(registry, name + "TransactionManager", primary, BeanDefinitionBuilder.genericBeanDefinition(DataSourceTransactionManager.class)
                    .addConstructorArgReference(name + "DataSource"));
        }
        // These aliases point at creditsTransactionManager, which exists only if some schema's
        // getName() returns credits.
        registry.registerAlias("creditsTransactionManager", "creditsMasterTransactionManager");
        registry.registerAlias("creditsTransactionManager", "credits");
    }

    /**
     * Registering a second definition under an existing name fails when bean definition overriding
     * is disabled, which is the Spring Boot default, so two schemas must not share a name.
     */
    private static void register(BeanDefinitionRegistry registry, String beanName, boolean primary, BeanDefinitionBuilder builder) {
        AbstractBeanDefinition definition = builder.getBeanDefinition();
        definition.setPrimary(primary);
        registry.registerBeanDefinition(beanName, definition);
    }
  }
}
