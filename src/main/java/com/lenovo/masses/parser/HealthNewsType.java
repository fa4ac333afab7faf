package com.lenovo.masses.parser;

import com.lenovo.masses.domain.HealthNews;

/**
 * 资讯内容解析类
 */
final class HealthNewsType extends
        com.a.a.c.a_2<HealthNews> {
}
