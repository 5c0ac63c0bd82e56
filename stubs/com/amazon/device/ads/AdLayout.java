// Stand-in for the Amazon ads SDK, which no registry here serves: no ad network is reached, so every
// request fails.
package com.amazon.device.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdLayout extends FrameLayout implements Ad {
  private DefaultAdListener listener;

  public AdLayout(Context context, AttributeSet attrs) { super(context, attrs); }

  public void setListener(DefaultAdListener listener) { this.listener = listener; }

  /**
   * Fails synchronously here; the real SDK answers asynchronously.
   */
  public void loadAd(AdTargetingOptions options) { listener.onAdFailedToLoad(this, new AdError()); }

  public void destroy() {}
}
