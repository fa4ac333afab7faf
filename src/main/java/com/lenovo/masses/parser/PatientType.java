package com.lenovo.masses.parser;

import com.lenovo.masses.domain.Patient;

/**
 * @ClassName PatientType.java
 */
final class PatientType extends
        com.a.a.c.a_2<Patient> {
}
