package com.lenovo.masses.parser;

import com.lenovo.masses.domain.HealthReport;

import java.util.List;

/**
 * 检验报告定义解析类
 */
final class HealthReportListType extends
        com.google.gson.reflect.TypeToken<List<HealthReport>> {
}
