/*
 * Commplatform is the single entry point that game code calls, and most of its methods end up in a
 * GamePluginServiceBridge that is built lazily. When the bridge already exists, a public method
 * hands its arguments to the bridge and returns the bridge's result. When it does not, the method
 * picks an Activity, either the caller's ctx or the stored context, and posts a helper to that
 * Activity's UI thread, or runs the helper directly if there is no Activity. The helper calls
 * Framework.init, and its success callback stores a new bridge and then repeats the original call
 * on it. The bridge and context fields are shared by all of these paths, and Init or init should
 * run first so that the context is set and later calls can skip the framework start-up.
 */
package com.sdk.commplatform;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.odin.framework.config.ConfigType;
import com.odin.framework.foundation.Framework;
import com.odin.framework.plugable.Logger;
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
import com.sdk.commplatform.impl.odin.GamePluginServiceBridge;

import java.util.List;

/**
 * ODIN开放的接口。
 * 开发者可以直接通Commplatform类调用接口函数。
 * 该类是一个单例，如需获取实例，请使用getInstance;
 * */
public class Commplatform implements CommplatformInterface{
    /**
     * Tag given to every Logger call in this class, so all of its warnings and debug lines can be
     * filtered together.
     */
    private static final String TAG = "Commplatform";
    
	/**
	 * Created eagerly when the class loads, so getInstance needs no locking and never returns
	 * null, and the private constructor stops other classes from making a second one.
	 */
	private static Commplatform instance = new Commplatform();
	
	/**
	 * Null until some Framework.init success callback assigns it. Each successful deferred path
	 * assigns a brand-new bridge, which replaces any bridge already stored. The getters check it
	 * and return fixed defaults while it is null. Nothing in this class sets it back to null, not
	 * even destroy.
	 */
	private GamePluginServiceBridge gamePluginServiceBridge;
	
	/**
	 * Set only while still null, from the first Init appInfo.ctx or init activity, and never
	 * replaced afterwards. It is the fallback for UI-thread dispatch when a caller's ctx is not an
	 * Activity. It is also the only context that pause, setProfileUpdateListener and
	 * setScreenOrientation pass to Framework.init. It stays null if neither Init nor init has run.
	 */
	private Context context;
	
	/**
	 * Private so that the static instance is the only one; all state lives in instance fields of
	 * that one object.
	 */
	private Commplatform(){
		
	}
	
	/**
	 * Returns the same object on every call, so the bridge and context fields are shared across
	 * the whole process.
	 */
	public static Commplatform getInstance(){
		return instance;
	}
	
	private static final int NFLAG_DEFAULT_VALUE = 0;
	
	/**
	 * Starts the framework and then forwards to the bridge's Init, and the bridge's outcome
	 * reaches callback. This method does not check for an existing bridge, so calling it again
	 * re-runs Framework.init, and a success replaces the stored bridge with a new one.
	 */
	@Override
	public void Init(final int nFlag, final AppInfo appInfo, final CallbackListener<Integer> callback) {
        // The callback is checked before appInfo, so with both null only the callback warning is
        // logged. In either case the method returns before the stored context is touched.
        if(null == callback){
            Logger.w(TAG, "Init | no callback");
            return;
        }
        
        if(null == appInfo){
            Logger.w(TAG, "Init | appInfo is null");
            return;
        }
        
        // Only the first Init or init sets the context. For example, Init with ctx A followed by
        // Init with ctx B keeps A, and both runs post to A and pass A to Framework.init.
        if(null == context){
            context = appInfo.ctx;
        }
        
        // The choice of thread below depends only on the stored context, not on appInfo.ctx
        // directly.
        Logger.d(TAG, "start init odin.");
        // runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise. In the posted case Init returns before the framework work has started.
        if(context instanceof Activity) {
            Activity ctxActivity = (Activity) context;
            ctxActivity.runOnUiThread(new Runnable() {
                public void run() {
                	initFramework(nFlag, appInfo, callback);
                }
            });
        } else {
            // With an Application context, or a null one, the framework start-up runs on whatever
            // thread called Init.
            Logger.d(TAG, "ctx is not activity");
            initFramework(nFlag, appInfo, callback);
        }
	}
	 
	/**
     * 初始化 init
     */
	@Override
	public int init(final Activity activity, final AppInfo appInfo, final OnInitCompleteListener onInitCompleteListener) {	        
		// A null activity leaves the field as it is. If nothing was stored before either, the
		// context stays null and the framework is then started with null.
		if (activity != null && null == context) {
			context = activity;
		}
		// The check is on the stored context, and the work is posted through it too.
		if(context instanceof Activity) {
			((Activity) context).runOnUiThread(new Runnable() {
	            // Runs on the stored Activity's UI thread, even when the activity argument is a
	            // different Activity.
	            public void run() {
	            	initFramework4init(activity, appInfo, onInitCompleteListener);
	            }
	        });
		} else {
			Logger.d(TAG, "ctx is not activity");
		    initFramework4init(activity, appInfo, onInitCompleteListener);
		}
        // Always 0, whether the work ran inline or was posted. The real outcome comes only through
        // onInitCompleteListener.
        return 0;
	}
	
	/**
	 * Shared body of Init. It loads the library, sets the plugin-existence check, starts the
	 * framework with the stored context, and on success builds the bridge and forwards the
	 * untouched arguments to it.
	 */
	private void initFramework(final int nFlag, final AppInfo appInfo, final CallbackListener<Integer> callback) {
		try {
			// A load failure surfaces as an Error such as UnsatisfiedLinkError rather than an
			// Exception, which is why Throwable is caught. The failure is only logged, and
			// start-up carries on.
			System.loadLibrary("Dummy");
		} catch (Throwable e) {
			Logger.w(TAG, "load Dummy failed!!!!");
		}
		// Set before Framework.init is called, so the flag is already in place when the framework
		// starts. The same flag is set again on every Init run.
		Framework.getInstance().config(ConfigType.CheckBuildInPluginExistence, true);
		Framework.getInstance().init(context, 
                new Framework.OnInitListener() {
                    @Override
                    public void onInit(boolean isInit) {
                    	Logger.d(TAG, "init odin callback.");
                        // On failure no bridge is created. callback gets
                        // COM_PLATFORM_ERROR_UNKNOWN with null data and is not called again from
                        // this path.
                        if (!isInit) {
                        	Logger.w(TAG, "ODIN Framework init failed.");
                        	callback.callback(ErrorCode.COM_PLATFORM_ERROR_UNKNOWN, null);
                            return;
                        }
                        
                        // The bridge is built inside the success callback, so it exists only once
                        // the framework reports it is ready. Its Init then delivers the final
                        // result to the same callback.
                        gamePluginServiceBridge = new GamePluginServiceBridge();
                        gamePluginServiceBridge.Init(nFlag, appInfo, callback);
                    }
                });
	}

	/**
	 * Mirrors initFramework for the lowercase init. The difference is that a failure is reported
	 * through finishInitProcess with COM_PLATFORM_ERROR_FORCE_CLOSE, and success forwards to the
	 * bridge's init with the original activity.
	 */
	private void initFramework4init(final Activity activity, final AppInfo appInfo, final OnInitCompleteListener onInitCompleteListener) {
		try {
			System.loadLibrary("Dummy");
		} catch (Throwable e) {
			Logger.w(TAG, "load Dummy failed!!!!");
		}
		Framework.getInstance().config(ConfigType.CheckBuildInPluginExistence, true);
		// Passes the stored context rather than the activity argument; the two differ when an
		// earlier call had already set the field.
		Framework.getInstance().init(context,
            new Framework.OnInitListener() {
                @Override
                public void onInit(boolean isInit) {
                	Logger.d(TAG, "init odin callback.");
                    if (!isInit) {
                    	Logger.w(TAG, "ODIN Framework init for init failed.");
                    	// The listener is called without a null check here.
                    	onInitCompleteListener.finishInitProcess(ErrorCode.COM_PLATFORM_ERROR_FORCE_CLOSE);
                        return;
                    }
                    
                    gamePluginServiceBridge = new GamePluginServiceBridge();
                    // Receives the activity argument as given, even when the framework was started
                    // with a different stored context.
                    gamePluginServiceBridge.init(activity, appInfo, onInitCompleteListener);
                }
            });
	}
	/**
	 * Does nothing but log when no bridge exists. After the bridge's destroy the field still
	 * refers to that bridge, so later calls keep forwarding to it instead of starting the
	 * framework again.
	 */
	@Override
	public void destroy() {
		if (null == gamePluginServiceBridge) {
            Logger.w(TAG, "destroy, no service bridge, please init first.");
            return;
        }
        gamePluginServiceBridge.destroy();
	}

	/**
	 * Returns null, not an empty name, until a bridge exists; it never starts the framework
	 * itself.
	 */
	@Override
	public String getAppName() {
		if (null == gamePluginServiceBridge) {
            Logger.w(TAG, "getAppName, no service bridge, please init first.");
            return null;
        }
        return gamePluginServiceBridge.getAppName();
	}

	/**
	 * Forwards at once when a bridge exists. Otherwise it starts the framework first, and the
	 * listener hears the login result from the bridge or a failure code from loginFramework.
	 */
	@Deprecated
	@Override
	public void Login(final Context ctx, final MiscCallbackListener.OnLoginProcessListener onLoginProcessListener) {
		if(null != gamePluginServiceBridge) {
			gamePluginServiceBridge.Login(ctx, onLoginProcessListener);
			return;
		}
		Logger.w(TAG, "Login, no service bridge, start to init odin.");
		// The Activity is only used to pick the thread. For example, with ctx an Application and
		// the stored context Activity A, the work is posted on A, but loginFramework still
		// receives the Application.
		if((ctx instanceof Activity) || (context instanceof Activity)) {
			// Uses ctx when it is an Activity, otherwise the stored context.
			Activity ctxActivity = (Activity) (ctx instanceof Activity ? ctx : context);
			ctxActivity.runOnUiThread(new Runnable() {
	            public void run() {
	            	loginFramework(ctx, onLoginProcessListener);
	            }
	        });
		} else {
			// Neither is an Activity, for example both are Application contexts or null, so the
			// framework start-up runs on the calling thread.
			loginFramework(ctx, onLoginProcessListener);
		}
	}

	/**
	 * Uses the caller's ctx for Framework.init and for the bridge call, not the stored context. It
	 * reports a failed start-up to the listener as COM_PLATFORM_FAILED.
	 */
	private void loginFramework(final Context ctx,
			final MiscCallbackListener.OnLoginProcessListener onLoginProcessListener) {
		Framework.getInstance().init(ctx, 
                new Framework.OnInitListener() {
                    @Override
                    public void onInit(boolean isInit) {
                    	Logger.d(TAG, "init odin callback.");
                        if (!isInit) {
                        	Logger.w(TAG, "ODIN Framework init failed.");
                        	// The listener is not null-checked here, unlike the pay listeners in
                        	// UniPay and UniPayAsyn.
                        	onLoginProcessListener.finishLoginProcess(ErrorCode.COM_PLATFORM_FAILED);
                            return;
                        }
                        
                        // Overwrites the field; if another deferred call finished first, its
                        // bridge is replaced by this one.
                        gamePluginServiceBridge = new GamePluginServiceBridge();
                        gamePluginServiceBridge.Login(ctx, onLoginProcessListener);
                    }
                });
	}

	/**
	 * Same dispatch as Login, but the outcome arrives as a Bundle through result. param is handed
	 * to the bridge unchanged.
	 */
	@Override
	public void LoginEx(final Context ctx, final Bundle param, final CallbackListener<Bundle> result) {
		if(null != gamePluginServiceBridge) {
			gamePluginServiceBridge.LoginEx(ctx, param, result);
			return;
		}
		Logger.w(TAG, "Login, no service bridge, start to init odin.");
		if((ctx instanceof Activity) || (context instanceof Activity)) {
			Activity ctxActivity = (Activity) (ctx instanceof Activity ? ctx : context);
			ctxActivity.runOnUiThread(new Runnable() {
	            public void run() {
	            	loginExFramework(ctx, param, result);
	            }
	        });
		} else {
			loginExFramework(ctx, param, result);
		}
	}

	/**
	 * On failure, result gets COM_PLATFORM_FAILED and a null Bundle, so callers must handle null
	 * data.
	 */
	private void loginExFramework(final Context ctx, final Bundle param,
			final CallbackListener<Bundle> result) {
		Framework.getInstance().init(ctx, 
                new Framework.OnInitListener() {
                    @Override
                    public void onInit(boolean isInit) {
                    	Logger.d(TAG, "init odin callback.");
                        if (!isInit) {
                        	Logger.w(TAG, "ODIN Framework init failed.");
                        	result.callback(ErrorCode.COM_PLATFORM_FAILED, null);
                            return;
                        }
                        
                        gamePluginServiceBridge = new GamePluginServiceBridge();
                        // The same ctx and param captured by LoginEx reach the bridge, because
                        // they are final locals shared through the anonymous classes.
                        gamePluginServiceBridge.LoginEx(ctx, param, result);
                    }
                });
	}
	
	/**
	 * Reports false while no bridge exists, without starting the framework.
	 */
	@Override
	public boolean isLogined() {
		if (null == gamePluginServiceBridge) {
            Logger.w(TAG, "getLoginUin, no service bridge, please init first.");
            return false;
        }
        return gamePluginServiceBridge.isLogined();
	}

	/**
	 * Has no listener, so the caller gets no signal of whether the deferred logout ran.
	 */
	@Override
	public void Logout(final int nFlag, final Context ctx) {
		if(null != gamePluginServiceBridge) {
			gamePluginServiceBridge.Logout(nFlag, ctx);
			return;
		}
		Logger.w(TAG, "Logout, no service bridge, start to init odin.");
		if((ctx instanceof Activity) || (context instanceof Activity)) {
			Activity ctxActivity = (Activity) (ctx instanceof Activity ? ctx : context);
			ctxActivity.runOnUiThread(new Runnable() {
	            public void run() {
	            	logoutFramework(nFlag, ctx);
	            }
	        });
		} else {
			logoutFramework(nFlag, ctx);
		}
	}

	/**
	 * A failed start-up is only logged, since there is no callback to tell; in that case no bridge
	 * is created and no logout takes place.
	 */
	private void logoutFramework(final int nFlag, final Context ctx) {
		Framework.getInstance().init(ctx, 
                new Framework.OnInitListener() {
                    @Override
                    public void onInit(boolean isInit) {
                    	Logger.d(TAG, "init odin callback.");
                        if (!isInit) {
                        	Logger.w(TAG, "ODIN Framework init failed.");
                            return;
                        }
                        
                        gamePluginServiceBridge = new GamePluginServiceBridge();
                        gamePluginServiceBridge.Logout(nFlag, ctx);
                    }
                });
	}

	/**
	 * Returns null while no bridge exists and does not start the framework.
	 */
	@Override
	public String getLoginUin() {
		if (null == gamePluginServiceBridge) {
            Logger.w(TAG, "getLoginUin, no service bridge, please init first.");
            return null;
        }
        return gamePluginServiceBridge.getLoginUin();
	}

	@Override
	public int UniPay(final BuyInfo order, final Context ctx, final MiscCallbackListener.OnPayProcessListener onPayProcessListener) {
		// With a bridge, its result is returned. Without one, 0 is returned at once and the result
		// of the deferred bridge call is dropped. Framework.init runs on the calling thread here,
		// not through runOnUiThread. The pay listener hears -13 if framework init fails.
		if(null != gamePluginServiceBridge) {
			return gamePluginServiceBridge.UniPay(order, ctx, onPayProcessListener);
		}
		Logger.w(TAG, "UniPay, no service bridge, start to init odin.");
        Framework.getInstance().init(ctx, 
                new Framework.OnInitListener() {
                    @Override
                    public void onInit(boolean isInit) {
                    	Logger.d(TAG, "init odin callback.");
                        if (!isInit) {
                        	Logger.w(TAG, "ODIN Framework init failed.");
                        	// Only the failure branch checks the listener for null; on success the
                        	// listener, null or not, is handed to the bridge as given.
                        	if (null != onPayProcessListener) {
                        		onPayProcessListener.finishPayProcess(ErrorCode.COM_PLATFORM_FAILED);
                        	}
                            return;
                        }
                        
                        gamePluginServiceBridge = new GamePluginServiceBridge();
                        // The created bridge stays stored, so the next UniPay call takes the
                        // direct path and returns the bridge's own value.
                        gamePluginServiceBridge.UniPay(order, ctx, onPayProcessListener);
                    }
                });
        return 0;
	}

	@Override
	public int UniPayAsyn(final BuyInfo order, final Context ctx, final MiscCallbackListener.OnPayProcessListener onPayProcessListener) {
		// Same rules as UniPay: Framework.init runs on the calling thread, 0 is returned when
		// deferred, and a framework failure reaches the listener as -13.
		if(null != gamePluginServiceBridge) {
			return gamePluginServiceBridge.UniPayAsyn(order, ctx, onPayProcessListener);
		}
		Logger.w(TAG, "UniPayAsyn, no service bridge, start to init odin.");
        Framework.getInstance().init(ctx,
                new Framework.OnInitListener() {
                    @Override
                    public void onInit(boolean isInit) {
                    	Logger.d(TAG, "init odin callback.");
                        if (!isInit) {
                        	Logger.w(TAG, "ODIN Framework init failed.");
                        	// Same guarded failure report as UniPay, so a null listener simply
                        	// gets no message.
                        	if (null != onPayProcessListener) {
                        		onPayProcessListener.finishPayProcess(ErrorCode.COM_PLATFORM_FAILED);
                        	}
                            return;
                        }

                        gamePluginServiceBridge = new GamePluginServiceBridge();
                        // After this line the field is set, and later UniPayAsyn calls return the
                        // bridge's result directly.
                        gamePluginServiceBridge.UniPayAsyn(order, ctx, onPayProcessListener);
                    }
                });
        return 0;
	}
	
	/**
	 * -1 marks the state with no bridge; anything read from a bridge is passed through unchanged.
	 */
	@Override
	public int getAppId() {
		if (null == gamePluginServiceBridge) {
            Logger.w(TAG, "getAppId, no service bridge, please init first.");
            return -1;
        }
        return gamePluginServiceBridge.getAppId();
	}

	/**
	 * Answers NotLogin while no bridge exists, the same default-state meaning as isLogined
	 * returning false.
	 */
	@Override
	public LoginStatus getLoginStatus() {
		if (null == gamePluginServiceBridge) {
            Logger.w(TAG, "getLoginStatus, no service bridge, please init first.");
            return LoginStatus.NotLogin;
        }
        return gamePluginServiceBridge.getLoginStatus();

	}

	/**
	 * Returns an empty string here rather than null, unlike getAppName and getLoginUin, so callers
	 * that test for null will not notice the missing bridge.
	 */
	@Override
	public String getSessionId() {
		if (null == gamePluginServiceBridge) {
            Logger.w(TAG, "getSessionId, no service bridge, please init first.");
            return "";
        }
        return gamePluginServiceBridge.getSessionId();
	}
	
	/**
	 * Returns the bridge's value when one exists and 0 when the call is deferred. The deferred
	 * path uses the same ctx-or-stored-Activity rule for the thread as Login.
	 */
	@Override
	public int UniPayExt(final Payment payment, final Context ctx, final CallbackListener<PayResult> payListener) {
		if(null != gamePluginServiceBridge) {
			return gamePluginServiceBridge.UniPayExt(payment, ctx, payListener);
		}
		Logger.w(TAG, "UniPayExt, no service bridge, start to init odin.");
		if((ctx instanceof Activity) || (context instanceof Activity)) {
			Activity ctxActivity = (Activity) (ctx instanceof Activity ? ctx : context);
			ctxActivity.runOnUiThread(new Runnable() {
	            public void run() {
	            	unipayExtFramework(payment, ctx, payListener);
	            }
	        });
		} else {
			unipayExtFramework(payment, ctx, payListener);
		}
        // Returned before the posted work runs, so 0 here carries no outcome; the result comes
        // only through payListener.
        return 0;
	}

	/**
	 * payListener gets -13 with a null result if framework init fails.
	 */
	private void unipayExtFramework(final Payment payment, final Context ctx, final CallbackListener<PayResult> payListener) {
		Framework.getInstance().init(ctx, 
                new Framework.OnInitListener() {
                    @Override
                    public void onInit(boolean isInit) {
                    	Logger.d(TAG, "init odin callback.");
                        if (!isInit) {
                        	Logger.w(TAG, "ODIN Framework init failed.");
                        	if (null != payListener) {
                        		payListener.callback(ErrorCode.COM_PLATFORM_FAILED, null);
                        	}
                            return;
                        }
                        
                        // Unlike UniPay, this path was posted on an Activity's UI thread when one
                        // was available, so the bridge call runs there.
                        gamePluginServiceBridge = new GamePluginServiceBridge();
                        gamePluginServiceBridge.UniPayExt(payment, ctx, payListener);
                    }
                });
	}
	
	/**
	 * Returns the bridge's value directly when it exists, or 0 once the query has been scheduled
	 * behind Framework.init.
	 */
	@Override
	public int queryPayment(final QueryPayment queryPayment, final Context ctx, final CallbackListener<PaymentState> paymentListener) {
		if(null != gamePluginServiceBridge) {
			return gamePluginServiceBridge.queryPayment(queryPayment, ctx, paymentListener);
		}
		Logger.w(TAG, "UniPayExt, no service bridge, start to init odin.");
		if((ctx instanceof Activity) || (context instanceof Activity)) {
			Activity ctxActivity = (Activity) (ctx instanceof Activity ? ctx : context);
			ctxActivity.runOnUiThread(new Runnable() {
	            public void run() {
	            	queryPaymentFramework(queryPayment, ctx, paymentListener);
	            }
	        });
		} else {
			queryPaymentFramework(queryPayment, ctx, paymentListener);
		}
		return 0;
	}

	/**
	 * Failure is only logged here, so paymentListener is not called when the framework fails to
	 * start.
	 */
	private void queryPaymentFramework(final QueryPayment queryPayment, final Context ctx, final CallbackListener<PaymentState> paymentListener) {
		Framework.getInstance().init(ctx, 
                new Framework.OnInitListener() {
                    @Override
                    public void onInit(boolean isInit) {
                    	Logger.d(TAG, "init odin callback.");
                        if (!isInit) {
                        	Logger.w(TAG, "ODIN Framework init failed.");
                            return;
                        }
                        
                        gamePluginServiceBridge = new GamePluginServiceBridge();
                        // The query's outcome reaches paymentListener only through the bridge.
                        gamePluginServiceBridge.queryPayment(queryPayment, ctx, paymentListener);
                    }
                });
	}

	/**
	 * Takes no Context, so both the thread choice and Framework.init rely on the stored context
	 * set by Init or init.
	 */
	@Override
	public void pause(final PageCallbackListener.OnPauseCompleteListener onPauseCompleteListener) {
		if(null != gamePluginServiceBridge) {
			gamePluginServiceBridge.pause(onPauseCompleteListener);
			return;
		}
		Logger.w(TAG, "pause, no service bridge, start to init odin.");
		if(context instanceof Activity) {
			Activity ctxActivity = (Activity) context;
			ctxActivity.runOnUiThread(new Runnable() {
	            public void run() {
	            	pauseFramework(onPauseCompleteListener);
	            }
	        });
		} else {
			pauseFramework(onPauseCompleteListener);
		}
	}

	/**
	 * Reads the field when it runs, not when pause was called, so it uses whatever context is
	 * stored at that moment.
	 */
	private void pauseFramework(final PageCallbackListener.OnPauseCompleteListener onPauseCompleteListener) {
		Framework.getInstance().init(context, 
                new Framework.OnInitListener() {
                    @Override
                    public void onInit(boolean isInit) {
                    	Logger.d(TAG, "init odin callback.");
                        if (!isInit) {
                        	// No failure is reported, so onPauseCompleteListener hears nothing
                        	// when start-up fails.
                        	Logger.w(TAG, "ODIN Framework init failed.");
                            return;
                        }
                        
                        gamePluginServiceBridge = new GamePluginServiceBridge();
                        gamePluginServiceBridge.pause(onPauseCompleteListener);
                    }
                });
	}

	/**
	 * Both listeners are passed through untouched, and which one fires is decided by the bridge.
	 * If the framework fails to start, neither fires.
	 */
	@Override
	public void gameResumeOrExit(final Context ctx, 
			final CallbackListener<Integer> resumeListener,
			final CallbackListener<Integer> exitListener) {
		if(null != gamePluginServiceBridge) {
			gamePluginServiceBridge.gameResumeOrExit(ctx, resumeListener, exitListener);
			return;
		}
		Logger.w(TAG, "gameResumeOrExit, no service bridge, start to init odin.");
		if((ctx instanceof Activity) || (context instanceof Activity)) {
			Activity ctxActivity = (Activity) (ctx instanceof Activity ? ctx : context);
			ctxActivity.runOnUiThread(new Runnable() {
	            public void run() {
	            	gameResumeOrExitFramework(ctx, resumeListener, exitListener);
	            }
	        });
		} else {
			gameResumeOrExitFramework(ctx, resumeListener, exitListener);
		}
		
	}

	/**
	 * Same shape as the other deferred helpers: start the framework with ctx, then build a bridge
	 * and repeat the call with the captured arguments.
	 */
	private void gameResumeOrExitFramework(final Context ctx, 
			final CallbackListener<Integer> resumeListener,
			final CallbackListener<Integer> exitListener) {
		Framework.getInstance().init(ctx, 
                new Framework.OnInitListener() {
                    @Override
                    public void onInit(boolean isInit) {
                    	Logger.d(TAG, "init odin callback.");
                        if (!isInit) {
                        	Logger.w(TAG, "ODIN Framework init failed.");
                            return;
                        }
                        
                        gamePluginServiceBridge = new GamePluginServiceBridge();
                        gamePluginServiceBridge.gameResumeOrExit(ctx, resumeListener, exitListener);
                    }
                });
	}
	
	/**
	 * Returns the bridge's value when it exists. Otherwise it returns 0 and delivers the list
	 * later, but only if the framework starts.
	 */
	@Override
	public int getBundleInfo(final Context ctx, final CallbackListener<BundleList<BundleInfo>> callback) {
		if(null != gamePluginServiceBridge) {
			return gamePluginServiceBridge.getBundleInfo(ctx,callback);
		}
		Logger.w(TAG, "getBundleInfo, no service bridge, start to init odin.");
		if((ctx instanceof Activity) || (context instanceof Activity)) {
			Activity ctxActivity = (Activity) (ctx instanceof Activity ? ctx : context);
			ctxActivity.runOnUiThread(new Runnable() {
	            public void run() {
	            	getBundleInfoFramework(ctx, callback);
	            }
	        });
		} else {
			getBundleInfoFramework(ctx, callback);
		}
        return 0;
	}

	/**
	 * A failed start-up is only logged, so callback is never called in that case.
	 */
	private void getBundleInfoFramework(final Context ctx,
			final CallbackListener<BundleList<BundleInfo>> callback) {
		Framework.getInstance().init(ctx, 
                new Framework.OnInitListener() {
                    @Override
                    public void onInit(boolean isInit) {
                    	Logger.d(TAG, "init odin callback.");
                        if (!isInit) {
                        	Logger.w(TAG, "ODIN Framework init failed.");
                            return;
                        }

                        gamePluginServiceBridge = new GamePluginServiceBridge();
                        gamePluginServiceBridge.getBundleInfo(ctx, callback);
                    }
                });
	}

	/**
	 * bundleId and priceObjId are not checked here; they are handed to the bridge exactly as
	 * given, either now or after start-up.
	 */
	@Override
	public int subscribeBundle(final Context ctx, final String bundleId, final String priceObjId, final CallbackListener<Integer> callback) {
		if(null != gamePluginServiceBridge) {
			return gamePluginServiceBridge.subscribeBundle(ctx,bundleId,priceObjId,callback);
		}
		Logger.w(TAG, "subscribeBundle, no service bridge, start to init odin.");
		if((ctx instanceof Activity) || (context instanceof Activity)) {
			Activity ctxActivity = (Activity) (ctx instanceof Activity ? ctx : context);
			ctxActivity.runOnUiThread(new Runnable() {
	            public void run() {
	            	subscribeBundleFramework(ctx, bundleId, priceObjId, callback);
	            }
	        });
		} else {
			subscribeBundleFramework(ctx, bundleId, priceObjId, callback);
		}
        return 0;
	}

	/**
	 * The failure branch is silent toward callback; success forwards the four captured arguments
	 * unchanged.
	 */
	private void subscribeBundleFramework(final Context ctx, final String bundleId, final String priceObjId,
			final CallbackListener<Integer> callback) {
		Framework.getInstance().init(ctx, 
                new Framework.OnInitListener() {
                    @Override
                    public void onInit(boolean isInit) {
                    	Logger.d(TAG, "init odin callback.");
                        if (!isInit) {
                        	Logger.w(TAG, "ODIN Framework init failed.");
                            return;
                        }

                        gamePluginServiceBridge = new GamePluginServiceBridge();
                        gamePluginServiceBridge.subscribeBundle(ctx, bundleId, priceObjId, callback);
                    }
                });
	}
	
	/**
	 * type is passed through without any range check in this class.
	 */
	@Override
	public int getMyBundle(final Context ctx, final int type, final CallbackListener<MyBundleList<MyBundleInfo>> callback) {
		if(null != gamePluginServiceBridge) {
			return gamePluginServiceBridge.getMyBundle(ctx,type,callback);
		}
		Logger.w(TAG, "getMyBundle, no service bridge, start to init odin.");
		if((ctx instanceof Activity) || (context instanceof Activity)) {
			Activity ctxActivity = (Activity) (ctx instanceof Activity ? ctx : context);
			ctxActivity.runOnUiThread(new Runnable() {
	            public void run() {
	            	getMyBundleFramework(ctx, type, callback);
	            }
	        });
		} else {
			getMyBundleFramework(ctx, type,callback);
		}
        return 0;
	}
	
	/**
	 * Failure does not reach callback; on success the bridge gets the same ctx, type and callback.
	 */
	private void getMyBundleFramework(final Context ctx, final int type,
			final CallbackListener<MyBundleList<MyBundleInfo>> callback) {
		Framework.getInstance().init(ctx, 
                new Framework.OnInitListener() {
                    @Override
                    public void onInit(boolean isInit) {
                    	Logger.d(TAG, "init odin callback.");
                        if (!isInit) {
                        	Logger.w(TAG, "ODIN Framework init failed.");
                            return;
                        }

                        gamePluginServiceBridge = new GamePluginServiceBridge();
                        gamePluginServiceBridge.getMyBundle(ctx, type, callback);
                    }
                });
	}

	/**
	 * rsaId and urlId are not interpreted here, only handed on. Because the bridge is built
	 * lazily, a debug setting made before Init starts the framework itself.
	 */
	@Override
	public void SetDebugMode(final Context ctx, final boolean debug, final int rsaId, final int urlId) {
		if(null != gamePluginServiceBridge) {
			gamePluginServiceBridge.SetDebugMode(ctx,debug,rsaId,urlId);
			return;
		}
		Logger.w(TAG, "SetDebugMode, no service bridge, start to init odin.");
		if((ctx instanceof Activity) || (context instanceof Activity)) {
			Activity ctxActivity = (Activity) (ctx instanceof Activity ? ctx : context);
			ctxActivity.runOnUiThread(new Runnable() {
	            public void run() {
	            	setDebugModeFramework(ctx, debug, rsaId, urlId);
	            }
	        });
		} else {
			setDebugModeFramework(ctx, debug, rsaId, urlId);
		}
	}
	
	/**
	 * Failure is only logged, so the caller cannot tell whether the debug setting was applied.
	 */
	private void setDebugModeFramework(final Context ctx, final boolean debug, final int rsaId, final int urlId) {
		Framework.getInstance().init(ctx, 
                new Framework.OnInitListener() {
                    @Override
                    public void onInit(boolean isInit) {
                    	Logger.d(TAG, "init odin callback.");
                        if (!isInit) {
                        	Logger.w(TAG, "ODIN Framework init failed.");
                            return;
                        }
                        
                        gamePluginServiceBridge = new GamePluginServiceBridge();
                        gamePluginServiceBridge.SetDebugMode(ctx, debug, rsaId, urlId);
                    }
                });
	}

	/**
	 * Returns 0 when deferred. The SKU list arrives only through callback, and only after a
	 * successful framework start.
	 */
	@Override
	public int getSkuDetails(final Context ctx, final CallbackListener<List<SkuDetail>> callback) {
		if(null != gamePluginServiceBridge) {
			return gamePluginServiceBridge.getSkuDetails(ctx, callback);
		}
		Logger.w(TAG, "getSkuDetails, no service bridge, start to init odin.");
		if((ctx instanceof Activity) || (context instanceof Activity)) {
			Activity ctxActivity = (Activity) (ctx instanceof Activity ? ctx : context);
			ctxActivity.runOnUiThread(new Runnable() {
	            public void run() {
	            	getSkuDetailsFramework(ctx, callback);
	            }
	        });
		} else {
			getSkuDetailsFramework(ctx, callback);
		}
        return 0;
	}

	/**
	 * On failure callback is never called, so a caller waiting on it must apply its own timeout.
	 */
	private void getSkuDetailsFramework(final Context ctx, final CallbackListener<List<SkuDetail>> callback) {
		Framework.getInstance().init(ctx, 
                new Framework.OnInitListener() {
                    @Override
                    public void onInit(boolean isInit) {
                    	Logger.d(TAG, "init odin callback.");
                        if (!isInit) {
                        	Logger.w(TAG, "ODIN Framework init failed.");
                            return;
                        }

                        gamePluginServiceBridge = new GamePluginServiceBridge();
                        gamePluginServiceBridge.getSkuDetails(ctx, callback);
                    }
                });
	}

	/**
	 * The bridge check comes before the appInfo check, so an existing bridge receives even a null
	 * appInfo. This method does not set the stored context, unlike Init.
	 */
	@Override
	public void ClientInit(final int nFlag, final AppInfo appInfo, final String country, final CallbackListener<Integer> callback) {
		if(null != gamePluginServiceBridge) {
			gamePluginServiceBridge.ClientInit(nFlag, appInfo, country, callback);
			return;
		}
		
		// Only the path without a bridge needs appInfo, because the code below reads appInfo.ctx.
		if(null == appInfo){
			Logger.w(TAG, "ClientInit | appInfo is null");
            return;
        }
		Logger.w(TAG, "ClientInit, no service bridge, start to init odin.");
		// Uses appInfo.ctx where the other methods use ctx; the stored context is the fallback
		// only when appInfo.ctx is not an Activity.
		if((appInfo.ctx instanceof Activity) || (context instanceof Activity)) {
			Activity ctxActivity = (Activity) (appInfo.ctx instanceof Activity ? appInfo.ctx : context);
			ctxActivity.runOnUiThread(new Runnable() {
	            public void run() {
	            	clientInitFramework(nFlag, appInfo, country, callback);
	            }
	        });
		} else {
			clientInitFramework(nFlag, appInfo, country, callback);
		}
	}

	/**
	 * Repeats the plugin-existence setting that Init applies but skips the library load. It starts
	 * the framework with appInfo.getCtx() and reports failure as COM_PLATFORM_ERROR_UNKNOWN.
	 */
	private void clientInitFramework(final int nFlag, final AppInfo appInfo, final String country,
			final CallbackListener<Integer> callback) {
		Framework.getInstance().config(ConfigType.CheckBuildInPluginExistence, true);
        Framework.getInstance().init(appInfo.getCtx(),
                new Framework.OnInitListener() {
                    @Override
                    public void onInit(boolean isInit) {
                    	Logger.d(TAG, "init odin callback.");
                        if (!isInit) {
                        	Logger.w(TAG, "ODIN Framework init failed.");
                        	// Null-checked here, so a null callback on failure is skipped instead
                        	// of being called.
                        	if (null != callback) {
                        		callback.callback(ErrorCode.COM_PLATFORM_ERROR_UNKNOWN, null);
                        	}
                            return;
                        }
                        gamePluginServiceBridge = new GamePluginServiceBridge();
                        // The country string is forwarded unchanged together with the other
                        // original arguments.
                        gamePluginServiceBridge.ClientInit(nFlag, appInfo, country, callback);
                    }
                });
	}

	/**
	 * Same dispatch as Login, but on the deferred path failure is only logged and the listener is
	 * not called.
	 */
	@Override
	public void ClientLogin(final Context ctx, final MiscCallbackListener.OnLoginProcessListener onLoginProcessListener) {
		if(null != gamePluginServiceBridge) {
			gamePluginServiceBridge.ClientLogin(ctx, onLoginProcessListener);
			return;
		}
		Logger.w(TAG, "ClientInit, no service bridge, start to init odin.");
		if((ctx instanceof Activity) || (context instanceof Activity)) {
			Activity ctxActivity = (Activity) (ctx instanceof Activity ? ctx : context);
			ctxActivity.runOnUiThread(new Runnable() {
	            public void run() {
	            	clientLoginFramework(ctx, onLoginProcessListener);
	            }
	        });
		} else {
			clientLoginFramework(ctx, onLoginProcessListener);
		}
	}

	/**
	 * The listener is called only through the bridge, so a failed start-up leaves it without any
	 * callback.
	 */
	private void clientLoginFramework(final Context ctx, 
			final MiscCallbackListener.OnLoginProcessListener onLoginProcessListener) {
		Framework.getInstance().init(ctx, 
            new Framework.OnInitListener() {
                @Override
                public void onInit(boolean isInit) {
                	Logger.d(TAG, "init odin callback.");
                    if (!isInit) {
                    	Logger.w(TAG, "ODIN Framework init failed.");
                        return;
                    }
                    gamePluginServiceBridge = new GamePluginServiceBridge();
                    gamePluginServiceBridge.ClientLogin(ctx, onLoginProcessListener);
                }
            });
	}

	/**
	 * The bundle is handed to the bridge as given; this class neither reads nor changes it.
	 */
	@Override
	public void ClientLogin4HiGame(final Context ctx, final Bundle bundle,
			final MiscCallbackListener.OnClientLoginProcessListener onClientLoginProcessListener) {
		if(null != gamePluginServiceBridge) {
			gamePluginServiceBridge.ClientLogin4HiGame(ctx, bundle, onClientLoginProcessListener);
			return;
		}
		Logger.w(TAG, "ClientInit, no service bridge, start to init odin.");
		if((ctx instanceof Activity) || (context instanceof Activity)) {
			Activity ctxActivity = (Activity) (ctx instanceof Activity ? ctx : context);
			ctxActivity.runOnUiThread(new Runnable() {
	            public void run() {
	            	clientLogin4HiGameFramework(ctx, bundle, onClientLoginProcessListener);
	            }
	        });
		} else {
			clientLogin4HiGameFramework(ctx, bundle, onClientLoginProcessListener);
		}
	}

	/**
	 * Failure is silent toward onClientLoginProcessListener; success forwards ctx, bundle and
	 * listener unchanged.
	 */
	private void clientLogin4HiGameFramework(final Context ctx, final Bundle bundle,
			final MiscCallbackListener.OnClientLoginProcessListener onClientLoginProcessListener) {
		Framework.getInstance().init(ctx, 
            new Framework.OnInitListener() {
                @Override
                public void onInit(boolean isInit) {
                	Logger.d(TAG, "init odin callback.");
                    if (!isInit) {
                    	Logger.w(TAG, "ODIN Framework init failed.");
                        return;
                    }
                    gamePluginServiceBridge = new GamePluginServiceBridge();
                    gamePluginServiceBridge.ClientLogin4HiGame(ctx, bundle, onClientLoginProcessListener);
                }
            });
	}

	/**
	 * Login details reach callbackListener only through the bridge, either now or after the
	 * deferred start-up.
	 */
	@Override
	public void LoginService(final Context ctx, final CallbackListener<LoginInfo> callbackListener) {
		if(null != gamePluginServiceBridge) {
			gamePluginServiceBridge.LoginService(ctx, callbackListener);
			return;
		}
		Logger.w(TAG, "LoginService, no service bridge, start to init odin.");
		if((ctx instanceof Activity) || (context instanceof Activity)) {
			Activity ctxActivity = (Activity) (ctx instanceof Activity ? ctx : context);
			ctxActivity.runOnUiThread(new Runnable() {
	            public void run() {
	            	loginServiceFramework(ctx, callbackListener);
	            }
	        });
		} else {
			loginServiceFramework(ctx, callbackListener);
		}
	}

	/**
	 * A failed start-up is only logged, so callbackListener gets no call in that case.
	 */
	private void loginServiceFramework(final Context ctx, final CallbackListener<LoginInfo> callbackListener) {
		Framework.getInstance().init(ctx, 
                new Framework.OnInitListener() {
                    @Override
                    public void onInit(boolean isInit) {
                    	Logger.d(TAG, "init odin callback.");
                        if (!isInit) {
                        	Logger.w(TAG, "ODIN Framework init failed.");
                            return;
                        }
                        
                        gamePluginServiceBridge = new GamePluginServiceBridge();
                        gamePluginServiceBridge.LoginService(ctx, callbackListener);
                    }
                });
	}

	/**
	 * Takes no Context, so the thread and Framework.init both depend on the stored context, as
	 * with pause.
	 */
	@Override
	public void setProfileUpdateListener(final CallbackListener<UserProfile> listener) {
		if(null != gamePluginServiceBridge) {
			gamePluginServiceBridge.setProfileUpdateListener(listener);
			return;
		}
		Logger.w(TAG, "setProfileUpdateListener, no service bridge, start to init odin.");
		if(context instanceof Activity) {
			Activity ctxActivity = (Activity) context;
			ctxActivity.runOnUiThread(new Runnable() {
	            public void run() {
	            	setProfileUpdateListenerFramework(listener);
	            }
	        });
		} else {
			setProfileUpdateListenerFramework(listener);
		}
	}

	/**
	 * Reads the context field at run time. The listener is registered only after a successful
	 * start and a new bridge.
	 */
	private void setProfileUpdateListenerFramework(final CallbackListener<UserProfile> listener) {
		Framework.getInstance().init(context, 
            new Framework.OnInitListener() {
                @Override
                public void onInit(boolean isInit) {
                	Logger.d(TAG, "init odin callback.");
                    if (!isInit) {
                    	Logger.w(TAG, "ODIN Framework init failed.");
                        return;
                    }
                    gamePluginServiceBridge = new GamePluginServiceBridge();
                    gamePluginServiceBridge.setProfileUpdateListener(listener);
                }
            });
	}

	/**
	 * Returns the bridge's value when it exists, or 0 once the profile request has been deferred.
	 */
	@Override
	public int getProfile(final Context ctx, final CallbackListener<Bundle> callback) {
		if(null != gamePluginServiceBridge) {
			return gamePluginServiceBridge.getProfile(ctx, callback);
		}
		Logger.w(TAG, "getProfile, no service bridge, start to init odin.");
		if((ctx instanceof Activity) || (context instanceof Activity)) {
			Activity ctxActivity = (Activity) (ctx instanceof Activity ? ctx : context);
			ctxActivity.runOnUiThread(new Runnable() {
	            public void run() {
	            	getProfileFramework(ctx, callback);
	            }
	        });
		} else {
		    getProfileFramework(ctx, callback);
		}
        return 0;
	}

	/**
	 * Failure is not reported to callback; success forwards the original ctx and callback.
	 */
	private void getProfileFramework(final Context ctx, final CallbackListener<Bundle> callback) {
		Framework.getInstance().init(ctx, 
            new Framework.OnInitListener() {
                @Override
                public void onInit(boolean isInit) {
                	Logger.d(TAG, "init odin callback.");
                    if (!isInit) {
                    	Logger.w(TAG, "ODIN Framework init failed.");
                        return;
                    }
                    gamePluginServiceBridge = new GamePluginServiceBridge();
                    gamePluginServiceBridge.getProfile(ctx, callback);
                }
            });
	}

	/**
	 * type, appID, pageNo and pageSize are not validated here. For example, pageNo 0 and pageSize
	 * 0 reach the bridge exactly as passed.
	 */
	@Override
	public int getGiftList(final Context ctx, final int type, final String appID, final int pageNo, 
			final int pageSize, final CallbackListener<GiftList<Bundle>> callback) {
		if(null != gamePluginServiceBridge) {
			return gamePluginServiceBridge.getGiftList(ctx, type, appID, pageNo, pageSize, callback);
		}
		Logger.w(TAG, "getGiftList, no service bridge, start to init odin.");
		if((ctx instanceof Activity) || (context instanceof Activity)) {
			Activity ctxActivity = (Activity) (ctx instanceof Activity ? ctx : context);
			ctxActivity.runOnUiThread(new Runnable() {
	            public void run() {
	            	getGiftListFramework(ctx, type, appID, pageNo, pageSize, callback);
	            }
	        });
		} else {
			getGiftListFramework(ctx, type, appID, pageNo, pageSize, callback);
		}
        return 0;
	}

	/**
	 * All six captured arguments are replayed to the bridge once the framework is up; a failed
	 * start-up only logs.
	 */
	private void getGiftListFramework(final Context ctx, final int type,
			final String appID, final int pageNo, final int pageSize,
			final CallbackListener<GiftList<Bundle>> callback) {
		Framework.getInstance().init(ctx, 
            new Framework.OnInitListener() {
                @Override
                public void onInit(boolean isInit) {
                	Logger.d(TAG, "init odin callback.");
                    if (!isInit) {
                    	Logger.w(TAG, "ODIN Framework init failed.");
                        return;
                    }
                    gamePluginServiceBridge = new GamePluginServiceBridge();
                    gamePluginServiceBridge.getGiftList(ctx, type, appID, pageNo, pageSize, callback);
                }
            });
	}

	/**
	 * appID and giftID pass through unchanged. The return is the bridge's value, or 0 when the
	 * call is deferred.
	 */
	@Override
	public int getGift(final Context ctx, final String appID, final String giftID, final CallbackListener<String> callback) {
		if(null != gamePluginServiceBridge) {
			return gamePluginServiceBridge.getGift(ctx, appID, giftID, callback);
		}
		Logger.w(TAG, "getGift, no service bridge, start to init odin.");
		if((ctx instanceof Activity) || (context instanceof Activity)) {
			Activity ctxActivity = (Activity) (ctx instanceof Activity ? ctx : context);
			ctxActivity.runOnUiThread(new Runnable() {
	            public void run() {
	            	getGiftFramework(ctx, appID, giftID, callback);
	            }
	        });
		} else {
			getGiftFramework(ctx, appID, giftID, callback);
		}
        return 0;
	}

	/**
	 * No callback runs on a failed start-up; on success the original four arguments reach the
	 * bridge.
	 */
	private void getGiftFramework(final Context ctx, final String appID,
			final String giftID, final CallbackListener<String> callback) {
		Framework.getInstance().init(ctx, 
            new Framework.OnInitListener() {
                @Override
                public void onInit(boolean isInit) {
                	Logger.d(TAG, "init odin callback.");
                    if (!isInit) {
                    	Logger.w(TAG, "ODIN Framework init failed.");
                        return;
                    }
                    gamePluginServiceBridge = new GamePluginServiceBridge();
                    gamePluginServiceBridge.getGift(ctx, appID, giftID, callback);
                }
            });
	}

	/**
	 * The paging values are forwarded as given. The return is 0 whenever the request had to wait
	 * for Framework.init.
	 */
	@Override
	public int getMyGifts(final Context ctx, final int pageNo, final int pageSize, final CallbackListener<GiftList<Bundle>> callback) {
		if(null != gamePluginServiceBridge) {
			return gamePluginServiceBridge.getMyGifts(ctx, pageNo, pageSize, callback);
		}
		Logger.w(TAG, "getMyGifts, no service bridge, start to init odin.");
		if((ctx instanceof Activity) || (context instanceof Activity)) {
			Activity ctxActivity = (Activity) (ctx instanceof Activity ? ctx : context);
			ctxActivity.runOnUiThread(new Runnable() {
	            public void run() {
	            	getMyGiftsFramework(ctx, pageNo, pageSize, callback);
	            }
	        });
		} else {
			getMyGiftsFramework(ctx, pageNo, pageSize, callback);
		}
        return 0;
	}
	
	/**
	 * Same deferred pattern. Failure leaves callback uncalled, and success builds the bridge and
	 * repeats the call.
	 */
	private void getMyGiftsFramework(final Context ctx, final int pageNo,
			final int pageSize, final CallbackListener<GiftList<Bundle>> callback) {
		Framework.getInstance().init(ctx, 
            new Framework.OnInitListener() {
                @Override
                public void onInit(boolean isInit) {
                	Logger.d(TAG, "init odin callback.");
                    if (!isInit) {
                    	Logger.w(TAG, "ODIN Framework init failed.");
                        return;
                    }
                    gamePluginServiceBridge = new GamePluginServiceBridge();
                    gamePluginServiceBridge.getMyGifts(ctx, pageNo, pageSize, callback);
                }
            });
	}

	/**
	 * Returns the bridge's value when it exists, or 0 after scheduling the framework start-up and
	 * the deferred call.
	 */
	@Override
	public int subVIP(final Context ctx, final CallbackListener<Integer> callback) {
		if(null != gamePluginServiceBridge) {
			return gamePluginServiceBridge.subVIP(ctx, callback);
		}
		Logger.w(TAG, "subVIP, no service bridge, start to init odin.");
		if((ctx instanceof Activity) || (context instanceof Activity)) {
			Activity ctxActivity = (Activity) (ctx instanceof Activity ? ctx : context);
			ctxActivity.runOnUiThread(new Runnable() {
	            public void run() {
	            	subVIPFramework(ctx, callback);
	            }
	        });
		} else {
			subVIPFramework(ctx, callback);
		}
        return 0;
	}

	/**
	 * callback is called only through the bridge, so a failed start-up produces no callback.
	 */
	private void subVIPFramework(final Context ctx,
			final CallbackListener<Integer> callback) {
		Framework.getInstance().init(ctx, 
            new Framework.OnInitListener() {
                @Override
                public void onInit(boolean isInit) {
                	Logger.d(TAG, "init odin callback.");
                    if (!isInit) {
                    	Logger.w(TAG, "ODIN Framework init failed.");
                        return;
                    }
                    gamePluginServiceBridge = new GamePluginServiceBridge();
                    gamePluginServiceBridge.subVIP(ctx, callback);
                }
            });
	}

	/**
	 * Mirrors subVIP, with the same rule: direct result with a bridge, 0 and a deferred call
	 * without one.
	 */
	@Override
	public int unSubVIP(final Context ctx, final CallbackListener<Integer> callback) {
		if(null != gamePluginServiceBridge) {
			return gamePluginServiceBridge.unSubVIP(ctx, callback);
		}
		Logger.w(TAG, "unSubVIP, no service bridge, start to init odin.");
		if((ctx instanceof Activity) || (context instanceof Activity)) {
			Activity ctxActivity = (Activity) (ctx instanceof Activity ? ctx : context);
			ctxActivity.runOnUiThread(new Runnable() {
	            public void run() {
	            	unSubVIPFramework(ctx, callback);
	            }
	        });
		} else {
			unSubVIPFramework(ctx, callback);
		}
        return 0;
	}

	/**
	 * Failure is only logged; success builds the bridge and forwards ctx and callback.
	 */
	private void unSubVIPFramework(final Context ctx, final CallbackListener<Integer> callback) {
		Framework.getInstance().init(ctx, 
            new Framework.OnInitListener() {
                @Override
                public void onInit(boolean isInit) {
                	Logger.d(TAG, "init odin callback.");
                    if (!isInit) {
                    	Logger.w(TAG, "ODIN Framework init failed.");
                        return;
                    }
                    gamePluginServiceBridge = new GamePluginServiceBridge();
                    gamePluginServiceBridge.unSubVIP(ctx, callback);
                }
            });
	}
	/**
	 * appId, packageName and keyHash are handed to the bridge as given, with no checks or changes
	 * in this class.
	 */
	@Override
	public int validApp(final Context ctx, final String appId, final String packageName,
			final String keyHash, final CallbackListener<Integer> callback) {
		if(null != gamePluginServiceBridge) {
			return gamePluginServiceBridge.validApp(ctx, appId, packageName, keyHash, callback);
		}
		Logger.w(TAG, "validApp, no service bridge, start to init odin.");
		if((ctx instanceof Activity) || (context instanceof Activity)) {
			Activity ctxActivity = (Activity) (ctx instanceof Activity ? ctx : context);
			ctxActivity.runOnUiThread(new Runnable() {
	            public void run() {
	            	validAppFramework(ctx, appId, packageName, keyHash, callback);
	            }
	        });
		} else {
			validAppFramework(ctx, appId, packageName, keyHash, callback);
		}
        return 0;
	}

	/**
	 * The three strings are captured and replayed after start-up, and a failed start-up leaves
	 * callback uncalled.
	 */
	private void validAppFramework(final Context ctx, final String appId, final String packageName,
			final String keyHash, final CallbackListener<Integer> callback) {
		Framework.getInstance().init(ctx, 
            new Framework.OnInitListener() {
                @Override
                public void onInit(boolean isInit) {
                	Logger.d(TAG, "init odin callback.");
                    if (!isInit) {
                    	Logger.w(TAG, "ODIN Framework init failed.");
                        return;
                    }
                    gamePluginServiceBridge = new GamePluginServiceBridge();
                    gamePluginServiceBridge.validApp(ctx, appId, packageName, keyHash, callback);
                }
            });
	}

	public void subscribePkg(final Context ctx, final Bundle param, final CallbackListener<Bundle> callback) {
		if(null != gamePluginServiceBridge) {
			gamePluginServiceBridge.subscribePkg(ctx, param, callback);
			return;
		}
		Logger.w(TAG, "subscribePkg, no service bridge, start to init odin.");
		if((ctx instanceof Activity) || (context instanceof Activity)) {
			Activity ctxActivity = (Activity) (ctx instanceof Activity ? ctx : context);
			ctxActivity.runOnUiThread(new Runnable() {
	            public void run() {
	            	subscribePkgFramework(ctx, param, callback);
	            }
	        });
		} else {
			subscribePkgFramework(ctx, param, callback);
		}
	}

	/**
	 * Failure is silent toward callback; success forwards ctx, param and callback.
	 */
	private void subscribePkgFramework(final Context ctx, final Bundle param,
			final CallbackListener<Bundle> callback) {
		Framework.getInstance().init(ctx, 
            new Framework.OnInitListener() {
                @Override
                public void onInit(boolean isInit) {
                	Logger.d(TAG, "init odin callback.");
                    if (!isInit) {
                    	Logger.w(TAG, "ODIN Framework init failed.");
                        return;
                    }
                    gamePluginServiceBridge = new GamePluginServiceBridge();
                    gamePluginServiceBridge.subscribePkg(ctx, param, callback);
                }
            });
	}

	/**
	 * Same dispatch as subscribePkg, with the result delivered through callback and param passed
	 * on unchanged.
	 */
	@Override
	public void querySubscription(final Context ctx, final Bundle param, final CallbackListener<Bundle> callback) {
		if(null != gamePluginServiceBridge) {
			gamePluginServiceBridge.querySubscription(ctx, param, callback);
			return;
		}
		Logger.w(TAG, "querySubscription, no service bridge, start to init odin.");
		if((ctx instanceof Activity) || (context instanceof Activity)) {
			Activity ctxActivity = (Activity) (ctx instanceof Activity ? ctx : context);
			ctxActivity.runOnUiThread(new Runnable() {
	            public void run() {
	            	querySubscriptionFramework(ctx, param, callback);
	            }
	        });
		} else {
			querySubscriptionFramework(ctx, param, callback);
		}
	}

	/**
	 * A failed start-up only logs. On success a new bridge replaces any stored one and receives
	 * the query.
	 */
	private void querySubscriptionFramework(final Context ctx, final Bundle param, final CallbackListener<Bundle> callback) {
		Framework.getInstance().init(ctx, 
            new Framework.OnInitListener() {
                @Override
                public void onInit(boolean isInit) {
                	Logger.d(TAG, "init odin callback.");
                    if (!isInit) {
                    	Logger.w(TAG, "ODIN Framework init failed.");
                        return;
                    }
                    gamePluginServiceBridge = new GamePluginServiceBridge();
                    gamePluginServiceBridge.querySubscription(ctx, param, callback);
                }
            });
	}

	/**
	 * type is passed through; the return is the bridge's value, or 0 when deferred.
	 */
	@Override
	public int getMyGift(final Context ctx, final int type, final CallbackListener<MyGiftList<MyGiftInfo>> callback) {
		if(null != gamePluginServiceBridge) {
			return gamePluginServiceBridge.getMyGift(ctx, type, callback);
		}
		Logger.w(TAG, "getMyGift, no service bridge, start to init odin.");
		if((ctx instanceof Activity) || (context instanceof Activity)) {
			Activity ctxActivity = (Activity) (ctx instanceof Activity ? ctx : context);
			ctxActivity.runOnUiThread(new Runnable() {
	            public void run() {
	            	getMyGiftFramework(ctx, type, callback);
	            }
	        });
		} else {
			getMyGiftFramework(ctx, type, callback);
		}
        return 0;
	}

	/**
	 * Failure leaves callback uncalled; success forwards the original three arguments.
	 */
	private void getMyGiftFramework(final Context ctx, final int type,
			final CallbackListener<MyGiftList<MyGiftInfo>> callback) {
		Framework.getInstance().init(ctx, 
            new Framework.OnInitListener() {
                @Override
                public void onInit(boolean isInit) {
                	Logger.d(TAG, "init odin callback.");
                    if (!isInit) {
                    	Logger.w(TAG, "ODIN Framework init failed.");
                        return;
                    }
                    gamePluginServiceBridge = new GamePluginServiceBridge();
                    gamePluginServiceBridge.getMyGift(ctx, type, callback);
                }
            });
	}
	
	/**
	 * With a bridge, the bridge's int is returned. Without one, 0 comes back before the settings
	 * screen is opened.
	 */
	@Override
	public int enterUserSetting(final Context ctx) {
		if(null != gamePluginServiceBridge) {
			return gamePluginServiceBridge.enterUserSetting(ctx);
		}
		Logger.w(TAG, "enterUserSetting, no service bridge, start to init odin.");
		if((ctx instanceof Activity) || (context instanceof Activity)) {
			Activity ctxActivity = (Activity) (ctx instanceof Activity ? ctx : context);
			ctxActivity.runOnUiThread(new Runnable() {
	            public void run() {
	            	enterUserSettingFramework(ctx);
	            }
	        });
		} else {
			enterUserSettingFramework(ctx);
		}
        return 0;
	}

	/**
	 * Nothing reports a failed start-up here; the caller sees only the 0 already returned.
	 */
	private void enterUserSettingFramework(final Context ctx) {
		Framework.getInstance().init(ctx, 
            new Framework.OnInitListener() {
                @Override
                public void onInit(boolean isInit) {
                	Logger.d(TAG, "init odin callback.");
                    if (!isInit) {
                    	Logger.w(TAG, "ODIN Framework init failed.");
                        return;
                    }
                    gamePluginServiceBridge = new GamePluginServiceBridge();
                    gamePluginServiceBridge.enterUserSetting(ctx);
                }
            });
	}

	/**
	 * Returns nothing; the bundle is handed to the bridge as given, either now or after the
	 * deferred start-up.
	 */
	@Override
	public void getChannelInfo(final Context ctx, final Bundle bundle) {
		if(null != gamePluginServiceBridge) {
			gamePluginServiceBridge.getChannelInfo(ctx,bundle);
			return;
		}
		Logger.w(TAG, "enterUserSetting, no service bridge, start to init odin.");
		if((ctx instanceof Activity) || (context instanceof Activity)) {
			Activity ctxActivity = (Activity) (ctx instanceof Activity ? ctx : context);
			ctxActivity.runOnUiThread(new Runnable() {
	            public void run() {
	            	getChannelInfoFramework(ctx, bundle);
	            }
	        });
		} else {
			getChannelInfoFramework(ctx, bundle);
		}
	}

	/**
	 * Failure is only logged; success builds the bridge and passes ctx and bundle to it.
	 */
	private void getChannelInfoFramework(final Context ctx, final Bundle bundle) {
		Framework.getInstance().init(ctx, 
            new Framework.OnInitListener() {
                @Override
                public void onInit(boolean isInit) {
                	Logger.d(TAG, "init odin callback.");
                    if (!isInit) {
                    	Logger.w(TAG, "ODIN Framework init failed.");
                        return;
                    }
                    gamePluginServiceBridge = new GamePluginServiceBridge();
                    gamePluginServiceBridge.getChannelInfo(ctx, bundle);
                }
            });
	}

	/**
	 * Has no UI-thread dispatch, so Framework.init runs on the calling thread with ctx. A failed
	 * start-up never reaches callback.
	 */
	@Override
	public void SearchPayResultInfo(final String orderSerial, final Context ctx, final CallbackListener<PayResultInfo> callback) {
		if(null != gamePluginServiceBridge) {
			gamePluginServiceBridge.SearchPayResultInfo(orderSerial, ctx, callback);
			return;
		}
		Logger.w(TAG, "enterUserSetting, no service bridge, start to init odin.");
		Framework.getInstance().init(ctx, 
                new Framework.OnInitListener() {
                    @Override
                    public void onInit(boolean isInit) {
                    	Logger.d(TAG, "init odin callback.");
                        if (!isInit) {
                        	Logger.w(TAG, "ODIN Framework init failed.");
                            return;
                        }

                        gamePluginServiceBridge = new GamePluginServiceBridge();
                        // The order serial reaches the bridge exactly as passed, together with the
                        // original ctx and callback.
                        gamePluginServiceBridge.SearchPayResultInfo(orderSerial, ctx, callback);
                    }
                });
	}

	/**
	 * Same as SearchPayResultInfo: Framework.init runs on the calling thread, and callback is
	 * called only through the bridge.
	 */
	@Override
	public void checkPaySuccess(final String orderSerial, final Context ctx, final CallbackListener<Boolean> callback){
		if(null != gamePluginServiceBridge) {
			gamePluginServiceBridge.checkPaySuccess(orderSerial, ctx, callback);
			return;
		}
		Logger.w(TAG, "checkPaySuccess, no service bridge, start to init odin.");
		Framework.getInstance().init(ctx, 
                new Framework.OnInitListener() {
                    @Override
                    public void onInit(boolean isInit) {
                    	Logger.d(TAG, "init odin callback.");
                        if (!isInit) {
                        	Logger.w(TAG, "ODIN Framework init failed.");
                            return;
                        }

                        gamePluginServiceBridge = new GamePluginServiceBridge();
                        gamePluginServiceBridge.checkPaySuccess(orderSerial, ctx, callback);
                    }
                });
	}
	
	/**
	 * Does not check for an existing bridge. Each call runs Framework.init with the stored context
	 * and, on success, stores a new bridge in place of the current one before setting the
	 * orientation.
	 */
	@Override
	public void setScreenOrientation(final int orientation) {
		Framework.getInstance().init(context, 
                new Framework.OnInitListener() {
                    @Override
                    public void onInit(boolean isInit) {
                    	Logger.d(TAG, "init odin callback.");
                        if (!isInit) {
                        	Logger.w(TAG, "ODIN Framework init failed.");
                            return;
                        }
                        
                        gamePluginServiceBridge = new GamePluginServiceBridge();
                        gamePluginServiceBridge.setScreenOrientation(orientation);
                    }
                });
	}

	/**
	 * Both paths return 0, because the bridge's subscribe result is not used even when a bridge
	 * exists. Framework.init runs on the calling thread.
	 */
	@Override
	public int subscribe(final Context ctx, final Bundle param, final CallbackListener<Bundle> result) {
		if(null != gamePluginServiceBridge) {
			gamePluginServiceBridge.subscribe(ctx, param, result);
			return 0;
		}
		Logger.w(TAG, "subscribe, no service bridge, start to init odin.");
		Framework.getInstance().init(ctx, 
                new Framework.OnInitListener() {
                    @Override
                    public void onInit(boolean isInit) {
                    	Logger.d(TAG, "init odin callback.");
                        if (!isInit) {
                        	Logger.w(TAG, "ODIN Framework init failed.");
                            return;
                        }
                        
                        gamePluginServiceBridge = new GamePluginServiceBridge();
                        gamePluginServiceBridge.subscribe(ctx, param, result);
                    }
                });
        return 0;
	}
	
	/**
	 * Only starts the framework when no bridge exists. It never creates a bridge, so the next
	 * public call still takes the deferred path.
	 */
	@Override
	public void onCreate(final Context ctx,Bundle bundle) {
		Logger.w(TAG, "subscribe, no service bridge, start to init odin.");
		// The bundle argument is not passed anywhere; only ctx goes to Framework.init.
		if(null == gamePluginServiceBridge) {
			Framework.getInstance().init(ctx, 
	                new Framework.OnInitListener() {
	                	@Override
	                	public void onInit(boolean isInit) {
	                		Logger.d(TAG, "init odin callback.");
	                        if (!isInit) {
	                        	Logger.w(TAG, "ODIN Framework init failed.");
	                            return;
	                        }
	                    }
	                });
		}
	}

	/**
	 * Like onCreate: starts the framework without creating a bridge, and only while the bridge is
	 * still null.
	 */
	@Override
	public void attachBaseContext(final Context ctx,final Bundle bundle) {
		if(null == gamePluginServiceBridge) {
			Framework.getInstance().init(ctx, 
                new Framework.OnInitListener() {
                	@Override
                	public void onInit(boolean isInit) {
                		Logger.d(TAG, "init odin callback.");
                        // Failure is only logged, and success does nothing more, so later calls
                        // still see a null bridge.
                        if (!isInit) {
                        	Logger.w(TAG, "ODIN Framework init failed.");
                            return;
                        }
                    }
                });
		}
	}
}
