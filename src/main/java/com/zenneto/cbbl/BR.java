/*
 * Declares class BR, which holds only one int constant, _all, set to zero.
 */
package com.zenneto.cbbl;

public class BR {
  public static final int _all = 0;
}
