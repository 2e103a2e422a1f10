/*
 * Drives the tab host screen under Robolectric along three paths: switching its five tabs by their
 * radio buttons, tearing it down so its timer threads end, and answering the exit dialog that the
 * back key opens. Each test launches its own screen with Host.launch. The assertions read what
 * Robolectric's shadows record: logs, pending transitions, started intents and killed processes.
 */
package com.ixmerex.rjiukuaijiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.view.KeyEvent;

import com.ixmerex.rjiukuaijiu.util.StatHelper;
import com.ssg.zhekouwang.R;

import java.util.Set;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class TabMainActivityTest {

	@Test
	public void radioButtonsSwitchTheFiveTabsAndAnOpenedPagePlaysItsAnimationOnce() throws Exception {
		ActivityController<TabMainActivity> controller = Host.launch();
		TabMainActivity main = controller.get();
		// The update check must have run during launch, because the update agent logs under this
		// tag.
		assertFalse(ShadowLog.getLogsForTag("UmengUpdateAgent").isEmpty());
		// The home tab needs no click, since it is the tab created at launch under the tag
		// TS_HOME.
		assertTrue(main.getLocalActivityManager().getActivity("TS_HOME") instanceof ZhuYeActivity);
		assertTrue(Screens.tab(main, R.id.radio_button1, "TS_COMMEND") instanceof GuangYiGuangActivity);
		assertTrue(Screens.tab(main, R.id.radio_button2, "TS_SAVE") instanceof FaXianActicity);
		assertTrue(Screens.tab(main, R.id.radio_button3, "TS_SAVE1") instanceof ZheKouActivity);
		GengDuoActivity more = Screens.tab(main, R.id.radio_button4, "TS_LOGIN");
		assertEquals("TS_LOGIN", main.getTabHost().getCurrentTabTag());

		// Opening the order page from the last tab and then pausing lets the test read which
		// transition the host was given. StatHelper.enterAnim being back at 0 afterwards shows
		// that the animation is played only once.
		more.findViewById(R.id.dingdan).performClick();
		controller.pause();
		assertEquals(R.anim.push_left_in, shadowOf((Activity) main).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.push_left_out, shadowOf((Activity) main).getPendingTransitionExitAnimationResourceId());
		assertEquals(0, StatHelper.enterAnim);
	}

	@Test
	public void closingTheAppStopsTheBannerTimers() throws Exception {
		Set<Thread> earlier = Thread.getAllStackTraces().keySet();
		// Threads already alive before launch are left out, so timers from earlier tests don't
		// count. Timer- is the name java.util.Timer gives its threads by default.
		Predicate<Thread> ownTimer = thread -> thread.getName().startsWith("Timer-") && !earlier.contains(thread);
		ActivityController<TabMainActivity> controller = Host.launch();
		assertTrue(Thread.getAllStackTraces().keySet().stream().anyMatch(ownTimer));
		controller.pause().stop().destroy();
		Screens.await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(ownTimer));
	}

	@Test
	public void backKeyAsksToExitMinimizeOrCancel() throws Exception {
		TabMainActivity main = Host.launch().get();
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要退出吗?", shadowOf(dialog).getMessage().toString());

		// The negative button only closes the dialog, the neutral one sends a home intent that
		// moves the app to the background, and the positive one kills the process.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Screens.await(() -> !dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		assertTrue(Screens.nextStarted().hasCategory(Intent.CATEGORY_HOME));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screens.await(() -> ShadowProcess.wasKilled(Process.myPid()));
	}
}
