// Stand-in for the Amazon ads SDK, which no registry here serves: targeting is a no-op.
package com.amazon.device.ads;

public class AdTargetingOptions {
  public AdTargetingOptions enableGeoLocation(boolean enable) { return this; }
}
