// Stand-in for Puff's view: renders a response body.
package com.puff.web.view;

public interface View {
	String render();
}
