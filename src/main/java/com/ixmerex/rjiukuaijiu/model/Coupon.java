/*
 * Plain string data holder for a shop coupon: id, description, discount, date, logo and picture
 * addresses, and shop name. Each field has a getter and a setter that store values unchanged with
 * no validation, and nulls are accepted.
 */
package com.ixmerex.rjiukuaijiu.model;

public final class Coupon {
	/**
	 * 店铺ID
	 */
	private String id;
	
	/**
	 * 简介
	 */
	private String info;
	
	/**
	 * 折扣
	 */
	private String discount;
	
	/**
	 * 日期
	 */
	private String date;
	
	/**
	 * 店铺 logo 链接
	 */
	private String logo;
	
	/**
	 * 图片链接
	 */
	private String pic;
	
	/**
	 * 店铺名
	 */
	private String title;

	public final String getId() {
		return id;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final String getInfo() {
		return info;
	}

	public final void setInfo(String info) {
		this.info = info;
	}

	public final String getDiscount() {
		return discount;
	}

	public final void setDiscount(String discount) {
		this.discount = discount;
	}

	/**
	 * The date is stored as free text; nothing here parses it or checks its format.
	 */
	public final String getDate() {
		return date;
	}

	public final void setDate(String date) {
		this.date = date;
	}

	public final String getLogo() {
		return logo;
	}

	public final void setLogo(String logo) {
		this.logo = logo;
	}

	public final String getPic() {
		return pic;
	}

	public final void setPic(String pic) {
		this.pic = pic;
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}
	
}
