/*
 * Generic CRUD contract for one entity type: a paged listing filtered by an example entity,
 * insert, update, lookup by id, and bulk delete by string ids.
 */
package cn.ralsavio.common.service;

import cn.ralsavio.common.model.CommonParam;
import com.puff.jdbc.core.PageRecord;
import java.util.List;

public interface BaseService<T> {
	PageRecord<T> paging(T t, CommonParam param);

	void insert(T t);

	void update(T t);

	T query(String id);

	void deleteIn(List<String> ids);
}
