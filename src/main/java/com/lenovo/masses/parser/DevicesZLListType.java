package com.lenovo.masses.parser;

import com.lenovo.masses.domain.DevicesZL;

import java.util.List;

/**
 * 治疗建议
 */
final class DevicesZLListType extends
        com.google.gson.reflect.TypeToken<List<DevicesZL>> {
}
