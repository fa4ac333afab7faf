/*
 * Gson TypeToken capturing List<ReportDetail> so a JSON array yields typed elements.
 */
package com.lenovo.masses.parser;

import com.lenovo.masses.domain.ReportDetail;

import java.util.List;

final class ReportDetailListType extends
        com.google.gson.reflect.TypeToken<List<ReportDetail>> {
}
