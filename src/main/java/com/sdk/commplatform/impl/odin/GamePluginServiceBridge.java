/*
 * Wraps the game plugin service found through the framework and exposes its login, payment,
 * bundle, gift, subscription and profile operations through this SDK's own entry types and
 * listeners. The constructor resolves the service once and stores it. Every public method first
 * checks that stored reference. When it is null, the method returns a fixed fallback value,
 * reports a status through the caller's listener, or simply returns. Otherwise arguments are
 * converted into the plugin's model types, mostly through SwitchData, and each plugin callback is
 * adapted back, with result models converted before status codes reach the caller's listener.
 */
package com.sdk.commplatform.impl.odin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.odin.plugable.api.IServiceGamePlugin;
import com.odin.plugable.api.game.callback.GamePluginCallback;
import com.sdk.commplatform.CallbackListener;
import com.sdk.commplatform.ErrorCode;
import com.sdk.commplatform.MiscCallbackListener;
import com.sdk.commplatform.OnInitCompleteListener;
import com.sdk.commplatform.PageCallbackListener;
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
import com.sdk.commplatform.impl.util.SwitchData;

import java.util.ArrayList;
import java.util.List;

/**
 * Bridge bound to the service and interface names returned by the two overrides at the end of the
 * class; each instance holds the one service it resolved at construction.
 */
public final class GamePluginServiceBridge extends BaseServiceBridge {
	
	/**
	 * Assigned only in findService, which runs only from the constructor, so it is never
	 * reassigned. It stays null when the lookup returns null, which sends every method down its
	 * fallback path for the life of the bridge.
	 */
	private IServiceGamePlugin gamePluginService;
	
	/**
	 * Resolves the service synchronously, so when construction returns the bridge either holds the
	 * plugin or is fixed in fallback mode.
	 */
	public GamePluginServiceBridge() {
		findService();
	}
	
	private void findService() {
		// Uses the synchronous getService from the base class; a non-null result is cast directly,
		// so an object of another type registered under these names would throw ClassCastException
		// here.
		Object obj = getService();
		if (null != obj) {
			gamePluginService = (IServiceGamePlugin) obj;
		}
	}

	/**
	 * Reports only through the callback. Without a service the callback receives -5 and null;
	 * otherwise the plugin's status and Integer result are forwarded unchanged after AppInfo is
	 * converted by SwitchData.switchAppInfo.
	 */
	public void Init(int nFlag, AppInfo appInfo, final CallbackListener<Integer> callback) {
		if (null == gamePluginService) {
			if (null != callback) {
				callback.callback(-5, null);
			}
			return;
		}
		
		gamePluginService.Init(nFlag, SwitchData.switchAppInfo(appInfo), new GamePluginCallback<Integer>() {

			@Override
			public void onResult(int nStatusCode, Integer paramT) {
				if (null != callback) {
					callback.callback(nStatusCode, paramT);
				}
			}

		});
	}

	/**
	 * Both returns a status and reports completion. Without a service it passes -5 to the listener
	 * and also returns -5. Otherwise it returns the plugin's immediate result, while the listener
	 * gets only the status code from the plugin callback, with the Integer value dropped.
	 */
	public int init(Activity activity, AppInfo appInfo, 
			final OnInitCompleteListener onInitCompleteListener) {
		if (null == gamePluginService) {
			if (null != onInitCompleteListener) {
				onInitCompleteListener.finishInitProcess(-5);
			}
			return -5;
		}
		
		return gamePluginService.init(activity, SwitchData.switchAppInfo(appInfo), new GamePluginCallback<Integer>() {

			@Override
			public void onResult(int nStatusCode, Integer paramT) {
				if (null != onInitCompleteListener) {
					onInitCompleteListener.finishInitProcess(nStatusCode);
				}
			}
		});
	}

	/**
	 * The stored reference is kept after teardown, so later calls on this bridge still go to the
	 * plugin.
	 */
	public void destroy() {
		if (null == gamePluginService) {
			return;
		}
		
		gamePluginService.destroy();
	}

	/**
	 * Returns null instead of throwing when no service was found.
	 */
	public String getAppName() {
		if (null == gamePluginService) {
			return null;
		}
		return gamePluginService.getAppName();
	}

	/**
	 * Without a service the listener is never called. Only the status code of the plugin's login
	 * result is forwarded; the Bundle it carries is discarded, unlike in LoginEx.
	 */
	public void Login(Context ctx, final MiscCallbackListener.OnLoginProcessListener onLoginProcessListener) {
		if (null == gamePluginService) {
			return;
		}
		
		gamePluginService.Login(ctx, new GamePluginCallback<Bundle>() {

			@Override
			public void onResult(int nStatusCode, Bundle paramT) {
				if (null != onLoginProcessListener) {
					onLoginProcessListener.finishLoginProcess(nStatusCode);
				}
			}
			
		});
	}

	/**
	 * Passes the caller's Bundle straight to the plugin and forwards both the status and the
	 * result Bundle; it returns without calling result when no service exists.
	 */
	public void LoginEx(Context ctx, Bundle param, final CallbackListener<Bundle> result) {
		if (null == gamePluginService) {
			return;
		}
		
		gamePluginService.LoginEx(ctx, param, new GamePluginCallback<Bundle>() {

			@Override
			public void onResult(int nStatusCode, Bundle paramT) {
				if (null != result) {
					result.callback(nStatusCode, paramT);
				}
			}
			
		});
	}

	/**
	 * A missing service is reported as not logged in.
	 */
	public boolean isLogined() {
		if (null == gamePluginService) {
			return false;
		}
		return gamePluginService.isLogined();
	}

	/**
	 * Copies the eight purchase fields one by one from the SDK BuyInfo into a new plugin BuyInfo,
	 * then returns the plugin's immediate status. A null buy throws NullPointerException at the
	 * first copy. Without a service it returns COM_PLATFORM_ERROR_UNKNOWN and the listener is
	 * never called.
	 */
	public int UniPayAsyn(BuyInfo buy, Context ctx, final MiscCallbackListener.OnPayProcessListener onPayProcessListener) {
		if (null == gamePluginService) {
			return ErrorCode.COM_PLATFORM_ERROR_UNKNOWN;
		}
		com.odin.plugable.api.game.model.BuyInfo buyInfo = new com.odin.plugable.api.game.model.BuyInfo();
		buyInfo.setSerial(buy.getSerial());
		buyInfo.setProductId(buy.getProductId());
		buyInfo.setProductName(buy.getProductName());
		buyInfo.setProductPrice(buy.getProductPrice());
		buyInfo.setProductOrginalPrice(buy.getProductOrginalPrice());
		buyInfo.setCount(buy.getCount());
		buyInfo.setPayDescription(buy.getPayDescription());
		buyInfo.setDescription(buy.getDescription());
		
		// Adapts the plugin's pay listener to the SDK listener type, passing the status code
		// through unchanged.
		return gamePluginService.UniPayAsyn(buyInfo, ctx, new com.odin.plugable.api.game.callback.MiscCallbackListener.OnPayProcessListener() {
			
			@Override
			public void finishPayProcess(int statusCode) {
				if (null != onPayProcessListener) {
					onPayProcessListener.finishPayProcess(statusCode);
				}
			}
			
		});
	}

	/**
	 * Same field copy and listener adaptation as UniPayAsyn, but delegates to the plugin's UniPay.
	 * A new BuyInfo field has to be added to both copy blocks to reach either call.
	 */
	public int UniPay(BuyInfo buy, Context ctx,	final MiscCallbackListener.OnPayProcessListener onPayProcessListener) {
		if (null == gamePluginService) {
			return ErrorCode.COM_PLATFORM_ERROR_UNKNOWN;
		}
		com.odin.plugable.api.game.model.BuyInfo buyInfo = new com.odin.plugable.api.game.model.BuyInfo();
		buyInfo.setSerial(buy.getSerial());
		buyInfo.setProductId(buy.getProductId());
		buyInfo.setProductName(buy.getProductName());
		buyInfo.setProductPrice(buy.getProductPrice());
		buyInfo.setProductOrginalPrice(buy.getProductOrginalPrice());
		buyInfo.setCount(buy.getCount());
		buyInfo.setPayDescription(buy.getPayDescription());
		buyInfo.setDescription(buy.getDescription());
		
		return gamePluginService.UniPay(buyInfo, ctx, new com.odin.plugable.api.game.callback.MiscCallbackListener.OnPayProcessListener() {
			
			@Override
			public void finishPayProcess(int statusCode) {
				if (null != onPayProcessListener) {
					onPayProcessListener.finishPayProcess(statusCode);
				}
			}
			
		});
	}

	/**
	 * Requires a non-null callback because it is invoked without a null check. It receives -5 and
	 * false when no service exists, and otherwise the plugin's status and Boolean.
	 */
	public void checkPaySuccess(String serial, Context ctx, 
			final CallbackListener<Boolean> callback) {
		if (null == gamePluginService) {
			callback.callback(-5, false);
			return;
		}
		
		gamePluginService.checkPaySuccess(serial, ctx, new GamePluginCallback<Boolean>() {

			@Override
			public void onResult(int nStatusCode, Boolean paramT) {
				callback.callback(nStatusCode, paramT);
			}
		});
	}

	/**
	 * The fallback path calls callback directly with -5 and null, so a null callback throws there;
	 * the plugin path checks for null first.
	 */
	public void SearchPayResultInfo(String serial, Context ctx, 
			final CallbackListener<PayResultInfo> callback) {
		if (null == gamePluginService) {
			callback.callback(-5, null);
			return;
		}
		
		gamePluginService.SearchPayResultInfo(serial, ctx, 
				new GamePluginCallback<com.odin.plugable.api.game.model.PayResultInfo>() {

			@Override
			public void onResult(int statusCode,
					com.odin.plugable.api.game.model.PayResultInfo payResult) {
				if (null != callback) {
					// A PayResultInfo is delivered even when the plugin result is null, in which
					// case its fields stay as constructed. Otherwise the six fields are copied
					// across one by one.
					PayResultInfo payResultInfo = new PayResultInfo();
					if (null != payResult) {
						payResultInfo.isSuccess = payResult.isSuccess;
						payResultInfo.orderSerial = payResult.orderSerial;
						payResultInfo.goodsId = payResult.goodsId;
						payResultInfo.goodsName = payResult.goodsName;
						payResultInfo.goodsCount = payResult.goodsCount;
						payResultInfo.payDescription = payResult.payDescription;
					}
					callback.callback(statusCode, payResultInfo);
				}
			}
		});
	}

	/**
	 * Passes the flag and context through; nothing is returned or reported back.
	 */
	public void Logout(int nFlag, Context ctx) {
		if (null == gamePluginService) {
			return;
		}
		gamePluginService.Logout(nFlag, ctx);
	}

	/**
	 * Null is returned when no service is available.
	 */
	public String getLoginUin() {
		if (null == gamePluginService) {
			return null;
		}
		return gamePluginService.getLoginUin();
	}
	
	/**
	 * Converts the Payment with switchToDyPayment and returns the plugin's immediate status. Each
	 * PayResult the plugin reports is converted back with switchToPayResult before it is
	 * forwarded.
	 */
	public int UniPayExt(Payment payment, Context ctx, final CallbackListener<PayResult> payListener) {
		if (null == gamePluginService) {
			return ErrorCode.COM_PLATFORM_ERROR_UNKNOWN;
		}
		
		return gamePluginService.UniPayExt(SwitchData.switchToDyPayment(payment), ctx, new GamePluginCallback<com.odin.plugable.api.game.model.PayResult>() {

			@Override
			public void onResult(int statusCode, com.odin.plugable.api.game.model.PayResult paramT) {
				if (null != payListener) {
					payListener.callback(statusCode, SwitchData.switchToPayResult(paramT));
				}
			}
		});
	}

	/**
	 * Follows the same pattern as UniPayExt: the query is converted on the way in, and the
	 * PaymentState is converted on the way out.
	 */
	public int queryPayment(QueryPayment queryPayment, Context ctx, final CallbackListener<PaymentState> paymentListener) {
		if (null == gamePluginService) {
			return ErrorCode.COM_PLATFORM_ERROR_UNKNOWN;
		}
		
		return gamePluginService.queryPayment(SwitchData.switchToDyQueryPayment(queryPayment), ctx, new GamePluginCallback<com.odin.plugable.api.game.model.PaymentState>() {

			@Override
			public void onResult(int statusCode, com.odin.plugable.api.game.model.PaymentState paramT) {
				if (null != paymentListener) {
					paymentListener.callback(statusCode, SwitchData.switchToPaymentState(paramT));
				}
			}
		});
	}

	/**
	 * The listener's onComplete takes no arguments, so the plugin's status and Integer are not
	 * passed on; the caller learns only that pausing finished. Without a service onComplete is
	 * never called.
	 */
	public void pause(final PageCallbackListener.OnPauseCompleteListener onPauseCompleteListener) {
		if (null == gamePluginService) {
			return;
		}
		
		gamePluginService.pause(new GamePluginCallback<Integer>() {

			@Override
			public void onResult(int statusCode, Integer paramT) {
				if (null != onPauseCompleteListener) {
					onPauseCompleteListener.onComplete();
				}
			}
			
		});
	}

	/**
	 * Wires two separate plugin callbacks, one for each SDK listener, so the plugin decides which
	 * listener fires. When no service exists, both non-null listeners are called with
	 * COM_PLATFORM_ERROR_UNKNOWN and null, the resume listener first.
	 */
	public void gameResumeOrExit(Context ctx, final CallbackListener<Integer> resumeListener, final CallbackListener<Integer> exitListener) {
		if (null == gamePluginService) {
			if (null != resumeListener) {
				resumeListener.callback(ErrorCode.COM_PLATFORM_ERROR_UNKNOWN, null);
			}
			
			if (null != exitListener) {
				exitListener.callback(ErrorCode.COM_PLATFORM_ERROR_UNKNOWN, null);
			}
			
			return;
		}
		
		gamePluginService.gameResumeOrExit(ctx, new GamePluginCallback<Integer>() {

			@Override
			public void onResult(int statusCode, Integer paramT) {
				if (null != resumeListener) {
					resumeListener.callback(statusCode, paramT);
				}
			}
			
		}, new GamePluginCallback<Integer>() {

			@Override
			public void onResult(int statusCode, Integer paramT) {
				if (null != exitListener) {
					exitListener.callback(statusCode, paramT);
				}
			}
			
		});
	}

	/**
	 * Returns the plugin's immediate status; the bundle list delivered to the callback is
	 * converted with switchToBundleList.
	 */
	public int getBundleInfo(Context ctx, final CallbackListener<BundleList<BundleInfo>> callback) {
		if (null == gamePluginService) {
			return ErrorCode.COM_PLATFORM_ERROR_UNKNOWN;
		}
		
		return gamePluginService.getBundleInfo(ctx, new GamePluginCallback<com.odin.plugable.api.game.model.BundleList<com.odin.plugable.api.game.model.BundleInfo>>() {

			@Override
			public void onResult(int statusCode, com.odin.plugable.api.game.model.BundleList<com.odin.plugable.api.game.model.BundleInfo> bundleList) {
				if (null != callback) {
					callback.callback(statusCode, SwitchData.switchToBundleList(bundleList));
				}
			}
		});
	}

	/**
	 * The identifiers are forwarded as given, and the Integer result is forwarded unchanged.
	 */
	public int subscribeBundle(Context ctx, String bundleId, String priceObjId, final CallbackListener<Integer> callback) {
		if (null == gamePluginService) {
			return ErrorCode.COM_PLATFORM_ERROR_UNKNOWN;
		}
		
		return gamePluginService.subscribeBundle(ctx, bundleId, priceObjId, new GamePluginCallback<Integer>() {

			@Override
			public void onResult(int statusCode, Integer paramT) {
				if (null != callback) {
					callback.callback(statusCode, paramT);
				}
			}
		});
	}

	/**
	 * Forwards the type argument as given; the result list is converted with switchToMyBundleList.
	 */
	public int getMyBundle(Context ctx, int type, final CallbackListener<MyBundleList<MyBundleInfo>> callback) {
		if (null == gamePluginService) {
			return ErrorCode.COM_PLATFORM_ERROR_UNKNOWN;
		}
		
		return gamePluginService.getMyBundle(ctx, type, new GamePluginCallback<com.odin.plugable.api.game.model.MyBundleList<com.odin.plugable.api.game.model.MyBundleInfo>>() {

			@Override
			public void onResult(
					int statusCode,
					com.odin.plugable.api.game.model.MyBundleList<com.odin.plugable.api.game.model.MyBundleInfo> paramT) {
				if (null != callback) {
					callback.callback(statusCode, SwitchData.switchToMyBundleList(paramT));
				}
			}

		});
	}

	/**
	 * Forwards the debug settings; it has no effect and gives no signal when the service is
	 * missing.
	 */
	public void SetDebugMode(Context ctx, boolean debug, int rsaId, int urlId) {
		if (null == gamePluginService) {
			return;
		}
		
		gamePluginService.SetDebugMode(ctx, debug, rsaId, urlId);
	}

	/**
	 * Builds a new list for the callback, converting each plugin SkuDetail and skipping any that
	 * convert to null. A null or empty plugin list yields an empty list, never null. For example,
	 * three plugin entries where the second converts to null give a two-element list with the
	 * first and third, in order.
	 */
	public int getSkuDetails(Context ctx, final CallbackListener<List<SkuDetail>> callback) {
		if (null == gamePluginService) {
			return ErrorCode.COM_PLATFORM_ERROR_UNKNOWN;
		}
		
		return gamePluginService.getSkuDetails(ctx, new GamePluginCallback<List<com.odin.plugable.api.game.model.SkuDetail>>() {

			@Override
			public void onResult(int statusCode, List<com.odin.plugable.api.game.model.SkuDetail> dySkuDetailList) {
				if (null != callback) {
					List<SkuDetail> skuDetailList = new ArrayList<SkuDetail>();
					if (null != dySkuDetailList && !dySkuDetailList.isEmpty()) {
						for (int i = 0; i < dySkuDetailList.size(); ++i) {
							SkuDetail skuDetail = SwitchData.switchToSkuDetail(dySkuDetailList.get(i));
							if (null != skuDetail) {
								skuDetailList.add(skuDetail);
							}
						}
					}
					callback.callback(statusCode, skuDetailList);
				}
			}
		});
	}

	/**
	 * Like Init but with a country argument. When no service exists it returns without calling the
	 * callback, whereas Init reports -5.
	 */
	public void ClientInit(int flag, AppInfo appInfo, String country, final CallbackListener<Integer> callback) {
		if (null == gamePluginService) {
			return;
		}
		
		gamePluginService.ClientInit(flag, SwitchData.switchAppInfo(appInfo), country, new GamePluginCallback<Integer>() {

			@Override
			public void onResult(int statusCode, Integer paramT) {
				if (null != callback) {
					callback.callback(statusCode, paramT);
				}
			}
		});
	}

	/**
	 * Behaves like Login but calls the plugin's ClientLogin: only the status is forwarded, the
	 * result Bundle is dropped, and no callback is made without a service.
	 */
	public void ClientLogin(Context ctx, final MiscCallbackListener.OnLoginProcessListener onLoginProcessListener) {
		if (null == gamePluginService) {
			return;
		}
		
		gamePluginService.ClientLogin(ctx, new GamePluginCallback<Bundle>() {

			@Override
			public void onResult(int nStatusCode, Bundle paramT) {
				if (null != onLoginProcessListener) {
					onLoginProcessListener.finishLoginProcess(nStatusCode);
				}
			}
			
		});
	}

	/**
	 * Unlike ClientLogin, both the status and the plugin's result Bundle reach the listener, and
	 * the caller's loginInfo Bundle is passed in unchanged.
	 */
	public void ClientLogin4HiGame(Context ctx, Bundle loginInfo, final MiscCallbackListener.OnClientLoginProcessListener onClientLoginProcessListener) {
		if (null == gamePluginService) {
			return;
		}
		
		gamePluginService.ClientLogin4HiGame(ctx, loginInfo, new GamePluginCallback<Bundle>() {

			@Override
			public void onResult(int nStatusCode, Bundle paramT) {
				if (null != onClientLoginProcessListener) {
					onClientLoginProcessListener.finishLoginProcess(nStatusCode, paramT);
				}
			}
			
		});
	}

	/**
	 * Converts each LoginInfo the plugin reports with switchToLoginInfo; it makes no callback when
	 * no service exists.
	 */
	public void LoginService(Context ctx, final CallbackListener<LoginInfo> callbackListener) {
		if (null == gamePluginService) {
			return;
		}
		
		gamePluginService.LoginService(ctx, new GamePluginCallback<com.odin.plugable.api.game.model.LoginInfo>() {

			@Override
			public void onResult(int nStatusCode, com.odin.plugable.api.game.model.LoginInfo paramT) {
				if (null != callbackListener) {
					callbackListener.callback(nStatusCode, SwitchData.switchToLoginInfo(paramT));
				}
			}
		});
	}

	/**
	 * Registers one adapter with the plugin, and each profile update it reports is converted with
	 * switchToUserProfile before it is forwarded. Nothing is registered when no service exists, so
	 * the listener never fires.
	 */
	public void setProfileUpdateListener(final CallbackListener<UserProfile> listener) {
		if (null == gamePluginService) {
			return;
		}
		
		gamePluginService.setProfileUpdateListener(new GamePluginCallback<com.odin.plugable.api.game.model.UserProfile>() {

			@Override
			public void onResult(int nStatusCode, com.odin.plugable.api.game.model.UserProfile paramT) {
				if (null != listener) {
					listener.callback(nStatusCode, SwitchData.switchToUserProfile(paramT));
				}
			}
		});
	}

	/**
	 * The profile arrives as a raw Bundle and is forwarded without conversion.
	 */
	public int getProfile(Context ctx, final CallbackListener<Bundle> callback) {
		if (null == gamePluginService) {
			return ErrorCode.COM_PLATFORM_ERROR_UNKNOWN;
		}
		
		return gamePluginService.getProfile(ctx, new GamePluginCallback<Bundle>() {

			@Override
			public void onResult(int statusCode, Bundle paramT) {
				if (null != callback) {
					callback.callback(statusCode, paramT);
				}
			}
		});
	}

	/**
	 * Forwards the paging arguments as given. The gift list is converted with switchToGiftList,
	 * the same conversion getMyGifts uses.
	 */
	public int getGiftList(Context ctx, int type, String appID, int pageNo, int pageSize,
			final CallbackListener<GiftList<Bundle>> callback) {
		if (null == gamePluginService) {
			return ErrorCode.COM_PLATFORM_ERROR_UNKNOWN;
		}
		
		return gamePluginService.getGiftList(ctx, type, appID, pageNo, pageSize, new GamePluginCallback<com.odin.plugable.api.game.model.GiftList<Bundle>>() {

			@Override
			public void onResult(int statusCode,
					com.odin.plugable.api.game.model.GiftList<Bundle> paramT) {
				if (null != callback) {
					callback.callback(statusCode, SwitchData.switchToGiftList(paramT));
				}
			}
		});
	}

	/**
	 * Returns the plugin's immediate status; the String result is forwarded unchanged.
	 */
	public int getGift(Context ctx, String appID, String giftID, final CallbackListener<String> callback) {
		if (null == gamePluginService) {
			return ErrorCode.COM_PLATFORM_ERROR_UNKNOWN;
		}
		
		return gamePluginService.getGift(ctx, appID, giftID, new GamePluginCallback<String>() {

			@Override
			public void onResult(int statusCode, String paramT) {
				if (null != callback) {
					callback.callback(statusCode, paramT);
				}
			}
		});
	}

	/**
	 * Uses the same list conversion as getGiftList, but takes no type or app id arguments.
	 */
	public int getMyGifts(Context ctx, int pageNo, int pageSize,
			final CallbackListener<GiftList<Bundle>> callback) {
		if (null == gamePluginService) {
			return ErrorCode.COM_PLATFORM_ERROR_UNKNOWN;
		}
		
		return gamePluginService.getMyGifts(ctx, pageNo, pageSize, new GamePluginCallback<com.odin.plugable.api.game.model.GiftList<Bundle>>() {

			@Override
			public void onResult(int statusCode,
					com.odin.plugable.api.game.model.GiftList<Bundle> paramT) {
				if (null != callback) {
					callback.callback(statusCode, SwitchData.switchToGiftList(paramT));
				}
			}
		});
	}

	/**
	 * subVIP and unSubVIP are symmetric pass-throughs that differ only in the plugin method they
	 * call.
	 */
	public int subVIP(Context ctx, final CallbackListener<Integer> callback) {
		if (null == gamePluginService) {
			return ErrorCode.COM_PLATFORM_ERROR_UNKNOWN;
		}
		
		return gamePluginService.subVIP(ctx, new GamePluginCallback<Integer>() {

			@Override
			public void onResult(int statusCode, Integer paramT) {
				if (null != callback) {
					callback.callback(statusCode, paramT);
				}
			}
		});
	}

	public int unSubVIP(Context ctx, final CallbackListener<Integer> callback) {
		if (null == gamePluginService) {
			return ErrorCode.COM_PLATFORM_ERROR_UNKNOWN;
		}
		
		return gamePluginService.unSubVIP(ctx, new GamePluginCallback<Integer>() {

			@Override
			public void onResult(int statusCode, Integer paramT) {
				if (null != callback) {
					callback.callback(statusCode, paramT);
				}
			}
		});
	}

	/**
	 * Forwards all four identifying strings unchanged, and passes the plugin's Integer result to
	 * the callback as is.
	 */
	public int validApp(Context ctx, String appId, String packageName, String keyHash, final CallbackListener<Integer> callback) {
		if (null == gamePluginService) {
			return ErrorCode.COM_PLATFORM_ERROR_UNKNOWN;
		}
		
		return gamePluginService.validApp(ctx, appId, packageName, keyHash, new GamePluginCallback<Integer>() {

			@Override
			public void onResult(int statusCode, Integer paramT) {
				if (null != callback) {
					callback.callback(statusCode, paramT);
				}
			}
		});
	}

	/**
	 * Request and response are both raw Bundles, passed through without conversion.
	 */
	public int subscribePkg(Context ctx, Bundle data, final CallbackListener<Bundle> callback) {
		if (null == gamePluginService) {
			return ErrorCode.COM_PLATFORM_ERROR_UNKNOWN;
		}
		
		return gamePluginService.subscribePkg(ctx, data, new GamePluginCallback<Bundle>() {

			@Override
			public void onResult(int statusCode, Bundle paramT) {
				if (null != callback) {
					callback.callback(statusCode, paramT);
				}
			}
		});
	}

	/**
	 * Returns void, unlike subscribePkg, so the caller cannot detect a missing service, and in
	 * that case the callback never fires.
	 */
	public void querySubscription(Context ctx, Bundle data, final CallbackListener<Bundle> callback) {
		if (null == gamePluginService) {
			return;
		}
		
		gamePluginService.querySubscription(ctx, data, new GamePluginCallback<Bundle>() {

			@Override
			public void onResult(int statusCode, Bundle paramT) {
				if (null != callback) {
					callback.callback(statusCode, paramT);
				}
			}
		});
		
	}

	/**
	 * Converts the result with switchToMyGiftList before forwarding it.
	 */
	public int getMyGift(Context ctx, int type, final CallbackListener<MyGiftList<MyGiftInfo>> callback) {
		if (null == gamePluginService) {
			return ErrorCode.COM_PLATFORM_ERROR_UNKNOWN;
		}
		
		return gamePluginService.getMyGift(ctx, type, new GamePluginCallback<com.odin.plugable.api.game.model.MyGiftList<com.odin.plugable.api.game.model.MyGiftInfo>>() {

			@Override
			public void onResult(
					int statusCode,
					com.odin.plugable.api.game.model.MyGiftList<com.odin.plugable.api.game.model.MyGiftInfo> paramT) {
				if (null != callback) {
					callback.callback(statusCode, SwitchData.switchToMyGiftList(paramT));
				}
			}
		});
	}

	/**
	 * Synchronous delegate that returns COM_PLATFORM_ERROR_UNKNOWN when no service exists.
	 */
	public int enterUserSetting(Context ctx) {
		if (null == gamePluginService) {
			return ErrorCode.COM_PLATFORM_ERROR_UNKNOWN;
		}
		
		return gamePluginService.enterUserSetting(ctx);
	}

	/**
	 * Forwards the value as given and ignores it when no service exists.
	 */
	public void setScreenOrientation(int screenOrientation) {
		if (null == gamePluginService) {
			return;
		}
		
		gamePluginService.setScreenOrientation(screenOrientation);
	}

	/**
	 * Returns nothing, so this bridge does not surface any result the plugin produces.
	 */
	public void getChannelInfo(Context ctx, Bundle para) {
		if (null == gamePluginService) {
			return;
		}
		
		gamePluginService.getChannelInfo(ctx, para);
	}

	/**
	 * Returns -1 when no service exists.
	 */
	public int getAppId() {
		if (null == gamePluginService) {
			return -1;
		}
		
		return gamePluginService.getAppId();
	}

	/**
	 * Maps the plugin's login status into the SDK enum with switchToLoginStatus; a missing service
	 * maps to NotLogin.
	 */
	public LoginStatus getLoginStatus() {
		if (null == gamePluginService) {
			return LoginStatus.NotLogin;
		}
		
		return SwitchData.switchToLoginStatus(gamePluginService.getLoginStatus());
	}

	/**
	 * Returns an empty string rather than null when no service exists, unlike getLoginUin.
	 */
	public String getSessionId() {
		if (null == gamePluginService) {
			return "";
		}
		
		return gamePluginService.getSessionId();
	}

	/**
	 * General subscription call using raw Bundles; it returns the plugin's immediate status.
	 */
	public int subscribe(Context ctx, Bundle data, final CallbackListener<Bundle> result) {
		if (null == gamePluginService) {
			return ErrorCode.COM_PLATFORM_ERROR_UNKNOWN;
		}
		
		return gamePluginService.subscribe(ctx, data, new GamePluginCallback<Bundle>() {

			@Override
			public void onResult(int statusCode, Bundle paramT) {
				if (null != result) {
					result.callback(statusCode, paramT);
				}
			}
		});
	}

	/**
	 * Together with getServiceName, this string forms the lookup key used by the base class
	 * getService, so changing either one changes which service the constructor resolves.
	 */
	@Override
	protected String getInterfaceName() {
		return "IServiceGamePlugin";
	}

	@Override
	protected String getServiceName() {
		return "GamePluginService";
	}

}
