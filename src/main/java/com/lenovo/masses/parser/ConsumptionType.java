package com.lenovo.masses.parser;

import com.lenovo.masses.domain.Consumption;

/**
 * 消费明细解析类
 */
final class ConsumptionType extends
        com.google.gson.reflect.TypeToken<Consumption> {
}
