/*
 * Caches hospital data in static fields so that screens can share it: addresses, departments,
 * doctor schedules and searches, appointment results and history, queues, surgeries, costs, stays
 * and payments. Most members are plain accessors that store and return a reference, null until
 * set. The patient slot is the exception. Its getter lazily restores the patient from a stored
 * preference as JSON through Gson. Its setter also drops the cached prestores, so a change of
 * patient does not leave the previous list in place.
 */
package com.lenovo.masses.data;

import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.domain.BigDepartment;
import com.lenovo.masses.domain.DepartmentArrange;
import com.lenovo.masses.domain.DoctorArrange;
import com.lenovo.masses.domain.DoctorArrangeByDay;
import com.lenovo.masses.domain.DoctorIntroduction;
import com.lenovo.masses.domain.DoctorSearch;
import com.lenovo.masses.domain.Endemic;
import com.lenovo.masses.domain.HistoryYuYue;
import com.lenovo.masses.domain.InHospital;
import com.lenovo.masses.domain.InpatientCost;
import com.lenovo.masses.domain.InpatientPayment;
import com.lenovo.masses.domain.MZQueue;
import com.lenovo.masses.domain.MessCost;
import com.lenovo.masses.domain.MyAddress;
import com.lenovo.masses.domain.Patient;
import com.lenovo.masses.domain.Prestore;
import com.lenovo.masses.domain.SmallDepartment;
import com.lenovo.masses.domain.SubmitResult;
import com.lenovo.masses.domain.Surgery;
import com.lenovo.masses.domain.YuYueDirectSubmitResult;
import com.lenovo.masses.domain.YuYueLoginSubmitResult;
import com.lenovo.masses.ui.LX_LoginActivity;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public final class HospitalDataStore {

    private static List<MyAddress> myAddresses;
    private static List<BigDepartment> bigDepartments;
    private static List<SmallDepartment> smallDepartments;
    private static DoctorArrange doctorArrange;
    /**
     * Direct and login appointment submissions have separate result slots; setting one leaves the
     * other untouched, so a reader must use the slot that matches the path taken.
     */
    private static YuYueDirectSubmitResult directAppointmentResult;
    /**
     * Null means not loaded yet, and in that state getPatient tries the stored preference again on
     * each call.
     */
    private static Patient patient;
    private static YuYueLoginSubmitResult loginAppointmentResult;
    private static List<DoctorSearch> doctorSearchResults;
    private static List<DoctorArrangeByDay> doctorArrangesByDay;
    private static DoctorIntroduction doctorIntroduction;
    private static List<HistoryYuYue> appointmentHistory;
    private static SubmitResult submitResult;
    private static DepartmentArrange departmentArrange;
    private static List<MZQueue> outpatientQueues;
    private static List<Endemic> endemics;
    /**
     * surgeries holds a list and surgery a single entry; they are independent, so setting the list
     * does not change the single one.
     */
    private static List<Surgery> surgeries;
    private static Surgery surgery;
    private static List<MessCost> messCosts;
    private static InHospital inHospital;
    /**
     * Cleared by setPatient, so it must be set again after any patient change, including a change
     * to null.
     */
    private static List<Prestore> prestores;
    /**
     * Inpatient costs and payments are separate lists with no link kept between them or to
     * inHospital; each is set on its own.
     */
    private static List<InpatientCost> inpatientCosts;
    private static List<InpatientPayment> inpatientPayments;

    public static List<MyAddress> getAddresses() {
        return myAddresses;
    }

    public static void setAddresses(final List<MyAddress> value) {
        myAddresses = value;
    }

    public static List<BigDepartment> getBigDepartments() {
        return bigDepartments;
    }

    public static void setBigDepartments(final List<BigDepartment> value) {
        bigDepartments = value;
    }

    public static List<SmallDepartment> getSmallDepartments() {
        return smallDepartments;
    }

    public static void setSmallDepartments(final List<SmallDepartment> value) {
        smallDepartments = value;
    }

    public static DoctorArrange getDoctorArrange() {
        return doctorArrange;
    }

    public static void setDoctorArrange(final DoctorArrange value) {
        doctorArrange = value;
    }

    public static YuYueDirectSubmitResult getDirectAppointmentResult() {
        return directAppointmentResult;
    }

    public static void setDirectAppointmentResult(final YuYueDirectSubmitResult value) {
        directAppointmentResult = value;
    }

    public static Patient getPatient() {
        // Preferences are consulted only when nothing is cached and the current activity is not
        // LX_LoginActivity; on that screen this returns the cached value, possibly null, without
        // reading them.
        if (patient == null && !(BaseActivity.currentActivity instanceof LX_LoginActivity)) {
            final String str = CommonUtils.getPref("Patient");
            // A blank stored value means no saved patient, and the method falls through and
            // returns null.
            if (!CommonUtils.isBlank(str)) {
                // A stored "{}" counts as no patient: the preference is overwritten with an empty
                // string, the field stays null, and this call returns null rather than an empty
                // Patient.
                if (str.equals("{}")) {
                    CommonUtils.putPref("Patient", "");
                } else {
                    // The parsed Patient is kept, so later calls return this object without
                    // reading preferences until setPatient replaces it.
                    patient = new com.google.gson.Gson().fromJson(str, Patient.class);
                }
            }
        }
        return patient;
    }

    /**
     * Passing null also clears prestores; afterwards getPatient may restore a patient from
     * preferences if the stored value is still set.
     */
    public static void setPatient(final Patient value) {
        patient = value;
        // The cached stays are the previous patient's.
        prestores = null;
    }

    public static YuYueLoginSubmitResult getLoginAppointmentResult() {
        return loginAppointmentResult;
    }

    public static void setLoginAppointmentResult(final YuYueLoginSubmitResult value) {
        loginAppointmentResult = value;
    }

    public static List<DoctorSearch> getDoctorSearchResults() {
        return doctorSearchResults;
    }

    public static void setDoctorSearchResults(final List<DoctorSearch> value) {
        doctorSearchResults = value;
    }

    public static List<DoctorArrangeByDay> getDoctorArrangesByDay() {
        return doctorArrangesByDay;
    }

    public static void setDoctorArrangesByDay(final List<DoctorArrangeByDay> value) {
        doctorArrangesByDay = value;
    }

    public static DoctorIntroduction getDoctorIntroduction() {
        return doctorIntroduction;
    }

    public static void setDoctorIntroduction(final DoctorIntroduction value) {
        doctorIntroduction = value;
    }

    public static List<HistoryYuYue> getAppointmentHistory() {
        return appointmentHistory;
    }

    public static void setAppointmentHistory(final List<HistoryYuYue> value) {
        appointmentHistory = value;
    }

    public static SubmitResult getSubmitResult() {
        return submitResult;
    }

    public static void setSubmitResult(final SubmitResult value) {
        submitResult = value;
    }

    public static DepartmentArrange getDepartmentArrange() {
        return departmentArrange;
    }

    public static void setDepartmentArrange(final DepartmentArrange value) {
        departmentArrange = value;
    }

    public static List<MZQueue> getOutpatientQueues() {
        return outpatientQueues;
    }

    public static void setOutpatientQueues(final List<MZQueue> value) {
        outpatientQueues = value;
    }

    public static List<Endemic> getEndemics() {
        return endemics;
    }

    public static void setEndemics(final List<Endemic> value) {
        endemics = value;
    }

    public static Surgery getSurgery() {
        return surgery;
    }

    public static void setSurgery(final Surgery value) {
        surgery = value;
    }

    public static List<Surgery> getSurgeries() {
        return surgeries;
    }

    public static void setSurgeries(final List<Surgery> value) {
        surgeries = value;
    }

    public static List<MessCost> getMessCosts() {
        return messCosts;
    }

    public static void setMessCosts(final List<MessCost> value) {
        messCosts = value;
    }

    public static InHospital getInHospital() {
        return inHospital;
    }

    public static void setInHospital(final InHospital value) {
        inHospital = value;
    }

    /**
     * Returns null after any setPatient call until setPrestores runs again.
     */
    public static List<Prestore> getPrestores() {
        return prestores;
    }

    public static void setPrestores(final List<Prestore> value) {
        prestores = value;
    }

    public static List<InpatientCost> getInpatientCosts() {
        return inpatientCosts;
    }

    public static void setInpatientCosts(final List<InpatientCost> value) {
        inpatientCosts = value;
    }

    public static List<InpatientPayment> getInpatientPayments() {
        return inpatientPayments;
    }

    public static void setInpatientPayments(final List<InpatientPayment> value) {
        inpatientPayments = value;
    }
}
