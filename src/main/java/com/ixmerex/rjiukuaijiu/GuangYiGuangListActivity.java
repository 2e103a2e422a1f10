/*
 * Shows a paged grid of goods loaded from a URL in the launching intent, with pull-to-refresh,
 * load-more, a back-to-top button and a popup of sort and price filters. Each load starts a new
 * GoodsListTask on baseUrl plus a start offset of pageIndex * 30, and loadMode tells the task
 * whether to replace (1) or append (2) results. A new load starts only when the previous task is
 * not running. A "goin" extra of 1 hides the filter menu and leaves the grid's refresh mode
 * unchanged.
 */
package com.ixmerex.rjiukuaijiu;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ssg.zhekouwang.R;
import com.umeng.analytics.MobclickAgent;
import com.ixmerex.rjiukuaijiu.model.Category;
import com.ixmerex.rjiukuaijiu.view.OnRefreshListener;
import com.ixmerex.rjiukuaijiu.view.PullToRefreshGridView;
import com.ixmerex.rjiukuaijiu.view.RefreshMode;

import java.util.ArrayList;
import java.util.List;

public class GuangYiGuangListActivity extends Activity implements
		View.OnClickListener, OnRefreshListener {

	/**
	 * Zero-based page number; the offset sent is pageIndex * 30, so page 2 requests start=60.
	 */
	int pageIndex = 0;
	ImageView backgroundImage;
	ImageView backTopButton;
	PullToRefreshGridView pullGridView = null;
	ProgressBar loadingBar;
	GoodsAdapter listAdapter;
	List<Category> items = new ArrayList<Category>();
	GoodsListTask loadTask = null;
	/**
	 * Filter choices are appended to this string in place, and every later page request is built
	 * from it.
	 */
	String baseUrl = "";
	boolean loading = false;
	// 1: reload from the first page, 2: append the next page
	int loadMode = 1;
	/**
	 * Value of the "goin" extra; 1 hides the menu button and skips setting RefreshMode.BOTH.
	 */
	int entryMode = 0;
	private PopupWindow sortPopup;
	private ImageView menuButton;
	private RadioGroup sortGroup;
	private RadioGroup priceGroup;
	private TextView backButton;
	private TextView textTitle;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guangyiguang_list_activity);
		baseUrl = getIntent().getStringExtra("url");
		entryMode = getIntent().getIntExtra("goin", 0);
		pullGridView = (PullToRefreshGridView) findViewById(R.id.list);
		loadingBar = (ProgressBar) findViewById(R.id.loading_bar);
		backButton = (TextView) findViewById(R.id.back_btn);
		textTitle = (TextView) findViewById(R.id.textTitle);
		menuButton = (ImageView) findViewById(R.id.menu);
		backgroundImage = (ImageView) findViewById(R.id.im_bg);
		backTopButton = (ImageView) findViewById(R.id.back_top);
		backTopButton.setOnClickListener(this);
		loadingBar.setVisibility(View.VISIBLE);

		menuButton.setOnClickListener(this);
		if (entryMode == 1) {
			menuButton.setVisibility(View.GONE);
		} else {
			menuButton.setVisibility(View.VISIBLE);
		}
		if (entryMode != 1) {
			pullGridView.setMode(RefreshMode.BOTH);
		}
		listAdapter = new GoodsAdapter(this);
		loadTask = new GoodsListTask(this);
		// The first page (start=0) is requested at once, with loadMode at its initial value 1.
		loadTask.execute(new String[] { this.baseUrl + "&start="
				+ this.pageIndex * 30 });
		pullGridView.setAdapter(listAdapter);
		pullGridView.setOnItemClickListener(new GuangYiListItemClickListener(
				this));
		pullGridView.setOnRefreshListener(this);
		pullGridView.setOnScrollListener(new GuangYiGuangScrollListener(this));
		backButton.setOnClickListener(this);
		textTitle.setText(getIntent().getStringExtra("title"));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			overridePendingTransition(R.anim.main_in, R.anim.out);
			break;
		case R.id.menu:
			// The popup is built on the first tap and reused, so the radio groups keep their last
			// selection between openings.
			if (sortPopup == null) {
				LinearLayout llToggle = (LinearLayout) LayoutInflater.from(
						this).inflate(R.layout.popmenu, null);

				ImageView imageView1 = (ImageView) llToggle
						.findViewById(R.id.imageView1);
				TextView queding = (TextView) llToggle
						.findViewById(R.id.queding);
				sortGroup = (RadioGroup) llToggle.findViewById(R.id.group1);
				priceGroup = (RadioGroup) llToggle.findViewById(R.id.group2);
				imageView1.setOnClickListener(this);
				queding.setOnClickListener(this);

				this.sortPopup = new PopupWindow(this);
				this.sortPopup.setBackgroundDrawable(new BitmapDrawable());
				this.sortPopup.setFocusable(true);
				this.sortPopup.setTouchable(true);

				this.sortPopup.setOutsideTouchable(false);
				this.sortPopup.setContentView(llToggle);

				this.sortPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
				this.sortPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
				this.sortPopup.setAnimationStyle(R.style.popuStyle);
				this.sortPopup.setOnDismissListener(new DismissListener(this));

			}
			sortPopup.showAtLocation(menuButton, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			sortPopup.update();
			// The background image is shown whenever the popup is shown.
			backgroundImage.setVisibility(View.VISIBLE);
			break;
		case R.id.back_top:
			// Jumps the inner grid to its first item and hides this button.
			pullGridView.refreshableView.setSelection(0);
			backTopButton.setVisibility(View.GONE);
			break;
		case R.id.imageView1:
			if (sortPopup != null)
				sortPopup.dismiss();
			break;
		case R.id.queding:
			if (sortPopup != null)
				sortPopup.dismiss();
			// Filters apply only when no load is running; otherwise the tap just closes the popup
			// and the choice is not applied.
			if (loadTask != null
					&& loadTask.getStatus() != AsyncTask.Status.RUNNING) {
				// Filtering restarts at page 0 with loadMode 1 so the task replaces the list
				// instead of appending.
				pageIndex = 0;
				loadTask = new GoodsListTask(this);
				// With no button checked getCheckedRadioButtonId returns -1, which matches no
				// case, so nothing is appended.
				switch (sortGroup.getCheckedRadioButtonId()) {
				case R.id.liuxing:
					baseUrl += "&sort=s";

					break;
				case R.id.shangxin:
					baseUrl += "&sort=pt";
					break;
				case R.id.rexiao:
					baseUrl += "&sort=td";
					break;
				}
				switch (priceGroup.getCheckedRadioButtonId()) {
				case R.id.quanbu:
					baseUrl += "&price=0,99999";
					break;
				case R.id.jiage1:
					baseUrl += "&price=0,100";
					break;
				case R.id.jiage2:
					baseUrl += "&price=101,200";
					break;
				case R.id.jiage3:
					baseUrl += "&price=201,300";
					break;
				case R.id.jiage4:
					baseUrl += "&price=500,99999";
					break;
				}
				loadMode = 1;
				loadingBar.setVisibility(View.VISIBLE);
				loadTask.execute(new String[] { this.baseUrl + "&start="
						+ this.pageIndex * 30 });
			}
			break;

		}
	}

	/**
	 * Back without repeat finishes with the same animation as the back button; false is returned
	 * for every key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			finish();
			this.overridePendingTransition(R.anim.main_in, R.anim.out);
		}

		return false;
	}

	@Override
	public final void reloadList() {
		if (loadTask != null
				&& loadTask.getStatus() != AsyncTask.Status.RUNNING) {
			loadMode = 1;
			this.pageIndex = 0;
			loadTask = new GoodsListTask(this);
			loadTask.execute(new String[] { this.baseUrl
					+ "&start=" + this.pageIndex * 30 });
		}
	}

	@Override
	public final void loadMore() {
		if (loadTask != null
				&& loadTask.getStatus() != AsyncTask.Status.RUNNING) {
			loadMode = 2;
			this.pageIndex += 1;
			loadTask = new GoodsListTask(this);
			loadTask.execute(new String[] { this.baseUrl
					+ "&start=" + this.pageIndex * 30 });
		}
	}

	// 准备追加下一页
	static void prepareLoad(GuangYiGuangListActivity activity) {
		// Makes the same state change as loadMore but starts no task and does not check whether
		// one is running.
		activity.loadMode = 2;
		activity.pageIndex += 1;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Umeng session tracking is paired across onPause and onResume.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
