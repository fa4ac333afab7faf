package com.lenovo.masses.parser;

import com.lenovo.masses.domain.DeviceInfo;

/**
 * api返回的数据解析
 */
final class DeviceInfoType extends
        com.google.gson.reflect.TypeToken<DeviceInfo> {
}
