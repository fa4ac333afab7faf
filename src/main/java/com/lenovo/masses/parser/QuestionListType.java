/*
 * Gson TypeToken capturing List<Question> so a JSON array yields typed elements.
 */
package com.lenovo.masses.parser;

import com.lenovo.masses.domain.Question;

import java.util.List;

final class QuestionListType extends
        com.google.gson.reflect.TypeToken<List<Question>> {
}
