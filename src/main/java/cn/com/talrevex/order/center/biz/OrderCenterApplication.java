package cn.com.talrevex.order.center.biz;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.FullyQualifiedAnnotationBeanNameGenerator;

/**
 * Start of the order center: scans every part of the program and the stand-ins (all under cn.com.talrevex) and
 * serves the remote services over HTTP through the dispatcher.
 */
@SpringBootApplication(scanBasePackages = "cn.com.talrevex", nameGenerator = FullyQualifiedAnnotationBeanNameGenerator.class)
public class OrderCenterApplication {

    public static void main(String[] args) {
        SpringApplication.run(OrderCenterApplication.class, args);
    }
}
