/*
 * Home screen with an auto-sliding banner carousel above a pull-to-refresh product grid. Its
 * helper classes share state through this fragment's package-visible fields: the adapters read
 * focusItems and products, ProductLoadTask replaces products and refreshes the grid, and the
 * listeners toggle backToTopButton. onCreate starts a timer that posts to the handler every 3
 * seconds, and those posts only move the gallery once onCreateView has set focusGallery. The
 * product address depends on the position argument and on categoryType.
 */
package com.ixmerex.rjiukuaijiu.home;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ssg.zhekouwang.R;
import com.umeng.analytics.MobclickAgent;
import com.ixmerex.rjiukuaijiu.util.AppConfig;
import com.ixmerex.rjiukuaijiu.util.Screen;
import com.ixmerex.rjiukuaijiu.view.OnRefreshListener;
import com.ixmerex.rjiukuaijiu.view.PageIndicatorView;
import com.ixmerex.rjiukuaijiu.view.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public final class HomeFragment extends Fragment implements OnRefreshListener {
	/**
	 * Index into AppConfig.categoryIds, read from the arguments in onCreate.
	 */
	private int position;
	ImageView backToTopButton;
	PullToRefreshGridView gridView;
	ProductAdapter gridAdapter;
	/**
	 * Replaced as a whole by ProductLoadTask on each non-null load, so the adapter reads it
	 * through the fragment instead of keeping its own reference.
	 */
	List products = new ArrayList();
	FocusAdapter focusAdapter;
	List focusItems = new ArrayList();
	Gallery focusGallery;
	ProgressBar loadingBar;
	PageIndicatorView pageIndicator;
	private TimerTask slideTask;
	private Timer slideTimer;
	/**
	 * Selects the address family in buildUrl. Only 1 and 2 produce an address; any other value
	 * yields an empty string.
	 */
	private int categoryType = 1;
    private ProductLoadTask loadTask = null;
	
	/**
	 * The fragment must be created here, because onCreate reads the position from the arguments
	 * set below.
	 */
	public static HomeFragment newInstance(int position){
		HomeFragment fragment = new HomeFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("position", position);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	public final void setCategoryType(final int pType) {
		categoryType = pType;
	}
	
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		position = getArguments().getInt("position");
		slideTask = new AutoSlideTask(this);
		slideTimer = new Timer();
		// The first tick runs immediately (delay 0), then one every 3000 ms.
		slideTimer.schedule(slideTask, 0L, 3000L);
	}
	
	@Override
	public final View onCreateView(final LayoutInflater paramLayoutInflater,
			final ViewGroup paramViewGroup, final Bundle paramBundle) {
		View rootView = paramLayoutInflater.inflate(R.layout.zhuye_fragment, null);
		gridView = (PullToRefreshGridView)rootView.findViewById(R.id.gridView1);
		loadingBar = (ProgressBar)rootView.findViewById(R.id.loading_bar);
		focusAdapter = new FocusAdapter(this, getActivity());
		pageIndicator = (PageIndicatorView)rootView.findViewById(R.id.pointer);
		focusGallery = (Gallery)rootView.findViewById(R.id.focus_gallery);
		focusGallery.setSoundEffectsEnabled(false);
		// Height follows the screen width at a ratio of 120 to 640; for example, a width of 1080
		// gives 1080 / 640 * 120 = 202.5, cast to 202.
		int galleryHeight = (int)((Screen.width / 640.0F) * 120.0F);
		RelativeLayout galleryContainer = (RelativeLayout)rootView.findViewById(R.id.gallery_parent);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, galleryHeight);
		galleryContainer.setLayoutParams(params);
		focusGallery.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, galleryHeight));
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, galleryHeight);
		// The top margin starts the indicator 30 pixels above the gallery's bottom edge, so it
		// overlays the banner.
		params.setMargins(0, galleryHeight - 30, 0, 0);
		pageIndicator.setLayoutParams(params);
		focusGallery.setAdapter(focusAdapter);
		focusGallery.setOnItemSelectedListener(new FocusSelectedListener(this));
		focusGallery.setOnItemClickListener(new FocusClickListener(this));
		new FocusLoadTask(this).execute(new String[]{"http://catalog.example/zkb/api/ad.php?app_id=YOUR_APP_ID&sche=fen_nine_anzhong&app_channel=Android"});
		//刷新
		gridAdapter = new ProductAdapter(this);
        // The adapter already exists at this point, since ProductLoadTask notifies it when its
        // data arrives.
        loadTask = new ProductLoadTask(this);
        loadTask.execute(new String[]{buildUrl()});

		//返回顶部
		backToTopButton = (ImageView)rootView.findViewById(R.id.back_top);
		backToTopButton.setOnClickListener(new BackToTopListener(this));
		gridView.setAdapter(gridAdapter);
		gridView.setOnRefreshListener(this);
		gridView.setOnItemClickListener(new ProductClickListener(this));
		gridView.setOnScrollListener(new GridScrollListener(this));
		return rootView;
	}
	
	/**
	 * Address choice: category id "-1" selects the ranking endpoint with a lei value per type, and
	 * any other id selects a per-type list endpoint with cid set to that id. position must be a
	 * valid index into AppConfig.categoryIds.
	 */
	private String buildUrl() {
		String loadUrl = "";
        System.out.println("type:"+categoryType);
		if (categoryType == 1) {
			if (AppConfig.categoryIds[position].equals("-1")) {
				loadUrl = "http://ranking.example/lws/model/paiming.php?"
						+ "app_id=YOUR_APP_ID"
						+ "&sche=fen_nine_anzhong"
						+ "&app_channel=Android"
						+ "&lei=jkj";
			} else {
				loadUrl = "http://catalog.example/jkjby/view/list_api.php"
						+ "?" + "app_id=YOUR_APP_ID"
						+ "&sche=fen_nine_anzhong"
						+ "&app_channel=Android"
						+ "&cid=" + AppConfig.categoryIds[position];
			}
		} else if(categoryType == 2){
			if (AppConfig.categoryIds[position].equals("-1")) {
				loadUrl = "http://ranking.example/lws/model/paiming.php?"
						+ "app_id=YOUR_APP_ID"
						+ "&sche=fen_nine_anzhong"
						+ "&app_channel=Android"
						+ "&lei=sui";
			} else {
				loadUrl = "http://catalog.example/jkjby/view/tmzk19_9_api.php"
						+ "?" + "app_id=YOUR_APP_ID"
						+ "&sche=fen_nine_anzhong"
						+ "&app_channel=Android"
						+ "&cid=" + AppConfig.categoryIds[position];
			}
		}
		return loadUrl;
	}
	
	public final void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause, so the analytics page timing stays balanced.
		MobclickAgent.onPageStart("MainScreen");
	}
	
	public final void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MainScreen");
	}

	public final void onDestroy() {
		// Stops scheduling further ticks, so the handler receives no more slide messages.
		slideTimer.cancel();
		super.onDestroy();
	}

	@Override
	public final void reloadList() {
		// Skips the load if none exists yet or one is still running, so repeated pulls cannot
		// overlap. A finished task is replaced by a new one.
		if (loadTask == null || loadTask.getStatus() == AsyncTask.Status.RUNNING) {
			return;
		}
		loadTask = new ProductLoadTask(this);
        loadTask.execute(new String[]{buildUrl()});
	}

	@Override
	public final void loadMore() {}
	
	/**
	 * Created during construction, so it binds to the looper of the constructing thread, while
	 * AutoSlideTask posts to it from the timer thread.
	 */
	Handler handler = new FocusKeyHandler(this);
}
