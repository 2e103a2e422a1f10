/*
 * Robolectric tests of the remaining tabs of the launched app. The discount-shop list loads and
 * opens a shop's goods. The discover topic tiles open their pages, and a tile with no topic does
 * nothing. The "more" page clears the cache, checks for updates, sends feedback and opens its web
 * pages. A last test asserts on values from the feedback helper classes.
 */
package com.ixmerex.rjiukuaijiu;

import static com.ixmerex.rjiukuaijiu.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.ssg.zhekouwang.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OtherTabsTest {
	private TabMainActivity main;

	@Before
	public void launch() throws Exception {
		main = Host.launch().get();
	}

	@Test
	public void discountShopsListAndOpenTheShopsGoods() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // the load ends in onCreate; its result waits for the main thread
		ZheKouActivity shops = Screens.tab(main, R.id.radio_button3, "TS_SAVE1");
		// Right after the tab opens the adapter is still empty, because the load's result waits on
		// the main looper. row() then steps the looper until the rows appear.
		assertEquals(0, shops.adapter.getCount());
		ListView list = (ListView) shops.findViewById(R.id.list);
		View row = Screens.row(list, 0);
		assertEquals("优品女装店", text(row, R.id.title));
		assertEquals("春夏新款女装全场包邮", text(row, R.id.info));
		assertEquals("2026-12-31", text(row, R.id.date));
		assertEquals("2.5折起", text(row, R.id.discount));
		assertEquals(View.GONE, shops.findViewById(R.id.loading_bar).getVisibility());
		// Shop logos arrive after the rows, so the test waits for the logo drawable.
		Screens.await(() -> ((ImageView) row.findViewById(R.id.logo)).getDrawable() != null);

		Screens.click(list, 0);
		Intent intent = Screens.nextStarted();
		assertEquals("http://catalog.shopping.example/newapps/gsc/api/mshop.php?model=data&id=1", intent.getStringExtra("url"));
		// goin 1 marks a goods list opened from a shop.
		assertEquals(1, intent.getIntExtra("goin", 0));
		GuangYiGuangListActivity goods = Screens.open(intent);
		// In this mode the sort and price menu is hidden.
		assertEquals(View.GONE, goods.findViewById(R.id.menu).getVisibility());
		assertEquals("韩版连衣裙女装", text(Screens.row(goods.pullGridView.refreshableView, 0), R.id.title));
		// A pull-up past the threshold here leaves the header hidden, so no further page load
		// starts.
		GoodsListTest.pull(goods.pullGridView, -200);
		assertEquals(View.GONE, goods.pullGridView.getChildAt(0).getVisibility());
	}

	@Test
	public void discoverTopicsOpenTheirPages() {
		FaXianActicity discover = Screens.tab(main, R.id.radio_button2, "TS_SAVE");
		// The stub server returns nine topics, one for each tile.
		Screens.await(() -> discover.items.size() == 9);
		discover.findViewById(R.id.jumingpin).performClick();
		Intent intent = Screens.nextStarted();
		assertEquals("http://m.shop.example/topic/2.html?app_id=YOUR_APP_ID&sche=fen_nine_anzhong", intent.getStringExtra("url"));
		assertEquals("聚名品", intent.getStringExtra("title"));

		discover.items.subList(3, 9).clear(); // a server that sends fewer topics than tiles
		discover.findViewById(R.id.babygouwu).performClick();
		// A tile whose topic index is past the end of the list starts no activity.
		assertNull(shadowOf(discover).getNextStartedActivity());
	}

	@Test
	public void moreClearsCacheUpdatesSendsFeedbackAndOpensPages() {
		GengDuoActivity more = Screens.tab(main, R.id.radio_button4, "TS_LOGIN");
		more.findViewById(R.id.qingchu).performClick();
		// Each action reports its result through a toast, read back in order.
		assertEquals("缓存清理完成", ShadowToast.getTextOfLatestToast());
		more.findViewById(R.id.gengxin).performClick();
		assertEquals("已是最新版本了", ShadowToast.getTextOfLatestToast());
		more.findViewById(R.id.yijian).performClick();
		// Sending feedback is checked through the log line written under the FeedbackAgent tag.
		assertTrue(ShadowLog.getLogsForTag("FeedbackAgent").get(0).msg.startsWith("FB[YOUR_APP_KEY_"));

		// Each of the three entries opens a web page with its own title, and all the URLs share
		// one prefix.
		int[] ids = { R.id.img_top, R.id.dingdan, R.id.dizhi };
		String[] titles = { "登录", "订单", "购物车" };
		for (int i = 0; i < ids.length; i++) {
			more.findViewById(ids[i]).performClick();
			Intent intent = Screens.nextStarted();
			assertEquals(titles[i], intent.getStringExtra("title"));
			assertTrue(intent.getStringExtra("url").startsWith("http://h5.m.taobao.com/awp/"));
		}
	}

	@Test
	public void feedbackIdsDeviceInfoAndRequest() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		assertTrue(com.umeng.fb.c.a.a().matches("RP\\d{17}"));
		assertTrue(com.umeng.fb.c.a.a(context).matches("FB\\[YOUR_APP_KEY_[0-9a-f]{32}\\]\\d{17}"));
		JSONObject device = com.umeng.fb.c.a.b(context);
		assertEquals(20, device.length());
		assertEquals("com.ssg.zhekouwang", device.getString("package"));
		assertEquals("Android", device.getString("channel"));
		assertEquals("1.0", device.getString("app_version"));

		com.umeng.fb.a.a request = new com.umeng.fb.a.a("http://feedback.example/post");
		assertEquals("http://feedback.example/post", request.b());
		assertEquals("http://feedback.example/post", request.c());
		assertNull(request.a());
	}
}
