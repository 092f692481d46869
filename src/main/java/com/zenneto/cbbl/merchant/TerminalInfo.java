package com.zenneto.cbbl.merchant;

/**
 * A merchant terminal: the id sent to the server and the name shown in the spinner.
 */
public class TerminalInfo {
    private String terminalId;
    private String terminalName;

    public TerminalInfo(String terminalId, String terminalName) {
        this.terminalId = terminalId;
        this.terminalName = terminalName;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getTerminalName() {
        return terminalName;
    }
}
