/*
 * Static fields that reply parsing writes and screens read back. Nothing clears them, so a value
 * stays until the next reply of its kind overwrites it. Getters and setters follow different
 * naming schemes, so one field can have several getters: getDiseasePage and getDiseaseSearchResult
 * both return disease, and getBigDepartments and getHealthDepartmentList both return
 * departmentList. A screen that opens before its reply arrives reads null, and one opened after
 * another request for the same slot reads that other reply.
 */
package com.lenovo.masses.data;

import com.lenovo.masses.domain.Disease;
import com.lenovo.masses.domain.HealthDepartment;
import com.lenovo.masses.domain.HealthDisease;
import com.lenovo.masses.domain.HealthDrug;
import com.lenovo.masses.domain.HealthDrugClass;
import com.lenovo.masses.domain.HealthDrugClassPage;
import com.lenovo.masses.domain.HealthDrugDetail;
import com.lenovo.masses.domain.HealthDrugInstrction;
import com.lenovo.masses.domain.HealthDrugInstrctionDetail;
import com.lenovo.masses.domain.HealthDrugSecondClass;
import com.lenovo.masses.domain.HealthReport;
import com.lenovo.masses.domain.HealthReportCheck;
import com.lenovo.masses.domain.HealthReportCheckTest;
import com.lenovo.masses.domain.HealthReportDetail;

import java.util.List;

/**
 * Latest parsed reply of each health-encyclopedia operation (diseases, drugs, reports,
 * departments). Each slot is null until set and replaced whole. Several operations share one slot,
 * so the later reply wins.
 */
public final class DataHolder {

    private static List<HealthDrugClass> drugClassList;
    /** Disease page of every disease list and search. */
    private static Disease disease;
    /**
     * Kept apart from disease, so an alphabet list does not replace the current disease page.
     */
    private static List<HealthDisease> diseasesByAlphabet;
    private static HealthDrug healthDrug;
    private static HealthDrugDetail drugDetail;
    private static HealthDrugClassPage drugClassPage;
    private static List<HealthDrugSecondClass> secondClassList;
    private static HealthDrugInstrction drugInstruction;
    private static HealthDrugInstrctionDetail drugInstructionDetail;
    private static List<HealthReport> healthReportList;
    private static List<HealthReportCheck> healthReportCheckList;
    private static HealthReportCheckTest reportCheckTest;
    private static HealthReportDetail healthReportDetail;
    /** Big and small departments share this slot. */
    private static List<HealthDepartment> departmentList;

    public static List<HealthDrugClass> getDrugClassList() {
        return drugClassList;
    }

    public static void setHealthDrugClasses(final List<HealthDrugClass> value) {
        drugClassList = value;
    }

    public static Disease getDiseasePage() {
        return disease;
    }

    /** Same slot as getDiseasePage. */
    public static Disease getDiseaseSearchResult() {
        return disease;
    }

    /**
     * Every disease list and search reply lands here, so getDiseasePage and getDiseaseSearchResult
     * cannot tell which request produced the page.
     */
    public static void setDisease(final Disease value) {
        disease = value;
    }

    public static List<HealthDisease> getDiseasesByAlphabet() {
        return diseasesByAlphabet;
    }

    /**
     * Stores into diseasesByAlphabet, which getDiseasesByAlphabet reads back.
     */
    public static void setDiseaseList(final List<HealthDisease> value) {
        diseasesByAlphabet = value;
    }

    /**
     * Returns healthDrug, which ResultHandler.handleHealthDrugs fills for both
     * i_getHealthDrugByComm and i_getHealthDrugByRecsue, so it holds whichever of those replies
     * came last.
     */
    public static HealthDrug getResultPage() {
        return healthDrug;
    }

    public static void setHealthDrug(final HealthDrug value) {
        healthDrug = value;
    }

    public static HealthDrugDetail getDrugDetail() {
        return drugDetail;
    }

    public static void setHealthDrugDetail(final HealthDrugDetail value) {
        drugDetail = value;
    }

    public static HealthDrugClassPage getDrugClassPageResult() {
        return drugClassPage;
    }

    public static void setHealthDrugClassPage(final HealthDrugClassPage value) {
        drugClassPage = value;
    }

    public static List<HealthDrugSecondClass> getSecondClassList() {
        return secondClassList;
    }

    /**
     * Pairs with getSecondClassList.
     */
    public static void setHealthDrugSecondClassList(final List<HealthDrugSecondClass> value) {
        secondClassList = value;
    }

    public static HealthDrugInstrction getDrugInstructionResult() {
        return drugInstruction;
    }

    /**
     * Spelled Instruction here, while the getters and domain types use Instrction; both name the
     * same drugInstruction field, and the same holds for the detail pair below.
     */
    public static void setHealthDrugInstruction(final HealthDrugInstrction value) {
        drugInstruction = value;
    }

    public static HealthDrugInstrctionDetail getDrugInstrctionDetail() {
        return drugInstructionDetail;
    }

    public static void setHealthDrugInstructionDetail(final HealthDrugInstrctionDetail value) {
        drugInstructionDetail = value;
    }

    public static List<HealthReport> getHealthReportList() {
        return healthReportList;
    }

    /**
     * Named in the singular but takes the whole report list.
     */
    public static void setHealthReport(final List<HealthReport> value) {
        healthReportList = value;
    }

    public static List<HealthReportCheck> getHealthReportCheckList() {
        return healthReportCheckList;
    }

    public static void setHealthReportChecks(final List<HealthReportCheck> value) {
        healthReportCheckList = value;
    }

    public static HealthReportCheckTest getReportCheckTestPage() {
        return reportCheckTest;
    }

    public static void setReportCheckTest(final HealthReportCheckTest value) {
        reportCheckTest = value;
    }

    public static HealthReportDetail getHealthReportDetail() {
        return healthReportDetail;
    }

    public static void setHealthReportDetail(final HealthReportDetail value) {
        healthReportDetail = value;
    }

    public static List<HealthDepartment> getBigDepartments() {
        return departmentList;
    }

    /** Same slot as getBigDepartments. */
    public static List<HealthDepartment> getHealthDepartmentList() {
        return departmentList;
    }

    /**
     * Used for both big and small department replies, so setting the small departments replaces
     * the big ones that getBigDepartments returns.
     */
    public static void setDepartmentList(final List<HealthDepartment> value) {
        departmentList = value;
    }
}
