/*
 * Sets up a screen of nine category images and starts a load task for its category data. onCreate
 * inflates the layout and starts FaXianLoadTask with this activity as both constructor arguments
 * and a fixed URL. It then looks up the nine ImageViews and gives each its own
 * FaXianItemClickListener with an index from 0 to 8. Reordering these calls or swapping layout ids
 * changes which index each image passes.
 */
package com.ixmerex.rjiukuaijiu;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.ssg.zhekouwang.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class FaXianActicity extends Activity {

	/**
	 * One field per tappable category image, filled from the layout in onCreate; each stays null
	 * until then.
	 */
	private ImageView chaoshiImage;
	private ImageView jumingpinImage;
	private ImageView chaoliunvzhuangImage;
	private ImageView jujiazhuangImage;
	private ImageView lvyoutuanImage;
	private ImageView zhendianjuImage;
	private ImageView nanrenzhuangImage;
	private ImageView jumeizhuangImage;
	private ImageView babygouwuImage;

	List items = new ArrayList();

	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.faxian_activity);

		// 获得分类数据
		FaXianLoadTask taskLoader = new FaXianLoadTask(FaXianActicity.this, FaXianActicity.this);
		// The URL goes to the task as a one-element String array, and the task is started before
		// the views below are looked up.
		taskLoader.execute(new String[] {"http://api.shop.example/admin/geniphone/?id=1"});

		chaoshiImage = (ImageView) findViewById(R.id.chaoshi);
		jumingpinImage = (ImageView) findViewById(R.id.jumingpin);
		chaoliunvzhuangImage = (ImageView) findViewById(R.id.chaoliunvzhuang);
		jujiazhuangImage = (ImageView) findViewById(R.id.jujiazhuang);
		lvyoutuanImage = (ImageView) findViewById(R.id.lvyoutuan);
		zhendianjuImage = (ImageView) findViewById(R.id.zhendianju);
		nanrenzhuangImage = (ImageView) findViewById(R.id.nanrenzhuang);
		jumeizhuangImage = (ImageView) findViewById(R.id.jumeizhuang);
		babygouwuImage = (ImageView) findViewById(R.id.babygouwu);
		
		// Indexes run from 0 to 8 in the order of the fields above; the listeners share the
		// activity and differ only by this number.
		chaoshiImage.setOnClickListener(new FaXianItemClickListener(FaXianActicity.this,0));
		jumingpinImage.setOnClickListener(new FaXianItemClickListener(FaXianActicity.this,1));
		chaoliunvzhuangImage.setOnClickListener(new FaXianItemClickListener(FaXianActicity.this,2));
		jujiazhuangImage.setOnClickListener(new FaXianItemClickListener(FaXianActicity.this,3));
		lvyoutuanImage.setOnClickListener(new FaXianItemClickListener(FaXianActicity.this,4));
		zhendianjuImage.setOnClickListener(new FaXianItemClickListener(FaXianActicity.this,5));
		nanrenzhuangImage.setOnClickListener(new FaXianItemClickListener(FaXianActicity.this,6));
		jumeizhuangImage.setOnClickListener(new FaXianItemClickListener(FaXianActicity.this,7));
		babygouwuImage.setOnClickListener(new FaXianItemClickListener(FaXianActicity.this,8));
		
	}

	/**
	 * Paired with onResume so the analytics agent is told each time the screen leaves and returns
	 * to the foreground.
	 */
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	
}
