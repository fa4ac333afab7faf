package com.lenovo.masses.parser;

import com.lenovo.masses.domain.HealthDisease;

import java.util.List;

/**
 * 疾病百科分类解析类
 */
final class HealthDiseaseListType extends
        com.google.gson.reflect.TypeToken<List<HealthDisease>> {
}
