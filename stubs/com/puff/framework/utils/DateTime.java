// Stand-in for Puff's date utilities.
package com.puff.framework.utils;

import java.sql.Timestamp;

public class DateTime {
	public static Timestamp currentTimeStamp() {
		return new Timestamp(System.currentTimeMillis());
	}
}
