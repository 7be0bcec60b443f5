/*
 * Sets up app credentials in onCreate and then drives the platform singleton through a chain of
 * callbacks: initialise, then sign in, then make one purchase. Each step starts only from the
 * previous step's callback, and only when that callback reports 0. A failed init therefore never
 * reaches login, and a failed login never reaches payment.
 */
package com.sdk.example;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.sdk.commplatform.CallbackListener;
import com.sdk.commplatform.Commplatform;
import com.sdk.commplatform.CommplatformInterface;
import com.sdk.commplatform.MiscCallbackListener;
import com.sdk.commplatform.entry.AppInfo;
import com.sdk.commplatform.entry.BuyInfo;

/** The game's part: initialise, then sign in, then pay, logging each answer. */
public class ExampleGameActivity extends Activity {
	private static final String TAG = "ExampleGame";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppInfo appInfo = new AppInfo();
		appInfo.setAppId("10086");
		appInfo.setAppKey("example-app-key");
		// The activity itself is the context that Init receives inside appInfo.
		appInfo.setCtx(this);
		Commplatform.getInstance().Init(CommplatformInterface.SCREEN_ORIENTATION_PORTRAIT, appInfo,
				new CallbackListener<Integer>() {
					@Override
					public void callback(int ret, Integer flag) {
						Log.i(TAG, "init: " + ret);
						// Only a 0 result goes on to login; any other code is logged and the chain
						// stops here.
						if (0 == ret) {
							login();
						}
					}
				});
	}

	private void login() {
		Commplatform.getInstance().Login(this, new MiscCallbackListener.OnLoginProcessListener() {
			@Override
			public void finishLoginProcess(int code) {
				Log.i(TAG, "login: " + code + ", uin " + Commplatform.getInstance().getLoginUin());
				// The uin is logged before this check, so a failed login still logs whatever
				// getLoginUin returns.
				if (0 == code) {
					pay();
				}
			}
		});
	}

	private void pay() {
		BuyInfo buyInfo = new BuyInfo();
		// The serial carries the current time in milliseconds, so runs made at different moments
		// build different serials.
		buyInfo.setSerial("order-" + System.currentTimeMillis());
		buyInfo.setProductId("gem-100");
		buyInfo.setProductName("100 gems");
		buyInfo.setProductPrice(0.99);
		buyInfo.setCount(1);
		Commplatform.getInstance().UniPay(buyInfo, this, new MiscCallbackListener.OnPayProcessListener() {
			@Override
			public void finishPayProcess(int code) {
				Log.i(TAG, "pay: " + code);
			}
		});
	}
}
