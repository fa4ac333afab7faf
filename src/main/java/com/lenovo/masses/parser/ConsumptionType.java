package com.lenovo.masses.parser;

import com.lenovo.masses.domain.Consumption;

/**
 * 消费明细解析类
 */
final class ConsumptionType extends
        com.a.a.c.a_2<Consumption> {
}
