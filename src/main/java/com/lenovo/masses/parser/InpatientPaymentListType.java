/*
 * Gson TypeToken capturing List<InpatientPayment> so a JSON array yields typed elements.
 */
package com.lenovo.masses.parser;

import com.lenovo.masses.domain.InpatientPayment;

import java.util.List;

final class InpatientPaymentListType extends
        com.google.gson.reflect.TypeToken<List<InpatientPayment>> {
}
