// Stand-in for Puff's @Validate.
package com.puff.framework.annotation;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface Validate {
	Class<?> value();
}
