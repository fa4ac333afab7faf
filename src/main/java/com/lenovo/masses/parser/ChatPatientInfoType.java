/*
 * Gson TypeToken supplying the ChatPatientInfo type as a JSON deserialization target.
 */
package com.lenovo.masses.parser;

import com.lenovo.masses.domain.ChatPatientInfo;

final class ChatPatientInfoType extends
        com.google.gson.reflect.TypeToken<ChatPatientInfo> {
}
