/*
 * Holds one quote row built by DatabaseHelper.queryDanhngons: id, category, text, source, author
 * and a favorite flag, where 0 means not favorite and 1 favorite, as DanhngonActivity toggles it.
 */
package com.zenvalix.danhngon;

public class Danhngon {
private int id = 0,category = 1, favorite = 0;
	
	private String text = "";
	private String source = "";
	private String author = "";
	
	public int getId()
	{
		return id;
	}
	public void setId(int id)
	{
		this.id = id;
	}
	
	/**
	 * The Integer argument is unboxed into the int field, so passing null throws
	 * NullPointerException.
	 */
	public void setFavorite(Integer is_favorite) {
		this.favorite = is_favorite;
	}
	
	public void setText(String text)
	{
		this.text = text;
	}
	
	public String getText()
	{
	  return text;
	}
	
	public void setSource(String source)
	{
		this.source = source;
	}
	
	public void setCategory(int category)
	{
		this.category = category;
	}
	
	public String getAuthor() {
		return this.author;
	}
	
	public void setAuthor(String author) {
		this.author = author;
	}
	
	public Integer getFavorite() {
		return this.favorite;
	}
}
