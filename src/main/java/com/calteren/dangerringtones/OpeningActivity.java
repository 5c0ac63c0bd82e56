/*
 * Shows the launch screen: a StartApp splash and slider, then the opening layout with a scaled
 * icon, a start button that opens MainActivity, and a styled text that opens a store link. Two
 * banners are requested during creation. The Amazon banner's listener re-anchors the start button
 * above either the StartApp banner or the Amazon banner. The AdMob banner is added in code at the
 * top, and its listener moves the other-apps text below it. Resume, pause and back-press events
 * are forwarded to one StartAppAd instance, and the Amazon banner is destroyed with the activity.
 */
package com.calteren.dangerringtones;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdTargetingOptions;
import com.amazon.device.ads.DefaultAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.Banner;
import com.startapp.android.publish.splash.SplashConfig;

public class OpeningActivity extends Activity {

  private Button startButton;
  private AdLayout amazonAdBanner;
  private TextView tvOtherApps;
  private ImageView ivIcon;
  private RelativeLayout openRelativeLayout;

  private static final String APP_KEY = "YOUR_AMAZON_APP_KEY";
  private static final String DEVELOPER_ID = "YOUR_STARTAPP_DEVELOPER_ID";
  private static final String APP_ID = "YOUR_STARTAPP_APP_ID"; 

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    // The splash is requested before the layout is set, with the app name, a square logo and
    // portrait orientation.
    StartAppAd.showSplash(this, savedInstanceState,
          new SplashConfig()
              .setTheme(SplashConfig.Theme.OCEAN)
              .setAppName(getString(R.string.app_name))
              .setLogo(R.drawable.icon_360x360) // resource ID
              .setOrientation(SplashConfig.Orientation.PORTRAIT)
      );
    
    setContentView(R.layout.activity_opening);
    StartAppSDK.init(this, DEVELOPER_ID, APP_ID, true);
    StartAppAd.showSlider(this);
    
    startButton = findViewById(R.id.start_button);
    tvOtherApps = findViewById(R.id.other_apps_text_view);
    ivIcon = findViewById(R.id.ivIcon);
    // The font is loaded here but only applied to the other-apps text after the start button's
    // listener is attached.
    Typeface otherAppsFont = Typeface.createFromAsset(getAssets(),"fonts/other_apps.ttf");
    openRelativeLayout = findViewById(R.id.openLayout);
    
    // enable/disable log records
    AdRegistration.enableLogging(false);
    // enable/disable testing mode
    AdRegistration.enableTesting(false);
    
    amazonAdBanner = findViewById(R.id.amazon_banner);
    // Listen to events happening on the ad
    amazonAdBanner.setListener(new AmazonBannerListener());
    
    AdRegistration.setAppKey(APP_KEY);
    
    loadBannerAd();
    loadAdMobBannerAd();
    
    DisplayMetrics displaymetrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
    // The icon is made square at 55% of the screen width, truncated to an int. For example, a 1080
    // px wide screen gives 594 × 594. The change is made in onCreate, so it applies from the first
    // layout pass.
    int iconWidthHeight = (int)(displaymetrics.widthPixels * 0.55);
    ivIcon.getLayoutParams().width = iconWidthHeight;
    ivIcon.getLayoutParams().height = iconWidthHeight;
    
    startButton.setOnClickListener(new View.OnClickListener() {
      
      @Override
      public void onClick(View v) {
      Intent i = new Intent(OpeningActivity.this, MainActivity.class);
      startActivity(i);
      }
    });
    
    tvOtherApps.setTypeface(otherAppsFont);
    
    tvOtherApps.setOnClickListener(new View.OnClickListener() {
      
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(getString(R.string.market_uri)));
        startActivity(intent);
        
      }
    });
  }
  
  /**
   * Created with the activity instance when the field is initialised, and shared by onResume,
   * onPause and onBackPressed.
   */
  private StartAppAd startAppAd = new StartAppAd(this);
  @Override
  public void onResume() {
    super.onResume();
    startAppAd.onResume();
  }
  
  @Override
  public void onPause() {
    super.onPause();
    startAppAd.onPause();
  }

  @Override
  public void onBackPressed() {
    // StartApp is told about the back press before super handles it.
    startAppAd.onBackPressed();
    super.onBackPressed();
  }
  
  /**
   * Switches which banner the start button sits above. On failure, the button is anchored above
   * the StartApp banner. On success, the StartApp banner is hidden and the button is anchored
   * above the Amazon banner. Both cases use the same bottom margin from dimens.
   */
  class AmazonBannerListener extends DefaultAdListener {
    
    /**
     * Called when an ad fails to load.
     * */
    @Override
    public void onAdFailedToLoad(Ad ad, AdError error) {
          // Fresh params replace the button's XML params entirely, so every rule it needs,
          // including centring, must be added again here.
          RelativeLayout.LayoutParams buttonParameters = new RelativeLayout.LayoutParams(
          RelativeLayout.LayoutParams.WRAP_CONTENT,
          RelativeLayout.LayoutParams.WRAP_CONTENT);
      buttonParameters.addRule(RelativeLayout.ABOVE, R.id.startapp_banner);
      buttonParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
      buttonParameters.bottomMargin = (int) getResources().getDimension(
          R.dimen.button_margin_bottom);
      startButton.setLayoutParams(buttonParameters);
    }
    
    /**
     * Called when an ad is loaded.
     * */
    @Override
    public void onAdLoaded(Ad ad, AdProperties adProperties) {
      Log.i("OA", adProperties.getAdType().toString() + " ad loaded successfully.");
      // Hiding the StartApp banner leaves the Amazon banner as the only one shown under the
      // button.
      Banner banner = findViewById(R.id.startapp_banner);
      banner.hideBanner();
      
      // set proper layout params for startButton
      RelativeLayout.LayoutParams buttonParameters = new RelativeLayout.LayoutParams(
          RelativeLayout.LayoutParams.WRAP_CONTENT,
          RelativeLayout.LayoutParams.WRAP_CONTENT);
      buttonParameters.addRule(RelativeLayout.ABOVE, R.id.amazon_banner);
      buttonParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
      buttonParameters.bottomMargin = (int) getResources().getDimension(
          R.dimen.button_margin_bottom);
      startButton.setLayoutParams(buttonParameters);
    }
    
    @Override
    public void onAdExpanded(Ad ad) {
    }
    
    @Override
    public void onAdCollapsed(Ad ad) {
    }
  
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
    amazonAdBanner.destroy();
  }
  
  /**
   * Builds the AdMob banner in code, requests an ad, and adds the banner to the root layout,
   * centred at the top.
   */
  public void loadAdMobBannerAd() {
    AdView adMobBanner = new AdView(this);
    adMobBanner.setAdSize(AdSize.BANNER);
    adMobBanner.setAdUnitId(getResources().getString(R.string.admob_main_banner));
    // The id lets the listener place the other-apps text BELOW this banner once an ad arrives.
    adMobBanner.setId(R.id.admob_banner);
    adMobBanner.setAdListener(new AdMobBannerListener());
    
    AdRequest adRequest = new AdRequest.Builder().build();
    
    adMobBanner.loadAd(adRequest);
    
    RelativeLayout.LayoutParams parameters = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT, 
        RelativeLayout.LayoutParams.WRAP_CONTENT);
    parameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
    parameters.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    openRelativeLayout.addView(adMobBanner, parameters);
  }
  
  class AdMobBannerListener extends AdListener {
    /**
     * Called when an ad fails to load.
     * */
    @Override
    public void onAdFailedToLoad(int errorCode) {
      super.onAdFailedToLoad(errorCode);
      // The log tag comes from a string resource, and the message is the text that getErrorReason
      // picks for the code.
      Log.e(getResources().getString(R.string.admob_error), getErrorReason(errorCode));
    }
    
    /**
     * Called when an ad is loaded.
     * */
    @Override
    public void onAdLoaded() {
      super.onAdLoaded();
      Log.i(getResources().getString(R.string.admob_success), getResources().getString(R.string.admob_success_message));
      RelativeLayout.LayoutParams otherAppsParameters = new RelativeLayout.LayoutParams(
          RelativeLayout.LayoutParams.WRAP_CONTENT, 
          RelativeLayout.LayoutParams.WRAP_CONTENT);
      // The text moves under the banner only after a successful load. On failure it keeps its
      // position from the layout XML.
      otherAppsParameters.addRule(RelativeLayout.BELOW, R.id.admob_banner);
      otherAppsParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
      
      tvOtherApps.setLayoutParams(otherAppsParameters);
    }
  }
    
  /**
   * Maps the four AdRequest error codes to short text. Any other code falls through the switch and
   * returns "unknown error".
   */
  private String getErrorReason(int errorCode) {
    String errorReason = "unknown error";
    switch(errorCode) {
      case AdRequest.ERROR_CODE_INTERNAL_ERROR:
        errorReason = "internal error";
        break;
      case AdRequest.ERROR_CODE_INVALID_REQUEST:
        errorReason = "invalid request";
        break;
      case AdRequest.ERROR_CODE_NETWORK_ERROR:
        errorReason = "network Error";
        break;
      case AdRequest.ERROR_CODE_NO_FILL:
        errorReason = "no fill";
        break;
    }
    return errorReason;
  }
  
  /**
   * Requests an Amazon banner with geolocation targeting enabled. The outcome arrives in
   * AmazonBannerListener.
   */
  public void loadBannerAd() {
          AdTargetingOptions adOptions = new AdTargetingOptions();
          //optional ad targeting (e.g.)
          adOptions.enableGeoLocation(true);
    amazonAdBanner.loadAd(adOptions);
  }
}
