/*
 * Gson TypeToken supplying the InHospital type as a JSON deserialization target.
 */
package com.lenovo.masses.parser;

import com.lenovo.masses.domain.InHospital;

final class InHospitalType extends
        com.google.gson.reflect.TypeToken<InHospital> {
}
