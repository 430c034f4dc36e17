// Stand-in for Puff's request context, set by the host for one request at a time.
package com.puff.web.mvc;

import com.google.gson.Gson;
import com.puff.framework.utils.StringUtil;
import java.util.*;

public class PuffContext {
	public static Map<String, String> parameters;
	public static Map<String, Object> attributes;

	public static String getParameter(String name) {
		return parameters.get(name);
	}

	public static String getParameter(String name, String defaultValue) {
		String value = getParameter(name);
		return StringUtil.notEmpty(value) ? value : defaultValue;
	}

	public static List<String> getParameterList(String name, String separator) {
		return Arrays.asList(getParameter(name, "").split(separator));
	}

	public static <T> T getModel(Class<T> c) {
		return new Gson().fromJson(new Gson().toJsonTree(parameters), c);
	}
}
