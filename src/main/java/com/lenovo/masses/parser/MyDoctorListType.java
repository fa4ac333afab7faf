package com.lenovo.masses.parser;

import com.lenovo.masses.domain.MyDoctor;

import java.util.List;

/**
 * 我的医生解析类
 */
final class MyDoctorListType extends
        com.a.a.c.a_2<List<MyDoctor>> {
}
