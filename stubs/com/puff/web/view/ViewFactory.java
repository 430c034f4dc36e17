// Stand-in for Puff's view factory.
package com.puff.web.view;

import com.google.gson.Gson;
import com.puff.web.mvc.PuffContext;

public class ViewFactory {
	public static View json(Object data) {
		return () -> new Gson().toJson(data);
	}

	public static View json() {
		return json(PuffContext.attributes);
	}
}
