package com.lenovo.masses.data;

import com.lenovo.masses.domain.HealthNews;

/**
 * The health news item of the last i_getHealthNewsData reply. Null until set, replaced whole.
 */
public final class HealthNewsCache {

    private static HealthNews healthNews;

    public static HealthNews getHealthNews() {
        return healthNews;
    }

    /**
     * Holds one news item only; the next i_getHealthNewsData reply replaces it.
     */
    public static void setHealthNews(final HealthNews value) {
        healthNews = value;
    }
}
