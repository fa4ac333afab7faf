/*
 * Keeps the state of a diagnosis flow in static fields: body parts, questions, a chosen symptom,
 * disease lists and details, a keyword and appointment entries. Each setter replaces one slot by
 * reference, and each getter returns it unchanged, null until first set. No slot is cleared when
 * another changes, so values from an earlier pass stay readable until they are overwritten.
 */
package com.lenovo.masses.data;

import com.lenovo.masses.domain.DiseaseDetail;
import com.lenovo.masses.domain.InteBodyPart;
import com.lenovo.masses.domain.IntelDisease;
import com.lenovo.masses.domain.OnekeyYuYue;
import com.lenovo.masses.domain.Question;
import com.lenovo.masses.domain.Symptom;

import java.util.List;

public final class DiagnosisCache {

    private static List<InteBodyPart> bodyParts;
    private static List<Question> questions;
    private static Symptom symptom;
    private static DiseaseDetail diseaseDetail;
    /**
     * diseases and relatedDiseases share the element type but are independent slots; setting one
     * leaves the other as it was.
     */
    private static List<IntelDisease> diseases;
    private static List<IntelDisease> relatedDiseases;
    /**
     * Stored as given, with no trimming or null check, so a blank or null keyword is returned as
     * is.
     */
    private static String keyword;
    private static List<OnekeyYuYue> appointments;

    public static String getKeyword() {
        return keyword;
    }

    public static void setKeyword(final String value) {
        keyword = value;
    }

    public static List<InteBodyPart> getBodyParts() {
        return bodyParts;
    }

    public static void setBodyParts(final List<InteBodyPart> value) {
        bodyParts = value;
    }

    public static DiseaseDetail getDiseaseDetail() {
        return diseaseDetail;
    }

    public static void setDiseaseDetail(final DiseaseDetail value) {
        diseaseDetail = value;
    }

    public static Symptom getSymptom() {
        return symptom;
    }

    public static void setSymptom(final Symptom value) {
        symptom = value;
    }

    public static List<Question> getQuestions() {
        return questions;
    }

    public static void setQuestions(final List<Question> value) {
        questions = value;
    }

    public static List<IntelDisease> getDiseases() {
        return diseases;
    }

    public static void setDiseases(final List<IntelDisease> value) {
        diseases = value;
    }

    public static List<IntelDisease> getRelatedDiseases() {
        return relatedDiseases;
    }

    public static void setRelatedDiseases(final List<IntelDisease> value) {
        relatedDiseases = value;
    }

    public static List<OnekeyYuYue> getAppointments() {
        return appointments;
    }

    public static void setAppointments(final List<OnekeyYuYue> value) {
        appointments = value;
    }
}
