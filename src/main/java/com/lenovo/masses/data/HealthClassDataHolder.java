package com.lenovo.masses.data;

import com.lenovo.masses.domain.HealthZXClass;

import java.util.List;

/**
 * Health information classes, set from the server reply or from the cached reply text. Null until
 * set, replaced whole.
 */
public final class HealthClassDataHolder {

    private static List<HealthZXClass> healthZXClasses;

    public static List<HealthZXClass> getHealthZXClasses() {
        return healthZXClasses;
    }

    /**
     * Both setters write one slot, so a parse of the cached text can overwrite a newer server
     * reply, and the reverse.
     */
    public static void setHealthZXClasses(final List<HealthZXClass> value) {
        healthZXClasses = value;
    }

    /** Same slot as setHealthZXClasses. */
    public static void setHealthClassList(final List<HealthZXClass> value) {
        healthZXClasses = value;
    }
}
