package com.lenovo.masses.parser;

import com.lenovo.masses.domain.HealthZXClass;

import java.util.List;

/**
 * 资讯分类解析类
 */
final class HealthZXClassListType extends
        com.a.a.c.a_2<List<HealthZXClass>> {
}
