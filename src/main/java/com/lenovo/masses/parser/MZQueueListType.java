/*
 * Gson TypeToken capturing List<MZQueue> so a JSON array yields typed elements.
 */
package com.lenovo.masses.parser;

import com.lenovo.masses.domain.MZQueue;

import java.util.List;

final class MZQueueListType extends
        com.google.gson.reflect.TypeToken<List<MZQueue>> {
}
