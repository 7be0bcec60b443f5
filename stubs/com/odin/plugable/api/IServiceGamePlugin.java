package com.odin.plugable.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.odin.plugable.api.game.callback.GamePluginCallback;
import com.odin.plugable.api.game.callback.MiscCallbackListener;
import com.odin.plugable.api.game.model.AppInfo;
import com.odin.plugable.api.game.model.BundleInfo;
import com.odin.plugable.api.game.model.BundleList;
import com.odin.plugable.api.game.model.BuyInfo;
import com.odin.plugable.api.game.model.GiftList;
import com.odin.plugable.api.game.model.LoginInfo;
import com.odin.plugable.api.game.model.LoginStatus;
import com.odin.plugable.api.game.model.MyBundleInfo;
import com.odin.plugable.api.game.model.MyBundleList;
import com.odin.plugable.api.game.model.MyGiftInfo;
import com.odin.plugable.api.game.model.MyGiftList;
import com.odin.plugable.api.game.model.PayResult;
import com.odin.plugable.api.game.model.PayResultInfo;
import com.odin.plugable.api.game.model.Payment;
import com.odin.plugable.api.game.model.PaymentState;
import com.odin.plugable.api.game.model.QueryPayment;
import com.odin.plugable.api.game.model.SkuDetail;
import com.odin.plugable.api.game.model.UserProfile;

import java.util.List;

/**
 * Replacement for the plug-in API's game service interface, outside code that no registry serves:
 * the methods that GamePluginServiceBridge calls.
 */
public interface IServiceGamePlugin {
	void Init(int flag, AppInfo appInfo, GamePluginCallback<Integer> callback);

	int init(Activity activity, AppInfo appInfo, GamePluginCallback<Integer> callback);

	void ClientInit(int flag, AppInfo appInfo, String country, GamePluginCallback<Integer> callback);

	void destroy();

	String getAppName();

	int getAppId();

	void Login(Context ctx, GamePluginCallback<Bundle> callback);

	void LoginEx(Context ctx, Bundle param, GamePluginCallback<Bundle> callback);

	void ClientLogin(Context ctx, GamePluginCallback<Bundle> callback);

	void ClientLogin4HiGame(Context ctx, Bundle loginInfo, GamePluginCallback<Bundle> callback);

	void LoginService(Context ctx, GamePluginCallback<LoginInfo> callback);

	void Logout(int flag, Context ctx);

	boolean isLogined();

	String getLoginUin();

	LoginStatus getLoginStatus();

	String getSessionId();

	int UniPay(BuyInfo buyInfo, Context ctx, MiscCallbackListener.OnPayProcessListener listener);

	int UniPayAsyn(BuyInfo buyInfo, Context ctx, MiscCallbackListener.OnPayProcessListener listener);

	int UniPayExt(Payment payment, Context ctx, GamePluginCallback<PayResult> callback);

	void checkPaySuccess(String serial, Context ctx, GamePluginCallback<Boolean> callback);

	void SearchPayResultInfo(String serial, Context ctx, GamePluginCallback<PayResultInfo> callback);

	int queryPayment(QueryPayment queryPayment, Context ctx, GamePluginCallback<PaymentState> callback);

	void pause(GamePluginCallback<Integer> callback);

	void gameResumeOrExit(Context ctx, GamePluginCallback<Integer> resumeCallback,
			GamePluginCallback<Integer> exitCallback);

	int subVIP(Context ctx, GamePluginCallback<Integer> callback);

	int unSubVIP(Context ctx, GamePluginCallback<Integer> callback);

	int subscribe(Context ctx, Bundle data, GamePluginCallback<Bundle> callback);

	int subscribePkg(Context ctx, Bundle data, GamePluginCallback<Bundle> callback);

	void querySubscription(Context ctx, Bundle data, GamePluginCallback<Bundle> callback);

	void setProfileUpdateListener(GamePluginCallback<UserProfile> callback);

	int getProfile(Context ctx, GamePluginCallback<Bundle> callback);

	int getBundleInfo(Context ctx, GamePluginCallback<BundleList<BundleInfo>> callback);

	int subscribeBundle(Context ctx, String bundleId, String priceObjId, GamePluginCallback<Integer> callback);

	int getMyBundle(Context ctx, int type, GamePluginCallback<MyBundleList<MyBundleInfo>> callback);

	int getGiftList(Context ctx, int type, String appID, int pageNo, int pageSize,
			GamePluginCallback<GiftList<Bundle>> callback);

	int getGift(Context ctx, String appID, String giftID, GamePluginCallback<String> callback);

	int getMyGifts(Context ctx, int pageNo, int pageSize, GamePluginCallback<GiftList<Bundle>> callback);

	int getMyGift(Context ctx, int type, GamePluginCallback<MyGiftList<MyGiftInfo>> callback);

	int getSkuDetails(Context ctx, GamePluginCallback<List<SkuDetail>> callback);

	int validApp(Context ctx, String appId, String packageName, String keyHash,
			GamePluginCallback<Integer> callback);

	int enterUserSetting(Context ctx);

	void setScreenOrientation(int orientation);

	void SetDebugMode(Context ctx, boolean debug, int rsaId, int urlId);

	void getChannelInfo(Context ctx, Bundle para);
}
