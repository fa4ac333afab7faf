/*
 * Gson TypeToken capturing List<InpatientCost> so a JSON array yields typed elements.
 */
package com.lenovo.masses.parser;

import com.lenovo.masses.domain.InpatientCost;

import java.util.List;

final class InpatientCostListType extends
        com.google.gson.reflect.TypeToken<List<InpatientCost>> {
}
