// Stand-in for the Amazon ads SDK, which no registry here serves: logging, testing and the key are no-ops.
package com.amazon.device.ads;

public final class AdRegistration {
  public static void enableLogging(boolean enable) {}

  public static void enableTesting(boolean enable) {}

  public static void setAppKey(String appKey) {}
}
