/*
 * Holds check-in results in static fields so that one screen can store a response and a later
 * screen can read it. Each getter returns the reference last passed to its setter, or null before
 * any set. Single results and lists sit in separate slots, so setting one never clears another.
 */
package com.lenovo.masses.data;

import com.lenovo.masses.domain.Qiandao;
import com.lenovo.masses.domain.QiandaoByName;
import com.lenovo.masses.domain.QiandaoByPhone;

import java.util.List;

public final class CheckInCache {

    private static Qiandao checkIn;
    /**
     * Lists are stored by reference without copying, so later edits a caller makes to a passed
     * list show up in later reads.
     */
    private static List<QiandaoByName> checkInByNameList;
    private static QiandaoByName checkInByName;
    private static List<QiandaoByPhone> checkInByPhoneList;

    public static List<QiandaoByPhone> getCheckInByPhoneList() {
        return checkInByPhoneList;
    }

    public static void setCheckInByPhoneList(final List<QiandaoByPhone> value) {
        checkInByPhoneList = value;
    }

    public static Qiandao getCheckIn() {
        return checkIn;
    }

    public static QiandaoByName getCheckInByName() {
        return checkInByName;
    }

    public static void setCheckInByName(final QiandaoByName value) {
        checkInByName = value;
    }

    public static void setCheckIn(final Qiandao value) {
        checkIn = value;
    }

    public static List<QiandaoByName> getCheckInByNameList() {
        return checkInByNameList;
    }

    public static void setCheckInByNameList(final List<QiandaoByName> value) {
        checkInByNameList = value;
    }
}
