/*
 * Gson TypeToken capturing List<MyRecordsDrugs> so a JSON array yields typed elements.
 */
package com.lenovo.masses.parser;

import com.lenovo.masses.domain.MyRecordsDrugs;

import java.util.List;

final class MyRecordsDrugsListType extends
        com.google.gson.reflect.TypeToken<List<MyRecordsDrugs>> {
}
