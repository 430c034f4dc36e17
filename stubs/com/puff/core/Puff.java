// Stand-in for Puff's core and host.
package com.puff.core;

import com.puff.framework.annotation.*;
import com.puff.ioc.BeanFactory;
import com.puff.web.interceptor.Validator;
import com.puff.web.mvc.*;
import com.puff.web.view.View;
import com.sun.net.httpserver.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;
import lombok.SneakyThrows;

import static java.nio.charset.StandardCharsets.UTF_8;

public class Puff {
	private static final Map<String, Object> controllers = new HashMap<>();

	public static void addMapping(Class<?> c) {
		controllers.put(c.getAnnotation(Controller.class).value(), BeanFactory.create(c));
	}

	public static void main(String[] starts) throws Exception {
		for (String start : starts) {
			Class<?> c = Class.forName(start);
			c.getMethod("run").invoke(c.getDeclaredConstructor().newInstance());
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("port", 8080)), 0);
		server.createContext("/", Puff::serve);
		server.start();
	}

	@SneakyThrows
	private static void serve(HttpExchange exchange) {
		URI uri = exchange.getRequestURI();
		PuffContext.parameters = new HashMap<>();
		PuffContext.attributes = new HashMap<>();
		for (String pair : (uri.getRawQuery() + "&" + new String(exchange.getRequestBody().readAllBytes())).split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2)
				PuffContext.parameters.put(URLDecoder.decode(kv[0], UTF_8), URLDecoder.decode(kv[1], UTF_8));
		}
		String path = uri.getPath();
		int slash = path.lastIndexOf('/');
		Object controller = controllers.get(path.substring(0, slash));
		View view = null;
		for (Method action : controller.getClass().getDeclaredMethods())
			if (action.getName().equals(path.substring(slash + 1))) {
				Validate validate = action.getAnnotation(Validate.class);
				if (validate != null)
					view = ((Validator) BeanFactory.create(validate.value())).check(new DispatcherExecutor());
				if (view == null)
					view = (View) action.invoke(controller, Arrays.stream(action.getParameters())
							.map(p -> PuffContext.parameters.get(p.getName())).toArray());
			}
		String body = view.render();
		exchange.getResponseHeaders().set("Content-Type", (body.startsWith("{") ? "application/json" : "text/html") + ";charset=UTF-8");
		exchange.sendResponseHeaders(200, 0);
		exchange.getResponseBody().write(body.getBytes(UTF_8));
		exchange.close();
	}
}
