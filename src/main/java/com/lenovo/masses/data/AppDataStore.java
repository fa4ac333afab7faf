package com.lenovo.masses.data;

import com.lenovo.masses.domain.HealthSpecial;
import com.lenovo.masses.domain.HospitalDynamic;
import com.lenovo.masses.domain.KeshiDynamic;

import java.util.List;

/**
 * Hospital news, department list and the department and doctor currently chosen on the about-hospital
 * screens. Each slot is null until set and replaced whole.
 */
public final class AppDataStore {

    /**
     * Lists are stored by reference, so a change a caller makes to one shows to every later
     * reader.
     */
    private static List<HospitalDynamic> hospitalDynamics;
    private static List<KeshiDynamic> keshiDynamics;
    private static KeshiDynamic currentKeshi;
    /**
     * Set by the doctor list on a tap and again by the i_getDoctorIsYYGT reply, so the reply
     * replaces the chosen doctor.
     */
    private static HealthSpecial currentDoctor;

    public static List<HospitalDynamic> getHospitalDynamics() {
        return hospitalDynamics;
    }

    public static void setHospitalDynamics(final List<HospitalDynamic> value) {
        hospitalDynamics = value;
    }

    public static List<KeshiDynamic> getKeshiDynamics() {
        return keshiDynamics;
    }

    public static void setKeshiDynamics(final List<KeshiDynamic> value) {
        keshiDynamics = value;
    }

    public static KeshiDynamic getCurrentKeshi() {
        return currentKeshi;
    }

    /**
     * Replaced on each choice; this class never clears it.
     */
    public static void setCurrentKeshi(final KeshiDynamic value) {
        currentKeshi = value;
    }

    public static HealthSpecial getCurrentDoctor() {
        return currentDoctor;
    }

    /**
     * This and setHealthSpecial write the same slot, so whichever runs last decides the current
     * doctor.
     */
    public static void setCurrentDoctor(final HealthSpecial value) {
        currentDoctor = value;
    }

    /** Same slot as setCurrentDoctor. */
    public static void setHealthSpecial(final HealthSpecial value) {
        currentDoctor = value;
    }
}
