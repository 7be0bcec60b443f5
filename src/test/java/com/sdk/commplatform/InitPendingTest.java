/*
 * Calls Init on a worker thread, then calls Login with only an application context before the main
 * looper has run. The test expects Login to succeed with 0 by using the activity stored from
 * Init's AppInfo. Init's own callback reports 0 only once the posted work runs when the looper
 * idles.
 */
package com.sdk.commplatform;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.sdk.commplatform.entry.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Init from a worker thread keeps its Activity but posts its work, so no bridge exists yet. */
@RunWith(RobolectricTestRunner.class)
public class InitPendingTest {
	@Test
	public void lazyCallWithAnApplicationContextUsesTheStoredActivity() throws InterruptedException {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final AppInfo appInfo = new AppInfo();
		appInfo.setAppId(10086);
		appInfo.setAppKey("key");
		appInfo.ctx = activity;
		final Answer<Integer> init = new Answer<Integer>();
		Thread worker = new Thread(new Runnable() {
			public void run() {
				Commplatform.getInstance().Init(0, appInfo, init);
			}
		});
		worker.start();
		// join makes sure Init has returned, and stored its activity, before Login is called.
		worker.join();
		final int[] login = { 1 };
		Commplatform.getInstance().Login(activity.getApplicationContext(), new MiscCallbackListener.OnLoginProcessListener() {
			public void finishLoginProcess(int code) {
				login[0] = code;
			}
		});
		// This is checked before the looper idles, so Login works while Init's work is still
		// pending.
		assertEquals(0, login[0]);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, init.ret);
	}
}
