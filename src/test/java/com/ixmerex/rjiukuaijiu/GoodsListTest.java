/*
 * Robolectric tests of the goods list screen, reached by searching from the 逛一逛 tab and fed by the
 * stub server. They cover thirty-item pages, loading the next page by scrolling, the back-to-top
 * button, pulling down to reload and up for the next page, the sort and price menu, opening an
 * item, and unusable responses leaving an empty list.
 */
package com.ixmerex.rjiukuaijiu;

import static com.ixmerex.rjiukuaijiu.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.ixmerex.rjiukuaijiu.model.Category;
import com.ixmerex.rjiukuaijiu.view.PullToRefreshGridView;
import com.ssg.zhekouwang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GoodsListTest {

	/** Searches for keyword from the 逛一逛 tab and opens the goods list the app sends. */
	static GuangYiGuangListActivity search(String keyword) throws Exception {
		GuangYiGuangActivity shop = Screens.tab(Host.launch().get(), R.id.radio_button1, "TS_COMMEND");
		AutoCompleteTextView edit = (AutoCompleteTextView) shop.findViewById(R.id.search_edittext);
		edit.setText(keyword);
		edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// Submitting the search makes the app send an intent for the list screen, which is then
		// built from that intent.
		return Screens.open(Screens.nextStarted());
	}

	/**
	 * Sends a DOWN at y 300 then a MOVE to 300 + distance. Positive values pull down and negative
	 * values pull up, and 200 passes the 60 px threshold either way. No UP is sent, so the header
	 * is hidden only by onRefreshComplete.
	 */
	static void pull(PullToRefreshGridView pull, float distance) {
		long now = SystemClock.uptimeMillis();
		pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 300, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 50, 300 + distance, 0));
	}

	@Test
	public void pagesOfThirtyScrollLoadsMoreBackTopAndPullDownReloads() throws Exception {
		// An empty keyword returns the full first page of 30 goods.
		GuangYiGuangListActivity list = search("");
		GridView grid = list.pullGridView.refreshableView;
		View row = Screens.row(grid, 0);
		assertEquals("韩版耳机数码", text(row, R.id.title));
		assertEquals("￥6.9", text(row, R.id.now_price));
		assertEquals("￥20.7", text(row, R.id.origin_price));
		// The discount is the current price over the original: 6.9 / 20.7 ≈ 0.333, shown as 3.3折.
		assertEquals("3.3折", text(row, R.id.love_num));
		assertEquals(30, list.items.size());
		assertEquals(View.GONE, list.findViewById(R.id.loading_bar).getVisibility());

		// Showing item 24 brings the end of the first page into view, after which the list is
		// expected to grow to 60.
		grid.setSelection(24);
		Screens.await(() -> list.items.size() == 60);
		long now = SystemClock.uptimeMillis();
		// A short upward drag on the grid itself, after which the back_top button is expected to
		// appear.
		for (int[] move : new int[][] { { MotionEvent.ACTION_DOWN, 300 }, { MotionEvent.ACTION_MOVE, 250 }, { MotionEvent.ACTION_MOVE, 200 }, { MotionEvent.ACTION_UP, 200 } }) {
			grid.dispatchTouchEvent(MotionEvent.obtain(now, now, move[0], 50, move[1], 0));
		}
		View backTop = list.findViewById(R.id.back_top);
		Screens.await(() -> backTop.getVisibility() == View.VISIBLE);
		backTop.performClick();
		Screens.await(() -> grid.getFirstVisiblePosition() == 0);

		// After a pull-down from the top the list is back to 30 items, so a reload replaces the
		// loaded pages instead of appending to them.
		pull(list.pullGridView, 200);
		Screens.await(() -> list.items.size() == 30);
	}

	@Test
	public void pullUpAtTheBottomLoadsTheNextPage() throws Exception {
		// This keyword yields only 6 items, less than one page.
		GuangYiGuangListActivity list = search("数码");
		GridView grid = list.pullGridView.refreshableView;
		Screens.row(grid, 0);
		assertEquals(6, list.items.size());
		// Selecting the last item puts it on screen, so isAtBottom holds for the pull-up.
		grid.setSelection(5);
		Screens.await(() -> grid.getLastVisiblePosition() == 5);
		pull(list.pullGridView, -200);
		// Child 0 of PullToRefreshGridView is its refreshing header. It must show at once and hide
		// when the load ends.
		assertEquals(View.VISIBLE, list.pullGridView.getChildAt(0).getVisibility());
		Screens.await(() -> list.pullGridView.getChildAt(0).getVisibility() == View.GONE);
		assertEquals(1, list.pageIndex);
	}

	@Test
	public void menuReloadsWithTheChosenSortAndPrice() throws Exception {
		GuangYiGuangListActivity list = search("");
		Screens.row(list.pullGridView.refreshableView, 0);
		// While the menu popup is open the im_bg backdrop shows, and confirming hides it again.
		list.findViewById(R.id.menu).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertEquals(View.VISIBLE, list.findViewById(R.id.im_bg).getVisibility());
		popup.getContentView().findViewById(R.id.shangxin).performClick();
		popup.getContentView().findViewById(R.id.jiage1).performClick();
		popup.getContentView().findViewById(R.id.queding).performClick();
		assertEquals(View.GONE, list.findViewById(R.id.im_bg).getVisibility());
		// The chosen sort and price range are appended to baseUrl, and the list reloads from that
		// URL.
		assertTrue(list.baseUrl.endsWith("&sort=pt&price=0,100"));
		Screens.await(() -> list.items.size() > 0 && list.items.get(0).getId().equals("1059"));
		for (Category item : list.items) {
			assertTrue(Double.parseDouble(item.getNowPrice()) <= 100);
		}
	}

	@Test
	public void itemOpensItsPageAndBackButtonOrKeyCloses() throws Exception {
		GuangYiGuangListActivity list = search("耳机");
		Screens.click(list.pullGridView.refreshableView, 0);
		Intent intent = Screens.nextStarted();
		assertEquals("1001", intent.getStringExtra("id"));
		// The item URL ends with the item's id, 1001.
		assertTrue(intent.getStringExtra("url").endsWith("goto/item.php?app_id=YOUR_APP_ID&sche=fen_nine_anzhong&app_channel=Android&id=1001"));

		list.findViewById(R.id.back_btn).performClick();
		assertTrue(list.isFinishing());
		// Closing with the back button uses main_in as the pending enter animation.
		assertEquals(R.anim.main_in, shadowOf(list).getPendingTransitionEnterAnimationResourceId());
		// A second copy of the same screen is used to check the back key path on its own.
		GuangYiGuangListActivity other = Screens.open(new Intent(list.getIntent()));
		other.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(other.isFinishing());
	}

	@Test
	public void aFailingServerOrBadJsonLeavesAnEmptyUsableList() throws Exception {
		// The server is started directly, because this test opens the list without launching the
		// app.
		Host.startServer();
		// Neither URL gives usable goods. Either way the loading bar must hide, the grid stay
		// empty and the back button still close the screen.
		for (String url : new String[] { "http://search.shop.example/missing.php?q=1",
				"http://search.shopping.example/items/mainkey.php?number=3&id=1001" }) {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuangYiGuangListActivity.class);
			intent.putExtra("url", url);
			GuangYiGuangListActivity list = Screens.open(intent);
			Screens.await(() -> list.findViewById(R.id.loading_bar).getVisibility() == View.GONE);
			assertEquals(0, list.pullGridView.refreshableView.getCount());
			list.findViewById(R.id.back_btn).performClick();
			assertTrue(list.isFinishing());
		}
	}
}
