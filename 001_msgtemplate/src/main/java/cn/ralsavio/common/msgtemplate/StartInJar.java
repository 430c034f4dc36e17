/*
 * Registers the service implementations and the template cache with the bean factory by scanning
 * their two packages.
 */
package cn.ralsavio.common.msgtemplate;

import com.puff.ioc.BeanFactory;

public class StartInJar {

	public void run(){
		BeanFactory.loadPackage("cn.ralsavio.common.msgtemplate.service.impl");
		BeanFactory.loadPackage("cn.ralsavio.common.msgtemplate.cache");
	}
}
