/*
 * Parallel arrays: each title names the category ID at the same index.
 */
package com.ixmerex.rjiukuaijiu.util;

// 首页每一页的标题和分类 ID，"-1" 为排行
public final class AppConfig {
	public static final String[] PAGE_TITLES = { "排行", "女装", "男装", "居家", "母婴", "鞋包", "配饰", "美妆", "美食", "数码", "其他" };
	public static final String[] categoryIds = { "-1", "2", "3", "4", "5", "6", "7", "8", "9", "1", "10" };
}
