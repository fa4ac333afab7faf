/*
 * Gson TypeToken capturing List<IntelDisease> so a JSON array yields typed elements.
 */
package com.lenovo.masses.parser;

import com.lenovo.masses.domain.IntelDisease;

import java.util.List;

final class IntelDiseaseListType extends
        com.google.gson.reflect.TypeToken<List<IntelDisease>> {
}
