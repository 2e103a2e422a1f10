// The host's part under Robolectric, shared by the start (AppStart) and the tests: the stub server from stubs/
// reached through the JVM's HTTP proxy setting, the shadows that let the real TabActivity/TabHost run,
// the main looper stepped until the screen shows what is awaited, and the app started as its launcher starts it.
package com.ixmerex.rjiukuaijiu;

import static org.robolectric.Shadows.shadowOf;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.AnimationUtils;
import android.widget.TabHost;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowViewGroup;

import shopserver.ShopServer;

public final class Host {
	private static int serverPort = 0;

	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	@Implements(TabActivity.class)
	public static class RealTabActivity extends ShadowActivityGroup {
	}

	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class NoSdkSandbox {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}

	/** Animation time runs with real time, as on a device, so that a slide or fling ends even while the looper idles. */
	@Implements(AnimationUtils.class)
	public static class RealTimeAnimations {
		private static final long START = System.nanoTime();

		@Implementation
		protected static long currentAnimationTimeMillis() {
			return SystemClock.uptimeMillis() + (System.nanoTime() - START) / 1000000;
		}
	}

	/** Starts the stub server once and points the JVM's HTTP proxy setting at it. */
	public static synchronized void startServer() throws Exception {
		if (serverPort == 0) {
			serverPort = new ShopServer("stubs/shopserver/shop.json").start();
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(serverPort));
	}

	/** Runs the main looper, 16 ms of clock a step, until done holds; false after 20 s of real time. */
	public static boolean waitUntil(BooleanSupplier done) {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		long end = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				return false;
			}
			ShadowSystemClock.advanceBy(Duration.ofMillis(16));
			int ran = 0;
			while (!looper.isIdle() && ran++ < 100) {
				looper.runOneTask();
			}
			if (ran == 0) {
				sleep(5);
			}
		}
		return true;
	}

	/** Starts WelcomeActivity, lets the splash pass and follows the intent it sends into TabMainActivity. */
	public static ActivityController<TabMainActivity> launch() throws Exception {
		startServer();
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		Intent[] next = new Intent[1];
		waitUntil(() -> (next[0] = shadowOf(welcome).getNextStartedActivity()) != null);
		return Robolectric.buildActivity(TabMainActivity.class, next[0]).setup();
	}

	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
