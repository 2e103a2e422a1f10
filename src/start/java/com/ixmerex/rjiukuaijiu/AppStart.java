// The start: runs the app under Robolectric from its launcher, WelcomeActivity, with the stub server answering,
// and prints what the home screen shows. Run it with the README's start command.
package com.ixmerex.rjiukuaijiu;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.ssg.zhekouwang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		// Host.launch passes through the welcome screen and returns the tab activity; the home tab
		// is looked up by its tag TS_HOME.
		TabMainActivity main = Host.launch().get();
		ZhuYeActivity home = (ZhuYeActivity) main.getLocalActivityManager().getActivity("TS_HOME");
		ViewPager pager = (ViewPager) home.findViewById(R.id.pager);
		GridView[] grid = new GridView[1];
		// Steps the main looper until the first pager page holds a grid with at least one child;
		// the false result after 20 s is ignored, so printing goes on.
		Host.waitUntil(() -> (grid[0] = firstGrid(pager)) != null && grid[0].getChildCount() > 0);

		StringBuilder screen = new StringBuilder("\n== " + main.getClass().getSimpleName() + " / " + home.getClass().getSimpleName() + "\ntabs:");
		// The first child of the tabs view is taken as the row holding one TextView per tab.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tabs)).getChildAt(0);
		for (int i = 0; i < tabs.getChildCount(); i++) {
			screen.append(' ').append(((TextView) tabs.getChildAt(i)).getText());
		}
		screen.append("\ngoods:");
		// The null check covers a grid that never appeared before the wait timed out.
		for (int i = 0; grid[0] != null && i < grid[0].getChildCount(); i++) {
			ViewGroup item = (ViewGroup) grid[0].getChildAt(i);
			screen.append("\n ");
			for (int j = 0; j < item.getChildCount(); j++) {
				// Only the text children of each grid cell are printed, in child order, on one
				// line.
				if (item.getChildAt(j) instanceof TextView) {
					screen.append(' ').append(((TextView) item.getChildAt(j)).getText());
				}
			}
		}
		System.out.println(screen);
	}

	private static GridView firstGrid(ViewPager pager) {
		// Before the pager adds any page, this returns null, which keeps the wait looping.
		View page = pager.getChildCount() > 0 ? pager.getChildAt(0) : null;
		return page == null ? null : ((com.ixmerex.rjiukuaijiu.view.PullToRefreshGridView) page.findViewById(R.id.gridView1)).refreshableView;
	}
}
