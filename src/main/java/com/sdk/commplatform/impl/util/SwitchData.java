/*
 * Converts data objects in both directions between the SDK's public entry model
 * (com.sdk.commplatform.entry) and the plugin API model (com.odin.plugable.api.game.model). App
 * info, payments and payment queries go toward the plugin model, while pay results, payment
 * states, bundles, gifts, login data and profiles come back into the SDK model. The class holds no
 * state, and every method is static. Nested types are handled by calling the other converters:
 * list converters delegate to per-item converters, bundle info delegates to the price and product
 * converters, and my-bundle info reuses the bundle info converter. Most converters return null for
 * null input, but the login status converter falls back to NotLogin instead.
 */
package com.sdk.commplatform.impl.util;

import android.os.Bundle;

import com.odin.plugable.api.game.model.AppInfo;
import com.odin.plugable.api.game.model.BundleInfo;
import com.odin.plugable.api.game.model.MyBundleInfo;
import com.odin.plugable.api.game.model.MyGiftInfo;
import com.odin.plugable.api.game.model.Payment;
import com.odin.plugable.api.game.model.QueryPayment;
import com.sdk.commplatform.entry.BundleList;
import com.sdk.commplatform.entry.GiftList;
import com.sdk.commplatform.entry.LoginInfo;
import com.sdk.commplatform.entry.LoginStatus;
import com.sdk.commplatform.entry.MyBundleList;
import com.sdk.commplatform.entry.MyGiftList;
import com.sdk.commplatform.entry.PayResult;
import com.sdk.commplatform.entry.PaymentState;
import com.sdk.commplatform.entry.Price;
import com.sdk.commplatform.entry.ProductInfo;
import com.sdk.commplatform.entry.SkuDetail;
import com.sdk.commplatform.entry.UserProfile;

import java.util.ArrayList;

/**
 * SDK对外数据实体与插件对外数据实体之间转换
 */
public class SwitchData {
	
	/**
	 * Builds a plugin AppInfo from four values of the SDK one. The context is read from the public
	 * ctx field, while the other three values come through getters.
	 */
	public static AppInfo switchAppInfo(com.sdk.commplatform.entry.AppInfo sAppInfo) {
		if(null == sAppInfo) return null;
		AppInfo dyAppInfo = new AppInfo();
		dyAppInfo.setCtx(sAppInfo.ctx);
		dyAppInfo.setAppId(sAppInfo.getAppId());
		dyAppInfo.setAppKey(sAppInfo.getAppKey());
		dyAppInfo.setVersionCheckStatus(sAppInfo.getVersionCheckStatus());
		
		return dyAppInfo;
	}

	/**
	 * Copies the eleven order fields of an SDK payment into a new plugin Payment. Nothing is
	 * validated or defaulted here, so null or empty values reach the plugin exactly as given.
	 */
	public static Payment switchToDyPayment(com.sdk.commplatform.entry.Payment sPayment) {
		if(null == sPayment) return null;
		Payment dyPayment = new Payment();
		
		dyPayment.setAmount(sPayment.getAmount());
		dyPayment.setCurrency(sPayment.getCurrency());
		dyPayment.setDesc(sPayment.getDesc());
		dyPayment.setNote(sPayment.getNote());
		dyPayment.setNotifyURL(sPayment.getNotifyURL());
		dyPayment.setProductId(sPayment.getProductId());
		dyPayment.setSubject(sPayment.getSubject());
		dyPayment.setThirdAppId(sPayment.getThirdAppId());
		dyPayment.setThirdAppName(sPayment.getThirdAppName());
		dyPayment.setThirdAppPkgname(sPayment.getThirdAppPkgname());
		dyPayment.setTradeNo(sPayment.getTradeNo());
		
		return dyPayment;
	}
	
	/**
	 * Works in the reverse direction, turning a plugin PayResult into an SDK PayResult. Each value
	 * is handed to the matching setter without any conversion or rounding.
	 */
	public static PayResult switchToPayResult(com.odin.plugable.api.game.model.PayResult dyPayResult) {
		if(null == dyPayResult) return null;
		PayResult sPayResult = new PayResult();
		
		sPayResult.setChargeAmount(dyPayResult.getChargeAmount());
		sPayResult.setChargeAmountExclVAT(dyPayResult.getChargeAmountExclVAT());
		sPayResult.setChargeAmountIncVAT(dyPayResult.getChargeAmountIncVAT());
		sPayResult.setConsumeStreamId(dyPayResult.getConsumeStreamId());
		sPayResult.setCountry(dyPayResult.getCountry());
		sPayResult.setCurrency(dyPayResult.getCurrency());
		sPayResult.setIsTest(dyPayResult.getIsTest());
		sPayResult.setNote(dyPayResult.getNote());
		sPayResult.setPayChannel(dyPayResult.getPayChannel());
		sPayResult.setShare(dyPayResult.getShare());
		sPayResult.setTradeStatus(dyPayResult.getTradeStatus());
		sPayResult.setUin(dyPayResult.getUin());
		
		return sPayResult;
	}
	
	
	/**
	 * Only the third-party app id and the trade number are carried over into the plugin query
	 * object.
	 */
	public static QueryPayment switchToDyQueryPayment(com.sdk.commplatform.entry.QueryPayment sQueryPayment) {
		if(null == sQueryPayment) return null;
		QueryPayment dyQueryPayment = new QueryPayment();
		
		dyQueryPayment.setThirdAppId(sQueryPayment.getThirdAppId());
		dyQueryPayment.setTradeNo(sQueryPayment.getTradeNo());
		
		return dyQueryPayment;
	}
	
	/**
	 * Carries every PayResult value plus the order details (amount, desc, goodsID, subject,
	 * thirdAppId, tradeNo). This lets a queried payment describe both the order and its outcome.
	 */
	public static PaymentState switchToPaymentState(com.odin.plugable.api.game.model.PaymentState dyPaymentState) {
		if(null == dyPaymentState) return null;
		PaymentState sPaymentState = new PaymentState();
		sPaymentState.setAmount(dyPaymentState.getAmount());
		sPaymentState.setChargeAmount(dyPaymentState.getChargeAmount());
		sPaymentState.setChargeAmountExclVAT(dyPaymentState.getChargeAmountExclVAT());
		sPaymentState.setChargeAmountIncVAT(dyPaymentState.getChargeAmountIncVAT());
		sPaymentState.setConsumeStreamId(dyPaymentState.getConsumeStreamId());
		sPaymentState.setCountry(dyPaymentState.getCountry());
		sPaymentState.setCurrency(dyPaymentState.getCurrency());
		sPaymentState.setDesc(dyPaymentState.getDesc());
		sPaymentState.setGoodsID(dyPaymentState.getGoodsID());
		sPaymentState.setIsTest(dyPaymentState.getIsTest());
		sPaymentState.setNote(dyPaymentState.getNote());
		sPaymentState.setPayChannel(dyPaymentState.getPayChannel());
		sPaymentState.setShare(dyPaymentState.getShare());
		sPaymentState.setSubject(dyPaymentState.getSubject());
		sPaymentState.setThirdAppId(dyPaymentState.getThirdAppId());
		sPaymentState.setTradeNo(dyPaymentState.getTradeNo());
		sPaymentState.setTradeStatus(dyPaymentState.getTradeStatus());
		sPaymentState.setUin(dyPaymentState.getUin());
		
		return sPaymentState;
	}
	
	/**
	 * A null or empty source list leaves the target bundleList unassigned rather than set to an
	 * empty list, so callers must handle whatever the BundleList constructor leaves there. A null
	 * element maps to a null entry at the same position, so [a, null, b] becomes [A, null, B].
	 */
	public static BundleList<com.sdk.commplatform.entry.BundleInfo> switchToBundleList(com.odin.plugable.api.game.model.BundleList<BundleInfo> dyBundleList){
		if(null == dyBundleList) return null;
		BundleList<com.sdk.commplatform.entry.BundleInfo> sBundleList = new BundleList<com.sdk.commplatform.entry.BundleInfo>();
		// The total count is copied as reported, not recomputed from the list. A totalCount of 50
		// with 10 listed items therefore stays 50.
		sBundleList.totalCount = dyBundleList.totalCount;
		
		if(null != dyBundleList.bundleList && !dyBundleList.bundleList.isEmpty()) {
			sBundleList.bundleList = new ArrayList<com.sdk.commplatform.entry.BundleInfo>();
			for(BundleInfo dyBundleInfo : dyBundleList.bundleList) {
				sBundleList.bundleList.add(switchToBundleInfo(dyBundleInfo));
			}
		}
		
		return sBundleList;
	}
	
	/**
	 * The price and product arrays are rebuilt element by element into new arrays of the same
	 * length, so indexes line up with the source. A null element stays null at its index.
	 */
	public static com.sdk.commplatform.entry.BundleInfo switchToBundleInfo(BundleInfo dyBundleInfo) {
		if(null == dyBundleInfo) return null;
		
		com.sdk.commplatform.entry.BundleInfo sBundleInfo = new com.sdk.commplatform.entry.BundleInfo();
		sBundleInfo.bundleId = dyBundleInfo.bundleId;
		sBundleInfo.bundleName = dyBundleInfo.bundleName;
		sBundleInfo.desc = dyBundleInfo.desc;
		// The length check means an empty source array is not reproduced. The target price field
		// keeps its default instead of becoming a zero-length array.
		if(null != dyBundleInfo.price && dyBundleInfo.price.length > 0) {
			sBundleInfo.price = new Price[dyBundleInfo.price.length];
			for(int index = 0; index<dyBundleInfo.price.length; index++) {
				sBundleInfo.price[index] = switchToPrice(dyBundleInfo.price[index]);
			}
		}
		if(null != dyBundleInfo.product && dyBundleInfo.product.length > 0) {
			sBundleInfo.product = new ProductInfo[dyBundleInfo.product.length];
			for(int index=0; index<dyBundleInfo.product.length; index++) {
				sBundleInfo.product[index] = switchToProductInfo(dyBundleInfo.product[index]);
			}
		}
		
		return sBundleInfo;
	}
	
	/**
	 * Copies the five price fields directly from the plugin object's public fields.
	 */
	public static Price switchToPrice(com.odin.plugable.api.game.model.Price dyPrice) {
		if(null == dyPrice) return null;
		Price sPrice = new Price();
		sPrice.autoRenew = dyPrice.autoRenew;
		sPrice.chargeMode = dyPrice.chargeMode;
		sPrice.currency = dyPrice.currency;
		sPrice.price = dyPrice.price;
		sPrice.priceObjId = dyPrice.priceObjId;
		
		return sPrice;
	}
	
	/**
	 * Copies the ten product fields one to one. The orignPrice and salePrice values are passed
	 * through unchanged.
	 */
	public static ProductInfo switchToProductInfo(com.odin.plugable.api.game.model.ProductInfo dyProductInfo) {
		if(null == dyProductInfo) return null;
		
		ProductInfo sProductInfo = new ProductInfo();
		sProductInfo.cateId = dyProductInfo.cateId;
		sProductInfo.checkSum = dyProductInfo.checkSum;
		sProductInfo.desc = dyProductInfo.desc;
		sProductInfo.orignPrice = dyProductInfo.orignPrice;
		sProductInfo.picUrl = dyProductInfo.picUrl;
		sProductInfo.productName = dyProductInfo.productName;
		sProductInfo.salePrice = dyProductInfo.salePrice;
		sProductInfo.unit = dyProductInfo.unit;
		sProductInfo.payDesc = dyProductInfo.payDesc;
		sProductInfo.productId = dyProductInfo.productId;
		
		return sProductInfo;
	}
	

	/**
	 * Follows the same rules as switchToBundleList. An empty or null source list leaves bundleList
	 * unassigned, and totalCount is taken from the source as is.
	 */
	public static MyBundleList<com.sdk.commplatform.entry.MyBundleInfo> switchToMyBundleList(com.odin.plugable.api.game.model.MyBundleList<MyBundleInfo> dyMyBundleList){
		if(null == dyMyBundleList) return null;
		
		MyBundleList<com.sdk.commplatform.entry.MyBundleInfo> sMyBundleList = new MyBundleList<com.sdk.commplatform.entry.MyBundleInfo>();
		sMyBundleList.totalCount = dyMyBundleList.totalCount;
		if(null != dyMyBundleList.bundleList && !dyMyBundleList.bundleList.isEmpty()) {
			sMyBundleList.bundleList = new ArrayList<com.sdk.commplatform.entry.MyBundleInfo>();
			for(MyBundleInfo dyMyBundleInfo : dyMyBundleList.bundleList) {
				sMyBundleList.bundleList.add(switchToMyBundleInfo(dyMyBundleInfo));
			}
		}
		
		return sMyBundleList;
	}
	/**
	 * The nested bundle goes through switchToBundleInfo, so a missing bundle yields a null
	 * bundleInfo, while status and the three subscription times are copied directly.
	 */
	public static com.sdk.commplatform.entry.MyBundleInfo switchToMyBundleInfo(MyBundleInfo dyMyBundleInfo) {
		if(null == dyMyBundleInfo) return null;
		com.sdk.commplatform.entry.MyBundleInfo sMyBundleInfo = new com.sdk.commplatform.entry.MyBundleInfo();
		sMyBundleInfo.bundleInfo = SwitchData.switchToBundleInfo(dyMyBundleInfo.bundleInfo);
		sMyBundleInfo.status = dyMyBundleInfo.status;
		sMyBundleInfo.subExpireTime = dyMyBundleInfo.subExpireTime;
		sMyBundleInfo.subTime = dyMyBundleInfo.subTime;
		sMyBundleInfo.unSubTime = dyMyBundleInfo.unSubTime;
		
		return sMyBundleInfo;
	}
	
	/**
	 * Copies the six SKU fields field for field, keeping the snake_case names of the plugin model.
	 */
	public static SkuDetail switchToSkuDetail(com.odin.plugable.api.game.model.SkuDetail dySkuDetail) {
		if(null == dySkuDetail) return null;
		SkuDetail sSkuDetail = new SkuDetail();
		sSkuDetail.description = dySkuDetail.description;
		sSkuDetail.price = dySkuDetail.price;
		sSkuDetail.price_amount = dySkuDetail.price_amount;
		sSkuDetail.price_currency_code = dySkuDetail.price_currency_code;
		sSkuDetail.productId = dySkuDetail.productId;
		sSkuDetail.title = dySkuDetail.title;
		
		return sSkuDetail;
	}
	
	/**
	 * Moves eight login values through getters and setters. The Mbundle value is handed over
	 * without being converted by this class.
	 */
	public static LoginInfo switchToLoginInfo(com.odin.plugable.api.game.model.LoginInfo dyLoginInfo) {
		if(null == dyLoginInfo) return null;
		LoginInfo sLoginInfo = new LoginInfo();
		sLoginInfo.setAccount(dyLoginInfo.getAccount());
		sLoginInfo.setExpires(dyLoginInfo.getExpires());
		sLoginInfo.setMbundle(dyLoginInfo.getMbundle());
		sLoginInfo.setToken(dyLoginInfo.getToken());
		sLoginInfo.setUserId(dyLoginInfo.getUserId());
		sLoginInfo.setVipPkgName(dyLoginInfo.getVipPkgName());
		sLoginInfo.setVipStatus(dyLoginInfo.getVipStatus());
		sLoginInfo.setVipType(dyLoginInfo.getVipType());
		
		return sLoginInfo;
	}
	
	/**
	 * Copies the seven profile fields, including the VIP package, status and type, directly.
	 */
	public static UserProfile switchToUserProfile(com.odin.plugable.api.game.model.UserProfile dyUserProfile) {
		if(null == dyUserProfile) return null;
		UserProfile sUserProfile = new UserProfile();
		sUserProfile.accountName = dyUserProfile.accountName;
		sUserProfile.nickName = dyUserProfile.nickName;
		sUserProfile.portrait = dyUserProfile.portrait;
		sUserProfile.uid = dyUserProfile.uid;
		sUserProfile.vipPkgName = dyUserProfile.vipPkgName;
		sUserProfile.vipStatus = dyUserProfile.vipStatus;
		sUserProfile.vipType = dyUserProfile.vipType;
		
		return sUserProfile;
	}
	
	/**
	 * Gift entries are android.os.Bundle objects in both models, so the same Bundle references are
	 * added without conversion. Unlike the other list converters, null entries are dropped: [g1,
	 * null, g2] becomes [g1, g2], while totalCount stays as in the source.
	 */
	public static GiftList<Bundle> switchToGiftList(com.odin.plugable.api.game.model.GiftList<Bundle> dyGiftList){
		if(null == dyGiftList) return null;
		GiftList<Bundle> sGiftList = new GiftList<Bundle>();
		sGiftList.totalCount = dyGiftList.totalCount;
		
		if(null != dyGiftList.giftList && !dyGiftList.giftList.isEmpty()) {
			sGiftList.giftList = new ArrayList<Bundle>();
			for(Bundle giftBundle : dyGiftList.giftList) {
				if(null != giftBundle) sGiftList.giftList.add(giftBundle);
			}
		}
		
		return sGiftList;
	}
	
	/**
	 * Follows the same pattern as switchToMyBundleList. A null element becomes a null entry at its
	 * position, and an empty or null source list leaves giftList unassigned.
	 */
	public static MyGiftList<com.sdk.commplatform.entry.MyGiftInfo> switchToMyGiftList(com.odin.plugable.api.game.model.MyGiftList<MyGiftInfo> dyMyGiftList) {
		if(null == dyMyGiftList) return null;
		
		MyGiftList<com.sdk.commplatform.entry.MyGiftInfo> sMyGiftList = new MyGiftList<com.sdk.commplatform.entry.MyGiftInfo>();
		sMyGiftList.totalCount = dyMyGiftList.totalCount;
		
		if(null != dyMyGiftList.giftList && !dyMyGiftList.giftList.isEmpty()) {
			sMyGiftList.giftList = new ArrayList<com.sdk.commplatform.entry.MyGiftInfo>();
			for(MyGiftInfo dyMyGiftInfo : dyMyGiftList.giftList) {
				sMyGiftList.giftList.add(switchToMyGiftInfo(dyMyGiftInfo));
			}
		}
		
		return sMyGiftList;
	}
	
	/**
	 * Copies the nine gift fields, including the expire and valid times, without changing them.
	 */
	public static com.sdk.commplatform.entry.MyGiftInfo switchToMyGiftInfo(MyGiftInfo dyMyGiftInfo) {
		if(null == dyMyGiftInfo) return null;
		com.sdk.commplatform.entry.MyGiftInfo sMyGiftInfo = new com.sdk.commplatform.entry.MyGiftInfo();
		sMyGiftInfo.briefDesc = dyMyGiftInfo.briefDesc;
		sMyGiftInfo.detailDesc = dyMyGiftInfo.detailDesc;
		sMyGiftInfo.expireTime = dyMyGiftInfo.expireTime;
		sMyGiftInfo.giftId = dyMyGiftInfo.giftId;
		sMyGiftInfo.giftName = dyMyGiftInfo.giftName;
		sMyGiftInfo.percent = dyMyGiftInfo.percent;
		sMyGiftInfo.propertyId = dyMyGiftInfo.propertyId;
		sMyGiftInfo.type = dyMyGiftInfo.type;
		sMyGiftInfo.validTime = dyMyGiftInfo.validTime;
		
		return sMyGiftInfo;
	}
	
	/**
	 * The two LoginStatus enums are separate types, so the status is matched by constant name. For
	 * example, the plugin's AccountLogin has the name "AccountLogin" and maps to the SDK's
	 * AccountLogin. Null input and any name other than AccountLogin or GuestLogin give NotLogin.
	 */
	public static LoginStatus switchToLoginStatus(com.odin.plugable.api.game.model.LoginStatus dyLoginStatus) {
		if(null == dyLoginStatus) return LoginStatus.NotLogin;
		// NotLogin is the default, so a plugin constant added later without an SDK counterpart is
		// reported as not logged in.
		LoginStatus sLoginStatus = LoginStatus.NotLogin;
		String name = dyLoginStatus.name();
		if(name.equals(LoginStatus.AccountLogin.name())) sLoginStatus = LoginStatus.AccountLogin;
		else if(name.equals(LoginStatus.GuestLogin.name())) sLoginStatus = LoginStatus.GuestLogin;
		
		return sLoginStatus;
	}
	

}
