package com.sdk.commplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.Bundle;

import com.odin.framework.foundation.Framework;
import com.sdk.commplatform.entry.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** No context is ever kept in this JVM, so the framework refuses every init. */
@RunWith(RobolectricTestRunner.class)
public class NullContextTest {
	private final List<Object> heard = new ArrayList<Object>();

	private <T> CallbackListener<T> recorder() {
		return new CallbackListener<T>() {
			@Override
			public void callback(int ret, T object) {
				heard.add(ret);
				heard.add(object);
			}
		};
	}

	@Test
	public void initWithNullContextAnswersMinusOne() {
		Commplatform.getInstance().Init(0, new AppInfo(), this.<Integer>recorder());
		assertEquals(java.util.Arrays.asList(-1, null), heard);
	}

	@Test
	public void everyPathReportsTheRefusal() {
		Commplatform.getInstance().init(null, new AppInfo(), new OnInitCompleteListener() {
			public void destroy() {
			}

			public void finishInitProcess(int flag) {
				heard.add(flag);
			}

			public void addCallbackListener(CallbackListener listener) {
			}
		});
		Commplatform.getInstance().Login(null, new MiscCallbackListener.OnLoginProcessListener() {
			public void finishLoginProcess(int code) {
				heard.add(code);
			}
		});
		Commplatform.getInstance().LoginEx(null, new Bundle(), this.<Bundle>recorder());
		assertEquals(java.util.Arrays.asList(-9990, -13, -13, null), heard);
	}

	@Test
	public void initChecksItsArgumentsBeforeAnything() {
		AppInfo appInfo = new AppInfo();
		appInfo.ctx = Robolectric.buildActivity(Activity.class).setup().get();
		Commplatform.getInstance().Init(0, appInfo, null);
		Commplatform.getInstance().Init(0, null, this.<Integer>recorder());
		assertEquals(0, heard.size());
		assertNull(Framework.getInstance().findService("GamePluginService", "IServiceGamePlugin"));
	}
}
