/*
 * Static slots that chat reply handling fills and chat screens read later. Nothing is copied: each
 * getter returns exactly the reference the last setter stored, and a reader that runs before any
 * reply gets null.
 */
package com.lenovo.masses.data;

import com.lenovo.masses.domain.ChatJKZS;
import com.lenovo.masses.domain.ChatPatientInfo;
import com.lenovo.masses.domain.GroupApply;
import com.lenovo.masses.domain.PatientFriendsByDep;

import java.util.List;

/**
 * Self-reports, user info, group applications and found patient friends from the last chat replies.
 * Each slot is null until set and replaced whole.
 */
public final class ChatDataHolder {

    private static List<ChatJKZS> jkzsList;
    private static ChatPatientInfo patientInfo;
    private static List<GroupApply> groupApplyList;
    private static List<PatientFriendsByDep> patientFriends;

    /**
     * Paired with setJkzsList despite the different capitalisation.
     */
    public static List<ChatJKZS> getJKZSList() {
        return jkzsList;
    }

    public static void setJkzsList(final List<ChatJKZS> value) {
        jkzsList = value;
    }

    public static ChatPatientInfo getPatientInfo() {
        return patientInfo;
    }

    public static void setPatientInfo(final ChatPatientInfo value) {
        patientInfo = value;
    }

    public static List<GroupApply> getGroupApplyList() {
        return groupApplyList;
    }

    public static void setGroupApplyList(final List<GroupApply> value) {
        groupApplyList = value;
    }

    public static List<PatientFriendsByDep> getPatientFriends() {
        return patientFriends;
    }

    /**
     * ResultHandler.handlePatientFriends fills this for both the by-department reply and the
     * search reply, so it holds whichever of the two arrived last.
     */
    public static void setPatientFriends(final List<PatientFriendsByDep> value) {
        patientFriends = value;
    }
}
