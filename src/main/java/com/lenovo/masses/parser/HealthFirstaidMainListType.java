package com.lenovo.masses.parser;

import com.lenovo.masses.domain.HealthFirstaidMain;

import java.util.List;

/**
 * 急救知识解析类
 */
final class HealthFirstaidMainListType extends
        com.a.a.c.a_2<List<HealthFirstaidMain>> {
}
