/*
 * Runs ExampleGameActivity through Robolectric's activity setup and sends log output to standard
 * out, so the init, login and pay log lines appear on the console.
 */
package com.sdk.example;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts the example game under Robolectric: mvn -B test -Dtest=ExampleRun */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {
	@Test
	public void run() {
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(ExampleGameActivity.class).setup();
	}
}
