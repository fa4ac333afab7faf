package com.lenovo.masses.parser;

import com.lenovo.masses.domain.HealthDrugSecondClass;

import java.util.List;

/**
 * 药物百科 二级分类名称解析类
 */
final class HealthDrugSecondClassListType extends
        com.google.gson.reflect.TypeToken<List<HealthDrugSecondClass>> {
}
