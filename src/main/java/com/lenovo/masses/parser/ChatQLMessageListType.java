/*
 * Gson TypeToken capturing List<ChatQLMessage> so a JSON array yields typed elements.
 */
package com.lenovo.masses.parser;

import com.lenovo.masses.domain.ChatQLMessage;

import java.util.List;

final class ChatQLMessageListType extends
        com.google.gson.reflect.TypeToken<List<ChatQLMessage>> {
}
