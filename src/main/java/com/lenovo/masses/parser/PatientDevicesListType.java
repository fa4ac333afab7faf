package com.lenovo.masses.parser;

import com.lenovo.masses.domain.PatientDevices;

import java.util.List;

/**
 * 获取设备信息接口数据
 */
final class PatientDevicesListType extends
        com.google.gson.reflect.TypeToken<List<PatientDevices>> {
}
