package com.zenneto.cbbl.model;

/**
 * Only named as the parameter type of the adapters' getPosition(AccountInfo); it carries no data.
 */
public class AccountInfo {
}
