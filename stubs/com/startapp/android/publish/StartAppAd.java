// Stand-in for the StartApp SDK, which no registry here serves: splash, slider and ad are no-ops.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import com.startapp.android.publish.splash.SplashConfig;

public class StartAppAd {
  public StartAppAd(Context context) {}

  public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {}

  public static void showSlider(Activity activity) {}

  public void onResume() {}

  public void onPause() {}

  public void onBackPressed() {}
}
