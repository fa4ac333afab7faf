package com.lenovo.masses.utils;

public final class DecodedConfig {

	/**
	 * 根据调试配置选择并解码对应的值
	 */
	public static String getValue() {
		// Both branches pass encoded strings to the native decoder; only the debug flag picks
		// which one is used.
		String value = "" ;
		if(CommonUtils.isDebugConfig()) {
			value = MGExtendUtil.decode("npqpq90.eqh-ytldupnqh`/hd.RuuoHTRFsYqprXcgHti.ys0Q") ;
		}else {
			value = MGExtendUtil.decode("npqpq90.eqh-ytldupnqh`/hd.NpqprXcgHti.ys0Q") ;
		}
		return value ;
	}
	
	/**
	 * 在解码后的前缀后追加给定内容
	 */
	public static String withPrefix(String suffix) {
		// The decoded prefix comes first, then the suffix is appended unchanged.
		StringBuilder builder = new StringBuilder(MGExtendUtil.decode("npqp;.0dcg/dxlexsfqeo-bn0Ncdz.Lurbhdob@NcdLB>")) ;
		builder.append(suffix) ;
		return builder.toString() ;
	}
}
