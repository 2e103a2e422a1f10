/*
 * Robolectric tests of the home tab hosted in TabMainActivity. They cover the tab strip and the
 * goods grid of both price lists, pull-to-reload and back-to-top, the auto-sliding banner with its
 * page indicator, a product opening its web page with a keyword tip, and the plain MainActivity
 * layout.
 */
package com.ixmerex.rjiukuaijiu;

import static com.ixmerex.rjiukuaijiu.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.TextView;

import com.ixmerex.rjiukuaijiu.util.AppConfig;
import com.ixmerex.rjiukuaijiu.view.PageIndicatorView;
import com.ixmerex.rjiukuaijiu.view.PullToRefreshGridView;
import com.ssg.zhekouwang.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	private ZhuYeActivity home;

	@Before
	public void openHome() throws Exception {
		// The home screen is the tab host's activity stored under the tag TS_HOME.
		home = (ZhuYeActivity) Host.launch().get().getLocalActivityManager().getActivity("TS_HOME");
	}

	private View page() {
		// FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so
		// this finds the fragment of page 0.
		return home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0").getView();
	}

	private GridView grid() {
		return ((PullToRefreshGridView) page().findViewById(R.id.gridView1)).refreshableView;
	}

	@Test
	public void tabStripAndGoodsOfBothPriceLists() {
		// The strip's single child is the LinearLayout that holds the tabs.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tabs)).getChildAt(0);
		// One tab for each page title.
		assertEquals(AppConfig.PAGE_TITLES.length, tabs.getChildCount());
		assertEquals("女装", ((TextView) tabs.getChildAt(1)).getText());
		tabs.getChildAt(2).performClick();
		assertEquals(2, ((ViewPager) home.findViewById(R.id.pager)).getCurrentItem());
		// The tab becomes selected through the pager's page listener.
		assertTrue(tabs.getChildAt(2).isSelected());

		View row = Screens.row(grid(), 0);
		assertEquals("新款单肩包鞋包", text(row, R.id.title));
		assertEquals("￥9.9", text(row, R.id.now_price));
		assertEquals("￥39.6", text(row, R.id.origin_price));
		// The original price is drawn struck through.
		assertTrue((((TextView) row.findViewById(R.id.origin_price)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
		// 9.9 / 39.6 = 0.25, shown as 2.5折.
		assertEquals("2.5折", text(row, R.id.love_num));
		assertEquals("月销5700件", text(row, R.id.count));

		// The two radio buttons switch the grid between the two price lists, each with its own
		// first item.
		home.findViewById(R.id.radio_button1).performClick();
		Screens.await(() -> grid().getChildCount() > 0 && text(grid().getChildAt(0), R.id.title).equals("精选音箱数码"));
		home.findViewById(R.id.radio_button0).performClick();
		Screens.await(() -> grid().getChildCount() > 0 && text(grid().getChildAt(0), R.id.title).equals("新款单肩包鞋包"));
	}

	@Test
	public void pullDownReloadsAndBackTopReturnsToTheTop() {
		GridView grid = grid();
		Screens.row(grid, 0);
		PullToRefreshGridView pull = (PullToRefreshGridView) page().findViewById(R.id.gridView1);
		long now = SystemClock.uptimeMillis();
		// A DOWN at y 10 and a MOVE to y 200 gives a 190 px drag down at the top. This passes the
		// 60 px threshold, so the header and loading bar show until the reload ends.
		pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 10, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 50, 200, 0));
		View header = pull.getChildAt(0);
		assertEquals(View.VISIBLE, header.getVisibility());
		assertEquals(View.VISIBLE, page().findViewById(R.id.loading_bar).getVisibility());
		Screens.await(() -> header.getVisibility() == View.GONE);

		View backTop = page().findViewById(R.id.back_top);
		// A hard fling takes the grid far down (past position 20), after which back_top is
		// expected to appear.
		grid.fling(100000);
		Screens.await(() -> backTop.getVisibility() == View.VISIBLE);
		assertTrue(grid.getFirstVisiblePosition() > 20);
		backTop.performClick();
		// The click hides the button at once, while the scroll back to the top runs over later
		// looper steps.
		assertEquals(View.GONE, backTop.getVisibility());
		Screens.await(() -> grid.getFirstVisiblePosition() == 0);
	}

	@Test
	public void bannerShowsItsItemsSlidesAndOpensTheClickedOne() {
		Gallery gallery = (Gallery) page().findViewById(R.id.focus_gallery);
		PageIndicatorView pointer = (PageIndicatorView) page().findViewById(R.id.pointer);
		// Three banner items give three indicator dots.
		Screens.await(() -> pointer.getChildCount() == 3);
		int first = gallery.getSelectedItemPosition();
		// The gallery advances by itself, so waiting for a new selection checks the auto-slide.
		Screens.await(() -> gallery.getSelectedItemPosition() != first);
		int position = gallery.getSelectedItemPosition();
		// Gallery positions wrap over the 3 items. For example, position 4 selects dot 1 and opens
		// event/2.html.
		assertTrue(pointer.getChildAt(position % 3).isSelected());

		gallery.performItemClick(gallery.getSelectedView(), position, position);
		Intent intent = Screens.nextStarted();
		assertEquals("http://m.shop.example/event/" + (position % 3 + 1) + ".html", intent.getStringExtra("url"));
	}

	@Test
	public void productOpensItsPageWithTheKeywordTip() throws Exception {
		Screens.click(grid(), 0);
		Intent intent = Screens.nextStarted();
		// The product link is built from the item id, 1032.
		String url = "http://redirect.example/goto/item.php?app_id=YOUR_APP_ID&sche=fen_nine_anzhong&app_channel=Android&id=1032";
		assertEquals(url, intent.getStringExtra("url"));
		WebViewActivity web = Screens.open(intent);
		assertEquals(url, shadowOf(web.webView).getLastLoadedUrl());
		// The tip appears later and names the keyword for this product.
		Screens.await(() -> web.tipLayout.getVisibility() == View.VISIBLE);
		assertEquals("亲，你是不是在找：单肩包", text(web, R.id.name));
	}

	@Test
	public void mainActivityShowsThePlainHomeLayout() {
		// MainActivity is built directly, outside the tab host, and must still contain the pager
		// and the tab strip.
		MainActivity plain = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertNotNull(plain.findViewById(R.id.pager));
		assertNotNull(plain.findViewById(R.id.tabs));
	}
}
