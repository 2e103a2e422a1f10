/*
 * Opens the web page screen with a chosen url, title, type and id. It checks the screen's layout
 * and how its web client routes links, and it checks the tip banner, the progress bar and the back
 * key. Links go straight to the client's shouldOverrideUrlLoading. The outcome is read from the
 * last loaded URL or from the next started intent.
 */
package com.ixmerex.rjiukuaijiu;

import static com.ixmerex.rjiukuaijiu.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebViewClient;

import com.ssg.zhekouwang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

	/**
	 * Builds the intent whose url, title, type and id extras the screen reads. The first test
	 * below shows that type 0 keeps the bottom toolbar and type 1 hides it.
	 */
	static WebViewActivity open(int type, String id) throws Exception {
		Host.startServer();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
		intent.putExtra("url", "http://m.shop.example/a.html");
		intent.putExtra("title", "页面");
		intent.putExtra("type", type);
		intent.putExtra("id", id);
		return Screens.open(intent);
	}

	@Test
	public void pageShowsTitleToolbarAndFollowsLinksThreeWays() throws Exception {
		WebViewActivity web = open(0, null);
		assertEquals("页面", text(web, R.id.title));
		assertEquals("http://m.shop.example/a.html", shadowOf(web.webView).getLastLoadedUrl());
		assertEquals(View.VISIBLE, web.findViewById(R.id.bottom_operations).getVisibility());
		assertEquals(View.GONE, open(1, null).findViewById(R.id.bottom_operations).getVisibility());

		// There are four routes. A URL with target=push opens another copy of this screen. A plain
		// http URL loads in place. tel: starts a view intent and keeps the page open. The taobao
		// scheme starts a view intent and closes the page.
		WebViewClient client = shadowOf(web.webView).getWebViewClient();
		client.shouldOverrideUrlLoading(web.webView, "http://m.shop.example/b.html?target=push");
		Intent pushed = Screens.nextStarted();
		assertEquals("http://m.shop.example/b.html?target=push", pushed.getStringExtra("url"));
		assertEquals(WebViewActivity.class.getName(), pushed.getComponent().getClassName());
		client.shouldOverrideUrlLoading(web.webView, "http://m.shop.example/c.html");
		assertEquals("http://m.shop.example/c.html", shadowOf(web.webView).getLastLoadedUrl());
		client.shouldOverrideUrlLoading(web.webView, "tel:123");
		assertEquals(Intent.ACTION_VIEW, Screens.nextStarted().getAction());
		assertFalse(web.isFinishing());
		client.shouldOverrideUrlLoading(web.webView, "taobao://item.taobao.com/item.htm?id=1");
		assertEquals("taobao", Screens.nextStarted().getData().getScheme());
		assertTrue(web.isFinishing());
	}

	@Test
	public void tipOpensSearchCrossHidesProgressHidesAndBackKeyGoesBack() throws Exception {
		WebViewActivity web = open(1, "1001");
		// The tip is awaited rather than checked at once, because it may turn visible only after
		// open returns.
		Screens.await(() -> web.tipLayout.getVisibility() == View.VISIBLE);
		web.findViewById(R.id.tishi).performClick();
		Intent search = Screens.nextStarted();
		assertEquals("搜索结果", search.getStringExtra("title"));
		assertTrue(search.getStringExtra("url").endsWith("&q=%E8%80%B3%E6%9C%BA"));
		web.findViewById(R.id.cross).performClick();
		assertEquals(View.GONE, web.tipLayout.getVisibility());

		// Progress 30 leaves the bar showing and 60 hides it, so the point where the bar hides
		// lies above 30 and no higher than 60.
		shadowOf(web.webView).getWebChromeClient().onProgressChanged(web.webView, 30);
		assertEquals(View.VISIBLE, web.refreshProgress.getVisibility());
		shadowOf(web.webView).getWebChromeClient().onProgressChanged(web.webView, 60);
		assertEquals(View.GONE, web.refreshProgress.getVisibility());

		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// With history, the back key steps back in the page and the screen stays open. Without
		// history, the same key closes the screen.
		shadowOf(web.webView).setCanGoBack(true);
		web.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertFalse(web.isFinishing());
		shadowOf(web.webView).setCanGoBack(false);
		web.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(web.isFinishing());
	}
}
