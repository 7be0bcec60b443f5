/*
 * Holds the callback that receives an int code and a typed result, plus a destroyed flag and a
 * result string that callers can set and read back.
 */
package com.sdk.commplatform;

public abstract class CallbackListener<T> {
	private boolean destroy = false;
	private String mResult;


	public abstract void callback(int ret, T object);


	public void destroy() {
		destroy = true;
	}

	public String getResult() {
		return mResult;
	}

	public boolean isDestroy() {
		return destroy;
	}


	public void setResult(String mResult) {
		this.mResult = mResult;
	}


}
