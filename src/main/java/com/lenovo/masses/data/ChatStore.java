package com.lenovo.masses.data;

import com.lenovo.masses.domain.ChatDepartment;
import com.lenovo.masses.domain.ChatDoctor;
import com.lenovo.masses.domain.ReturnResult;

/**
 * Chat departments, chat doctors and the result of the last chat record or message sent. Each slot
 * is null until set and replaced whole.
 */
public final class ChatStore {

    private static ChatDepartment chatDepartment;
    /**
     * Shared by i_getChatDoctor and i_getDoctorListByHZ, so the later reply wins.
     */
    private static ChatDoctor chatDoctor;
    /**
     * Sending a chat record and sending a message both write here, so each send overwrites the
     * other's result.
     */
    private static ReturnResult returnResult;

    public static ChatDepartment getChatDepartment() {
        return chatDepartment;
    }

    public static void setChatDepartment(final ChatDepartment value) {
        chatDepartment = value;
    }

    public static ChatDoctor getChatDoctor() {
        return chatDoctor;
    }

    /**
     * Overwrites whatever either chat-doctor reply set last.
     */
    public static void setChatDoctors(final ChatDoctor value) {
        chatDoctor = value;
    }

    public static ReturnResult getReturnResult() {
        return returnResult;
    }

    public static void setReturnResult(final ReturnResult value) {
        returnResult = value;
    }
}
