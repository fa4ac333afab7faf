/*
 * Gson TypeToken capturing List<PatientFriends> so a JSON array yields typed elements.
 */
package com.lenovo.masses.parser;

import com.lenovo.masses.domain.PatientFriends;

import java.util.List;

final class PatientFriendsListType extends
        com.google.gson.reflect.TypeToken<List<PatientFriends>> {
}
