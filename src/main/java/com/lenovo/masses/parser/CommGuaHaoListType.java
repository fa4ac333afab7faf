package com.lenovo.masses.parser;

import com.lenovo.masses.domain.CommGuaHao;

import java.util.List;

/**
 * @ClassName CommGuaHaoListType.java
 */
final class CommGuaHaoListType extends
        com.google.gson.reflect.TypeToken<List<CommGuaHao>> {
}
