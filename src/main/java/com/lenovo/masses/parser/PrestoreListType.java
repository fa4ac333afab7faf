/*
 * Gson TypeToken capturing List<Prestore> so a JSON array yields typed elements.
 */
package com.lenovo.masses.parser;

import com.lenovo.masses.domain.Prestore;

import java.util.List;

final class PrestoreListType extends
        com.google.gson.reflect.TypeToken<List<Prestore>> {
}
