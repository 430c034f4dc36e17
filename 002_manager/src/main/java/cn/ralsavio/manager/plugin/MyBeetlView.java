/*
 * Adapts a Beetl template to the framework's View. The template is loaded by path from one
 * GroupTemplate that all instances share, and rendered to a string, optionally after one variable
 * is bound.
 */
package cn.ralsavio.manager.plugin;

import com.puff.web.view.View;
import org.beetl.core.*;

public class MyBeetlView implements View {
    /**
     * Created once with default settings, because every constructor call fetches its template from
     * it.
     */
    private static final GroupTemplate templates = new GroupTemplate();

    private final Template template;

    public MyBeetlView(String path) {
        template = templates.getTemplate(path);
    }

    public MyBeetlView(String path, String name, Object value) {
        this(path);
        template.binding(name, value);
    }

    public String render() {
        return template.render();
    }
}
