/*
 * Supplies the app's shayari content from a prebuilt SQLite file packaged in the assets. On
 * construction the helper looks for a copy under the app's files directory. It copies the file
 * from assets when it is absent, and otherwise opens it read-write into myDataBase. Each of the
 * six query methods reads one table through myDataBase and closes that handle before returning.
 * Callers must therefore call opendatabase before every query, as SubCategory does, and close the
 * helper afterwards.
 */
package com.norlavio.sheroshayari;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DataBaseHelper extends SQLiteOpenHelper {
	private Context mycontext;
	/**
	 * Set from the files directory in the constructor; checkdatabase, copydatabase and
	 * opendatabase all build their path as DB_PATH + DB_NAME by plain concatenation, so they
	 * always agree on the file.
	 */
	private String DB_PATH;
	/**
	 * One name serves as the asset file name, the SQLiteOpenHelper name and the copied file name.
	 * Version 1 is passed with it and onCreate and onUpgrade are empty, so the schema comes only
	 * from the asset.
	 */
	private  static String DB_NAME ="allinoneshayari.sqlite";

	/**
	 * Handle used by every query method. It is null until opendatabase runs, and each query closes
	 * it, so it has to be reopened before the next query.
	 */
	public SQLiteDatabase myDataBase;

	public DataBaseHelper(Context context) throws IOException
	{
		super(context,DB_NAME,null,1);
		this.mycontext=context;
		// DB_PATH must be set before checkdatabase runs, because checkdatabase builds its path
		// from it.
		DB_PATH = mycontext.getFilesDir().getPath();
		boolean dbexist = checkdatabase();
		if(dbexist)
		{
			opendatabase();
		}
		else
		{
			System.out.println("Database doesn't exist");
			// This branch copies the file but does not open it, so myDataBase stays null until
			// opendatabase is called.
			createdatabase();
		}
	}

	public void createdatabase() throws IOException
	{
		boolean dbexist = checkdatabase();
		if(!dbexist)
		{
			// Lets SQLiteOpenHelper create its own database (running the empty onCreate) before
			// the copy; the returned handle is not kept.
			this.getReadableDatabase();
			try
			{
				copydatabase();
			}
			catch(IOException e)
			{
				// A failed copy is rethrown as an unchecked Error rather than as IOException.
				throw new Error("Error copying database");
			}
		}
	}

	private boolean checkdatabase()
	{
		boolean checkdb = false;
		try
		{
			String myPath =  DB_PATH + DB_NAME;
			File dbfile = new File(myPath);
			// Only the file's presence is tested. copydatabase gives the file this name only once the
			// copy is complete, so an interrupted copy is made again on the next run.
			checkdb = dbfile.exists();
		}
		catch(SQLiteException e)
		{
			System.out.println("Database doesn't exist");
		}
		return checkdb;
	}

	private void copydatabase() throws IOException
	{
		//Open your local db as the input stream
		InputStream myinput = mycontext.getAssets().open(DB_NAME);
		// Path the database is copied to
		String outfilename =  DB_PATH + DB_NAME;
		//Open the target file as the output stream
		OutputStream myoutput = new FileOutputStream(outfilename + ".tmp");
		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, and the loop also stops on a zero-length read. Each
		// pass writes only the bytes actually filled, so a final partial chunk of, say, 300 bytes
		// is copied exactly.
		while ((length = myinput.read(buffer))>0)
		{
			myoutput.write(buffer, 0, length);
		}
		//Close the streams
		myoutput.flush();
		myoutput.close();
		myinput.close();
		// The boolean from renameTo is ignored; if the rename does not happen, the file keeps the
		// .tmp name and checkdatabase still reports it as absent.
		new File(outfilename + ".tmp").renameTo(new File(outfilename));
	}

	public void opendatabase() throws SQLException
	{
		//Open the database
		String mypath = DB_PATH + DB_NAME;
		Log.d("tag", "my path..."+mypath);
	
			// OPEN_READWRITE without the create flag throws instead of making an empty database
			// when nothing exists at mypath.
			myDataBase = SQLiteDatabase.openDatabase(mypath, null, SQLiteDatabase.OPEN_READWRITE);
		
	}

	/**
	 * Closes the handle from opendatabase and then any handle SQLiteOpenHelper opened itself, such
	 * as the one from createdatabase.
	 */
	public synchronized void close()
	{
		if(myDataBase != null)
			myDataBase.close();
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) 
	{
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{
	}

	/**
	 * Reads every hindi_cat row in table order. Column 0 is parsed as the int id and column 1 is
	 * the name, so a null or non-numeric id throws NumberFormatException. An empty table gives an
	 * empty list.
	 */
	public List<values> hindiCat()
	{
		Log.d("tag", "getAllValues...");
		List<values> categoryList= new ArrayList<values>();
		String Table_Name="hindi_cat";
		String selectQuery="SELECT  * FROM "+Table_Name;
		
		SQLiteDatabase db=myDataBase;
		Cursor cursor = db.rawQuery(selectQuery, null);
		if(cursor != null)
		{
			Log.d("tag", "Cursor null");
			if(cursor.moveToFirst())
			{
				do
				{
					values v = new values();
					
					v.setId(Integer.parseInt(cursor.getString(0)));
					v.setValue(cursor.getString(1));
					categoryList.add(v);
				}
				while(cursor.moveToNext());
			}
		}
		cursor.close();
		// Closes myDataBase itself, not just the cursor, so any later query needs opendatabase
		// first.
		db.close();
		return  categoryList;
	}
	
	/**
	 * Same scheme as hindiCat, but for shayari_cat, filling the shayari id and name fields.
	 */
	public List<values> shayariCat()
	{
		Log.d("tag", "shayari category");
		List<values> categoryList= new ArrayList<values>();
		String Table_Name="shayari_cat";
		String selectQuery="SELECT  * FROM "+Table_Name;
		
		SQLiteDatabase db=myDataBase;
		Cursor cursor = db.rawQuery(selectQuery, null);
		if(cursor != null )
		{
			if(cursor.moveToFirst())
			{
				do
				{
					values v = new values();
					
					v.setShayari_id(Integer.parseInt(cursor.getString(0)));
					v.setShayari_Name(cursor.getString(1));
					categoryList.add(v);
				}
				while(cursor.moveToNext());
			}
		}
		cursor.close();
		db.close();
		return  categoryList;
	}
	
	/**
	 * Same scheme as hindiCat, but for sheroshayari_cat, filling the category id and name fields.
	 */
	public List<values> sherOShayariCat()
	{
		List<values> categoryList= new ArrayList<values>();
		String Table_Name="sheroshayari_cat";
		String selectQuery="SELECT  * FROM "+Table_Name;
		
		SQLiteDatabase db=myDataBase;
		Cursor cursor = db.rawQuery(selectQuery, null);
		if(cursor != null )
		{
			if(cursor.moveToFirst())
			{
				do
				{
					values v = new values();
					
					v.setSheroshayari_cat_id(Integer.parseInt(cursor.getString(0)));
					v.setSheroshayari_cat_name(cursor.getString(1));
					categoryList.add(v);
				}
				while(cursor.moveToNext());
			}
		}
		cursor.close();
		db.close();
		return  categoryList;
	}
	
	/**
	 * catId is matched against CommonCatId. Column 1 holds that id and column 2 the message text.
	 */
	public List<values> hindiShayari(int catId)
	{
		List<values> messageList=new ArrayList<values>();
		String Table_Name="hindi_shayari";
		// catId is an int placed straight into the SQL, so for example 7 gives WHERE CommonCatId=
		// 7. Column 0 of each row is not read.
		String selectQuery="SELECT "+" * FROM "+ Table_Name+" WHERE CommonCatId= "+catId;
		
		SQLiteDatabase db=myDataBase;
		Cursor cursor = db.rawQuery(selectQuery, null);
		if(cursor != null )
		{
			if(cursor.moveToFirst())
			{
				do
				{
					values v = new values();
					
					v.setHindiShayariCommonCatId(Integer.parseInt(cursor.getString(1)));
					v.setHindiShayariMessage(cursor.getString(2));
					messageList.add(v);
				}
				while(cursor.moveToNext());
			}
		}
		cursor.close();
		db.close();
		return  messageList;
	}
	
	/**
	 * catId is matched against ShayarId. Columns 1 and 2 hold the id and the message.
	 */
	public List<values> shayariShayari(int catId)
	{
		List<values> messageList=new ArrayList<values>();
		String Table_Name="shayari_shayari";
		// For example catId 3 gives WHERE ShayarId= 3; rows are read in table order.
		String selectQuery="SELECT "+" * FROM "+ Table_Name+" WHERE ShayarId= "+catId;
		
		SQLiteDatabase db=myDataBase;
		Cursor cursor = db.rawQuery(selectQuery, null);
		if(cursor != null )
		{
			if(cursor.moveToFirst())
			{
				do
				{
					values v = new values();
					
					v.setShayariShayariId(Integer.parseInt(cursor.getString(1)));
					v.setShayariShayariMessage(cursor.getString(2));
					messageList.add(v);
				}
				while(cursor.moveToNext());
			}
		}
		cursor.close();
		db.close();
		return  messageList;
	}
	
	/**
	 * catId is matched against cat_id. Columns 1 and 2 hold the id and the message.
	 */
	public List<values> sherOShayariShayari(int catId)
	{
		List<values> messageList=new ArrayList<values>();
		String Table_Name="sheroshayari_shayari";
		// For example catId 5 gives WHERE cat_id= 5; a category with no rows returns an empty
		// list.
		String selectQuery="SELECT "+" * FROM "+ Table_Name+" WHERE cat_id= "+catId;
		
		SQLiteDatabase db=myDataBase;
		Cursor cursor = db.rawQuery(selectQuery, null);
		if(cursor != null )
		{
			if(cursor.moveToFirst())
			{
				do
				{
					values v = new values();
					
					v.setSheroShayariShayariid(Integer.parseInt(cursor.getString(1)));
					v.setSheroShayariShayariMessage(cursor.getString(2));
					messageList.add(v);
				}
				while(cursor.moveToNext());
			}
		}
		cursor.close();
		db.close();
		return  messageList;
	}
	
}
