package com.lenovo.masses.parser;

import com.lenovo.masses.domain.HealthReportCheck;

import java.util.List;

/**
 * 检验报告解析类
 */
final class HealthReportCheckListType extends
        com.google.gson.reflect.TypeToken<List<HealthReportCheck>> {
}
