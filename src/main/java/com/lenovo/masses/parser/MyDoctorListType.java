package com.lenovo.masses.parser;

import com.lenovo.masses.domain.MyDoctor;

import java.util.List;

/**
 * 我的医生解析类
 */
final class MyDoctorListType extends
        com.google.gson.reflect.TypeToken<List<MyDoctor>> {
}
