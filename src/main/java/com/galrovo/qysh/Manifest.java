/*
 * Holds the fully qualified name of a custom message permission as a compile-time string constant.
 */
package com.galrovo.qysh;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.galrovo.qysh.permission.JPUSH_MESSAGE";
  }
}
