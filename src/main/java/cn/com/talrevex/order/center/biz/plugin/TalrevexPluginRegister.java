/*
 * Keeps one shared list of OrdersPlugin in registration order, which the dispatcher reads; adding
 * the same plugin twice runs it twice, and remove drops only its first match by equals.
 */
package cn.com.talrevex.order.center.biz.plugin;

import java.util.ArrayList;
import java.util.List;

/**
 * 插件注册器
 *
 */
public class TalrevexPluginRegister {
	
	private static TalrevexPluginRegister instance = new TalrevexPluginRegister();
	
	public static TalrevexPluginRegister get(){
		return instance;
	}
	
	List<OrdersPlugin> plugins = new ArrayList<OrdersPlugin>();
	

	public void addOrdersPlugin(OrdersPlugin plugin){
		plugins.add(plugin);
	}
	
	public void removeOrdersPlugin(OrdersPlugin plugin){
		plugins.remove(plugin);
	}
}
