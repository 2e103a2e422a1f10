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
	 * 父级标签ID
	 */
	private String parentId;
	
	/**
	 * 排序值
	 */
	private String sortOrder;
	
	private String remark;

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

	public final String getParentId() {
		return parentId;
	}

	public final void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public final String getSortOrder() {
		return sortOrder;
	}

	public final void setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}

	public final String getRemark() {
		return remark;
	}

	public final void setRemark(String remark) {
		this.remark = remark;
	}

}
