/*
 * Starts the monitoring agent after Spring has built this bean, passing the app name, the on
 * switch and the queue size as properties to the shared PContext instance.
 */
package cn.com.talrevex.order.center.biz.tool;

import cn.com.talrevex.pinellie.agent.PContext;

import java.util.Properties;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.stereotype.Component;

@Component
public class MonitorTool implements InitializingBean {
    private String appName = "trade-center";
    private boolean isOpen = true;
    private int queueSize = 2000;

    @Override
    public void afterPropertiesSet() throws Exception {
        Properties prop = new Properties();
        prop.put("pinellie.appName", appName);
        prop.put("pinellie.isOpen", isOpen);
        prop.put("pinellie.queueSize", queueSize);
        PContext.getInstance().init(prop);
    }
}
