/*
 * Image-loading callback for a coupon logo that, once the bitmap arrives, shows the result of
 * ZheKouActivity.convertBitmap in the ImageView given at construction instead of the raw image.
 * Cancel, failure and start events do nothing.
 */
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
	public void onLoadingCancelled(String imageUri, View view) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// Uses the stored view rather than the view argument the loader passes in.
		this.imageView.setImageBitmap(ZheKouActivity.convertBitmap(loadedImage));
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {

	}
}
