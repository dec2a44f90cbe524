package com.zenvalix.danhngon;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Works on a prebuilt database copied from assets. onCreate and onUpgrade do nothing, so the
 * schema comes only from that file.
 */
public class DatabaseHelper extends SQLiteOpenHelper{
    //The Android's default system path of your application database.
        public static String databasePath = "/data/data/com.zenvalix.danhngon/databases/";
        public static final String databaseName = "danhngon.sqlite";
        private SQLiteDatabase database;
        private final Context context;
         
        /**
         * Constructor
         * @param context
         */
        public DatabaseHelper(Context context){
            super(context, databaseName, null, 1);
            this.context = context;
        }
        
        /**
         * Check if the database file already exists.
         * @return true if it exists, false if it doesn't
         */
        private boolean databaseExists(){
            boolean dbExist = false;
            try{
                String databasePathSelected = databasePath + databaseName;
                File dbFile = new File(databasePathSelected);
                dbExist = dbFile.exists();

            }catch(Exception e){ 
                //database doesn't exist yet.
            }
 
            return dbExist;
        }
 
        /**
         * Copies database from local assets-folder to the just created empty database in the
         * system folder, from where it can be accessed and handled.
         * This is done by transfering bytestream.
         * */
        private void copyDatabaseFromAssets() throws IOException{
            InputStream dbInput = context.getAssets().open(databaseName);
            //Open the empty db as the output stream
            String databasePathSelected = databasePath + databaseName;
            OutputStream dbOutput = new FileOutputStream(databasePathSelected);
 
            //transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream. The loop also stops on 0.
            while ((length = dbInput.read(buffer))>0){
                dbOutput.write(buffer, 0, length);
            }
 
           //Close the streams
            dbOutput.flush();
            dbOutput.close();
            dbInput.close();
        }
         
        @Override
	    public void onCreate(SQLiteDatabase db) {
	    }

	    @Override
	    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	         
	    }

	    /**
	     * Counts by fetching every matching row and taking the cursor size. Id 13 counts favorites
	     * instead of a category.
	     */
	    public int countDanhngons (Integer categoryIndex) {
	    	String countQuery = "SELECT  * FROM danhngon";
	    	if (categoryIndex == 13)
	    		countQuery += " WHERE status=1";//Count favorite
	    	else countQuery += " WHERE category=" + categoryIndex;
	        SQLiteDatabase db = this.getWritableDatabase();
	        Cursor cursor = db.rawQuery(countQuery, null);
	        int count = cursor.getCount();
	        cursor.close();
	        return count;
	    }
	    
	    public ArrayList queryDanhngons (Integer categoryIndex, Integer pageCount, Integer itemsPerPage, Integer currentPage) {
	        Danhngon danhngon = null;
	        ArrayList danhngons = new ArrayList ();
	        // Out-of-range pages wrap as in goToPage: past the end gives 1, below 1 gives the last
	        // page.
	        if (currentPage > pageCount)
	    		currentPage = 1;
	    	else if (currentPage < 1)
	    		currentPage = pageCount;
	    	
	    	String selectQuery = "SELECT  * FROM danhngon";
	    	if (categoryIndex == 13)
	    		selectQuery += " WHERE status=1";
	    	else selectQuery += " WHERE category=" + categoryIndex;
	    	selectQuery += " ORDER BY id ASC";
	    	
	    	if (itemsPerPage > 0) {
	    		// Page 3 at 20 per page skips 40 rows. An itemsPerPage of 0 or less returns every
	    		// matching row.
	    		Integer offSet = (currentPage-1) * itemsPerPage;
	    		selectQuery += " LIMIT " + itemsPerPage.toString();
	    		selectQuery += " OFFSET " + offSet.toString();
	    	}
	        
	    	database = this.getReadableDatabase();
	        Cursor cursor = database.rawQuery(selectQuery, null);
	        
	 
	        if (cursor.moveToFirst()) {
	            do {
	            	danhngon = new Danhngon();
	            	// Columns are read by position from SELECT *. The table order must be id,
	            	// category, text, source, author, status.
	            	danhngon.setId(cursor.getInt(0));
	            	danhngon.setCategory(cursor.getInt(1));
	            	danhngon.setText(cursor.getString(2));
	            	danhngon.setSource(cursor.getString(3));
	            	danhngon.setAuthor(cursor.getString(4));
	            	danhngon.setFavorite(cursor.getInt(5));
	            	danhngons.add(danhngon);
	            } while (cursor.moveToNext());
	        }
	        cursor.close();
	        return danhngons;
	    }
	    
	    public void updateFavorite (Integer itemId, Integer favoriteFlag) {
	    	String updateQuery = "UPDATE danhngon SET status=" + favoriteFlag + " WHERE id=" + itemId;
	    	SQLiteDatabase db = this.getWritableDatabase();
	    	db.execSQL(updateQuery);
	    }
	    
	    public boolean removeDatabaseFile () {
	    	String databasePathSelected = databasePath + databaseName;
            File dbFile = new File(databasePathSelected);
            return dbFile.delete();
	    }
	    
	    /* Handle database */
		public boolean prepareDatabase (boolean forceCopy) {
			boolean foundDb = false;
			boolean dbExist = this.databaseExists();
			
			// forceCopy deletes the existing file so the asset copy replaces it, which discards
			// saved favorites.
			if (forceCopy && dbExist) {
				this.removeDatabaseFile();
				dbExist = false;
			}
			
			if(dbExist){
                //do nothing - database already exist
				foundDb = true;
            }else{
                //By calling this method and empty database will be created into the default system path
               //of your application so we are going to be able to overwrite that database with our database.
                this.getReadableDatabase();
         
                try {
                	this.copyDatabaseFromAssets();
                } catch (Exception e) {
                    // A failed copy aborts with an Error rather than leaving an empty database
                    // open.
                    throw new Error("Error copying database");
                }
            }
			// Returns true only when the file already existed, and false after a fresh copy.
			return foundDb;
		}
		
		public int countPages(Integer categoryIndex, Integer itemsPerPage) {
			Integer items = this.countDanhngons(categoryIndex);
			
			// This is ceiling division: 447 items at 20 per page give 22 full pages plus a
			// remainder, so 23. An itemsPerPage of 0 throws.
			Integer pageCount = items / itemsPerPage;
			if (items % itemsPerPage != 0) {
				pageCount++;
			}
	    	return pageCount;
	    }		
		
		@Override
		public synchronized void close() {
			if(database != null)
				database.close();
			super.close();
		}
}
