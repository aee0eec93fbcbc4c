/*
 * Holds shared HTTP settings: three timeout values, whose unit is not fixed here, and integer
 * result codes where success is 1 and each failure kind has its own negative number.
 */
package com.selbenia.http;

/**
 *
 * 描述： 服务器错误类型
 */
public class HttpConstants {

    /**
     * 连接超时时间
     */
    public static final int CONNECT_TIMEOUT = 10;
    /**
     * 读超时
     */
    public static final int READ_TIMEOUT = 10;

    /**
     * 写超时
     */
    public static final int WRITE_TIMEOUT = 10;

    /**
     * http请求返回正常
     */
    public static final int HTTP_TYPE_OK = 1;
    /**
     * Each failure code is a negated, distinct power of two.
     */
    public static final int HTTP_TYPE_TIMEOUT = -1;
    public static final int HTTP_TYPE_NETWORK_ERROR = -2;
    public static final int HTTP_TYPE_SERVER_REFUSE = -4;
    public static final int HTTP_TYPE_OTHER_EXCEPTION = -8;

}
