/*
 * Plain data holder for a category entry: id, name, icon address, and price and discount text, all
 * kept as strings. The getters and setters store and return values unchanged, with no validation,
 * and accept nulls.
 */
package com.ixmerex.rjiukuaijiu.model;

/**
 * 标签数据模式
 */
public final class Category {
	/**
	 * 标签ID
	 */
	private String id;
	
	/**
	 * 标签名
	 */
	private String name;
	
	/**
	 * 标签图标URL
	 */
	private String iconUrl;
	
	/**
	 * 现价
	 */
	private String nowPrice;
	
	/**
	 * 原价
	 */
	private String originPrice;
	
	/**
	 * Kept as text like the other fields; no format is enforced here.
	 */
	private String discount;

	public final String getId() {
		return id;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getIconUrl() {
		return iconUrl;
	}

	public final void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public final String getNowPrice() {
		return nowPrice;
	}

	public final void setNowPrice(String nowPrice) {
		this.nowPrice = nowPrice;
	}

	public final String getOriginPrice() {
		return originPrice;
	}

	public final void setOriginPrice(String originPrice) {
		this.originPrice = originPrice;
	}

	public final String getDiscount() {
		return discount;
	}

	public final void setDiscount(String discount) {
		this.discount = discount;
	}

}
