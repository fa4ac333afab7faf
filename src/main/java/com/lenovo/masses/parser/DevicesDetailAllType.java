package com.lenovo.masses.parser;

import com.lenovo.masses.domain.DevicesDetailAll;

/**
 * 获取设备详情接口数据
 */
final class DevicesDetailAllType extends
        com.google.gson.reflect.TypeToken<DevicesDetailAll> {
}
