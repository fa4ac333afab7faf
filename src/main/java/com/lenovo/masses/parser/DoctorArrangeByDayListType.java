/*
 * Gson TypeToken capturing List<DoctorArrangeByDay> so a JSON array yields typed elements.
 */
package com.lenovo.masses.parser;

import com.lenovo.masses.domain.DoctorArrangeByDay;

import java.util.List;

final class DoctorArrangeByDayListType extends
        com.google.gson.reflect.TypeToken<List<DoctorArrangeByDay>> {
}
