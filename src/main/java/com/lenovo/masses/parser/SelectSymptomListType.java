/*
 * Gson TypeToken capturing List<SelectSymptom> so a JSON array yields typed elements.
 */
package com.lenovo.masses.parser;

import com.lenovo.masses.domain.SelectSymptom;

import java.util.List;

final class SelectSymptomListType extends
        com.google.gson.reflect.TypeToken<List<SelectSymptom>> {
}
