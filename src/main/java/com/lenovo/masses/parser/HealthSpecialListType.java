package com.lenovo.masses.parser;

import com.lenovo.masses.domain.HealthSpecial;

import java.util.List;

/**
 * 特色内容解析类
 */
final class HealthSpecialListType extends
        com.google.gson.reflect.TypeToken<List<HealthSpecial>> {
}
