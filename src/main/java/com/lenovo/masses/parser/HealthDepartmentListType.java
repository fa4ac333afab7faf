package com.lenovo.masses.parser;

import com.lenovo.masses.domain.HealthDepartment;

import java.util.List;

/**
 * 科室分类解析类
 */
final class HealthDepartmentListType extends
        com.google.gson.reflect.TypeToken<List<HealthDepartment>> {
}
