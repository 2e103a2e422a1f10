/*
 * Displays the intent's url in a WebView with JavaScript on, titled from the "title" extra. The
 * "type" extra picks the controls: 0 shows the bottom operation bar and the back button, 1 hides
 * the bar, 2 hides both. When an "id" extra is given a SearchTextTask is started for it, and
 * tapping the tip layout opens a new instance of this activity on a search URL built from
 * searchKeyword. The back key walks the WebView history before closing the screen.
 */
package com.ixmerex.rjiukuaijiu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ssg.zhekouwang.R;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class WebViewActivity extends Activity implements View.OnClickListener {
	private TextView backButton;
	private TextView titleView;
	String pageTitle;
	private String pageUrl;
	TextView nameView;
	private LinearLayout bottomOperations;
	WebView webView;
	private ImageView goBackButton;
	private ImageView goForwardButton;
	private ImageView reloadButton;
	private ImageView closeButton;
	RelativeLayout tipLayout;
	/**
	 * Read when the tip layout is tapped and URL-encoded as UTF-8 into the q parameter, e.g. a
	 * space becomes '+'.
	 */
	String searchKeyword = "";
	/**
	 * Value 2 is also handled, hiding both the bottom bar and the back button.
	 */
	private int openType;// 0默认 1搜索结果
	ProgressBar refreshProgress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_activity);
		pageTitle = getIntent().getStringExtra("title");
		pageUrl = getIntent().getStringExtra("url");
		openType = getIntent().getIntExtra("type", 0);
		backButton = (TextView) findViewById(R.id.back_btn);
		titleView = (TextView) findViewById(R.id.title);
		nameView = (TextView) findViewById(R.id.name);
		tipLayout = (RelativeLayout) findViewById(R.id.tishi);
		webView = (WebView) findViewById(R.id.web);
		bottomOperations = (LinearLayout) findViewById(R.id.bottom_operations);
		goBackButton = (ImageView) findViewById(R.id.back);
		goForwardButton = (ImageView) findViewById(R.id.forward);
		reloadButton = (ImageView) findViewById(R.id.refresh);
		closeButton = (ImageView) findViewById(R.id.cross);
		refreshProgress = (ProgressBar) findViewById(R.id.refresh_progress);
		// Any other type value leaves both views as the layout defines them.
		if (openType == 0) {
			bottomOperations.setVisibility(View.VISIBLE);
			backButton.setVisibility(View.VISIBLE);
		} else if (openType == 1) {
			bottomOperations.setVisibility(View.GONE);
			backButton.setVisibility(View.VISIBLE);
		} else if (openType == 2) {
			bottomOperations.setVisibility(View.GONE);
			backButton.setVisibility(View.GONE);
		}
		String detailId = getIntent().getStringExtra("id");
		// Only a non-null, non-empty id starts the request.
		if (detailId != null && !detailId.equals("")) {
			new SearchTextTask(this)
					.execute("http://search.shopping.example/items/mainkey.php?number=3&id="
							+ detailId);
		}
		backButton.setOnClickListener(this);
		goBackButton.setOnClickListener(this);
		goForwardButton.setOnClickListener(this);
		reloadButton.setOnClickListener(this);
		tipLayout.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(pageUrl);
		titleView.setText(pageTitle);
		// The clients are set after loadUrl in the same UI-thread pass, before any page callback
		// can be delivered.
		webView.setWebViewClient(new WebNavigationClient(this));
		webView.setWebChromeClient(new WebProgressClient(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			overridePendingTransition(R.anim.main_in, R.anim.out);
			break;
		case R.id.back:
			webView.goBack();
			break;
		case R.id.forward:
			webView.goForward();
			break;
		case R.id.refresh:
			webView.reload();
			break;

		case R.id.tishi:
			// Search results open in a new instance with type 1, so that page has no bottom bar.
			Intent intent = new Intent(this, WebViewActivity.class);
			try {
				intent.putExtra(
						"url",
						"http://search.shopping.example/searchtb/search.php?app_id=YOUR_APP_ID&sche=fen_nine_anzhong&app_channel=Android&q="
								+ URLEncoder.encode(searchKeyword, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				// UTF-8 is always supported on the Java platform, so this branch does not run in
				// practice.
				e.printStackTrace();
			}
			intent.putExtra("title", "搜索结果");
			intent.putExtra("type", 1);
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		case R.id.cross:
			// Hides the tip layout until the activity is created again.
			tipLayout.setVisibility(View.GONE);
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through WebView history first and finishes only when there is none; false is
		// returned for every key.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				finish();
				this.overridePendingTransition(R.anim.main_in, R.anim.out);
			}
		}
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
