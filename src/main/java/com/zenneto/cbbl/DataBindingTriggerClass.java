/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.zenneto.cbbl;

public class DataBindingTriggerClass  {

}
