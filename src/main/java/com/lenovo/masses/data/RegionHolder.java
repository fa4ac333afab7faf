/*
 * Keeps the selected city and hospital in static fields; the ids read 0 and the names read null
 * until set.
 */
package com.lenovo.masses.data;

public final class RegionHolder {

    private static int cityId;
    private static String cityName;
    private static String hospitalName;
    private static int hospitalId;

    public static String getHospitalName() {
        return hospitalName;
    }

    public static void setHospitalName(final String value) {
        hospitalName = value;
    }

    public static int getHospitalId() {
        return hospitalId;
    }

    /**
     * City and hospital are set independently; changing the city does not reset the hospital id or
     * name, so old hospital values remain until their own setters run.
     */
    public static void setHospitalId(final int value) {
        hospitalId = value;
    }

    public static String getCityName() {
        return cityName;
    }

    public static void setCityName(final String value) {
        cityName = value;
    }

    public static int getCityId() {
        return cityId;
    }

    public static void setCityId(final int value) {
        cityId = value;
    }
}
