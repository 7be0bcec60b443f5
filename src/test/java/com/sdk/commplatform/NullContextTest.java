/*
 * Checks how the platform refuses when no usable context reaches it, in a JVM where no context is
 * ever stored. Init with an empty AppInfo calls back exactly once with -1 and a null value. init
 * with a null activity finishes with -9990, and Login or LoginEx with a null context report -13. A
 * null callback or a null AppInfo makes Init return before the service is ever registered.
 */
package com.sdk.commplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.Bundle;

import com.odin.framework.foundation.Framework;
import com.sdk.commplatform.entry.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** No context is ever kept in this JVM, so the framework refuses every init. */
@RunWith(RobolectricTestRunner.class)
public class NullContextTest {
	@Test
	public void initWithNullContextAnswersMinusOne() {
		Answer<Integer> init = new Answer<Integer>();
		Commplatform.getInstance().Init(0, new AppInfo(), init);
		assertEquals(1, init.calls);
		assertEquals(-1, init.ret);
		assertNull(init.value);
	}

	@Test
	public void everyPathReportsTheRefusal() {
		final int[] codes = { 0, 0 };
		Commplatform.getInstance().init(null, new AppInfo(), new OnInitCompleteListener() {
			public void destroy() {
			}

			public void finishInitProcess(int flag) {
				codes[0] = flag;
			}

			public void addCallbackListener(CallbackListener listener) {
			}
		});
		Commplatform.getInstance().Login(null, new MiscCallbackListener.OnLoginProcessListener() {
			public void finishLoginProcess(int code) {
				codes[1] = code;
			}
		});
		Answer<Bundle> loginEx = new Answer<Bundle>();
		Commplatform.getInstance().LoginEx(null, new Bundle(), loginEx);
		assertEquals(-9990, codes[0]);
		assertEquals(-13, codes[1]);
		assertEquals(-13, loginEx.ret);
	}

	@Test
	public void initChecksItsArgumentsBeforeAnything() {
		AppInfo appInfo = new AppInfo();
		appInfo.ctx = Robolectric.buildActivity(Activity.class).setup().get();
		// A null listener ends Init early, with no service registration.
		Commplatform.getInstance().Init(0, appInfo, null);
		Answer<Integer> init = new Answer<Integer>();
		Commplatform.getInstance().Init(0, null, init);
		// Zero calls shows that a null AppInfo is rejected without any callback.
		assertEquals(0, init.calls);
		assertNull(Framework.getInstance().findService("GamePluginService", "IServiceGamePlugin"));
	}
}
