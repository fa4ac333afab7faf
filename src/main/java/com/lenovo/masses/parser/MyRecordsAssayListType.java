/*
 * Gson TypeToken capturing List<MyRecordsAssay> so a JSON array yields typed elements.
 */
package com.lenovo.masses.parser;

import com.lenovo.masses.domain.MyRecordsAssay;

import java.util.List;

final class MyRecordsAssayListType extends
        com.google.gson.reflect.TypeToken<List<MyRecordsAssay>> {
}
