/*
 * Starts the application once for the class, then drives the msgtemplate admin actions over HTTP.
 * It checks JSON replies, validation messages, the name-keyed template cache and the stored rows.
 * templateLifecycle expects a fresh database, since it relies on ids 1 and 2 and a total of 3.
 */
package cn.ralsavio.common.msgtemplate.manager;

import static org.junit.Assert.*;

import cn.ralsavio.common.msgtemplate.cache.MsgTemplateCache;
import cn.ralsavio.common.msgtemplate.model.MsgTemplate;
import cn.ralsavio.common.msgtemplate.service.MsgTemplateService;
import com.puff.core.Puff;
import com.puff.ioc.BeanFactory;
import java.net.URL;
import org.junit.*;

public class MsgTemplateTest {
	@BeforeClass
	public static void start() throws Exception {
		// Must match the port hard-coded in http().
		System.setProperty("port", "18080");
		Puff.main(new String[] { "cn.ralsavio.common.msgtemplate.StartInJar", StartInJar.class.getName() });
	}

	static String http(String action) throws Exception {
		// A plain GET: the action is the last path segment and parameters travel in the query
		// string.
		return new String(new URL("http://127.0.0.1:18080/admin/msgtemplate/" + action).openStream().readAllBytes(), "UTF-8");
	}

	@Test
	public void pagesAndValidator() throws Exception {
		assertTrue(http("index").contains("json"));
		assertTrue(http("add").contains("insert"));
		// With no parameters, the expected messages are for name and SMS content, so a missing
		// type is validated as SMS.
		assertEquals("{\"sms_content\":\"短信内容不能为空\",\"name\":\"模板名称不能为空\"}", http("insert"));
		// With type 2, the e-mail subject and content are required instead, and the SMS rule no
		// longer fires.
		assertEquals("{\"email_content\":\"邮件内容不能为空\",\"email_subject\":\"邮件主题不能为空\"}", http("insert?name=v&type=2"));
	}

	@Test
	public void templateLifecycle() throws Exception {
		var cache = BeanFactory.getBean(MsgTemplateCache.class);
		var service = BeanFactory.getBean(MsgTemplateService.class);
		// Creates template 1, an SMS with content hi.
		assertTrue(http("insert?name=s1&type=1&sms_content=hi&email_content=x").contains("true"));
		// A second template named s1 is rejected, so names must be unique.
		assertTrue(http("insert?name=s1&sms_content=b").contains("false"));
		http("insert?name=e1&type=2&email_subject=s&email_content=body");
		http("insert?name=x2&type=2&email_subject=s&email_content=x");
		// Name "1" matches s1 and e1, and type 2 leaves only e1, so total is 1.
		assertTrue(http("json?name=1&type=2").matches("\\{\"total\":1,.*\"body\".*"));
		// Page 2 of size 1 holds the second of three rows, id 2; [^{]* checks that no further row
		// object follows.
		assertTrue(http("json?rows=1&page=2").matches("\\{\"total\":3,\"rows\":\\[\\{\"id\":2,[^{]*"));
		// Both e-mail templates, e1 and x2.
		assertEquals(2, service.findByType("2").size());

		// After clear, get("s1") still returns the row, so MsgTemplateCache must load misses from
		// storage; unknown names stay null.
		cache.clear();
		MsgTemplate s1 = cache.get("s1");
		assertEquals("hi", s1.getContent());
		assertNull(cache.get("none"));
		assertTrue(http("edit?code=1").contains(">hi<"));

		// Renaming template 1 to e1, an existing name, is rejected.
		assertTrue(http("update?id=1&name=e1&sms_content=b").contains("false"));
		http("update?id=1&name=s1&sms_content=bye");
		// The update refreshes the cached entry under s1.
		assertEquals("bye", ((MsgTemplate) cache.get("s1")).getContent());
		// create_time stays the same because update writes only non-null fields.
		assertEquals(s1.getCreate_time(), service.query("1").getCreate_time());

		http("update?id=1&name=s2&sms_content=b");
		// Renaming to s2 drops the entry under the old name.
		assertNull(cache.get("s1"));
		http("delete?ids=1,2");
		// Deleting ids 1 and 2 also removes s2 from the cache.
		assertNull(cache.get("s2"));
	}
}
