package com.lenovo.masses.parser;

import com.lenovo.masses.domain.HospitalDynamic;

import java.util.List;

/**
 * 医院动态解析类
 */
final class HospitalDynamicListType extends
        com.google.gson.reflect.TypeToken<List<HospitalDynamic>> {
}
