/*
 * Checks that a game calling the platform before any Init still gets answers. The session getters
 * give a null uin and an empty session id. getSkuDetails then starts the framework on its own,
 * returns 0 and calls back with 0 and a non-null list.
 */
package com.sdk.commplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.sdk.commplatform.entry.SkuDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A game's first call comes before any Init, in a JVM of its own. */
@RunWith(RobolectricTestRunner.class)
public class FirstCallTest {
	@Test
	public void firstCallStartsTheFrameworkItself() {
		Commplatform platform = Commplatform.getInstance();
		assertNull(platform.getLoginUin());
		assertEquals("", platform.getSessionId());
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Answer<List<SkuDetail>> skus = new Answer<List<SkuDetail>>();
		assertEquals(0, platform.getSkuDetails(activity, skus));
		assertEquals(0, skus.ret);
		assertNotNull(skus.value);
	}
}
