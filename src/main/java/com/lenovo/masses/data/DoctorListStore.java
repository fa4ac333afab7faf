package com.lenovo.masses.data;

import com.lenovo.masses.domain.HealthSpecial;

import java.util.List;

/**
 * Doctor list of the last i_getHealthSpecialData reply. Null until set, replaced whole.
 */
public final class DoctorListStore {

    private static List<HealthSpecial> healthSpecialList;

    public static List<HealthSpecial> getHealthSpecialList() {
        return healthSpecialList;
    }

    /**
     * Each i_getHealthSpecialData reply replaces the whole list; pages are not appended here.
     */
    public static void setHealthSpecialList(final List<HealthSpecial> value) {
        healthSpecialList = value;
    }
}
