package com.lenovo.masses.parser;

import com.lenovo.masses.domain.QiandaoByName;

import java.util.List;

/**
 * 签到名单查询解析类
 */
final class QiandaoByNameListType extends
        com.google.gson.reflect.TypeToken<List<QiandaoByName>> {
}
