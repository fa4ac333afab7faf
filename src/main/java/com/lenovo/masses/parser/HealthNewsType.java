package com.lenovo.masses.parser;

import com.lenovo.masses.domain.HealthNews;

/**
 * 资讯内容解析类
 */
final class HealthNewsType extends
        com.google.gson.reflect.TypeToken<HealthNews> {
}
