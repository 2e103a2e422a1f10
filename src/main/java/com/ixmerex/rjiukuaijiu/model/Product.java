/*
 * String-only product model that ProductLoadTask fills from the JSON list entries and that the
 * grid adapter and click listener read. Every field starts as null, and setters store values
 * unchanged. Prices, discount and counts stay as text, so any arithmetic on them would need
 * parsing first.
 */
package com.ixmerex.rjiukuaijiu.model;

/**
 * 商品数据模型
 */
public final class Product {
	/**
	 * 商品ID
	 */
	private String itemId = null;
	
	/**
	 * 标题
	 */
	private String title = null;
	
	/**
	 * 图片URL
	 */
	private String picUrl = null;
	
	/**
	 * 现价
	 */
	private String nowPrice = null;
	
	/**
	 * 原价
	 */
	private String originPrice = null;
	
	/**
	 * 折扣
	 */
	private String discount = null;
	
	private String startDiscount = null;
	
	/**
	 * 是否正在销售
	 */
	private String onSale = null;
	
	/**
	 * 总共多少人喜欢
	 */
	private String totalLoveNumber = null;

	public final String getItemId() {
		return itemId;
	}

	/**
	 * The id is also appended to the redirect address that ProductClickListener builds.
	 */
	public final void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getPicUrl() {
		return picUrl;
	}

	public final void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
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

	public final void setStartDiscount(String startDiscount) {
		this.startDiscount = startDiscount;
	}

	/**
	 * ProductAdapter shows this value with "00" appended to its text.
	 */
	public final String getTotalLoveNumber() {
		return totalLoveNumber;
	}

	public final void setOnSale(String onSale) {
		this.onSale = onSale;
	}

	public final void setTotalLoveNumber(String totalLoveNumber) {
		this.totalLoveNumber = totalLoveNumber;
	}

}
