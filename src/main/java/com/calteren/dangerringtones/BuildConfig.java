package com.calteren.dangerringtones;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
