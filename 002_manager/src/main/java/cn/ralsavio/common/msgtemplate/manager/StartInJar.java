/*
 * Registers MsgTemplateController with the Puff framework so that its request mappings are served;
 * any registration exception is printed and then ignored.
 */
package cn.ralsavio.common.msgtemplate.manager;

import cn.ralsavio.common.msgtemplate.manager.controller.MsgTemplateController;

import com.puff.core.Puff;

/**
 * 注册消息模板控制器的映射
 */
public class StartInJar {

    public void run() {
        try {
            Puff.addMapping(MsgTemplateController.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
