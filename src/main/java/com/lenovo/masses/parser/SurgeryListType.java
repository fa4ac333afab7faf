/*
 * Gson TypeToken capturing List<Surgery> so a JSON array yields typed elements.
 */
package com.lenovo.masses.parser;

import com.lenovo.masses.domain.Surgery;

import java.util.List;

final class SurgeryListType extends
        com.google.gson.reflect.TypeToken<List<Surgery>> {
}
