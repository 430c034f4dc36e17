/*
 * Caches message templates by name in the MSGTEMPLATE region. On a cache miss it falls back to the
 * injected service's database lookup and stores any template it finds, so later reads of that name
 * skip the query.
 */
package cn.ralsavio.common.msgtemplate.cache;

import cn.ralsavio.cache.AbstractCache;
import cn.ralsavio.common.msgtemplate.model.MsgTemplate;
import cn.ralsavio.common.msgtemplate.service.MsgTemplateService;

import com.puff.framework.annotation.Bean;
import com.puff.framework.annotation.Inject;

@Bean(id = "msgTemplateCache")
public class MsgTemplateCache extends AbstractCache {

    @Inject
    private MsgTemplateService msgTemplateService;

    public String region() {
        return "MSGTEMPLATE";
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T get(Object key) {
        return (T) findFromCache(key.toString());
    }

    public MsgTemplate findFromCache(String name) {
        MsgTemplate msg = super.get(name);
        if (msg == null) {
            msg = msgTemplateService.findByName(name);
            // Null results are not cached, so an unknown name queries the database on every call.
            if (msg != null)
                cache(name, msg);
        }
        return msg;
    }
}
