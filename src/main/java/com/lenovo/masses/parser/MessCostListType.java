/*
 * Gson TypeToken capturing List<MessCost> so a JSON array yields typed elements.
 */
package com.lenovo.masses.parser;

import com.lenovo.masses.domain.MessCost;

import java.util.List;

final class MessCostListType extends
        com.google.gson.reflect.TypeToken<List<MessCost>> {
}
