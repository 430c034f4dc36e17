// Stand-in for Puff's @Bean.
package com.puff.framework.annotation;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface Bean {
	String id();
}
