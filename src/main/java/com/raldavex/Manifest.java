package com.raldavex;

public final class Manifest {
  /**
   * Permission names, each prefixed with the package name com.raldavex.
   */
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.raldavex.permission.JPUSH_MESSAGE";
    public static final String MIPUSH_RECEIVE="com.raldavex.permission.MIPUSH_RECEIVE";
  }
}
