package com.lenovo.masses.parser;

import com.lenovo.masses.domain.HealthFirstaidMain;

import java.util.List;

/**
 * 急救知识解析类
 */
final class HealthFirstaidMainListType extends
        com.google.gson.reflect.TypeToken<List<HealthFirstaidMain>> {
}
