/*
 * Groups page listeners. OnPauseCompleteListener stores the Context passed to its constructor, so
 * an onComplete implementation can read it through getContext.
 */
package com.sdk.commplatform;

import android.content.Context;

public class PageCallbackListener {
	public static abstract class OnPauseCompleteListener{
		private Context mContext;
		public OnPauseCompleteListener(Context context) {
			mContext = context;
		}
		public abstract void onComplete();
		public Context getContext() {
			return mContext;
		}
	}
}
