/*
 * Gson TypeToken capturing List<InteBodyPart> so a JSON array yields typed elements.
 */
package com.lenovo.masses.parser;

import com.lenovo.masses.domain.InteBodyPart;

import java.util.List;

final class InteBodyPartListType extends
        com.google.gson.reflect.TypeToken<List<InteBodyPart>> {
}
