/*
 * Shows the discount shop list: onCreate binds ZheKouAdapter and ZheKouItemClickListener to the
 * list, then starts ZheKouLoadTask on the shop URL, handing it this activity. The coupons,
 * loadingView and adapter fields are package-visible so that helpers built with this activity can
 * reach them. convertBitmap is a static helper for rounded logos, and onPause and onResume report
 * the page to MobclickAgent.
 */
package com.ixmerex.rjiukuaijiu;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.ssg.zhekouwang.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ZheKouActivity extends Activity {

	List coupons = new ArrayList();
	ProgressBar loadingView;
	ZheKouAdapter adapter;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhekou_activity);

		loadingView = (ProgressBar) findViewById(R.id.loading_bar);
		ListView listView = (ListView) findViewById(R.id.list);
		adapter = new ZheKouAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ZheKouItemClickListener(this));

		// 获得折扣店铺
		new ZheKouLoadTask(this).execute(new String[] { "http://catalog.shopping.example/newapps/gsc/api/mshop.php?model=index" });
	}

	// 店铺 logo 圆角
	static Bitmap convertBitmap(Bitmap bitmap) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		// The corner radius is a sixth of the width, so a 120 px wide logo gets 20 px corners.
		float radius = bitmap.getWidth() / 6f;
		canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
		// SRC_IN keeps logo pixels only where the rounded rectangle was drawn, so the corners stay
		// transparent in the ARGB_8888 output.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
