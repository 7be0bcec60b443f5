/*
 * Drives each platform job through Commplatform the way a game would, against the
 * GamePluginService that Init registers with the framework. setUp initialises in landscape,
 * fetches that service to clear its paid switch, and logs out without resetting auto-login. Every
 * test therefore starts signed out, with purchases failing until the test sets service.paid. Tests
 * that need a user call login(), which asserts code 0 and returns the resulting uin. Tests that
 * read the service's bundles, gifts, myGifts or skus lists clear and refill them first.
 */
package com.sdk.commplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;

import com.odin.framework.foundation.Framework;
import com.odin.plugable.api.game.model.Price;
import com.odin.plugable.api.game.model.ProductInfo;
import com.odin.plugable.game.GamePluginService;
import com.sdk.commplatform.entry.AppInfo;
import com.sdk.commplatform.entry.BundleInfo;
import com.sdk.commplatform.entry.BundleList;
import com.sdk.commplatform.entry.BuyInfo;
import com.sdk.commplatform.entry.GiftList;
import com.sdk.commplatform.entry.LoginInfo;
import com.sdk.commplatform.entry.LoginStatus;
import com.sdk.commplatform.entry.MyBundleInfo;
import com.sdk.commplatform.entry.MyBundleList;
import com.sdk.commplatform.entry.MyGiftInfo;
import com.sdk.commplatform.entry.MyGiftList;
import com.sdk.commplatform.entry.PayResult;
import com.sdk.commplatform.entry.PayResultInfo;
import com.sdk.commplatform.entry.Payment;
import com.sdk.commplatform.entry.PaymentState;
import com.sdk.commplatform.entry.QueryPayment;
import com.sdk.commplatform.entry.SkuDetail;
import com.sdk.commplatform.entry.UserProfile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** One test a job of shared/JOBS.md, each through Commplatform as a game calls it. */
@RunWith(RobolectricTestRunner.class)
public class CommplatformJobsTest {
	/**
	 * A field initialiser runs once per test instance; the resets in setUp are what keep one
	 * test's session and paid switch out of the next.
	 */
	private final Commplatform platform = Commplatform.getInstance();
	private Activity activity;
	private GamePluginService service;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		Answer<Integer> init = new Answer<Integer>();
		platform.Init(CommplatformInterface.SCREEN_ORIENTATION_LANDSCAPE, appInfo(), init);
		// Init answers 0 with value 1; the service lookup below relies on this having succeeded.
		assertEquals(0, init.ret);
		assertEquals(Integer.valueOf(1), init.value);
		// The service is found by name and interface string only after Init. The tests write its
		// public fields (paid, bundles, gifts, myGifts, skus) to set what the platform will
		// report.
		service = (GamePluginService) Framework.getInstance().findService("GamePluginService", "IServiceGamePlugin");
		// With paid false, UniPay's callback reports pay failure until a test sets it to true.
		service.paid = false;
		// Logging out with the non-reset option ends any session left from an earlier test but
		// keeps the auto-login setting.
		platform.Logout(CommplatformInterface.LOGOUT_TO_NON_RESET_AUTO_LOGIN_CONFIG, activity);
	}

	/**
	 * appId goes in as an int, which initialise() reads back from getAppId; ctx is the test
	 * activity.
	 */
	private AppInfo appInfo() {
		AppInfo appInfo = new AppInfo();
		appInfo.setAppId(10086);
		appInfo.setAppKey("key");
		appInfo.ctx = activity;
		return appInfo;
	}

	/**
	 * getLoginUin is read right after Login returns, so this helper relies on sign-in finishing
	 * synchronously. The assert inside the callback fails the test on any nonzero code.
	 */
	private String login() {
		platform.Login(activity, new MiscCallbackListener.OnLoginProcessListener() {
			@Override
			public void finishLoginProcess(int code) {
				assertEquals(0, code);
			}
		});
		return platform.getLoginUin();
	}

	/**
	 * Keeps the last pay code as an Integer, so a callback that never ran leaves it null rather
	 * than 0.
	 */
	private static class PayCode extends MiscCallbackListener.OnPayProcessListener {
		Integer code;

		@Override
		public void finishPayProcess(int code) {
			this.code = code;
		}
	}

	/**
	 * The product id, the name and count 3 come back from SearchPayResultInfo, as checkPayment
	 * asserts.
	 */
	private BuyInfo buyInfo(String serial) {
		BuyInfo buyInfo = new BuyInfo();
		buyInfo.setSerial(serial);
		buyInfo.setProductId("gem");
		buyInfo.setProductName("Gems");
		buyInfo.setCount(3);
		return buyInfo;
	}

	/**
	 * amount "4.99" and currency "EUR" come back unchanged in PayResult, as pay() asserts.
	 */
	private Payment payment(String tradeNo) {
		Payment payment = new Payment();
		payment.setTradeNo(tradeNo);
		payment.setAmount("4.99");
		payment.setCurrency("EUR");
		return payment;
	}

	@Test
	public void initialise() {
		// Reads back the int app id that setUp passed to Init.
		assertEquals(10086, platform.getAppId());
		final int[] flag = { -1 };
		platform.init(activity, appInfo(), new OnInitCompleteListener() {
			public void destroy() {
			}

			public void finishInitProcess(int f) {
				flag[0] = f;
			}

			public void addCallbackListener(CallbackListener listener) {
			}
		});
		// A second init after setUp still finishes with FLAG_NORMAL.
		assertEquals(OnInitCompleteListener.FLAG_NORMAL, flag[0]);
	}

	@Test
	public void signIn() {
		Bundle account = new Bundle();
		account.putString("account", "alice");
		Answer<Bundle> login = new Answer<Bundle>();
		// LoginEx takes the account in a Bundle and answers with a Bundle holding uin and
		// sessionId; both must match the platform's own getters.
		platform.LoginEx(activity, account, login);
		assertEquals(0, login.ret);
		String uin = login.value.getString("uin");
		assertTrue(platform.isLogined());
		assertEquals(uin, platform.getLoginUin());
		assertEquals(LoginStatus.AccountLogin, platform.getLoginStatus());
		assertEquals(login.value.getString("sessionId"), platform.getSessionId());
		Answer<LoginInfo> info = new Answer<LoginInfo>();
		// LoginService builds a LoginInfo from the session: the account from the LoginEx bundle,
		// userId from the uin and token from the session id.
		platform.LoginService(activity, info);
		assertEquals("alice", info.value.getAccount());
		assertEquals(uin, info.value.getUserId());
		assertEquals(platform.getSessionId(), info.value.getToken());
		// Logging out with the reset option ends the session, so isLogined turns false.
		platform.Logout(CommplatformInterface.LOGOUT_TO_RESET_AUTO_LOGIN_CONFIG, activity);
		assertFalse(platform.isLogined());
	}

	@Test
	public void pay() {
		String uin = login();
		PayCode unpaid = new PayCode();
		// UniPay returns 0 for starting the request, yet its callback reports pay failure because
		// service.paid is still false. The return value and the callback code are separate
		// results.
		assertEquals(0, platform.UniPay(buyInfo("s1"), activity, unpaid));
		assertEquals(Integer.valueOf(ErrorCode.COM_PLATFORM_ERROR_PAY_FAILURE), unpaid.code);
		service.paid = true;
		PayCode paid = new PayCode();
		// No return value is checked for UniPayAsyn; its callback reports 0 once paid is true.
		platform.UniPayAsyn(buyInfo("s2"), activity, paid);
		assertEquals(Integer.valueOf(0), paid.code);
		Answer<PayResult> result = new Answer<PayResult>();
		assertEquals(0, platform.UniPayExt(payment("t1"), activity, result));
		assertEquals("4.99", result.value.getChargeAmount());
		assertEquals("EUR", result.value.getCurrency());
		assertEquals(uin, result.value.getUin());
	}

	@Test
	public void checkPayment() {
		login();
		service.paid = true;
		// A paid UniPay with serial s3 records the order that the checks below look up by serial.
		platform.UniPay(buyInfo("s3"), activity, new PayCode());
		Answer<Boolean> success = new Answer<Boolean>();
		platform.checkPaySuccess("s3", activity, success);
		assertEquals(Boolean.TRUE, success.value);
		Answer<PayResultInfo> info = new Answer<PayResultInfo>();
		platform.SearchPayResultInfo("s3", activity, info);
		assertEquals("gem", info.value.goodsId);
		assertEquals("Gems", info.value.goodsName);
		assertEquals(3, info.value.goodsCount);
		// The same Answer is reused. For the unknown serial, ret is UNEXIST_ORDER and the new
		// value is non-null but has a null orderSerial, replacing the earlier result.
		platform.SearchPayResultInfo("unknown", activity, info);
		assertEquals(ErrorCode.COM_PLATFORM_ERROR_UNEXIST_ORDER, info.ret);
		assertNull(info.value.orderSerial);
		// queryPayment looks payments up by tradeNo, so UniPayExt must run with "t2" before the
		// query.
		platform.UniPayExt(payment("t2"), activity, new Answer<PayResult>());
		QueryPayment query = new QueryPayment();
		query.setTradeNo("t2");
		Answer<PaymentState> state = new Answer<PaymentState>();
		platform.queryPayment(query, activity, state);
		assertEquals("t2", state.value.getTradeNo());
	}

	@Test
	public void pauseThenResumeOrExit() {
		final boolean[] paused = { false };
		// pause completes synchronously here: onComplete has already run by the time pause
		// returns.
		platform.pause(new PageCallbackListener.OnPauseCompleteListener(activity) {
			@Override
			public void onComplete() {
				paused[0] = true;
			}
		});
		assertTrue(paused[0]);
		Answer<Integer> resume = new Answer<Integer>();
		Answer<Integer> exit = new Answer<Integer>();
		platform.gameResumeOrExit(activity, resume, exit);
		// gameResumeOrExit shows an AlertDialog. Clicking its negative button and then letting the
		// main looper idle leads to exactly one exit call and no resume call.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, resume.calls);
		assertEquals(1, exit.calls);
	}

	@Test
	public void vipAndSubscriptions() {
		login();
		service.paid = true;
		Answer<Integer> sub = new Answer<Integer>();
		// With paid true and a user signed in, subVIP answers 0.
		platform.subVIP(activity, sub);
		assertEquals(0, sub.ret);
		Answer<Bundle> query = new Answer<Bundle>();
		// After subVIP, the subscription query reports vipStatus 1.
		platform.querySubscription(activity, new Bundle(), query);
		assertEquals(1, query.value.getInt("vipStatus"));
		platform.unSubVIP(activity, sub);
		assertEquals(0, sub.ret);
		// A second unSubVIP after a successful one answers NOTVIP instead of 0.
		platform.unSubVIP(activity, sub);
		assertEquals(ErrorCode.COM_PLATFORM_ERROR_NOTVIP, sub.ret);
		Bundle pkg = new Bundle();
		pkg.putString("vipPkgName", "gold");
		Answer<Bundle> subscribed = new Answer<Bundle>();
		// subscribePkg echoes the package name from the request Bundle and sets vipStatus 1 in its
		// answer.
		platform.subscribePkg(activity, pkg, subscribed);
		assertEquals("gold", subscribed.value.getString("vipPkgName"));
		assertEquals(1, subscribed.value.getInt("vipStatus"));
	}

	@Test
	public void profile() {
		Answer<UserProfile> updates = new Answer<UserProfile>();
		// The listener, registered before login, receives the profile that subVIP later updates,
		// with the user's uid and vipStatus 1.
		platform.setProfileUpdateListener(updates);
		String uin = login();
		service.paid = true;
		platform.subVIP(activity, new Answer<Integer>());
		assertEquals(uin, updates.value.uid);
		assertEquals(1, updates.value.vipStatus);
		Answer<Bundle> profile = new Answer<Bundle>();
		platform.getProfile(activity, profile);
		assertEquals(uin, profile.value.getString("uid"));
	}

	@Test
	public void bundles() {
		// Clearing first means the counts asserted below see only the two bundles added here.
		service.bundles.clear();
		service.bundles.add(bundle("b1", "p1"));
		service.bundles.add(bundle("b2", "p2"));
		Answer<BundleList<BundleInfo>> list = new Answer<BundleList<BundleInfo>>();
		platform.getBundleInfo(activity, list);
		assertEquals(2, list.value.totalCount);
		// Index 1 checks that the second bundle's price id, price and product name survive
		// conversion into the platform's own entry types.
		assertEquals("p2", list.value.bundleList.get(1).price[0].priceObjId);
		assertEquals("1.99", list.value.bundleList.get(1).price[0].price);
		assertEquals("Sword b2", list.value.bundleList.get(1).product[0].productName);
		login();
		service.paid = true;
		Answer<Integer> subscribed = new Answer<Integer>();
		// Subscribing to bundle b2 at price p2 makes it the user's only bundle, reported with
		// status 1.
		platform.subscribeBundle(activity, "b2", "p2", subscribed);
		assertEquals(0, subscribed.ret);
		Answer<MyBundleList<MyBundleInfo>> mine = new Answer<MyBundleList<MyBundleInfo>>();
		platform.getMyBundle(activity, 0, mine);
		assertEquals(1, mine.value.totalCount);
		assertEquals("b2", mine.value.bundleList.get(0).bundleInfo.bundleId);
		assertEquals(1, mine.value.bundleList.get(0).status);
	}

	private static com.odin.plugable.api.game.model.BundleInfo bundle(String id, String priceId) {
		com.odin.plugable.api.game.model.BundleInfo bundle = new com.odin.plugable.api.game.model.BundleInfo();
		bundle.bundleId = id;
		bundle.price = new Price[] { new Price() };
		bundle.price[0].priceObjId = priceId;
		bundle.price[0].price = "1.99";
		bundle.product = new ProductInfo[] { new ProductInfo() };
		bundle.product[0].productName = "Sword " + id;
		return bundle;
	}

	@Test
	public void gifts() {
		service.gifts.clear();
		for (String id : new String[] { "g1", "g2", "g3" }) {
			Bundle gift = new Bundle();
			gift.putString("giftId", id);
			service.gifts.add(gift);
		}
		Answer<GiftList<Bundle>> page = new Answer<GiftList<Bundle>>();
		// With three gifts, page 2 of size 2 (pages counted from 1) holds only g3, while
		// totalCount stays 3.
		platform.getGiftList(activity, 0, "10086", 2, 2, page);
		assertEquals(3, page.value.totalCount);
		assertEquals(1, page.value.giftList.size());
		assertEquals("g3", page.value.giftList.get(0).getString("giftId"));
		login();
		Answer<String> claimed = new Answer<String>();
		// Claiming g2 answers with its gift id and puts it among the user's gifts.
		platform.getGift(activity, "10086", "g2", claimed);
		assertEquals("g2", claimed.value);
		// The page Answer is reused: the first page of ten holds just the claimed g2.
		platform.getMyGifts(activity, 1, 10, page);
		assertEquals(1, page.value.giftList.size());
		assertEquals("g2", page.value.giftList.get(0).getString("giftId"));
		service.myGifts.clear();
		service.myGifts.add(myGift("m1", 1));
		service.myGifts.add(myGift("m2", 2));
		Answer<MyGiftList<MyGiftInfo>> mine = new Answer<MyGiftList<MyGiftInfo>>();
		// Of m1 with type 1 and m2 with type 2, only m2 comes back for the argument 2.
		platform.getMyGift(activity, 2, mine);
		assertEquals(1, mine.value.giftList.size());
		assertEquals("m2", mine.value.giftList.get(0).giftId);
	}

	private static com.odin.plugable.api.game.model.MyGiftInfo myGift(String id, int type) {
		com.odin.plugable.api.game.model.MyGiftInfo gift = new com.odin.plugable.api.game.model.MyGiftInfo();
		gift.giftId = id;
		gift.type = type;
		return gift;
	}

	@Test
	public void productsDropWhatConvertsToNull() {
		service.skus.clear();
		service.skus.add(sku("gem"));
		// A null sku converts to null and is dropped, so three entries give two results and coin
		// moves to index 1.
		service.skus.add(null);
		service.skus.add(sku("coin"));
		Answer<List<SkuDetail>> skus = new Answer<List<SkuDetail>>();
		platform.getSkuDetails(activity, skus);
		assertEquals(2, skus.value.size());
		assertEquals("coin", skus.value.get(1).productId);
	}

	private static com.odin.plugable.api.game.model.SkuDetail sku(String id) {
		com.odin.plugable.api.game.model.SkuDetail sku = new com.odin.plugable.api.game.model.SkuDetail();
		sku.productId = id;
		return sku;
	}

	@Test
	public void validAppIsRefused() {
		Answer<Integer> valid = new Answer<Integer>();
		// validApp is expected to refuse with AUTH_FAILURE even when given the activity's real
		// package name.
		platform.validApp(activity, "10086", activity.getPackageName(), "hash", valid);
		assertEquals(ErrorCode.COM_PLATFORM_AUTH_FAILURE, valid.ret);
	}

	@Test
	public void settingsAndFacts() {
		Answer<Integer> init = new Answer<Integer>();
		// ClientInit with country "DE" makes getChannelInfo fill the given Bundle with that
		// country and the activity's package name.
		platform.ClientInit(0, appInfo(), "DE", init);
		assertEquals(0, init.ret);
		Bundle channel = new Bundle();
		platform.getChannelInfo(activity, channel);
		assertEquals("DE", channel.getString("country"));
		assertEquals(activity.getPackageName(), channel.getString("packageName"));
		// enterUserSetting answers HAS_NOT_LOGIN before login and 0 after.
		assertEquals(ErrorCode.COM_PLATFORM_ERROR_HAS_NOT_LOGIN, platform.enterUserSetting(activity));
		login();
		assertEquals(0, platform.enterUserSetting(activity));
		// The orientation set here reaches the service and replaces the landscape mode from setUp.
		platform.setScreenOrientation(CommplatformInterface.SCREEN_ORIENTATION_AUTO);
		assertEquals(CommplatformInterface.SCREEN_ORIENTATION_AUTO, service.getScreenOrientation());
	}
}
