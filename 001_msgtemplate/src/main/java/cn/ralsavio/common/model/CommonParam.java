/*
 * Paging input: a 1-based page number and the number of rows per page.
 */
package cn.ralsavio.common.model;

public record CommonParam(int page, int rows) {}
