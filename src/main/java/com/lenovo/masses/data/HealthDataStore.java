package com.lenovo.masses.data;

import com.lenovo.masses.domain.HealthYimiaoRecent;
import com.lenovo.masses.domain.HealthYimiaoSearch;
import com.lenovo.masses.domain.YiMiaoDetail;

import java.util.List;

/**
 * Vaccine lists and detail from the last vaccine replies. Each slot is null until set and replaced
 * whole.
 */
public final class HealthDataStore {

    /** Shared by the vaccine search and the by-date list, so the later reply wins. */
    private static List<HealthYimiaoSearch> yimiaoSearchList;
    private static List<HealthYimiaoRecent> yimiaoRecentList;
    private static YiMiaoDetail yiMiaoDetail;

    public static List<HealthYimiaoSearch> getYimiaoSearchList() {
        return yimiaoSearchList;
    }

    /**
     * Writes the slot shared by the search and the by-date list; getYimiaoSearchList then returns
     * whichever came last.
     */
    public static void setYimiaoList(final List<HealthYimiaoSearch> value) {
        yimiaoSearchList = value;
    }

    public static List<HealthYimiaoRecent> getYimiaoRecentList() {
        return yimiaoRecentList;
    }

    public static void setYimiaoRecentList(final List<HealthYimiaoRecent> value) {
        yimiaoRecentList = value;
    }

    public static YiMiaoDetail getYiMiaoDetail() {
        return yiMiaoDetail;
    }

    /**
     * Holds one vaccine detail; the next detail reply replaces it.
     */
    public static void setYimiaoDetail(final YiMiaoDetail value) {
        yiMiaoDetail = value;
    }
}
