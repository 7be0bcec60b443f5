/*
 * Declares the operations a game calls on the platform: init, login and logout, payment and
 * payment lookups, pause and resume or exit, profile, gifts and bundles, subscriptions, lifecycle
 * hooks and debug settings. Most operations report back through a CallbackListener typed to their
 * result, or through a listener class from MiscCallbackListener or PageCallbackListener. Many of
 * them also return an int directly. Android Context, Activity and Bundle objects are passed in for
 * the screen that makes the call and for extra arguments.
 */
package com.sdk.commplatform;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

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

import java.util.List;

public interface CommplatformInterface {
	/**
	 * Values for setScreenOrientation and for the defaultOrientation argument of Init and
	 * ClientInit.
	 */
	public static final int SCREEN_ORIENTATION_PORTRAIT = 0;
	public static final int SCREEN_ORIENTATION_LANDSCAPE = 1;
	public static final int SCREEN_ORIENTATION_AUTO = 2;
	public static final int LOGOUT_TO_NON_RESET_AUTO_LOGIN_CONFIG = 0;
	public static final int LOGOUT_TO_RESET_AUTO_LOGIN_CONFIG = 1;

	/**
	 * The lower-case init takes an Activity and an OnInitCompleteListener and returns an int. Init
	 * and ClientInit below take an orientation and report through a CallbackListener<Integer>.
	 */
	public abstract int init(Activity activity, AppInfo appinfo,
			OnInitCompleteListener listener);

	public void destroy();

	public int getAppId();

	public String getAppName();

	public String getLoginUin();

	public LoginStatus getLoginStatus();

	public boolean isLogined();

	public String getSessionId();

	/**
	 * Login reports through an OnLoginProcessListener, LoginEx through a CallbackListener<Bundle>
	 * with a Bundle of extension arguments, and LoginService through a
	 * CallbackListener<LoginInfo>.
	 */
	public void Login(Context ctx, MiscCallbackListener.OnLoginProcessListener loginlistener);

	public void LoginEx(Context ctx, Bundle extension,
			CallbackListener<Bundle> callback);

	public void LoginService(Context ctx, CallbackListener<LoginInfo> listener);

	/**
	 * The flag argument takes an int. The LOGOUT_TO_ constants above are 0 and 1.
	 */
	public void Logout(int flag, Context ctx);

	public int UniPay(BuyInfo buyinfo, Context ctx,
			MiscCallbackListener.OnPayProcessListener listener);

	/**
	 * This method has the same parameters and return type as UniPay. Only the name separates the
	 * two.
	 */
	public int UniPayAsyn(BuyInfo buyinfo, Context ctx,
			MiscCallbackListener.OnPayProcessListener listener);

	/**
	 * Takes a Payment and reports a PayResult, where UniPay and UniPayAsyn take a BuyInfo and a
	 * MiscCallbackListener listener.
	 */
	public int UniPayExt(Payment payment, Context ctx,
			CallbackListener<PayResult> callback);

	public int queryPayment(QueryPayment req, Context ctx,
			CallbackListener<PaymentState> callback);

	public void SearchPayResultInfo(String orderId, Context ctx,
			CallbackListener<PayResultInfo> callback);

	public void checkPaySuccess(String orderId, Context ctx,
			CallbackListener<Boolean> callback);

	/**
	 * Takes no Context argument. An OnPauseCompleteListener carries the Context it was constructed
	 * with, which can be read through getContext.
	 */
	public void pause(PageCallbackListener.OnPauseCompleteListener listener);

	/**
	 * Takes two separate CallbackListener<Integer> arguments, one for resume and one for exit.
	 */
	public void gameResumeOrExit(Context ctx,
			CallbackListener<Integer> resumeCallback,
			CallbackListener<Integer> exitCallback);

	public void setScreenOrientation(int orientation);

	/**
	 * defaultOrientation takes a SCREEN_ORIENTATION_ value, the same as setScreenOrientation.
	 */
	public void Init(int defaultOrientation, AppInfo appinfo,
			CallbackListener<Integer> callback);

	public void ClientInit(int defaultOrientation, AppInfo appinfo,
			String extra, CallbackListener<Integer> callback);

	public void ClientLogin(Context ctx,
			MiscCallbackListener.OnLoginProcessListener loginlistener);

	public void ClientLogin4HiGame(Context ctx, Bundle extension,
			MiscCallbackListener.OnClientLoginProcessListener listener);

	public int enterUserSetting(Context context);

	public int subVIP(Context context, CallbackListener<Integer> callback);

	public int unSubVIP(Context context, CallbackListener<Integer> callback);

	/**
	 * Takes only a callback and returns nothing, unlike getProfile, which also takes a Context and
	 * returns an int.
	 */
	public void setProfileUpdateListener(
			CallbackListener<UserProfile> callback);

	public int getProfile(Context ctx, CallbackListener<Bundle> callback);

	/**
	 * type, pageNo and pageSize are separate arguments and all three must be supplied.
	 */
	public int getGiftList(Context ctx, int type, String appID,
			int pageNo, int pageSize, CallbackListener<GiftList<Bundle>> callback);

	public int getGift(Context ctx, String appID, String giftID,
			CallbackListener<String> callback);

	/**
	 * Pages with pageNo and pageSize and returns GiftList<Bundle>. getMyGift further down takes a
	 * type and returns MyGiftList<MyGiftInfo>.
	 */
	public int getMyGifts(Context ctx, int pageNo,
			int pageSize, CallbackListener<GiftList<Bundle>> callback);

	public int validApp(Context ctx, String appId, String packageName,
			String keyHash, CallbackListener<Integer> callback);

	public void querySubscription(Context ctx, Bundle extension,
			CallbackListener<Bundle> callback);

	/**
	 * Takes no callback and returns void, so nothing comes back to the caller through this call.
	 */
	public void getChannelInfo(Context ctx, Bundle extension);

	public int subscribe(Context ctx, Bundle extension,
			CallbackListener<Bundle> callback);

	/**
	 * attachBaseContext and onCreate share the names of Android lifecycle methods, and each takes
	 * a Context and a Bundle.
	 */
	public void attachBaseContext(Context context, Bundle bundle);

	public void onCreate(Context ctx, Bundle extension);
	
	/**
	 * The BundleList type argument does not change its element type, because BundleList always
	 * declares its list as List<BundleInfo>.
	 */
	public int getBundleInfo(Context ctx, CallbackListener<BundleList<BundleInfo>> callback);
	
	public int subscribeBundle(Context ctx, String bundleId, String priceObjId, CallbackListener<Integer> callback);
	
	/**
	 * Unlike getGiftList, this takes only type and has no pageNo or pageSize.
	 */
	public int getMyBundle(Context ctx, int type, CallbackListener<MyBundleList<MyBundleInfo>> callback);
	
	public int getMyGift(Context ctx, int type, CallbackListener<MyGiftList<MyGiftInfo>> callback);

	public int getSkuDetails(Context ctx, CallbackListener<List<SkuDetail>> callback);

	/**
	 * Takes a boolean switch plus two ints, type and logLevel, and returns nothing.
	 */
	public void SetDebugMode(Context ctx, boolean debugMode, int type,
			int logLevel);

}
