/*
 * Single no-argument callback, sendDataNow, that implementers act on when invoked.
 */
package com.zenneto.cbbl.interfaces;

public interface FragmentCommunicator {
    public void sendDataNow();
}
