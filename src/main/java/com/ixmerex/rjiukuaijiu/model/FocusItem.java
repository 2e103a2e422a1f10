/*
 * Immutable home focus item holding a title, an image and a link URL.
 */
package com.ixmerex.rjiukuaijiu.model;

/**
 * 首页焦点图
 */
public final class FocusItem {
	private final String title;

	/**
	 * 图片URL，本地图片时为 drawable 资源 ID
	 */
	private final String image;

	private final String url;

	public FocusItem(String title, String image, String url) {
		this.title = title;
		this.image = image;
		this.url = url;
	}

	public final String getTitle() {
		return title;
	}

	public final String getImage() {
		return image;
	}

	public final String getUrl() {
		return url;
	}

	public final boolean isLocalImage() {
		// Only all-digit values such as "123" count as local; an empty image does not match, and a
		// null image throws.
		return image.matches("\\d+");
	}
}
