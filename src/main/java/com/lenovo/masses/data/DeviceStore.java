package com.lenovo.masses.data;

import com.lenovo.masses.domain.DeviceInfo;
import com.lenovo.masses.domain.DevicesDetailAll;
import com.lenovo.masses.domain.DevicesUserInfo;
import com.lenovo.masses.domain.DevicesZL;
import com.lenovo.masses.domain.PatientDevices;
import com.lenovo.masses.domain.ResultData;

import java.util.List;

/**
 * Family health device data from the last device replies, and the blood pressure and pulse limits
 * and units taken from the last measurement data. Each slot is null until set and replaced whole.
 */
public final class DeviceStore {

    /**
     * Limits and units, written by the family health screen from the measurement units. A unit
     * that was never set stays "" so labels show no "null".
     */
    public static int systolicMax;
    /**
     * The int limits start at 0, so a check made before the screen writes them compares against 0
     * for both max and min.
     */
    public static int systolicMin;
    public static int diastolicMax;
    public static int diastolicMin;
    public static int pulseMax;
    public static int pulseMin;
    /**
     * Public and mutable, so any screen can overwrite a unit and the last writer wins.
     */
    public static String systolicUnit = "";
    public static String diastolicUnit = "";
    public static String pulseUnit = "";

    /**
     * Stored by reference; callers see each other's changes to these lists.
     */
    private static List<DevicesUserInfo> devicesUserInfos;
    private static List<PatientDevices> patientDevices;
    private static List<DevicesZL> devicesZLList;
    private static DeviceInfo deviceInfo;
    private static ResultData resultData;
    /** Measurement data shown by the family health screen and its history screen. */
    private static DevicesDetailAll devicesDetailAll;

    public static List<DevicesUserInfo> getDevicesUserInfos() {
        return devicesUserInfos;
    }

    public static void setDevicesUserInfoList(final List<DevicesUserInfo> value) {
        devicesUserInfos = value;
    }

    public static List<PatientDevices> getPatientDevices() {
        return patientDevices;
    }

    public static void setPatientDevices(final List<PatientDevices> value) {
        patientDevices = value;
    }

    public static List<DevicesZL> getDevicesZLList() {
        return devicesZLList;
    }

    public static void setDevicesZlList(final List<DevicesZL> value) {
        devicesZLList = value;
    }

    public static DeviceInfo getDeviceInfoResult() {
        return deviceInfo;
    }

    /**
     * Holds one device; the next device reply replaces it.
     */
    public static void setDeviceInfo(final DeviceInfo value) {
        deviceInfo = value;
    }

    public static ResultData getResultData() {
        return resultData;
    }

    public static void setResultData(final ResultData value) {
        resultData = value;
    }

    public static DevicesDetailAll getDevicesDetailAll() {
        return devicesDetailAll;
    }

    /** Same slot as getDevicesDetailAll. */
    public static DevicesDetailAll getDetail() {
        return devicesDetailAll;
    }

    /** Same slot as getDevicesDetailAll. */
    public static DevicesDetailAll getDevicesUserDetail() {
        return devicesDetailAll;
    }

    /**
     * Changes what all three getters above return, so the history screen shows the same data as
     * the family health screen.
     */
    public static void setDevicesDetailAll(final DevicesDetailAll value) {
        devicesDetailAll = value;
    }

    /** Same slot as setDevicesDetailAll. */
    public static void setDetail(final DevicesDetailAll value) {
        devicesDetailAll = value;
    }
}
