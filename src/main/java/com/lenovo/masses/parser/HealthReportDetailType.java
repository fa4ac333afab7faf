package com.lenovo.masses.parser;

import com.lenovo.masses.domain.HealthReportDetail;

/**
 * 检验报告详细解析类
 */
final class HealthReportDetailType extends
        com.google.gson.reflect.TypeToken<HealthReportDetail> {
}
