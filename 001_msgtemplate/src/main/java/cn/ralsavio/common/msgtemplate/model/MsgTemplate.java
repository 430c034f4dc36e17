/*
 * One message template row whose field names double as column names, because the service builds
 * SQL from them; Lombok @Data supplies the getters and setters.
 */
package cn.ralsavio.common.msgtemplate.model;

import java.sql.Timestamp;
import lombok.Data;

@Data
public class MsgTemplate {
	private Long id;
	private String name;
	/** "1" SMS, "2" e-mail. */
	private String type;
	private String email_subject;
	private String content;
	private String memo;
	private Timestamp create_time;
}
