package com.lenovo.masses.parser;

import com.lenovo.masses.domain.OnekeyYuYue;

import java.util.List;

/**
 * @ClassName OnekeyYuYueListType.java
 */
final class OnekeyYuYueListType extends
        com.google.gson.reflect.TypeToken<List<OnekeyYuYue>> {
}
