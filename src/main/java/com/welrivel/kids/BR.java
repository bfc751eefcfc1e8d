/*
 * Data-binding property id table holding only _all, set to zero.
 */
package com.welrivel.kids;

public class BR {
  public static final int _all = 0;
}
