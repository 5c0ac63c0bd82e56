package com.calteren.dangerringtones;

import android.app.Activity;

/** The screen that the opening screen's start button opens. */
public class MainActivity extends Activity {
}
