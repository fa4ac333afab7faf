/*
 * Gson TypeToken capturing List<AllReport> so a JSON array yields typed elements.
 */
package com.lenovo.masses.parser;

import com.lenovo.masses.domain.AllReport;

import java.util.List;

final class AllReportListType extends
        com.google.gson.reflect.TypeToken<List<AllReport>> {
}
