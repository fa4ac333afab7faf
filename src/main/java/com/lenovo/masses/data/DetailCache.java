package com.lenovo.masses.data;

import com.lenovo.masses.domain.HealthFirstaidClassDetailText;

/**
 * First-aid detail text of the last detail reply. Null until set, replaced whole.
 */
public final class DetailCache {

    private static HealthFirstaidClassDetailText detailText;

    public static HealthFirstaidClassDetailText getDetailText() {
        return detailText;
    }

    /**
     * Each first-aid detail reply overwrites the previous one; no history is kept.
     */
    public static void setFirstAidDetailText(final HealthFirstaidClassDetailText value) {
        detailText = value;
    }
}
