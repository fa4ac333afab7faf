package com.lenovo.masses.parser;

import com.lenovo.masses.domain.DepartmentArrange;

/**
 * @ClassName DepartmentArrangeType.java
 */
final class DepartmentArrangeType extends
        com.a.a.c.a_2<DepartmentArrange> {
}
