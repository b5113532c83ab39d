package com.renlato;

/**
 * Variable ids of the app's data-binding layouts. No layout declares a variable, so only the id
 * every build has, _all, stands here.
 */
public class BR {
  public static final int _all = 0;
}
