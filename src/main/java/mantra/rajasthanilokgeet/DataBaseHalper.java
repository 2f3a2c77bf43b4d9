/*
 * Ships a prebuilt SQLite database as the asset lokgeet.sqlite, copies it into the app's database
 * directory, and reads song rows from raj_lokgeet. CreateDatabase must run before any query: it
 * checks for the file and copies the asset if it is absent. onCreate is empty because the schema
 * comes from the asset, and raising Database_version makes onUpgrade delete the file and copy it
 * again.
 */
package mantra.rajasthanilokgeet;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DataBaseHalper extends SQLiteOpenHelper {
	
	public SQLiteDatabase mDatabase;
	public final Context mContext;
	private static String Database_Path = null;
	private static String Database_Name = "lokgeet.sqlite";
	private static final int Database_version = 4;
	
	public DataBaseHalper(Context context)
	{
		super(context, Database_Name,null, Database_version);
		this.mContext = context;
		// Database_Path is static and is reset by every construction to the database file's parent
		// directory plus a slash.
		Database_Path = context.getDatabasePath(Database_Name).getParent()+"/";
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
	
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		// output file name 
		if (oldVersion < newVersion)
		{
			String outFileName = Database_Path+Database_Name;
			File fi = new File(outFileName);
			if(fi.exists())
				fi.delete();
			try
			{	CopyDatabase();				
			}catch (Exception e) {	}
		}
	}
	
	public void CreateDatabase() throws IOException
	{// 1-check dB. exits or not 
		boolean dbExists = CheckDatabase();
		if (!dbExists)
		{//2-if it is false the create null dB. by super class  call 
			// Opening creates the database directory and an empty file, which CopyDatabase then
			// overwrites.
			this.getReadableDatabase();
			try
			{	// 3-Copy dB. from asset			
				CopyDatabase();		
				Log.d("Copy Database", "copy");
			}
			catch (Exception e)
			{	 e.printStackTrace();	}
		}
	}

	public boolean CheckDatabase()
	{
		SQLiteDatabase checkData=null; 
		// Any failure to open means the file is treated as absent, and a successful probe is
		// closed straight away.
		try
		{	 checkData = SQLiteDatabase.openDatabase(Database_Path+Database_Name, null, SQLiteDatabase.OPEN_READWRITE);		}
		catch(Exception e){		}
		if(checkData != null)
			checkData.close();
		return checkData != null;
	}	
	/** by this method  copy  data base from asset folder*/
	public void CopyDatabase() throws IOException
	{	String CopyFileName = Database_Path+Database_Name;   //Destination path
		InputStream fin = mContext.getAssets().open(Database_Name);		 //Source file
		OutputStream fout = new FileOutputStream(CopyFileName);			
        byte[] Buffer = new byte[1048];
        int length; 
        // read returns -1 at end of stream, which ends the loop.
        while ((length = fin.read(Buffer))>0)
        {  	fout.write(Buffer, 0, length); //Appends buffer data to file
        }
        fout.flush();
        fout.close(); //Closes streams
        fin.close();  //Closes streams
	}
	
	public Cursor lokgeet()
	{   
		SQLiteDatabase db = this.getReadableDatabase();
		return db.rawQuery("SELECT * FROM raj_lokgeet",null);
	}
	/**
	 * Returns an array of title then desc for the given id. If no row matches, both entries stay
	 * null.
	 */
	public String[] lokgeet_desc(int id)
	{
		SQLiteDatabase db = this.getReadableDatabase();
		String[] Data = new String[2];
		Cursor c = db.rawQuery("SELECT title,desc FROM raj_lokgeet WHERE id="+id,null);
		if(c!= null){
			if(c.moveToFirst()){
				do{
					for (int i =0;i<c.getColumnCount();i++)
						Data[i] = c.getString(i);
				}while(c.moveToNext());
			}
		}
		c.close();
		return Data;
	}
}
