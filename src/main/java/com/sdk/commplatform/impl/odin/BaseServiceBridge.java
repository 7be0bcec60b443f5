/*
 * Looks up a framework service by the name pair each subclass supplies, either returning it
 * directly or delivering it to a listener.
 */
package com.sdk.commplatform.impl.odin;

import android.util.Log;

import com.odin.framework.foundation.Framework;

public abstract class BaseServiceBridge {
	
	abstract protected String getServiceName();
	
	abstract protected String getInterfaceName();
	
	protected Object getService() {
		Log.d("scsc", "getService()");
		Log.d("scsc", "getServiceName() = " + getServiceName() + ", getInterfaceName() = " + getInterfaceName());
		
		return Framework.getInstance().findService(getServiceName(), getInterfaceName());
	}
	
	/**
	 * Asynchronous variant: the lookup result reaches the listener instead of being returned.
	 */
	protected void getService(Framework.OnServiceFindListener listener) {
		Framework.getInstance().findService(getServiceName(), getInterfaceName(), listener);
	}

}
