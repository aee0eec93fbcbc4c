package com.selbenia.commonbase.webview;

/**
 * Js交互。注入对象
 */
public class WebViewJsInject {

	/**  注入对象别名 */
	public final static String INJECT_OBJECT_ALIAS = "fasedevelop";
}
