/*
 * Gson TypeToken capturing List<DoctorSearch> so a JSON array yields typed elements.
 */
package com.lenovo.masses.parser;

import com.lenovo.masses.domain.DoctorSearch;

import java.util.List;

final class DoctorSearchListType extends
        com.google.gson.reflect.TypeToken<List<DoctorSearch>> {
}
