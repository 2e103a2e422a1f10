/*
 * Robolectric tests of the 逛一逛 tab. Category radio buttons swap the category grid, and the header
 * image opens that category's page. Sub-category cells open the goods list with a URL built from
 * their zt. The search box suggests, clears and submits. Without network, the screen waits with a
 * toast.
 */
package com.ixmerex.rjiukuaijiu;

import static com.ixmerex.rjiukuaijiu.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.RadioButton;

import com.ssg.zhekouwang.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GuangYiGuangTest {
	/**
	 * The prefix that every sub-category URL below starts with.
	 */
	private static final String SEARCH = "http://search.deals.example/jkjby/view/tmzk_api.php?sort=s";
	private GuangYiGuangActivity shop;
	private GridView grid;

	@Before
	public void openTab() throws Exception {
		// Every test launches the app afresh and switches to this tab through its radio button.
		shop = Screens.tab(Host.launch().get(), R.id.radio_button1, "TS_COMMEND");
		grid = (GridView) shop.findViewById(R.id.gridClassfiy);
	}

	@Test
	public void categoriesSwitchTheirGridAndHeaderOpensTheCategoryPage() {
		assertEquals("连衣裙", text(Screens.row(grid, 0), R.id.textClassfiy));
		assertEquals(View.GONE, shop.findViewById(R.id.loading_bar).getVisibility());
		assertEquals("推荐", ((RadioButton) shop.findViewById(R.id.radio_button0)).getText());

		shop.findViewById(R.id.radio_button2).performClick();
		// Switching categories refills the same grid, so the test waits until its first cell shows
		// the new category.
		Screens.await(() -> grid.getChildCount() > 0 && text(grid.getChildAt(0), R.id.textClassfiy).equals("面膜"));
		// The header image opens the chosen category's page, with the URL and title passed as
		// extras.
		shop.findViewById(R.id.image).performClick();
		Intent page = Screens.nextStarted();
		assertEquals("http://m.shop.example/zt/meizhuang.html", page.getStringExtra("url"));
		assertEquals("美妆", page.getStringExtra("title"));
	}

	@Test
	public void subCategoryOpensTheGoodsListByItsZt() {
		String[] expected = {
				SEARCH + "&keyword=%E8%BF%9E%E8%A1%A3%E8%A3%99&price=0,200", // zt 1: keyword, up to 200
				SEARCH + "&cid=2&price=0,200", // zt 0: cid, up to 200
				SEARCH + "&cid=9&price=0,99999", // zt 4: cid, any price
				SEARCH + "&keyword=%E8%80%B3%E6%9C%BA&price=0,99999" }; // zt 3: keyword, any price
		// Each click's intent is taken by nextStarted, so the next loop turn sees only the next
		// cell's intent.
		for (int i = 0; i < expected.length; i++) {
			Screens.click(grid, i);
			Intent intent = Screens.nextStarted();
			assertEquals(GuangYiGuangListActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(expected[i], intent.getStringExtra("url"));
		}
	}

	@Test
	public void typingSuggestsClearEmptiesAndSearchOpensTheList() {
		AutoCompleteTextView edit = (AutoCompleteTextView) shop.findViewById(R.id.search_edittext);
		// One typed character shows the clear button at once, while the three suggestions arrive
		// later.
		edit.setText("T");
		assertEquals(View.VISIBLE, shop.findViewById(R.id.clear_text).getVisibility());
		Screens.await(() -> edit.getAdapter().getCount() == 3);
		assertEquals("T恤", edit.getAdapter().getItem(0));

		// Clearing empties the box and hides both the clear and the search buttons.
		shop.findViewById(R.id.clear_text).performClick();
		assertEquals("", edit.getText().toString());
		assertEquals(View.GONE, shop.findViewById(R.id.clear_text).getVisibility());
		assertEquals(View.GONE, shop.findViewById(R.id.sousuo).getVisibility());

		// Free-text search has no price limit (0,99999). Both the search button and the IME search
		// action must send this same URL.
		String url = "http://search.shop.example/jkjby/view/tmzk_api.php?sort=s&keyword=%E8%BF%9E%E8%A1%A3%E8%A3%99&price=0,99999";
		edit.setText("连衣裙");
		shop.findViewById(R.id.sousuo).performClick();
		assertEquals(url, Screens.nextStarted().getStringExtra("url"));
		edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Intent intent = Screens.nextStarted();
		assertEquals(url, intent.getStringExtra("url"));
		assertEquals("连衣裙", intent.getStringExtra("title"));
	}

	@Test
	public void withoutDataTheLoadingBarHidesAndCategoriesWaitWithAToast() {
		// A null active network makes the device look offline. This screen is built on its own,
		// outside the tab host.
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(null);
		GuangYiGuangActivity offline = Robolectric.buildActivity(GuangYiGuangActivity.class).setup().get();
		Screens.await(() -> offline.findViewById(R.id.loading_bar).getVisibility() == View.GONE);
		// Before the categories load, picking one only shows a toast, leaves radio_button0
		// checked, and the header image starts nothing.
		offline.findViewById(R.id.radio_button3).performClick();
		assertEquals("数据加载中。。。", ShadowToast.getTextOfLatestToast());
		assertTrue(((RadioButton) offline.findViewById(R.id.radio_button0)).isChecked());
		offline.findViewById(R.id.image).performClick();
		assertNull(shadowOf(offline).getNextStartedActivity());
	}
}
