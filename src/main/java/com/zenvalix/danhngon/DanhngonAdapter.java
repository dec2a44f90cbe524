/*
 * Renders one quote row. It turns the stored text into readable form with Utils.rebuildText,
 * converts <br> to newlines, and puts into the button tags the data that DanhngonActivity's
 * favorite and share handlers parse back. Rows alternate between two backgrounds by even or odd
 * position.
 */
package com.zenvalix.danhngon;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

public class DanhngonAdapter extends ItemAdapter {
	TextView contentText, authorText, separatorText;
	Button favoriteButton, shareButton;
	LinearLayout itemLayout;
	TableLayout favoriteTable;
	
	public DanhngonAdapter(Context context_) {
		super(context_);
	}
	
	@Override
	public View getItemView(
			Object item, 
			View view, 
			int position) {
		Danhngon danhngon = (Danhngon) item;
		
		// Reuse convertView if not null
		if(view == null) {
			// Specify which layout to inflate
			int layoutId = R.layout.danhngon_item;

			// Create the view from the id
			view = inflater.inflate(layoutId, null);
		}
		Utils utils = new Utils();
		
		contentText = (TextView) view.findViewById(R.id.lbl_danhngon_item);
		authorText = (TextView) view.findViewById(R.id.lbl_author);
		separatorText = (TextView) view.findViewById(R.id.lbl_separator);
		favoriteButton = (Button) view.findViewById(R.id.btn_favorite_danhngon);
		shareButton = (Button) view.findViewById(R.id.btn_share_danhngon);
		itemLayout = (LinearLayout) view.findViewById(R.id.layout_danhngon_item);
		favoriteTable = (TableLayout) view.findViewById(R.id.table_favorite_danhngon);
		String contentStr = danhngon.getText();
		String authorStr = danhngon.getAuthor();
		
		// rebuildText returns text without the marker unchanged, so plain rows pass straight
		// through.
		contentStr = utils.rebuildText(contentStr, "e2325f");
			
		contentStr = contentStr.replace("<br>", "\n");
		Integer danhngonId = danhngon.getId();
		Integer menuItemIndex = position;
		
		contentText.setText(contentStr);
		authorText.setText(authorStr);
		
		if (danhngon.getFavorite() == 0) {
			favoriteButton.setBackgroundResource(R.drawable.unfavorite);
			// favoriteDanhngonItem later uses this position to index danhngons, so it must stay
			// the adapter position of the row.
			favoriteButton.setTag(danhngonId.toString() + "-" + 0 + "-" + menuItemIndex.toString());//danhngonId-is_fav-listviewIndex
		} else {
			favoriteButton.setBackgroundResource(R.drawable.favorite);
			favoriteButton.setTag(danhngonId.toString() + "-" + 1 + "-" + menuItemIndex.toString());
		}
		// The share tag takes the rebuilt text after <br> replacement, so the shared message
		// matches what the row shows.
		shareButton.setTag(contentStr + "\n" + authorStr);
		
		/* Add alternative color row */
		if(position%2 == 0)
			itemLayout.setBackgroundResource(R.drawable.first_item_bg);
		else itemLayout.setBackgroundResource(R.drawable.second_item_bg);
		return view;
	}
}
