package com.lenovo.masses.parser;

import com.lenovo.masses.domain.CommGuaHao;

import java.util.List;

/**
 * @ClassName CommGuaHaoListType.java
 */
final class CommGuaHaoListType extends
        com.a.a.c.a_2<List<CommGuaHao>> {
}
