// Stand-in for the StartApp SDK, which no registry here serves.
package com.startapp.android.publish.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {
  public Banner(Context context, AttributeSet attrs) { super(context, attrs); }

  public void hideBanner() { setVisibility(GONE); }
}
