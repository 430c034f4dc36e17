/*
 * Builds template queries on the base class's shared SQL prefix and runs them through the
 * inherited executor. Paging adds optional name and type filters, and the two finders look up
 * templates by name or by type.
 */
package cn.ralsavio.common.msgtemplate.service.impl;

import cn.ralsavio.common.model.CommonParam;
import cn.ralsavio.common.msgtemplate.model.MsgTemplate;
import cn.ralsavio.common.msgtemplate.service.MsgTemplateService;
import cn.ralsavio.common.service.impl.CenterServiceImpl;

import com.puff.framework.annotation.Bean;
import com.puff.framework.utils.StringUtil;
import com.puff.jdbc.core.PageRecord;

import java.util.ArrayList;
import java.util.List;

@Bean(id = "msgTemplateService")
public class MsgTemplateServiceImpl extends CenterServiceImpl<MsgTemplate> implements MsgTemplateService {

	@Override
	public PageRecord<MsgTemplate> paging(MsgTemplate msg, CommonParam param) {
		StringBuilder sb = new StringBuilder();
		// "where 1=1" lets each optional filter begin with "and", so the clause stays valid
		// whether zero, one or both filters apply. Values go into the condition list in
		// placeholder order.
		sb.append(buildQuerySql()).append(" where 1=1 ");

		List<Object> condition = new ArrayList<>();
		if (StringUtil.notEmpty(msg.getName())) {
			sb.append("and name like ? ");
			// The name filter matches substrings: a name of abc becomes the pattern %abc%.
			condition.add("%" + msg.getName() + "%");
		}
		if (StringUtil.notEmpty(msg.getType())) {
			sb.append("and type =? ");
			condition.add(msg.getType());
		}

		return this.paging(sb.toString(), condition, param);
	}

	@Override
	public MsgTemplate findByName(String name) {
		return this.executor.query(this.getClazz(), buildQuerySql() + " where name=?",
				new Object[] { name });
	}

	@Override
	public List<MsgTemplate> findByType(String type) {
		return this.executor.queryList(this.getClazz(), buildQuerySql() + " where type=?", new Object[] { type });
	}
}
