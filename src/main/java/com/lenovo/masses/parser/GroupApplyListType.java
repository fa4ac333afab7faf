/*
 * Gson TypeToken capturing List<GroupApply> so a JSON array yields typed elements.
 */
package com.lenovo.masses.parser;

import com.lenovo.masses.domain.GroupApply;

import java.util.List;

final class GroupApplyListType extends
        com.google.gson.reflect.TypeToken<List<GroupApply>> {
}
