/*
 * Result of an action: a success flag plus a message, built through the two factory methods.
 */
package cn.ralsavio.common.model;

public record RetMsg(boolean success, String msg) {
	public static RetMsg success(String msg) {
		return new RetMsg(true, msg);
	}

	public static RetMsg error(String msg) {
		return new RetMsg(false, msg);
	}
}
