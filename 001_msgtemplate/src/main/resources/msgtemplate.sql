create table if not exists MsgTemplate (id bigint auto_increment primary key, name varchar, type varchar,
	email_subject varchar, content varchar, memo varchar, create_time timestamp);
