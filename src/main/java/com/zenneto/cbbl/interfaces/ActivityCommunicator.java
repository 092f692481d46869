/*
 * Single no-argument callback an implementer runs to set up its view.
 */
package com.zenneto.cbbl.interfaces;

public interface ActivityCommunicator {
    public void setUpView();
}
