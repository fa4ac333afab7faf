package com.lenovo.masses.parser;

import com.lenovo.masses.domain.HealthYimiaoSearch;

import java.util.List;

/**
 * 疫苗信息查询结果解析类
 */
final class HealthYimiaoSearchListType extends
        com.google.gson.reflect.TypeToken<List<HealthYimiaoSearch>> {
}
