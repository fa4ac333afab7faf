/*
 * Static slots for report replies, which reply handling sets and report screens read. Each setter
 * replaces the stored reference as given, and each getter returns that same reference, which is
 * null before the first set.
 */
package com.lenovo.masses.data;

import com.lenovo.masses.domain.AllReport;
import com.lenovo.masses.domain.Report;
import com.lenovo.masses.domain.ReportDetail;
import com.lenovo.masses.domain.TejianDetail;

import java.util.List;

/**
 * Report lists and details from the last report replies. Each slot is null until set and replaced
 * whole.
 */
public final class ReportStore {

    private static List<AllReport> allReports;
    private static List<Report> reports;
    private static List<ReportDetail> reportDetails;
    /**
     * Held separately from the report lists, so loading a tejian detail leaves them unchanged.
     */
    private static TejianDetail tejianDetail;

    public static List<AllReport> getAllReports() {
        return allReports;
    }

    public static void setAllReports(final List<AllReport> value) {
        allReports = value;
    }

    public static List<Report> getReports() {
        return reports;
    }

    public static void setReports(final List<Report> value) {
        reports = value;
    }

    public static List<ReportDetail> getReportDetails() {
        return reportDetails;
    }

    /**
     * Replaces the previous detail list whole, with no merge.
     */
    public static void setReportDetails(final List<ReportDetail> value) {
        reportDetails = value;
    }

    public static TejianDetail getTejianDetail() {
        return tejianDetail;
    }

    public static void setTejianDetail(final TejianDetail value) {
        tejianDetail = value;
    }
}
