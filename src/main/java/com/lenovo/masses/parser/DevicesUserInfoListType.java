/*
 * Gson TypeToken capturing List<DevicesUserInfo> so a JSON array yields typed elements.
 */
package com.lenovo.masses.parser;

import com.lenovo.masses.domain.DevicesUserInfo;

import java.util.List;

final class DevicesUserInfoListType extends
        com.google.gson.reflect.TypeToken<List<DevicesUserInfo>> {
}
