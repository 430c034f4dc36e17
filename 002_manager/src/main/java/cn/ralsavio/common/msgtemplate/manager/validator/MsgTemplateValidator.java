/*
 * Checks message template input before insert and update, and the type field decides which fields
 * are required. Type "1", also used when type is absent, needs sms_content of 1–100 characters.
 * Type "2" needs email_subject of 1–50 characters and a non-empty email_content. Any other type
 * checks no content fields. The name (1–80 characters) and memo (up to 100) are checked for every
 * type.
 */
package cn.ralsavio.common.msgtemplate.manager.validator;

import com.puff.web.interceptor.Validator;
import com.puff.web.mvc.DispatcherExecutor;
import com.puff.web.mvc.PuffContext;
import com.puff.web.view.View;
import com.puff.web.view.ViewFactory;

/**
 *
 * 消息模板的输入校验
 * 
 */
public class MsgTemplateValidator extends Validator {

    @Override
    protected boolean isShort() {
        return false;
    }

    @Override
    protected void validate(DispatcherExecutor executor) {

        this.required("name", "模板名称不能为空");
        this.string("name", 1, 80, "模板名称长度为1-80");

        String type = PuffContext.getParameter("type", "1");
        if ("1".equals(type)) {
            this.required("sms_content", "短信内容不能为空");
            this.string("sms_content", 1, 100, "短信内容长度为1-100");
        } else if ("2".equals(type)) {
            this.required("email_subject", "邮件主题不能为空");
            this.string("email_subject", 1, 50, "邮件主题长度为1-50");

            // Unlike the other fields, email_content is only required and has no length limit.
            this.required("email_content", "邮件内容不能为空");
        }

        this.string("memo", false, 0, 100, "备注名称长度不得大于100");
    }

    @Override
    protected View handleError(DispatcherExecutor executor) {
        return ViewFactory.json();
    }

}
