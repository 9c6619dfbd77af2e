// Stand-in for the maker's monitoring agent (not on any registry): keeps the settings it was given and reports nowhere.
package cn.com.talrevex.pinellie.agent;

import java.util.Properties;

public final class PContext {

    private static final PContext INSTANCE = new PContext();

    private final Properties properties = new Properties();

    private PContext() {
    }

    public static PContext getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Properties settings) {
        properties.clear();
        if (settings != null) {
            properties.putAll(settings);
        }
    }
}
