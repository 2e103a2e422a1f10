package com.ixmerex.rjiukuaijiu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

// Test helpers: reach a screen the way the app does, and read what it shows.
final class Screens {

	/** Checks the main screen's radio button and returns the activity the tab hosts. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T tab(TabMainActivity main, int radioId, String tag) {
		main.findViewById(radioId).performClick();
		// Looks the activity up by the tag its tab was added under.
		return (T) main.getLocalActivityManager().getActivity(tag);
	}

	/** Waits for the next activity intent the app sends. */
	static Intent nextStarted() {
		Intent[] next = new Intent[1];
		// Polls because the intent may be sent from a background callback; the array carries the
		// value out of the lambda.
		await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		return next[0];
	}

	/** Opens the screen an intent of the app names, as the system would. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T open(Intent intent) throws Exception {
		Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	static void await(BooleanSupplier done) {
		assertTrue("timed out", Host.waitUntil(done));
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	/** Waits for the list to show a row and returns that row's view at position. */
	static View row(AdapterView<?> list, int position) {
		await(() -> list.getChildCount() > position);
		// getChildAt counts only visible rows, so the first visible position is subtracted. The
		// wait on getChildCount assumes the list starts at the top.
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	static void click(AdapterView<?> list, int position) {
		View row = row(list, position);
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
	}
}
