/*
 * Gson TypeToken capturing List<MyAddress> so a JSON array yields typed elements.
 */
package com.lenovo.masses.parser;

import com.lenovo.masses.domain.MyAddress;

import java.util.List;

final class MyAddressListType extends
        com.google.gson.reflect.TypeToken<List<MyAddress>> {
}
