// Stand-in for the StartApp SDK, which no registry here serves: init is a no-op.
package com.startapp.android.publish;

import android.content.Context;

public final class StartAppSDK {
  public static void init(Context context, String developerId, String appId, boolean returnAds) {}
}
