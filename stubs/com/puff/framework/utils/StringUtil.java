// Stand-in for Puff's string utilities.
package com.puff.framework.utils;

public class StringUtil {
	public static boolean notEmpty(String s) {
		return s != null && !s.isEmpty();
	}
}
