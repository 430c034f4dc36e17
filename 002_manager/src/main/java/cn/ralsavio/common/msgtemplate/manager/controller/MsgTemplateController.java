/*
 * Serves the admin pages and JSON endpoints for message templates under /admin/msgtemplate. The
 * index, add and edit actions render Beetl pages, and json returns one page of records. Before
 * insert and update run, MsgTemplateValidator checks the input. Both actions reject a name already
 * held by another template, choose the stored content by type, write through MsgTemplateService
 * and then refresh MsgTemplateCache, which is keyed by template name. The delete action removes
 * the listed ids and then empties the whole cache.
 */
package cn.ralsavio.common.msgtemplate.manager.controller;

import cn.ralsavio.common.model.RetMsg;
import cn.ralsavio.common.msgtemplate.cache.MsgTemplateCache;
import cn.ralsavio.common.msgtemplate.manager.validator.MsgTemplateValidator;
import cn.ralsavio.common.msgtemplate.model.MsgTemplate;
import cn.ralsavio.common.msgtemplate.service.MsgTemplateService;
import cn.ralsavio.manager.controller.CommonController;
import cn.ralsavio.manager.plugin.MyBeetlView;

import com.puff.framework.annotation.Controller;
import com.puff.framework.annotation.Inject;
import com.puff.framework.annotation.Validate;
import com.puff.framework.utils.DateTime;
import com.puff.jdbc.core.PageRecord;
import com.puff.web.mvc.PuffContext;
import com.puff.web.view.View;
import com.puff.web.view.ViewFactory;

import java.util.List;

/**
 *
 * 消息模块 控制器
 *
 */
@Controller("/admin/msgtemplate")
public class MsgTemplateController extends CommonController {
    @Inject
    private MsgTemplateService msgTemplateService;

    @Inject
    private MsgTemplateCache msgTemplateCache;

    public View index() {
        return new MyBeetlView("/msgtemplate/msgtemplate_list.html");
    }

    public View json() {
        // The model bound from the request is passed with getCommonParam() to paging, and the
        // resulting PageRecord goes back as JSON.
        PageRecord<MsgTemplate> data = msgTemplateService
                .paging(PuffContext.getModel(MsgTemplate.class), getCommonParam());
        return ViewFactory.json(data);
    }

    public View add() {
        return new MyBeetlView("/msgtemplate/msgtemplate_add.html");
    }

    @Validate(MsgTemplateValidator.class)
    public View insert() {
        MsgTemplate msgTemplate = PuffContext.getModel(MsgTemplate.class);
        // The duplicate check runs before the timestamp and content are set, so a rejected request
        // writes nothing to the database or the cache.
        MsgTemplate template = msgTemplateService.findByName(msgTemplate.getName());
        if (template != null) {
            return ViewFactory.json(RetMsg.error("消息模板名称已存在！"));
        }

        // Only insert sets create_time; update keeps whatever the bound model carries.
        msgTemplate.setCreate_time(DateTime.currentTimeStamp());
        // Type "1", the validator's default, takes sms_content; any other type takes email_content.
        msgTemplate.setContent("1".equals(PuffContext.getParameter("type", "1"))
            ? PuffContext.getParameter("sms_content")
            : PuffContext.getParameter("email_content"));

        msgTemplateService.insert(msgTemplate);

        // The new template is cached under its name once the insert has returned.
        msgTemplateCache.cache(msgTemplate.getName(), msgTemplate);
        return ViewFactory.json(RetMsg.success("新增成功！"));
    }

    public View edit(String code) {
        // The code path value is the lookup key, and the result is passed to the page as "msg"
        // even if nothing is found.
        MsgTemplate msgTemplate = msgTemplateService.query(code);

        return new MyBeetlView("/msgtemplate/msgtemplate_edit.html", "msg", msgTemplate);
    }

    @Validate(MsgTemplateValidator.class)
    public View update() {
        MsgTemplate msgTemplate = PuffContext.getModel(MsgTemplate.class);
        MsgTemplate template = msgTemplateService.findByName(msgTemplate.getName());
        // A name match with the same id is the record being edited. For example, id 5 keeping its
        // own name passes, but id 5 taking a name held by id 7 is rejected.
        if (template != null && !template.getId().equals(msgTemplate.getId())) {
            return ViewFactory.json(RetMsg.error("消息模板名称已存在！"));
        }

        msgTemplate.setContent("1".equals(PuffContext.getParameter("type", "1"))
            ? PuffContext.getParameter("sms_content")
            : PuffContext.getParameter("email_content"));

        msgTemplateService.update(msgTemplate);

        // Drops the old name's entry too.
        msgTemplateCache.clear();
        msgTemplateCache.update(msgTemplate.getName(), msgTemplate);
        return ViewFactory.json(RetMsg.success("修改成功！"));
    }

    public View delete() {
        // The ids arrive as one comma-separated parameter, so "3,8" becomes ["3", "8"].
        List<String> ids = PuffContext.getParameterList("ids", ",");

        msgTemplateService.deleteIn(ids);
        // Only ids are known here while cache entries are keyed by name, so the whole cache is
        // cleared.
        msgTemplateCache.clear();

        return ViewFactory.json(RetMsg.success("删除成功！"));
    }
}
