package com.lenovo.masses.data;

import com.lenovo.masses.domain.HealthFirstaidClass;
import com.lenovo.masses.domain.HealthFirstaidMain;

import java.util.List;

/**
 * First-aid categories and the last first-aid page. Each slot is null until set and replaced whole.
 */
public final class FirstAidStore {

    private static List<HealthFirstaidMain> mainList;
    /** Shared by the class list and the search, so the later reply wins. */
    private static HealthFirstaidClass classPage;

    public static List<HealthFirstaidMain> getMainList() {
        return mainList;
    }

    /**
     * Stores the reference as given; null empties the slot.
     */
    public static void setFirstAidMainList(final List<HealthFirstaidMain> value) {
        mainList = value;
    }

    /**
     * May hold a search result rather than the class list, depending on which reply came last.
     */
    public static HealthFirstaidClass getClassPage() {
        return classPage;
    }

    public static void setFirstAidClass(final HealthFirstaidClass value) {
        classPage = value;
    }
}
