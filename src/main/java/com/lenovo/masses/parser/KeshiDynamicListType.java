package com.lenovo.masses.parser;

import com.lenovo.masses.domain.KeshiDynamic;

import java.util.List;

/**
 * 科室动态解析类
 */
final class KeshiDynamicListType extends
        com.google.gson.reflect.TypeToken<List<KeshiDynamic>> {
}
