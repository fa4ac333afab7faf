package com.lenovo.masses.parser;

import com.lenovo.masses.domain.HealthSpecial;

/**
 * 特色内容解析类
 */
final class HealthSpecialType extends
        com.google.gson.reflect.TypeToken<HealthSpecial> {
}
