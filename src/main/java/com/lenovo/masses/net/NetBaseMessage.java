/*
 * Adds nothing to BaseLogger and serves as the base that ThreadMessage extends.
 */
package com.lenovo.masses.net;

import com.lenovo.masses.base.BaseLogger;

public class NetBaseMessage extends BaseLogger {

}
