package com.lenovo.masses.data;

import com.lenovo.masses.domain.Advice;

import java.util.List;

/**
 * Holds the advice list of the last i_getAdviceList reply. Null until set, replaced whole.
 */
public final class AdviceStore {

    private static List<Advice> advices;

    public static List<Advice> getAdvices() {
        return advices;
    }

    /**
     * Stores the reference as given; null empties the slot for every reader.
     */
    public static void setAdvices(final List<Advice> value) {
        advices = value;
    }
}
