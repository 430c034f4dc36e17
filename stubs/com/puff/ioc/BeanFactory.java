// Stand-in for Puff's bean factory.
package com.puff.ioc;

import com.puff.framework.annotation.*;
import io.github.classgraph.*;
import java.lang.reflect.Field;
import java.util.*;
import lombok.SneakyThrows;

public class BeanFactory {
	private static final List<Object> beans = new ArrayList<>();

	public static void loadPackage(String pkg) {
		try (ScanResult scan = new ClassGraph().enableAnnotationInfo().acceptPackages(pkg).scan()) {
			for (Class<?> c : scan.getClassesWithAnnotation(Bean.class).loadClasses())
				beans.add(create(c));
		}
	}

	@SneakyThrows
	public static <T> T create(Class<T> c) {
		T bean = c.getDeclaredConstructor().newInstance();
		for (Field f : c.getDeclaredFields())
			if (f.isAnnotationPresent(Inject.class)) {
				f.setAccessible(true);
				f.set(bean, getBean(f.getType()));
			}
		return bean;
	}

	public static <T> T getBean(Class<T> type) {
		return beans.stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
	}
}
