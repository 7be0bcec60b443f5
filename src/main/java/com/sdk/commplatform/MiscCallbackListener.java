/*
 * Groups three abstract callback types that report an int result code when a login or payment
 * ends; the client-login type also passes a Bundle.
 */
package com.sdk.commplatform;

import android.os.Bundle;

public class MiscCallbackListener {
	public static abstract class OnLoginProcessListener {
		public abstract void finishLoginProcess(int code);
	}

	public static abstract class OnPayProcessListener {
		public abstract void finishPayProcess(int code);
	}

	public static abstract class OnClientLoginProcessListener {
		public abstract void finishLoginProcess(int code, Bundle loginInfo);
	}
}
