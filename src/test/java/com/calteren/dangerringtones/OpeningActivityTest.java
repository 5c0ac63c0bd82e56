/*
 * Robolectric tests drive OpeningActivity through launch, clicks, direct ad-listener callbacks,
 * back press and teardown, then check layout rules, started intents and tagged log lines. Each
 * test gets a fresh activity from launch, and the stub SDKs fail every Amazon and AdMob request
 * synchronously during it, so every test starts from the failed-ads layout and logs.
 */
package com.calteren.dangerringtones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amazon.device.ads.AdProperties;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class OpeningActivityTest {

  /**
   * Kept beside the activity so the teardown test can push it through pause, stop and destroy.
   */
  private ActivityController<OpeningActivity> controller;
  private OpeningActivity activity;

  @Before
  public void launch() {
    // setup() runs create, start and resume and makes the window visible, so the ad requests and
    // their stub failures happen before any test body runs.
    controller = Robolectric.buildActivity(OpeningActivity.class).setup();
    activity = controller.get();
  }

  /**
   * Gives the anchor view id, or RelativeLayout.TRUE, for the verb, and 0 when the rule is unset;
   * the cast throws if the view's layout params are not RelativeLayout's.
   */
  private int rule(int viewId, int verb) {
    return ((RelativeLayout.LayoutParams) activity.findViewById(viewId).getLayoutParams())
        .getRule(verb);
  }

  /**
   * Collects messages in logging order under the tag held by the given string resource, so the
   * tests follow whatever tag text the app uses.
   */
  private List<String> logs(int tagId) {
    List<String> messages = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(activity.getString(tagId))) {
      messages.add(item.msg);
    }
    return messages;
  }

  @Test
  public void launchSizesIconSetsFontAndPinsBanners() {
    DisplayMetrics metrics = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    View icon = activity.findViewById(R.id.ivIcon);
    // The int cast truncates rather than rounds: a 1000-pixel-wide display gives 550, and the
    // height must equal the width.
    assertEquals((int) (metrics.widthPixels * 0.55), icon.getLayoutParams().width);
    assertEquals(icon.getLayoutParams().width, icon.getLayoutParams().height);
    TextView otherApps = activity.findViewById(R.id.other_apps_text_view);
    assertEquals("fonts/other_apps.ttf",
        shadowOf(otherApps.getTypeface()).getFontDescription().getFamilyName());
    assertSame(activity.findViewById(R.id.openLayout),
        activity.findViewById(R.id.admob_banner).getParent());
    assertEquals(RelativeLayout.TRUE, rule(R.id.admob_banner, RelativeLayout.ALIGN_PARENT_TOP));
    // No ad network answers here, so the Amazon request failed.
    assertEquals(R.id.startapp_banner, rule(R.id.start_button, RelativeLayout.ABOVE));
  }

  @Test
  public void startButtonOpensMainActivity() {
    activity.findViewById(R.id.start_button).performClick();
    // Removes and returns the intent the click queued; it is null, and so this line throws a
    // NullPointerException, if the click started nothing.
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
  }

  @Test
  public void otherAppsOpensMarket() {
    activity.findViewById(R.id.other_apps_text_view).performClick();
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, started.getAction());
    assertEquals(activity.getString(R.string.market_uri), started.getDataString());
  }

  @Test
  public void amazonLoadedHidesStartAppBannerAndMovesButton() {
    // Calls the callback directly to simulate a success that the stub AdLayout never produces.
    activity.new AmazonBannerListener().onAdLoaded(null, new AdProperties());
    assertEquals(View.GONE, activity.findViewById(R.id.startapp_banner).getVisibility());
    assertEquals(R.id.amazon_banner, rule(R.id.start_button, RelativeLayout.ABOVE));
  }

  @Test
  public void adMobLoadedMovesOtherAppsBelowBanner() {
    activity.new AdMobBannerListener().onAdLoaded();
    assertEquals(R.id.admob_banner, rule(R.id.other_apps_text_view, RelativeLayout.BELOW));
    // Exactly one line is expected under the success tag, so the launch's failed request must not
    // log there.
    assertEquals(Arrays.asList(activity.getString(R.string.admob_success_message)),
        logs(R.string.admob_success));
  }

  @Test
  public void adMobFailureLogsReasonForEachCode() {
    OpeningActivity.AdMobBannerListener listener = activity.new AdMobBannerListener();
    // 42 lies outside the stub's codes 0 to 3, so it takes the listener's fallback and logs
    // "unknown error".
    int[] codes = {AdRequest.ERROR_CODE_INTERNAL_ERROR, AdRequest.ERROR_CODE_INVALID_REQUEST,
        AdRequest.ERROR_CODE_NETWORK_ERROR, AdRequest.ERROR_CODE_NO_FILL, 42};
    for (int code : codes) {
      listener.onAdFailedToLoad(code);
    }
    // The first line is the launch's own request, failed with the network error.
    assertEquals(Arrays.asList("network Error", "internal error", "invalid request",
        "network Error", "no fill", "unknown error"), logs(R.string.admob_error));
  }

  @Test
  public void backPressFinishesAndDestroyRunsClean() {
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
    // Runs the rest of the lifecycle after finishing; the test passes if teardown throws nothing.
    controller.pause().stop().destroy();
  }
}
