// Stand-in for the AdMob SDK, which no registry here serves.
package com.google.android.gms.ads;

public abstract class AdListener {
  public void onAdLoaded() {}

  public void onAdFailedToLoad(int errorCode) {}
}
