package com.lenovo.masses.parser;

import com.lenovo.masses.domain.QiandaoByPhone;

import java.util.List;

/**
 * 签到名单查询解析类
 */
final class QiandaoByPhoneListType extends
        com.google.gson.reflect.TypeToken<List<QiandaoByPhone>> {
}
