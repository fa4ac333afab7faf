/*
 * Gson TypeToken capturing List<Advice> so a JSON array yields typed elements.
 */
package com.lenovo.masses.parser;

import com.lenovo.masses.domain.Advice;

import java.util.List;

final class AdviceListType extends
        com.google.gson.reflect.TypeToken<List<Advice>> {
}
