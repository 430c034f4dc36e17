// Stand-in for Puff's @Controller.
package com.puff.framework.annotation;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface Controller {
	String value();
}
