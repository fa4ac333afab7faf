package com.lenovo.masses.parser;

import com.lenovo.masses.domain.OnekeyYuYue;

import java.util.List;

/**
 * @ClassName OnekeyYuYueListType.java
 */
final class OnekeyYuYueListType extends
        com.a.a.c.a_2<List<OnekeyYuYue>> {
}
