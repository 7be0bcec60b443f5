/*
 * Exercises GamePluginServiceBridge and SwitchData directly, without the Commplatform facade. The
 * first test expects every bridge call to fall back to a fixed answer: -5 from the init paths and
 * checkPaySuccess, and -1 from resume/exit, UniPay, getSkuDetails and getAppId. The session
 * getters fall back to null, empty or NotLogin. The other tests pin down SwitchData's list
 * conversions and its login-status mapping.
 */
package com.sdk.commplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import com.odin.plugable.api.game.model.BundleInfo;
import com.odin.plugable.api.game.model.BundleList;
import com.odin.plugable.api.game.model.GiftList;
import com.odin.plugable.api.game.model.MyGiftInfo;
import com.odin.plugable.api.game.model.MyGiftList;
import com.sdk.commplatform.entry.AppInfo;
import com.sdk.commplatform.entry.BuyInfo;
import com.sdk.commplatform.entry.LoginStatus;
import com.sdk.commplatform.impl.odin.GamePluginServiceBridge;
import com.sdk.commplatform.impl.util.SwitchData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** No framework init runs in this JVM, so the bridge finds no service; and SwitchData's rules. */
@RunWith(RobolectricTestRunner.class)
public class BridgeWithoutServiceTest {
	@Test
	public void bridgeWithoutItsServiceTakesItsFallbacks() {
		GamePluginServiceBridge bridge = new GamePluginServiceBridge();
		Answer<Integer> init = new Answer<Integer>();
		bridge.Init(0, new AppInfo(), init);
		assertEquals(-5, init.ret);
		final int[] flag = { 0 };
		// The lowercase init both returns -5 and passes -5 to finishInitProcess, so both channels
		// are asserted.
		assertEquals(-5, bridge.init(null, new AppInfo(), new OnInitCompleteListener() {
			public void destroy() {
			}

			public void finishInitProcess(int f) {
				flag[0] = f;
			}

			public void addCallbackListener(CallbackListener listener) {
			}
		}));
		assertEquals(-5, flag[0]);
		Answer<Boolean> paid = new Answer<Boolean>();
		bridge.checkPaySuccess("s1", null, paid);
		assertEquals(-5, paid.ret);
		// A failed check still passes Boolean.FALSE rather than null, so callers can unbox the
		// value.
		assertEquals(Boolean.FALSE, paid.value);
		Answer<Integer> resume = new Answer<Integer>();
		Answer<Integer> exit = new Answer<Integer>();
		bridge.gameResumeOrExit(null, resume, exit);
		// Both the resume callback and the exit callback receive -1, not just one of them.
		assertEquals(-1, resume.ret);
		assertEquals(-1, exit.ret);
		assertEquals(-1, bridge.UniPay(new BuyInfo(), null, null));
		assertEquals(-1, bridge.getSkuDetails(null, null));
		assertEquals(-1, bridge.getAppId());
		assertFalse(bridge.isLogined());
		assertNull(bridge.getLoginUin());
		assertNull(bridge.getAppName());
		// The session id falls back to an empty string while the uin falls back to null, so
		// callers must handle both kinds of empty.
		assertEquals("", bridge.getSessionId());
		assertEquals(LoginStatus.NotLogin, bridge.getLoginStatus());
	}

	@Test
	public void nullEntriesAreKeptInBundleAndMyGiftListsButDroppedFromGiftLists() {
		BundleList<BundleInfo> bundles = new BundleList<BundleInfo>();
		bundles.bundleList = Arrays.asList(new BundleInfo(), null);
		// A null entry survives the bundle conversion: two entries in, two out.
		assertEquals(2, SwitchData.switchToBundleList(bundles).bundleList.size());
		MyGiftList<MyGiftInfo> myGifts = new MyGiftList<MyGiftInfo>();
		myGifts.giftList = Arrays.asList(null, new MyGiftInfo());
		assertNull(SwitchData.switchToMyGiftList(myGifts).giftList.get(0));
		GiftList<Bundle> gifts = new GiftList<Bundle>();
		gifts.totalCount = 2;
		gifts.giftList = Arrays.asList(new Bundle(), null);
		// Gift lists drop the null entry, so the size becomes 1, but totalCount is copied
		// unchanged and stays 2.
		com.sdk.commplatform.entry.GiftList<Bundle> converted = SwitchData.switchToGiftList(gifts);
		assertEquals(1, converted.giftList.size());
		assertEquals(2, converted.totalCount);
	}

	@Test
	public void emptySourceListLeavesTheConvertedListNull() {
		BundleList<BundleInfo> bundles = new BundleList<BundleInfo>();
		bundles.bundleList = new ArrayList<BundleInfo>();
		// An empty source list comes back as a null list, not an empty one.
		assertNull(SwitchData.switchToBundleList(bundles).bundleList);
	}

	@Test
	public void loginStatusIsMappedByNameAndNullGivesNotLogin() {
		assertEquals(LoginStatus.GuestLogin,
				SwitchData.switchToLoginStatus(com.odin.plugable.api.game.model.LoginStatus.GuestLogin));
		// Statuses are mapped by enum name, and a null status gives NotLogin.
		assertEquals(LoginStatus.NotLogin, SwitchData.switchToLoginStatus(null));
	}
}
