/*
 * Wraps the spymemcached Spring factory bean so a configured auth descriptor is held back and
 * handed to the parent only when authentication is switched on.
 */
package cn.com.talrevex.order.center.biz.third;

import net.spy.memcached.auth.AuthDescriptor;
import net.spy.memcached.spring.MemcachedClientFactoryBean;

/**
 * 封装账号密码功能，非强制
 *
 */
public class TalrevexMemcachedClientFactoryBean extends MemcachedClientFactoryBean {
	private AuthDescriptor auth;
	private Boolean useauth = false;

	public TalrevexMemcachedClientFactoryBean() {
		super();
	}
	@Override
	public void setAuthDescriptor(AuthDescriptor to) {
		auth = to;
	}
	 /**
	  * While useauth is false, the stored descriptor never reaches the parent, whose own
	  * descriptor stays unset.
	  */
	 public void init() {
		 if(useauth)
		 super.setAuthDescriptor(auth);
	 }
	public void setUseauth(Boolean useauth) {
		this.useauth = useauth;
	}

}
