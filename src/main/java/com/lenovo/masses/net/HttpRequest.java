/*
 * Holds one outgoing call: a target key, the ThreadMessage it came from, an HTTP method and a
 * header map.
 */
package com.lenovo.masses.net;

import com.lenovo.masses.utils.UrlUtil;

import java.util.HashMap;
import java.util.Map;

public final class HttpRequest {

	private Map<String, String> headers = new HashMap<String, String>();
	private String requestKey;
	private ThreadMessage threadMessage;
	private HttpMethod method;

	public enum HttpMethod {
		GET, POST, PUT;
	}

	public HttpRequest() {

	}
	
	/**
	 * Builds the key as the server URL followed by the operate code's resource string, and always
	 * uses POST; the no-argument constructor leaves key, message and method null.
	 */
	public HttpRequest(ThreadMessage threadMessage) {
		this.requestKey = UrlUtil.getServerUrl()+threadMessage.getOperateCode().getString();
		this.threadMessage = threadMessage;
		this.method = HttpMethod.POST;
	}

	public ThreadMessage getThreadMessage() {
		return this.threadMessage;
	}

	public HttpMethod getMethod() {
		return this.method;
	}

	public String getRequestKey() {
		return this.requestKey;
	}

	public void setRequestKey(String requestKey) {
		this.requestKey = requestKey;
	}
	

	public Map<String, String> getHeaders() {
		return this.headers;
	}

	/**
	 * A repeated name replaces the earlier value, since the map keeps one value per key;
	 * getHeaders returns this same live map.
	 */
	public void putHeader(String strName, String strValue) {
		this.headers.put(strName, strValue);
	}

}
