/*
 * Plain data holder that pairs a numeric category id with its display name; CategoryActivity fills
 * one per entry of Utils.getCategoryNames.
 */
package com.zenvalix.danhngon;

public class Category {
	private int categoryId = 0;
	private String categoryName = "";
	
	public int getCategoryId() {
		return this.categoryId;
	}
	
	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}
	
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
	
	public String getCategoryName() {
		return this.categoryName;
	}
}
