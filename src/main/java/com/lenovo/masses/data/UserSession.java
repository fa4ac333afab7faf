/*
 * Holds the session in static fields: login flags and time, the patient, server results, user,
 * settings, and the main screen's modules and ads. clearPatientData is the one method that reaches
 * beyond its own fields. It drops the patient here and in HospitalDataStore and clears the
 * consumption holder and the stored patient preferences. When the main screen is current, it also
 * sends a setSideBackGround message.
 */
package com.lenovo.masses.data;

import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.domain.MainAd;
import com.lenovo.masses.domain.MainModule;
import com.lenovo.masses.domain.MassesSetting;
import com.lenovo.masses.domain.Patient;
import com.lenovo.masses.domain.ResultData;
import com.lenovo.masses.domain.ReturnResult;
import com.lenovo.masses.domain.User;
import com.lenovo.masses.ui.LX_MainActivity;
import com.lenovo.masses.utils.CommonUtils;

import java.util.Date;
import java.util.List;

public final class UserSession {

    /**
     * These are Boolean wrappers, not primitives, so loggedIn and autoLogin read null until set,
     * and unboxing them before that throws NullPointerException.
     */
    private static Boolean loggedIn;
    /**
     * Separate from HospitalDataStore's patient; setting one does not update the other, and only
     * clearPatientData clears both.
     */
    private static Patient patient;
    private static Date lastLogin;
    private static Boolean autoLogin;
    private static ResultData resultData;
    private static ReturnResult returnResult;
    private static User user;
    private static MassesSetting settings;
    private static List<MainModule> mainModules;
    private static List<MainAd> mainAds;
    private static String lastMessage;
    public static String CHANNEL_ID_KEY = "ChannelId";
    public static String USER_XML_KEY = "User_XML_String";
    private static String cachedXml = "";

    public static void clearPatientData() {
        // HospitalDataStore.setPatient(null) also empties its prestores list.
        HospitalDataStore.setPatient(null);
        patient = null;
        ConsumptionHolder.setConsumption(null);
        // Overwrites the stored JSON that HospitalDataStore.getPatient would otherwise reload, so
        // the cleared patient is not restored from preferences.
        CommonUtils.putPref("Patient", "");
        CommonUtils.putPref("Patient_list", "");
        // The message is sent only when LX_MainActivity is the current activity and is skipped
        // elsewhere.
        if (BaseActivity.currentActivity instanceof LX_MainActivity) {
            CommonUtils.sendIntMessage("setSideBackGround", 0);
        }
    }

    public static ReturnResult getReturnResult() {
        return returnResult;
    }

    public static void setReturnResult(final ReturnResult value) {
        returnResult = value;
    }

    public static Boolean getLoggedIn() {
        return loggedIn;
    }

    public static void setLoggedIn(final Boolean value) {
        loggedIn = value;
    }

    public static Patient getPatient() {
        return patient;
    }

    public static void setPatient(final Patient value) {
        patient = value;
    }

    public static Date getLastLogin() {
        return lastLogin;
    }

    public static void setLastLogin(final Date value) {
        lastLogin = value;
    }

    public static Boolean getAutoLogin() {
        return autoLogin;
    }

    public static void setAutoLogin(final Boolean value) {
        autoLogin = value;
    }

    public static ResultData getResultData() {
        return resultData;
    }

    public static void setResultData(final ResultData value) {
        resultData = value;
    }

    public static void setUser(final User value) {
        user = value;
    }

    public static void setSettings(final MassesSetting value) {
        settings = value;
    }

    public static List<MainModule> getMainModules() {
        return mainModules;
    }

    public static void setMainModules(final List<MainModule> value) {
        mainModules = value;
    }

    public static List<MainAd> getMainAds() {
        return mainAds;
    }

    public static void setMainAds(final List<MainAd> value) {
        mainAds = value;
    }

    public static String getLastMessage() {
        return lastMessage;
    }

    public static void setLastMessage(final String value) {
        lastMessage = value;
    }
}
