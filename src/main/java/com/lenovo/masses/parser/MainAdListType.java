/*
 * Gson TypeToken capturing List<MainAd> so a JSON array yields typed elements.
 */
package com.lenovo.masses.parser;

import com.lenovo.masses.domain.MainAd;

import java.util.List;

final class MainAdListType extends
        com.google.gson.reflect.TypeToken<List<MainAd>> {
}
