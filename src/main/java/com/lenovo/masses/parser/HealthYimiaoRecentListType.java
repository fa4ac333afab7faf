package com.lenovo.masses.parser;

import com.lenovo.masses.domain.HealthYimiaoRecent;

import java.util.List;

/**
 * 最近疫苗查询解析类
 */
final class HealthYimiaoRecentListType extends
        com.google.gson.reflect.TypeToken<List<HealthYimiaoRecent>> {
}
