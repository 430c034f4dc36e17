// Stand-in for Puff's JDBC executor.
package com.puff.jdbc.core;

import java.util.List;
import lombok.SneakyThrows;
import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.*;
import org.h2.jdbcx.JdbcConnectionPool;

public class SimpleExecutor {
	private static final QueryRunner runner = new QueryRunner(JdbcConnectionPool.create(
			"jdbc:h2:mem:puff;INIT=RUNSCRIPT FROM 'classpath:msgtemplate.sql'", "", ""));

	@SneakyThrows
	public <T> T query(Class<T> c, String sql, Object... params) {
		return runner.query(sql, new BeanHandler<>(c), params);
	}

	@SneakyThrows
	public <T> List<T> queryList(Class<T> c, String sql, Object... params) {
		return runner.query(sql, new BeanListHandler<>(c), params);
	}

	@SneakyThrows
	public void update(String sql, Object... params) {
		runner.update(sql, params);
	}
}
