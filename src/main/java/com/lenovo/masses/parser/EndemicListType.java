/*
 * Gson TypeToken capturing List<Endemic> so a JSON array yields typed elements.
 */
package com.lenovo.masses.parser;

import com.lenovo.masses.domain.Endemic;

import java.util.List;

final class EndemicListType extends
        com.google.gson.reflect.TypeToken<List<Endemic>> {
}
