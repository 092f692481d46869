package com.zenneto.cbbl.configurationAndSettings;

import android.content.Context;

/**
 * Supplies the g_code sent at login and registration.
 */
public class DeviceInformationClass {

    public DeviceInformationClass(Context context) {
    }

    public String getHeaderInfo() {
        return Configuration.G_CODE;
    }
}
