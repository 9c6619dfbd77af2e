/**
 * Package annotations name the remote client trade-center and set the Hystrix coreSize property to
 * 200.
 */
@AdvancedFeignClient("trade-center")
@FeignHystrixProperty(name = "coreSize", value = "200")
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.boot.netflix.feign.hystrix.FeignHystrixProperty;
