/*
 * Checks the splash screen with and without a network. With a network, it starts push, shows a
 * toast, opens the tab screen with its own transition and then finishes. Without one, it shows a
 * dialog whose buttons lead to the wireless settings or close the app.
 */
package com.ixmerex.rjiukuaijiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ssg.zhekouwang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

	@Test
	public void splashStartsPushThenOpensTheTabsWithANetwork() throws Exception {
		Host.startServer();
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		assertTrue(((ViewGroup) welcome.findViewById(android.R.id.content)).getChildAt(0) instanceof ImageView);
		// The push start can be seen only through the message the push manager logs, which carries
		// the api key it was given.
		assertTrue(ShadowLog.getLogsForTag("PushManager").get(0).msg.endsWith("api_key=YOUR_API_KEY"));

		Intent next = Screens.nextStarted();
		assertEquals(TabMainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("网络已经打开", ShadowToast.getTextOfLatestToast());
		assertTrue(welcome.isFinishing());
		assertEquals(R.anim.hyperspace_in, shadowOf(welcome).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.my_scale_action, shadowOf(welcome).getPendingTransitionExitAnimationResourceId());
	}

	@Test
	public void withoutANetworkTheDialogOffersSettingsOrClosesTheApp() {
		// Clearing the active network makes the connectivity check find no network, which sends
		// the splash down the dialog path.
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(null);
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		// The dialog may appear only after setup returns, so the test waits for it before reading
		// it.
		Screens.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("没有可用的网络", shadowOf(dialog).getTitle().toString());

		// The positive button opens the wireless settings. The neutral one finishes the splash,
		// which is awaited rather than checked at once.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, Screens.nextStarted().getAction());
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		Screens.await(welcome::isFinishing);
	}
}
