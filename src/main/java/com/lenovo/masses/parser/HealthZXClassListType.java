package com.lenovo.masses.parser;

import com.lenovo.masses.domain.HealthZXClass;

import java.util.List;

/**
 * 资讯分类解析类
 */
final class HealthZXClassListType extends
        com.google.gson.reflect.TypeToken<List<HealthZXClass>> {
}
