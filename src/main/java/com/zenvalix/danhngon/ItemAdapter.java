package com.zenvalix.danhngon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

// Generic adapter base class that stores a list of Objects
public abstract class ItemAdapter extends BaseAdapter {
	// The items in the list
	ArrayList items;
	// The context where the View associated with this Adapter is displayed
	Context context;
	// Custom constructor used to set our local members
	public ItemAdapter(Context context_) {
		// Set our instance variables
		this.context = context_;

		// LayoutInflater used to create the Views
		inflater = (LayoutInflater) 
			this.getContext().getSystemService(
					this.getContext().LAYOUT_INFLATER_SERVICE);
		
		// If the items haven't been created then create items
		if(this.getItems() == null) {
			// inflater is set before this point, so getItemView can always use it.
			this.items = this.createEmptyList();
		}
	}
	
	// We create this method outside the constructor so that 
	// overridden implementations can use different classes
	public ArrayList createEmptyList() {
		return new ArrayList();
	}
	
	// Some adapters may create view objects specific to 
	// their own layouts but we standardize this method 
	// so it can be used in the getView() method
	public abstract View getItemView(
			Object item,
			View convertView,
			int position);
	
	// Set the list of items that this adapter will wrap
	public void setItems(ArrayList items) {
		// The list is stored as given, not copied, so the caller and the adapter share the same
		// ArrayList.
		this.items = items;
	}
	
	// Get the complete list of items
	public ArrayList getItems() {
		return this.items;
	}
	
	// Get the context
	public Context getContext() {
		return this.context;
	}

	
	// getCount() is a method required of all Adapters
	// and returns the number of items wrapped.  Use the 
	// size of our list as the number of items.
	@Override
	public int getCount() {
		// items must not be null. setItems(null) makes this throw.
		return this.items.size();
	}
	
	// getItem() is a method required of all adapters
	// and returns the item at a particular location in 
	// the List
	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}
	
	// getItemId() is a method required of all adapters;
	// items carry no ids here, so 0 is always returned
	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			Object item = this.items.get(position);
			convertView = this.getItemView(
					item, 
					convertView, 
					position);
		} catch(Exception e) {	
		}
		return convertView;
	}
	
	protected LayoutInflater inflater; // Used to create and inflate layout elements
}
