/*
 * Abstract receiver for the end of init: finishInitProcess gets one of the FLAG_ values, and
 * implementations also take CallbackListeners and handle destroy.
 */
package com.sdk.commplatform;

public abstract class OnInitCompleteListener {
	public abstract void destroy();

	public static final int FLAG_NORMAL = 0;
	public static final int FLAG_FORCE_CLOSE = 1;
	public static final int FLAG_ONLINE_CHECK_FAILURE = 2;

	public abstract void finishInitProcess(int flag);

	public abstract void addCallbackListener(CallbackListener listener);

}
