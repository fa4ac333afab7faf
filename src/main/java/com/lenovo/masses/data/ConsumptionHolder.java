package com.lenovo.masses.data;

import com.lenovo.masses.domain.Consumption;

/**
 * Consumption records of the last i_getUserXFJL reply. Null until set, replaced whole.
 */
public final class ConsumptionHolder {

    private static Consumption consumption;

    public static Consumption getConsumption() {
        return consumption;
    }

    /**
     * Stores the reference as given; null empties the slot for every reader.
     */
    public static void setConsumption(final Consumption value) {
        consumption = value;
    }
}
