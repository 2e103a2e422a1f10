package com.ixmerex.rjiukuaijiu.model;

public final class Coupon {
	/**
	 * 商品ID
	 */
	private String id;
	
	/**
	 * 标题
	 */
	private String title;
	
	/**
	 * 图片链接
	 */
	private String imageUrl;
	
	/**
	 * 现价
	 */
	private String price;
	
	/**
	 * 原价
	 */
	private String originPrice;
	
	/**
	 * 优惠码
	 */
	private String code;
	
	/**
	 * 过期日期
	 */
	private String expiry;

	public final String getId() {
		return id;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getImageUrl() {
		return imageUrl;
	}

	public final void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public final String getPrice() {
		return price;
	}

	public final void setPrice(String price) {
		this.price = price;
	}

	public final String getOriginPrice() {
		return originPrice;
	}

	public final void setOriginPrice(String originPrice) {
		this.originPrice = originPrice;
	}

	public final String getCode() {
		return code;
	}

	public final void setCode(String code) {
		this.code = code;
	}

	public final String getExpiry() {
		return expiry;
	}

	public final void setExpiry(String expiry) {
		this.expiry = expiry;
	}
	
}
