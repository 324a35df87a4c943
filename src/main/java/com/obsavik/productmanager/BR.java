package com.obsavik.productmanager;

/**
 * Ids of the binding variables. 0 stands for every property, and "handler" is the one variable the
 * bindings use.
 */
public class BR {
  public static final int _all = 0;

  public static final int handler = 1;
}
