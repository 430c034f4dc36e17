/*
 * Implements the CRUD contract by reflection. The entity class is read from the subclass's generic
 * superclass, its simple name is used as the table name, and its declared fields are used as
 * column names. Reads map rows to beans through the executor, and writes build SQL strings with ?
 * placeholders. Paging loads every matching row and then slices the list in memory.
 */
package cn.ralsavio.common.service.impl;

import cn.ralsavio.common.model.CommonParam;
import cn.ralsavio.common.service.BaseService;
import com.puff.jdbc.core.*;
import java.lang.reflect.*;
import java.util.*;
import lombok.SneakyThrows;

public abstract class CenterServiceImpl<T> implements BaseService<T> {
	protected SimpleExecutor executor = new SimpleExecutor();

	protected Class<T> getClazz() {
		// Works only when the runtime class directly extends CenterServiceImpl with a concrete
		// type, e.g. extends CenterServiceImpl<MsgTemplate>; a deeper subclass's superclass is not
		// parameterized, so the cast throws.
		return (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
	}

	/**
	 * Subclasses may override this base select; query appends its where clause to it.
	 */
	protected String buildQuerySql() {
		return "select * from " + getClazz().getSimpleName();
	}

	protected PageRecord<T> paging(String sql, List<Object> params, CommonParam param) {
		List<T> rows = executor.queryList(getClazz(), sql, params.toArray());
		// Page p starts at row (p-1)*rows; e.g. page 2 with 1 row per page over 3 rows gives from
		// 1 and the slice [1,2). Math.min turns pages past the end into an empty list, and page
		// must be at least 1.
		int from = Math.min(rows.size(), (param.page() - 1) * param.rows());
		// Total is the full row count before slicing, and the rows are a subList view of the
		// loaded list.
		return new PageRecord<>(rows.size(), rows.subList(from, Math.min(rows.size(), from + param.rows())));
	}

	public void insert(T t) {
		write("insert into ", t, "");
	}

	public void update(T t) {
		write("update ", t, " where id=?");
	}

	/** Writes the set fields only, so update keeps create_time. */
	@SneakyThrows
	private void write(String sql, T t, String where) {
		List<Object> params = new ArrayList<>();
		// The table name is the entity's simple class name.
		sql += getClazz().getSimpleName();
		for (Field f : getClazz().getDeclaredFields()) {
			f.setAccessible(true);
			Object value = f.get(t);
			// Null fields are left out, so an update leaves those columns as stored; this is how
			// create_time survives an update.
			if (value != null) {
				// The first written field gets " set " and later ones a comma, e.g. "update
				// MsgTemplate set id=?,name=? where id=?", since id is non-null in an update.
				sql += (params.isEmpty() ? " set " : ",") + f.getName() + "=?";
				params.add(value);
			}
		}
		// Update appends the id last to fill the where placeholder, which requires a public getId
		// on the entity.
		if (!where.isEmpty())
			params.add(getClazz().getMethod("getId").invoke(t));
		executor.update(sql + where, params.toArray());
	}

	public T query(String id) {
		return executor.query(getClazz(), buildQuerySql() + " where id=?", id);
	}

	public void deleteIn(List<String> ids) {
		// One ? per id, e.g. ids [1,2] build "delete from MsgTemplate where id in (?,?)".
		executor.update("delete from " + getClazz().getSimpleName() + " where id in ("
				+ String.join(",", Collections.nCopies(ids.size(), "?")) + ")", ids.toArray());
	}
}
