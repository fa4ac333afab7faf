package com.lenovo.masses.parser;

import com.lenovo.masses.domain.ChatJKZS;

import java.util.List;

/**
 * 健康指数
 */
final class ChatJKZSListType extends
        com.google.gson.reflect.TypeToken<List<ChatJKZS>> {
}
