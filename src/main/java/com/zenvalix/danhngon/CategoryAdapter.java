package com.zenvalix.danhngon;

import android.content.Context;
import android.view.View;
import android.widget.Button;

/**
 * Draws one button per Category.
 */
public class CategoryAdapter extends ItemAdapter {

	Utils utils = new Utils();
	Button categoryButton;
	
	public CategoryAdapter(Context context_) {
		super(context_);
	}
	
	@Override
	public View getItemView(
			Object item, 
			View view, 
			int position) {
		Category category = (Category) item;
		
		// Reuse convertView if not null
		if(view == null) {
			// Specify which layout to inflate
			int layoutId = R.layout.category_item;

			// Create the view from the id
			view = inflater.inflate(layoutId, null);
		}
		
		// Get view information here for each item
		categoryButton = (Button) view.findViewById(R.id.btn_category);
		
		String categoryText = category.getCategoryName();
		String categoryId = "btn_category" + category.getCategoryId();
		categoryButton.setText(categoryText); 
		// selectCategory parses this tag back into an id. The id must stay the only digits in it,
		// since every non-digit is stripped.
		categoryButton.setTag(categoryId);

		return view;
	}
	
	
}
