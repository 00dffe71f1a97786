/*
 * Listens for incoming SMS, keeps only the parts whose sender address contains one of up to
 * twenty-one stored numbers from the "TinyDB" preferences, and records each such part as a row in
 * a local SQLite table. For a matching message it broadcasts the combined text inside the app. If
 * enabled, it launches the Notifica activity when the main screen is closed. If enabled, it plays
 * the default notification sound and aborts the ordered broadcast. The inner DbAdapter must be
 * opened before use and closed afterwards; it wraps a DatabaseHelper that creates the dbsms table
 * on first access.
 */
package valvadex.ai_newdroid75.iRemote_GSM_PRO;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SmsReceiver extends BroadcastReceiver  {
	 private static final String TEXT_DATA_KEYnotify = "notify";
	 private static final String TEXT_DATA_KEYsmsinbox = "smsinbox";
	 private static final String MY_PREFERENCES = "TinyDB";
	 
	 private static final String TEXT_DATA_KEYt1 = "t1";
	 private static final String TEXT_DATA_KEYt2 = "t2";
	 private static final String TEXT_DATA_KEYt3 = "t3";
	 private static final String TEXT_DATA_KEYt4 = "t4";
	 private static final String TEXT_DATA_KEYt5 = "t5";	
	 private static final String TEXT_DATA_KEYt6 = "t6";
	 private static final String TEXT_DATA_KEYt7 = "t7";
	 private static final String TEXT_DATA_KEYt8 = "t8"; 
	 private static final String TEXT_DATA_KEYt9 = "t9";
	 private static final String TEXT_DATA_KEYt10 = "t10";
	 private static final String TEXT_DATA_KEYt11 = "t11";
	 private static final String TEXT_DATA_KEYt12 = "t12";
	 private static final String TEXT_DATA_KEYt13 = "t13";
	 private static final String TEXT_DATA_KEYt14 = "t14";
	 private static final String TEXT_DATA_KEYt15 = "t15";
	 private static final String TEXT_DATA_KEYt16 = "t16";
	 private static final String TEXT_DATA_KEYt17 = "t17";
	 private static final String TEXT_DATA_KEYt18 = "t18";
	 private static final String TEXT_DATA_KEYt19 = "t19";
	 private static final String TEXT_DATA_KEYt20 = "t20";
	 private static final String TEXT_DATA_KEYtelalarm = "telalarm";
	 
	 private static final String TEXT_DATA_KEYnotifica = "notifica";
	 
	 /**
	  * Recreated for each qualifying part and only used between open and close inside onReceive.
	  */
	 private DbAdapter dbHelper;
	 public SmsReceiver() {
		 
	 }
         
         @Override
         public void onReceive(Context context, Intent intent) {
        	 // Declared outside the part loop and never reset, so once one part matches, every
        	 // later part of the same delivery is also stored and handled, whatever its sender.
        	 int count=0;
              //---get the SMS message passed in---
              Bundle bundle = intent.getExtras();        
              SmsMessage[] msgs = null;
              String msg_from = "";
              if (bundle != null){
                  //---retrieve the SMS message received---
                  Object[] pdus = (Object[]) bundle.get("pdus");
                  // One SmsMessage per PDU; a long message arrives as several PDUs in one bundle,
                  // and this loop walks them in order.
                  msgs = new SmsMessage[pdus.length];            
                  for (int i=0; i<msgs.length; i++){
                      msgs[i] = SmsMessage.createFromPdu((byte[])pdus[i]);                
                      // This text keeps growing across parts and is broadcast once, with the last
                      // part, so it carries every part once.
                      msg_from += msgs[i].getOriginatingAddress();                     
                      msg_from += " :\n";
                      msg_from += msgs[i].getMessageBody().toString();
                      msg_from += "\n";
              
                      String number = msgs[i].getOriginatingAddress();
                      String sms=msgs[i].getMessageBody().toString();
                      Date anotherCurDate = new Date();
                      // With no pattern, SimpleDateFormat uses the default locale's short date and
                      // time style; this text becomes the data column that fetchSmsByFilter
                      // searches.
                      SimpleDateFormat formatter = new SimpleDateFormat();
                      String data = formatter.format(anotherCurDate);
                  
					  // Get the app's shared preferences
					 SharedPreferences sharedpreferences=context.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
				     // Missing keys read as empty strings, which fail the length checks below and
				     // so never count as a match.
				     String ta1=sharedpreferences.getString(TEXT_DATA_KEYt1, "");
					 String ta2=sharedpreferences.getString(TEXT_DATA_KEYt2, "");
					 String ta3=sharedpreferences.getString(TEXT_DATA_KEYt3, "");
				     String ta4=sharedpreferences.getString(TEXT_DATA_KEYt4, "");
					 String ta5=sharedpreferences.getString(TEXT_DATA_KEYt5, "");
				     String ta6=sharedpreferences.getString(TEXT_DATA_KEYt6, "");
					 String ta7=sharedpreferences.getString(TEXT_DATA_KEYt7, "");
					 String ta8=sharedpreferences.getString(TEXT_DATA_KEYt8, "");
					 String ta9=sharedpreferences.getString(TEXT_DATA_KEYt9, "");
				     String ta10=sharedpreferences.getString(TEXT_DATA_KEYt10, "");
					 String ta11=sharedpreferences.getString(TEXT_DATA_KEYt11, "");
					 String ta12=sharedpreferences.getString(TEXT_DATA_KEYt12, "");
					 String ta13=sharedpreferences.getString(TEXT_DATA_KEYt13, "");
				     String ta14=sharedpreferences.getString(TEXT_DATA_KEYt14, "");
					 String ta15=sharedpreferences.getString(TEXT_DATA_KEYt15, "");
					 String ta16=sharedpreferences.getString(TEXT_DATA_KEYt16, "");
					 String ta17=sharedpreferences.getString(TEXT_DATA_KEYt17, "");
				     String ta18=sharedpreferences.getString(TEXT_DATA_KEYt18, "");
					 String ta19=sharedpreferences.getString(TEXT_DATA_KEYt19, "");
					 String ta20=sharedpreferences.getString(TEXT_DATA_KEYt20, "");
					 String taalarm=sharedpreferences.getString(TEXT_DATA_KEYtelalarm, "");
					
					 String notify=sharedpreferences.getString(TEXT_DATA_KEYnotify, "");
					 String smsinbox=sharedpreferences.getString(TEXT_DATA_KEYsmsinbox, "");
					 // Only the text after the first six characters of a stored entry is compared,
					 // as a substring of the sender address. Example: a stored value
					 // "abcdef5551234" yields "5551234", which matches the sender "+15551234".
					 // Entries of six characters or fewer are skipped.
					 if (ta1.length() > 6) {
						if (number.contains(ta1.substring(6,ta1.length()))) {count++;}

					 }
					 if (ta2.length() > 6) {
						 if (number.contains(ta2.substring(6,ta2.length()))) {count++;}

					 }
					 if (ta3.length() > 6) {
						 if (number.contains(ta3.substring(6,ta3.length()))) {count++;}

					 }
					 if (ta4.length() > 6) {
						 if (number.contains(ta4.substring(6,ta4.length()))) {count++;}

					 }
					 if (ta5.length() > 6) {
						 if (number.contains(ta5.substring(6,ta5.length()))) {count++;}

					 }
					 if (ta6.length() > 6) {
						 if (number.contains(ta6.substring(6,ta6.length()))) {count++;}

					 }
					 if (ta7.length() > 6) {
						 if (number.contains(ta7.substring(6,ta7.length()))) {count++;}

					 }
					 if (ta8.length() > 6) {
						 if (number.contains(ta8.substring(6,ta8.length()))) {count++;}

					 }
					 if (ta9.length() > 6) {
						 if (number.contains(ta9.substring(6,ta9.length()))) {count++;}

					 }
					 if (ta10.length() > 6) {
						 if (number.contains(ta10.substring(6,ta10.length()))) {count++;}

					 }
					 // The alarm entry counts the same as t1 to t20; the order of these checks
					 // does not matter because only the total is used.
					 if (taalarm.length() > 6) {
						 if (number.contains(taalarm.substring(6,taalarm.length()))) {count++;}

					 }
					 if (ta11.length() > 6) {
						 if (number.contains(ta11.substring(6,ta11.length()))) {count++;}

					 }
					 if (ta12.length() > 6) {
						 if (number.contains(ta12.substring(6,ta12.length()))) {count++;}

					 }
					 if (ta13.length() > 6) {
						 if (number.contains(ta13.substring(6,ta13.length()))) {count++;}

					 }
					 if (ta14.length() > 6) {
						 if (number.contains(ta14.substring(6,ta14.length()))) {count++;}

					 }
					 if (ta15.length() > 6) {
						 if (number.contains(ta15.substring(6,ta15.length()))) {count++;}

					 }
					 if (ta16.length() > 6) {
						 if (number.contains(ta16.substring(6,ta16.length()))) {count++;}

					 }
					 if (ta17.length() > 6) {
						 if (number.contains(ta17.substring(6,ta17.length()))) {count++;}

					 }
					 if (ta18.length() > 6) {
						 if (number.contains(ta18.substring(6,ta18.length()))) {count++;}

					 }
					 if (ta19.length() > 6) {
						 if (number.contains(ta19.substring(6,ta19.length()))) {count++;}

					 }
					 if (ta20.length() > 6) {
						 if (number.contains(ta20.substring(6,ta20.length()))) {count++;}

					 }
					 // Each qualifying part is inserted as its own row, with the timestamp taken
					 // for that part.
					 if (count >=1) {
						 dbHelper = new DbAdapter(context);
					     dbHelper.open();
					     // insertOrThrow throws SQLException on a failed insert. That exception is
					     // not caught here, so the broadcast and notification steps below are
					     // skipped and the adapter is not closed.
					     dbHelper.createSms(data, number, sms,null);
						 dbHelper.close();  
						 Intent intent1 = new Intent();
						 intent1.setAction("SMS_RECEIVED_ACTION");
						 // Setting the package limits delivery of this broadcast to receivers in
						 // this app.
						 intent1.setPackage(context.getPackageName());
						 intent1.putExtra("sms",msg_from);
						 if (i == msgs.length-1) context.sendBroadcast(intent1);
						  if ("true".equals(notify)) {
                               //-------- notify setup ---------
							   if (Mainapp.mainActivityIsOpen()==false) {
	 
							    // The notification text is written with commit, which saves
							    // synchronously, so it is stored before the activity below is
							    // started.
							    SharedPreferences.Editor editor = sharedpreferences.edit();
						        editor.putString(TEXT_DATA_KEYnotifica,data+"\n"+number+" :\n"+sms);
							    editor.commit();
	                            intent1 = new Intent();
						  	    intent1.setClassName("valvadex.ai_newdroid75.iRemote_GSM_PRO","valvadex.ai_newdroid75.iRemote_GSM_PRO.Notifica");
								// NEW_TASK is required because the activity is started from a
								// receiver's context rather than from an Activity.
								intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							    context.startActivity(intent1);
							   }
					      }
						 // Checked once per qualifying part, so a multi-part message can play the
						 // sound more than once.
						 if ("true".equals(smsinbox)) {
		                     try {
                                Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		                        Ringtone r = RingtoneManager.getRingtone(context,notification);
			                    r.play();
		                     }catch (Exception e) {} 
							 // abortBroadcast stops this ordered SMS broadcast from reaching
							 // lower-priority receivers; it runs only when smsinbox is "true",
							 // even if the sound failed.
							 abortBroadcast();
					     }
				     }
		          }
	           }
         }
	 
	 
	 
	 
	 
	 
 /**
  * Thin wrapper over the dbsms table; open() must precede every other call because database and
  * dbHelper are assigned there.
  */
 public class DbAdapter {     
    public static final String KEY_ID="_id";
    public static final String KEY_DATA="data";
    public static final String KEY_NUMBER="number";
    public static final String KEY_SMS="sms";   
   
    private DatabaseHelper dbHelper;
    private SQLiteDatabase database;
    
    private static final String DATABASE_TABLE="dbsms";
    private Context context=null;
    
    public DbAdapter(Context context)
    {
        this.context=context;
    }
    /**
     * Returns this so it can be chained after the constructor; getWritableDatabase runs
     * DatabaseHelper.onCreate the first time the file is created.
     */
    public DbAdapter open() throws SQLException 
    {
        dbHelper=new DatabaseHelper(context);
        database=dbHelper.getWritableDatabase();
        return this;
    }
    /**
     * Closes the helper and with it the database from open; call open again before any further
     * query.
     */
    public void close()
    {
        dbHelper.close();
    }
    private ContentValues createContentValues(String dataText,String numberText,String smsText)
     {
       ContentValues values=new ContentValues();
       values.put(KEY_DATA, dataText);
       values.put(KEY_NUMBER, numberText);
       values.put(KEY_SMS, smsText); 
       return values;
     }
    /**
     * Returns the row id of the new row.
     */
    public long createSms(String dataText,String numberText,String smsText,View view)
      {
        ContentValues initialValues=createContentValues(dataText,numberText,smsText);  
        return database.insertOrThrow(DATABASE_TABLE, null, initialValues);
              
      }
    /**
     * The id is joined into the where clause as a number; returns true only if at least one row
     * changed.
     */
    public boolean updateSms(long setupID,String dataText,String numberText,String smsText)
    {
       ContentValues updateValues=createContentValues(dataText,numberText,smsText);  
       return database.update(DATABASE_TABLE,updateValues, KEY_ID + "=" + setupID, null)>0; 
    }
    /**
     * Returns true when a row with that _id was removed, false when none existed.
     */
    public boolean deleteSms(long contactID)
    {
       return database.delete(DATABASE_TABLE, KEY_ID + "=" + contactID, null) > 0; 
        
    }
    /**
     * Returns every row with all four columns, unfiltered and in no set order; the caller must
     * close the cursor.
     */
    public Cursor fetchAllSms()
    {    
       return database.query( DATABASE_TABLE, new String[] { KEY_ID, KEY_DATA,KEY_NUMBER, KEY_SMS }, null, null, null, null, null);
    }
    /**
     * Matches the filter anywhere inside the data column, which holds the timestamp text. For
     * filter "12" the bound argument is "%12%", and an empty filter matches every row. The leading
     * true requests distinct rows.
     */
    public Cursor fetchSmsByFilter(String filter) {
    	Cursor mCursor =
     	        database.query(true,DATABASE_TABLE,new String[] {
     	        		KEY_ID,KEY_DATA,KEY_NUMBER,KEY_SMS },  
     	        KEY_DATA+" like ?", new String[] { "%" + filter + "%" },
    	                null, null, null, null);
    	       
    	return mCursor;
    }
}
/**
 * Creates the schema on first open; every text column is NOT NULL, so an insert with a null value
 * fails.
 */
public class DatabaseHelper extends SQLiteOpenHelper
{   
  	 private static final String DATABASE_NAME="mydatabase.db";
 /**
  * Raising this number makes the platform call onUpgrade on existing installs.
  */
 private static final int DATABASE_VERSION=1;
 private static final String DATABASE_CREATE="create table dbsms "+
    "(_id integer primary key autoincrement, "+
    "data text not null,"+
    "number text not null,"+
    "sms text not null"+ 
    ");";
    public DatabaseHelper(Context context)
    {
        super(context,DATABASE_NAME, null, DATABASE_VERSION);
    }
   @Override
   public void onCreate(SQLiteDatabase db) 
   {
      db.execSQL(DATABASE_CREATE);
   }

   @Override
   public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
   {
     // Upgrading drops the table and recreates it empty, discarding every stored message.
     db.execSQL("DROP TABLE IF EXISTS dbsms");
     onCreate(db);
   }
  }
 
}
