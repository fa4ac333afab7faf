package com.lenovo.masses.parser;

import com.lenovo.masses.domain.ResultData;

/**
 * 返回数据解析类
 */
final class ResultDataType extends
        com.google.gson.reflect.TypeToken<ResultData> {
}
