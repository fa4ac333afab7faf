package com.lenovo.masses.parser;

import com.lenovo.masses.domain.HistoryYuYue;

import java.util.List;

/**
 * 历史预约挂号单
 */
final class HistoryYuYueListType extends
		com.google.gson.reflect.TypeToken<List<HistoryYuYue>> {
}
