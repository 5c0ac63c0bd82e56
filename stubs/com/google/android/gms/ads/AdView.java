// Stand-in for the AdMob SDK, which no registry here serves: no ad network is reached, so every
// request fails with the network error.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
  private AdListener listener;

  public AdView(Context context) { super(context); }

  public void setAdSize(AdSize size) {}

  public void setAdUnitId(String adUnitId) {}

  public void setAdListener(AdListener listener) { this.listener = listener; }

  /**
   * Fails synchronously here; the real AdView answers asynchronously.
   */
  public void loadAd(AdRequest request) { listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR); }
}
