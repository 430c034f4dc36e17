/*
 * Base for controllers that reads the paging parameters, falling back to "1" for page and "10" for
 * rows.
 */
package cn.ralsavio.manager.controller;

import cn.ralsavio.common.model.CommonParam;
import com.puff.web.mvc.PuffContext;

public class CommonController {

    protected CommonParam getCommonParam() {
        // A non-numeric value makes parseInt throw NumberFormatException.
        return new CommonParam(Integer.parseInt(PuffContext.getParameter("page", "1")),
                Integer.parseInt(PuffContext.getParameter("rows", "10")));
    }
}
