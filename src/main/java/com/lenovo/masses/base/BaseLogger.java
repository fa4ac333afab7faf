/*
 * Writes debug log messages tagged with the runtime subclass's simple name.
 */
package com.lenovo.masses.base;

import com.lenovo.masses.log.DebugLog;

public class BaseLogger {
    public void log(String message){
        DebugLog.log(getClass().getSimpleName(),message);
    }
}
