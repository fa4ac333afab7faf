package com.lenovo.masses.utils;

import com.lenovo.masses.base.BaseApp;

public final class UrlUtil {

	/** Java system property that points the app at a server (e.g. a loopback replacement). */
	public static final String SERVER_URL_PROPERTY = "masses.server.url";

	/** Path of a news page on the server, followed by the news ID. */
	public static final String NEWS_PATH = "news?ID=";

	/**
	 * 根据调试配置选择并解码对应的值
	 */
	public static String getValue() {
		// Both branches pass encoded strings to the native decoder; only the debug flag picks
		// which one is used. Nothing calls this: the server URL comes from getServerUrl().
		String value = "" ;
		if(CommonUtils.isDebugConfig()) {
			value = MGExtendUtil.decode("npqpq90.eqh-ytldupnqh`/hd.RuuoHTRFsYqprXcgHti.ys0Q") ;
		}else {
			value = MGExtendUtil.decode("npqpq90.eqh-ytldupnqh`/hd.NpqprXcgHti.ys0Q") ;
		}
		return value ;
	}

	/**
	 * The first commit's own news-page prefix, encoded for the native decoder; nothing decodes
	 * it. buildUrl takes its prefix from the server setting instead.
	 */
	static final String ENCODED_NEWS_PREFIX = "npqp;.0dcg/dxlexsfqeo-bn0Ncdz.Lurbhdob@NcdLB>";

	/**
	 * Server base URL, ending so that an operation path can be appended: the system property
	 * masses.server.url when set, else the string resource server_url (looked up by name), else "".
	 */
	public static String getServerUrl() {
		// The system property is checked first, so it overrides the resource without a rebuild.
		String url = System.getProperty(SERVER_URL_PROPERTY);
		if (CommonUtils.isBlank(url) && BaseApp.AppContext != null) {
			// getIdentifier returns 0 when no string named server_url exists, and that case gives
			// "".
			int id = BaseApp.AppContext.getResources().getIdentifier("server_url", "string",
					BaseApp.AppContext.getPackageName());
			url = id == 0 ? "" : BaseApp.AppContext.getString(id);
		}
		// This can still be null when the property is unset and BaseApp.AppContext is null.
		return url;
	}

	/**
	 * 在服务器地址和新闻页路径后追加给定内容
	 */
	public static String buildUrl(String suffix) {
		// The prefix comes first, then the suffix is appended unchanged.
		StringBuilder builder = new StringBuilder(getServerUrl() + NEWS_PATH) ;
		// Example: server URL S and suffix "42" give S + "news?ID=42".
		builder.append(suffix) ;
		return builder.toString() ;
	}
}
