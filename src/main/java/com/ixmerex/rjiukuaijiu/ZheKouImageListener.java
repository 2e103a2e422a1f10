package com.ixmerex.rjiukuaijiu;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

final class ZheKouImageListener implements ImageLoadingListener {
	final ZheKouAdapter adapter;
	private final ImageView imageView;
	ZheKouImageListener (ZheKouAdapter adapter, ImageView imageView) {
		this.adapter = adapter;
		this.imageView = imageView;
	}

	@Override
	public void onLoadingCancelled(String p1, View p2) {
	}

	@Override
	public void onLoadingComplete(String p1, View p2, Bitmap p3) {
		this.imageView.setImageBitmap(ZheKouActivity.convertBitmap(p3));
	}

	@Override
	public void onLoadingFailed(String p1, View p2, FailReason p3) {

	}

	@Override
	public void onLoadingStarted(String p1, View p2) {

	}
}
