// Stand-in for Puff's @Inject.
package com.puff.framework.annotation;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface Inject {}
