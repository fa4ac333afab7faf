/*
 * Gson TypeToken capturing List<Report> so a JSON array yields typed elements.
 */
package com.lenovo.masses.parser;

import com.lenovo.masses.domain.Report;

import java.util.List;

final class ReportListType extends
        com.google.gson.reflect.TypeToken<List<Report>> {
}
