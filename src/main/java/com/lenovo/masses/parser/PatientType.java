package com.lenovo.masses.parser;

import com.lenovo.masses.domain.Patient;

/**
 * @ClassName PatientType.java
 */
final class PatientType extends
        com.google.gson.reflect.TypeToken<Patient> {
}
