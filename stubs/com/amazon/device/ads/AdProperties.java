// Stand-in for the Amazon ads SDK, which no registry here serves.
package com.amazon.device.ads;

public class AdProperties {
  public enum AdType { IMAGE_BANNER }

  /**
   * Fixed here, not the loaded ad's type.
   */
  public AdType getAdType() { return AdType.IMAGE_BANNER; }
}
