package com.renrovan;

public final class Manifest {
  public static final class permission {
    /**
     * Constant holding the package's C2D_MESSAGE permission name.
     */
    public static final String C2D_MESSAGE="com.renrovan.permission.C2D_MESSAGE";
  }
}
