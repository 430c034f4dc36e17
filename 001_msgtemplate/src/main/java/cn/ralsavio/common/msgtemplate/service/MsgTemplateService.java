/*
 * Declares template lookups by name and by type on top of the generic base service.
 */
package cn.ralsavio.common.msgtemplate.service;

import cn.ralsavio.common.msgtemplate.model.MsgTemplate;
import cn.ralsavio.common.service.BaseService;

import java.util.List;

public interface MsgTemplateService extends BaseService<MsgTemplate> {

	public MsgTemplate findByName(String name);
	
	public List<MsgTemplate> findByType(String type);
}
