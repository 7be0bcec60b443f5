package com.odin.plugable.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.odin.plugable.api.IServiceGamePlugin;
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
import com.odin.plugable.api.game.model.Price;
import com.odin.plugable.api.game.model.QueryPayment;
import com.odin.plugable.api.game.model.SkuDetail;
import com.odin.plugable.api.game.model.UserProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Plain stand-in for the platform's game plug-in service, its sign-in and billing service, which
 * is not rebuilt here. Framework loads it once as the built-in plug-in GamePluginService /
 * IServiceGamePlugin. It keeps its state in memory and answers at once, with the numbers of the
 * SDK's ErrorCode. Billing answers unpaid: only a test's own call turns {@link #paid} on.
 */
public class GamePluginService implements IServiceGamePlugin {
	private static final int SUCCESS = 0;
	private static final int PARAM = -5;
	private static final int APP_KEY_INVALID = -8;
	private static final int HAS_NOT_LOGIN = -11;
	private static final int NOT_VIP = -18;
	private static final int PAY_FAILURE = -18003;
	private static final int UNEXIST_ORDER = -19032;
	private static final int GOODS_ID_INVALID = -23004;
	private static final int AUTH_FAILURE = -28004;
	/** The flags of the SDK's OnInitCompleteListener. */
	private static final int FLAG_NORMAL = 0;
	private static final int FLAG_ONLINE_CHECK_FAILURE = 2;
	private static final String TRADE_PAID = "PAID";
	private static final String TRADE_UNPAID = "UNPAID";

	/** Billing switch, off: every payment is refused until a test's own call sets it. */
	public boolean paid;
	/** The platform's catalogue, empty at first, filled by whoever plays the platform. */
	public final List<Bundle> gifts = new ArrayList<Bundle>();
	public final List<MyGiftInfo> myGifts = new ArrayList<MyGiftInfo>();
	public final List<BundleInfo> bundles = new ArrayList<BundleInfo>();
	public final List<SkuDetail> skus = new ArrayList<SkuDetail>();

	private AppInfo appInfo;
	private Context context;
	private String country;
	private int screenOrientation;
	private boolean debugMode;

	private long lastUin = 100000;
	private LoginStatus loginStatus = LoginStatus.NotLogin;
	private String account;
	private String uin;
	private String sessionId;
	private int vipStatus;
	private String vipPkgName;
	private final List<Bundle> claimedGifts = new ArrayList<Bundle>();
	private final List<MyBundleInfo> myBundles = new ArrayList<MyBundleInfo>();
	private GamePluginCallback<UserProfile> profileListener;

	private final Map<String, PayResultInfo> orders = new HashMap<String, PayResultInfo>();
	private final Map<String, PaymentState> payments = new HashMap<String, PaymentState>();

	private static <T> int answer(GamePluginCallback<T> callback, int code, T result) {
		callback.onResult(code, result);
		return code;
	}

	private int accept(AppInfo info, Context ctx) {
		if (null == info || TextUtils.isEmpty(info.getAppId())) {
			return PARAM;
		}
		if (TextUtils.isEmpty(info.getAppKey())) {
			return APP_KEY_INVALID;
		}
		appInfo = info;
		context = null == info.getCtx() ? ctx : info.getCtx();
		return SUCCESS;
	}

	@Override
	public void Init(int flag, AppInfo info, GamePluginCallback<Integer> callback) {
		int code = accept(info, null);
		callback.onResult(code, SUCCESS == code ? Integer.valueOf(flag) : null);
	}

	@Override
	public int init(Activity activity, AppInfo info, GamePluginCallback<Integer> callback) {
		int code = accept(info, activity);
		callback.onResult(SUCCESS == code ? FLAG_NORMAL : FLAG_ONLINE_CHECK_FAILURE, null);
		return code;
	}

	@Override
	public void ClientInit(int flag, AppInfo info, String country, GamePluginCallback<Integer> callback) {
		int code = accept(info, null);
		if (SUCCESS == code) {
			this.country = country;
		}
		callback.onResult(code, SUCCESS == code ? Integer.valueOf(flag) : null);
	}

	@Override
	public void destroy() {
		appInfo = null;
		context = null;
		country = null;
		signOut();
	}

	@Override
	public String getAppName() {
		if (null == context) {
			return null;
		}
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}

	@Override
	public int getAppId() {
		try {
			return null == appInfo ? -1 : Integer.parseInt(appInfo.getAppId());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/** Signs in the account that param names, or a guest, as a new user. */
	private void signIn(Bundle param, GamePluginCallback<Bundle> callback) {
		signOut();
		account = null == param ? null : param.getString("account");
		loginStatus = TextUtils.isEmpty(account) ? LoginStatus.GuestLogin : LoginStatus.AccountLogin;
		uin = String.valueOf(++lastUin);
		sessionId = UUID.randomUUID().toString();
		Bundle result = new Bundle();
		result.putString("uin", uin);
		result.putString("sessionId", sessionId);
		callback.onResult(SUCCESS, result);
		notifyProfile();
	}

	private void signOut() {
		loginStatus = LoginStatus.NotLogin;
		account = null;
		uin = null;
		sessionId = null;
		vipStatus = 0;
		vipPkgName = null;
		claimedGifts.clear();
		myBundles.clear();
	}

	@Override
	public void Login(Context ctx, GamePluginCallback<Bundle> callback) {
		signIn(null, callback);
	}

	@Override
	public void LoginEx(Context ctx, Bundle param, GamePluginCallback<Bundle> callback) {
		signIn(param, callback);
	}

	@Override
	public void ClientLogin(Context ctx, GamePluginCallback<Bundle> callback) {
		signIn(null, callback);
	}

	@Override
	public void ClientLogin4HiGame(Context ctx, Bundle loginInfo, GamePluginCallback<Bundle> callback) {
		signIn(loginInfo, callback);
	}

	@Override
	public void LoginService(Context ctx, GamePluginCallback<LoginInfo> callback) {
		if (!isLogined()) {
			callback.onResult(HAS_NOT_LOGIN, null);
			return;
		}
		LoginInfo info = new LoginInfo();
		info.setAccount(account);
		info.setUserId(uin);
		info.setToken(sessionId);
		info.setVipPkgName(vipPkgName);
		info.setVipStatus(vipStatus);
		callback.onResult(SUCCESS, info);
	}

	@Override
	public void Logout(int flag, Context ctx) {
		signOut();
	}

	@Override
	public boolean isLogined() {
		return LoginStatus.NotLogin != loginStatus;
	}

	@Override
	public String getLoginUin() {
		return uin;
	}

	@Override
	public LoginStatus getLoginStatus() {
		return loginStatus;
	}

	@Override
	public String getSessionId() {
		return sessionId;
	}

	private int pay(BuyInfo buyInfo, MiscCallbackListener.OnPayProcessListener listener) {
		if (!isLogined()) {
			listener.finishPayProcess(HAS_NOT_LOGIN);
			return HAS_NOT_LOGIN;
		}
		PayResultInfo order = new PayResultInfo();
		order.isSuccess = paid;
		order.orderSerial = buyInfo.getSerial();
		order.goodsId = buyInfo.getProductId();
		order.goodsName = buyInfo.getProductName();
		order.goodsCount = buyInfo.getCount();
		order.payDescription = buyInfo.getPayDescription();
		orders.put(order.orderSerial, order);
		listener.finishPayProcess(paid ? SUCCESS : PAY_FAILURE);
		return SUCCESS;
	}

	@Override
	public int UniPay(BuyInfo buyInfo, Context ctx, MiscCallbackListener.OnPayProcessListener listener) {
		return pay(buyInfo, listener);
	}

	@Override
	public int UniPayAsyn(BuyInfo buyInfo, Context ctx, MiscCallbackListener.OnPayProcessListener listener) {
		return pay(buyInfo, listener);
	}

	@Override
	public int UniPayExt(Payment payment, Context ctx, GamePluginCallback<PayResult> callback) {
		String tradeStatus = paid ? TRADE_PAID : TRADE_UNPAID;
		PaymentState state = new PaymentState();
		state.setAmount(payment.getAmount());
		state.setChargeAmount(payment.getAmount());
		state.setCurrency(payment.getCurrency());
		state.setDesc(payment.getDesc());
		state.setNote(payment.getNote());
		state.setGoodsID(payment.getProductId());
		state.setSubject(payment.getSubject());
		state.setThirdAppId(payment.getThirdAppId());
		state.setTradeNo(payment.getTradeNo());
		state.setTradeStatus(tradeStatus);
		state.setUin(uin);
		payments.put(payment.getTradeNo(), state);

		PayResult result = new PayResult();
		result.setChargeAmount(payment.getAmount());
		result.setCurrency(payment.getCurrency());
		result.setNote(payment.getNote());
		result.setTradeStatus(tradeStatus);
		result.setUin(uin);
		return answer(callback, paid ? SUCCESS : PAY_FAILURE, result);
	}

	@Override
	public void checkPaySuccess(String serial, Context ctx, GamePluginCallback<Boolean> callback) {
		PayResultInfo order = orders.get(serial);
		callback.onResult(null == order ? UNEXIST_ORDER : SUCCESS, null != order && order.isSuccess);
	}

	@Override
	public void SearchPayResultInfo(String serial, Context ctx, GamePluginCallback<PayResultInfo> callback) {
		PayResultInfo order = orders.get(serial);
		callback.onResult(null == order ? UNEXIST_ORDER : SUCCESS, order);
	}

	@Override
	public int queryPayment(QueryPayment queryPayment, Context ctx, GamePluginCallback<PaymentState> callback) {
		PaymentState state = payments.get(queryPayment.getTradeNo());
		return answer(callback, null == state ? UNEXIST_ORDER : SUCCESS, state);
	}

	@Override
	public void pause(GamePluginCallback<Integer> callback) {
		callback.onResult(SUCCESS, null);
	}

	@Override
	public void gameResumeOrExit(Context ctx, final GamePluginCallback<Integer> resumeCallback,
			final GamePluginCallback<Integer> exitCallback) {
		new AlertDialog.Builder(ctx)
				.setPositiveButton("Resume", (dialog, which) -> resumeCallback.onResult(SUCCESS, null))
				.setNegativeButton("Exit", (dialog, which) -> exitCallback.onResult(SUCCESS, null))
				.show();
	}

	private UserProfile profile() {
		UserProfile profile = new UserProfile();
		profile.uid = uin;
		profile.accountName = account;
		profile.vipPkgName = vipPkgName;
		profile.vipStatus = vipStatus;
		return profile;
	}

	private void notifyProfile() {
		if (null != profileListener) {
			profileListener.onResult(SUCCESS, profile());
		}
	}

	@Override
	public void setProfileUpdateListener(GamePluginCallback<UserProfile> callback) {
		profileListener = callback;
	}

	@Override
	public int getProfile(Context ctx, GamePluginCallback<Bundle> callback) {
		if (!isLogined()) {
			return answer(callback, HAS_NOT_LOGIN, null);
		}
		Bundle profile = subscription();
		profile.putString("uid", uin);
		profile.putString("accountName", account);
		return answer(callback, SUCCESS, profile);
	}

	/** Makes the signed-in user VIP of pkgName (null for the platform's own VIP) when paid. */
	private int subscribeVip(String pkgName) {
		if (!isLogined()) {
			return HAS_NOT_LOGIN;
		}
		if (!paid) {
			return PAY_FAILURE;
		}
		vipStatus = 1;
		vipPkgName = pkgName;
		notifyProfile();
		return SUCCESS;
	}

	private Bundle subscription() {
		Bundle result = new Bundle();
		result.putString("vipPkgName", vipPkgName);
		result.putInt("vipStatus", vipStatus);
		return result;
	}

	@Override
	public int subVIP(Context ctx, GamePluginCallback<Integer> callback) {
		return answer(callback, subscribeVip(null), null);
	}

	@Override
	public int unSubVIP(Context ctx, GamePluginCallback<Integer> callback) {
		int code = !isLogined() ? HAS_NOT_LOGIN : 0 == vipStatus ? NOT_VIP : SUCCESS;
		if (SUCCESS == code) {
			vipStatus = 0;
			vipPkgName = null;
			notifyProfile();
		}
		return answer(callback, code, null);
	}

	@Override
	public int subscribe(Context ctx, Bundle data, GamePluginCallback<Bundle> callback) {
		int code = subscribeVip(null == data ? null : data.getString("vipPkgName"));
		return answer(callback, code, HAS_NOT_LOGIN == code ? null : subscription());
	}

	@Override
	public int subscribePkg(Context ctx, Bundle data, GamePluginCallback<Bundle> callback) {
		return subscribe(ctx, data, callback);
	}

	@Override
	public void querySubscription(Context ctx, Bundle data, GamePluginCallback<Bundle> callback) {
		callback.onResult(isLogined() ? SUCCESS : HAS_NOT_LOGIN, isLogined() ? subscription() : null);
	}

	@Override
	public int getBundleInfo(Context ctx, GamePluginCallback<BundleList<BundleInfo>> callback) {
		BundleList<BundleInfo> list = new BundleList<BundleInfo>();
		list.totalCount = bundles.size();
		list.bundleList = new ArrayList<BundleInfo>(bundles);
		return answer(callback, SUCCESS, list);
	}

	@Override
	public int subscribeBundle(Context ctx, String bundleId, String priceObjId, GamePluginCallback<Integer> callback) {
		if (!isLogined()) {
			return answer(callback, HAS_NOT_LOGIN, null);
		}
		for (BundleInfo bundle : bundles) {
			if (!bundle.bundleId.equals(bundleId) || null == bundle.price) {
				continue;
			}
			for (Price price : bundle.price) {
				if (null != price && price.priceObjId.equals(priceObjId)) {
					if (!paid) {
						return answer(callback, PAY_FAILURE, null);
					}
					MyBundleInfo mine = new MyBundleInfo();
					mine.bundleInfo = bundle;
					mine.status = 1;
					mine.subTime = String.valueOf(System.currentTimeMillis());
					myBundles.add(mine);
					return answer(callback, SUCCESS, null);
				}
			}
		}
		return answer(callback, GOODS_ID_INVALID, null);
	}

	@Override
	public int getMyBundle(Context ctx, int type, GamePluginCallback<MyBundleList<MyBundleInfo>> callback) {
		if (!isLogined()) {
			return answer(callback, HAS_NOT_LOGIN, null);
		}
		MyBundleList<MyBundleInfo> list = new MyBundleList<MyBundleInfo>();
		list.totalCount = myBundles.size();
		list.bundleList = new ArrayList<MyBundleInfo>(myBundles);
		return answer(callback, SUCCESS, list);
	}

	/** Page pageNo (from 1) of pageSize entries; totalCount counts them all. */
	private static GiftList<Bundle> page(List<Bundle> all, int pageNo, int pageSize) {
		GiftList<Bundle> list = new GiftList<Bundle>();
		list.totalCount = all.size();
		int from = Math.min(all.size(), Math.max(0, (pageNo - 1) * pageSize));
		list.giftList = new ArrayList<Bundle>(all.subList(from, Math.min(all.size(), from + Math.max(0, pageSize))));
		return list;
	}

	@Override
	public int getGiftList(Context ctx, int type, String appID, int pageNo, int pageSize,
			GamePluginCallback<GiftList<Bundle>> callback) {
		return answer(callback, SUCCESS, page(gifts, pageNo, pageSize));
	}

	@Override
	public int getGift(Context ctx, String appID, String giftID, GamePluginCallback<String> callback) {
		if (!isLogined()) {
			return answer(callback, HAS_NOT_LOGIN, null);
		}
		for (Bundle gift : gifts) {
			if (null != gift && TextUtils.equals(giftID, gift.getString("giftId"))) {
				if (!claimedGifts.contains(gift)) {
					claimedGifts.add(gift);
				}
				return answer(callback, SUCCESS, giftID);
			}
		}
		return answer(callback, GOODS_ID_INVALID, null);
	}

	@Override
	public int getMyGifts(Context ctx, int pageNo, int pageSize, GamePluginCallback<GiftList<Bundle>> callback) {
		if (!isLogined()) {
			return answer(callback, HAS_NOT_LOGIN, null);
		}
		return answer(callback, SUCCESS, page(claimedGifts, pageNo, pageSize));
	}

	@Override
	public int getMyGift(Context ctx, int type, GamePluginCallback<MyGiftList<MyGiftInfo>> callback) {
		MyGiftList<MyGiftInfo> list = new MyGiftList<MyGiftInfo>();
		list.giftList = new ArrayList<MyGiftInfo>();
		for (MyGiftInfo gift : myGifts) {
			if (null != gift && type == gift.type) {
				list.giftList.add(gift);
			}
		}
		list.totalCount = list.giftList.size();
		return answer(callback, SUCCESS, list);
	}

	@Override
	public int getSkuDetails(Context ctx, GamePluginCallback<List<SkuDetail>> callback) {
		return answer(callback, SUCCESS, new ArrayList<SkuDetail>(skus));
	}

	/** A licence check: the stand-in always refuses. */
	@Override
	public int validApp(Context ctx, String appId, String packageName, String keyHash,
			GamePluginCallback<Integer> callback) {
		return answer(callback, AUTH_FAILURE, null);
	}

	@Override
	public int enterUserSetting(Context ctx) {
		return isLogined() ? SUCCESS : HAS_NOT_LOGIN;
	}

	@Override
	public void setScreenOrientation(int orientation) {
		screenOrientation = orientation;
	}

	public int getScreenOrientation() {
		return screenOrientation;
	}

	@Override
	public void SetDebugMode(Context ctx, boolean debug, int rsaId, int urlId) {
		debugMode = debug;
	}

	@Override
	public void getChannelInfo(Context ctx, Bundle para) {
		para.putString("country", country);
		para.putString("packageName", ctx.getPackageName());
	}
}
