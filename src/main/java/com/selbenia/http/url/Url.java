package com.selbenia.http.url;

/**
 * 服务地址。都取自一个设置：系统属性 djybwcx.server（默认 http://127.0.0.1:8080/，即 stubs/server 的后台替身）
 */
public class Url {

    /**
     * These are read once when the class loads. The fields are not final, so tests can point them
     * elsewhere. Callers append paths such as "api/...", so each value must end with a slash.
     */
    public static String server = System.getProperty("djybwcx.server", "http://127.0.0.1:8080/");

    /** 后台接口 */
    public static String baseUrl = server;

    /** 排队取号服务 */
    public static String queueUrl = server;

    /** 事项流程图文件服务 */
    public static String fileUrl = server;
}
