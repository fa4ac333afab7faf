/*
 * Gson TypeToken capturing List<PatientFriendsByDep> so a JSON array yields typed list elements.
 */
package com.lenovo.masses.parser;

import com.lenovo.masses.domain.PatientFriendsByDep;

import java.util.List;

final class PatientFriendsByDepListType extends
        com.google.gson.reflect.TypeToken<List<PatientFriendsByDep>> {
}
