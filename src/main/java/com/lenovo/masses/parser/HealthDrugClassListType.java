package com.lenovo.masses.parser;

import com.lenovo.masses.domain.HealthDrugClass;

import java.util.List;

/**
 * 药物百科 药物分类名称解析类
 */
final class HealthDrugClassListType extends
        com.google.gson.reflect.TypeToken<List<HealthDrugClass>> {
}
