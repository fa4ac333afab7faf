package com.lenovo.masses.parser;

import com.lenovo.masses.domain.DepartmentArrange;

/**
 * @ClassName DepartmentArrangeType.java
 */
final class DepartmentArrangeType extends
        com.google.gson.reflect.TypeToken<DepartmentArrange> {
}
