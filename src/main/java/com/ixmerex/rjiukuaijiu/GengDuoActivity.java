/*
 * Runs a settings-style screen whose rows and top image all go to one onClick. onCreate looks up
 * five RelativeLayout rows and an ImageView and registers the activity itself as their click
 * listener. A new clickable view therefore needs both a setOnClickListener call here and a case in
 * onClick. onClick switches on the view id: one row clears the image loader's caches, one asks the
 * update agent to force an update, and one opens the feedback screen. The login image and two
 * other rows open WebViewActivity on fixed web pages.
 */
package com.ixmerex.rjiukuaijiu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ssg.zhekouwang.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;
import com.ixmerex.rjiukuaijiu.util.StatHelper;

public class GengDuoActivity extends Activity implements View.OnClickListener {

	private RelativeLayout clearCacheLayout;
	private RelativeLayout updateLayout;
	private RelativeLayout feedbackLayout;
	private RelativeLayout orderLayout;
	private RelativeLayout cartLayout;
	private ImageView topImage;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gengduo_activity);

		clearCacheLayout = (RelativeLayout) findViewById(R.id.qingchu);
		updateLayout = (RelativeLayout) findViewById(R.id.gengxin);
		feedbackLayout = (RelativeLayout) findViewById(R.id.yijian);
		orderLayout = (RelativeLayout) findViewById(R.id.dingdan);
		cartLayout = (RelativeLayout) findViewById(R.id.dizhi);
		topImage = (ImageView) findViewById(R.id.img_top);

		// The activity is the single listener and onClick tells the views apart by id, so each of
		// the six views must be registered here to respond.
		clearCacheLayout.setOnClickListener(this);
		updateLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);

		orderLayout.setOnClickListener(this);
		cartLayout.setOnClickListener(this);
		topImage.setOnClickListener(this);

	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.qingchu:
			// 清除缓存
			ImageLoader.getInstance().clearDiscCache();
			ImageLoader.getInstance().clearMemoryCache();
			Toast.makeText(this, "缓存清理完成", Toast.LENGTH_LONG).show();
			break;
		case R.id.gengxin:
			// 强制更新
			UmengUpdateAgent.forceUpdate(this);
			// The message is fixed text shown right after the call and does not depend on what the
			// update check finds.
			Toast.makeText(this, "已是最新版本了", Toast.LENGTH_LONG).show();
			break;
		case R.id.yijian:
			// 意见反馈
			new FeedbackAgent(GengDuoActivity.this).startFeedbackActivity();
			break;
		case R.id.img_top:
			// 登录按钮
			Intent topIntent = new Intent(this, WebViewActivity.class);
			topIntent.putExtra("url", "http://h5.m.taobao.com/awp/mtb/mtb.htm#!/awp/mtb/mtb.htm");
			topIntent.putExtra("title", "登录");
			topIntent.putExtra("type", 0);
			// StatHelper.record() is called just before each web page is started.
			StatHelper.record();
			startActivity(topIntent);
			break;
		case R.id.dingdan:
			// 查看订单
			Intent orderIntent = new Intent(this, WebViewActivity.class);
			orderIntent.putExtra("url", "http://h5.m.taobao.com/awp/mtb/mtb.htm#!/awp/mtb/olist.htm?sta=4");
			orderIntent.putExtra("title", "订单");
			orderIntent.putExtra("type", 0);
			StatHelper.record();
			startActivity(orderIntent);
			break;
		case R.id.dizhi:
			// 淘宝购物车
			Intent cartIntent = new Intent(this, WebViewActivity.class);
			cartIntent.putExtra("url", "http://h5.m.taobao.com/awp/base/cart.htm?spm=0.0.0.0#!/awp/base/cart.htm?spm=0.0.0.0");
			cartIntent.putExtra("title", "购物车");
			cartIntent.putExtra("type", 0);
			StatHelper.record();
			startActivity(cartIntent);
			break;
		// Ids not listed above fall through with no action.
		default:
			break;
		}
	}
}
