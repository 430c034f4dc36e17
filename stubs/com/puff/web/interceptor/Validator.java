// Stand-in for Puff's validator.
package com.puff.web.interceptor;

import com.puff.framework.utils.StringUtil;
import com.puff.web.mvc.*;
import com.puff.web.view.View;

public abstract class Validator {
	private boolean failed;

	protected abstract boolean isShort();

	protected abstract void validate(DispatcherExecutor executor);

	protected abstract View handleError(DispatcherExecutor executor);

	public View check(DispatcherExecutor executor) {
		validate(executor);
		return failed ? handleError(executor) : null;
	}

	protected void required(String field, String message) {
		string(field, 0, Integer.MAX_VALUE, message);
	}

	protected void string(String field, int min, int max, String message) {
		string(field, true, min, max, message);
	}

	protected void string(String field, boolean required, int min, int max, String message) {
		String value = PuffContext.getParameter(field);
		if (StringUtil.notEmpty(value) ? value.length() < min || value.length() > max : required) {
			if (!failed || !isShort())
				PuffContext.attributes.putIfAbsent(field, message);
			failed = true;
		}
	}
}
