/*
 * Keeps one set of medical-record data in static fields: the record itself, its assay, check and
 * drug lists, and one check detail. Each getter returns what its setter last stored, or null
 * before that. Nothing here ties the lists to the record, so setting a new record does not clear
 * the old lists.
 */
package com.lenovo.masses.data;

import com.lenovo.masses.domain.CheckDetail;
import com.lenovo.masses.domain.MyRecords;
import com.lenovo.masses.domain.MyRecordsAssay;
import com.lenovo.masses.domain.MyRecordsCheck;
import com.lenovo.masses.domain.MyRecordsDrugs;

import java.util.List;

public final class MedicalRecordsCache {

    private static MyRecords records;
    private static List<MyRecordsAssay> assays;
    private static List<MyRecordsCheck> checks;
    private static List<MyRecordsDrugs> drugs;
    /**
     * Holds one detail at a time; a later setCheckDetail replaces it, and setting checks leaves it
     * as it was.
     */
    private static CheckDetail checkDetail;

    public static MyRecords getRecords() {
        return records;
    }

    public static void setRecords(final MyRecords value) {
        records = value;
    }

    public static List<MyRecordsAssay> getAssays() {
        return assays;
    }

    public static void setAssays(final List<MyRecordsAssay> value) {
        assays = value;
    }

    public static List<MyRecordsCheck> getChecks() {
        return checks;
    }

    public static void setChecks(final List<MyRecordsCheck> value) {
        checks = value;
    }

    public static List<MyRecordsDrugs> getDrugs() {
        return drugs;
    }

    public static void setDrugs(final List<MyRecordsDrugs> value) {
        drugs = value;
    }

    public static CheckDetail getCheckDetail() {
        return checkDetail;
    }

    public static void setCheckDetail(final CheckDetail value) {
        checkDetail = value;
    }
}
