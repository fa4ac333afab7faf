/*
 * Gson TypeToken capturing List<MyRecordsCheck> so a JSON array yields typed elements.
 */
package com.lenovo.masses.parser;

import com.lenovo.masses.domain.MyRecordsCheck;

import java.util.List;

final class MyRecordsCheckListType extends
		com.google.gson.reflect.TypeToken<List<MyRecordsCheck>> {
}
