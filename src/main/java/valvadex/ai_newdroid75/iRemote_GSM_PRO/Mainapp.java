/*
 * Runs a remote-control screen that sends preset SMS commands and lets the user browse a local log
 * of messages. Each labelled button reads its message text and destination number from the
 * SharedPreferences file "TinyDB". A short press only previews what would be sent, and a long
 * press sends it through SmsManager. Both restart a three-second MYCountDownTimer whose onFinish
 * calls settextview1 to restore the main text view. Incoming text arrives through a broadcast with
 * action "SMS_RECEIVED_ACTION", and rows of the dbsms SQLite table are read through DbAdapter and
 * stepped with the shared monitor and monitormax counters. A static flag records whether the
 * activity is in the foreground, and a one-time routine strips quote characters from values saved
 * in an older format.
 */
package valvadex.ai_newdroid75.iRemote_GSM_PRO;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.SmsManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

/**
 * All screen state lives in instance fields that the click handlers, the broadcast receiver and
 * the timer callback read and overwrite on the main thread. Any change to how one handler moves
 * monitor, monitormax, logon or smsreceived affects what settextview1 shows when the timer next
 * finishes.
 */
public class Mainapp extends Activity {
	/**
	 * Every method that reads the log replaces cursor and dbHelper with a fresh DbAdapter and
	 * query, then closes both, so these fields only ever hold the most recent reader's objects and
	 * carry nothing useful between calls.
	 */
	private Cursor cursor;
	private DbAdapter dbHelper;
	
	/**
	 * Name of the SharedPreferences file that every lookup in this class uses with MODE_PRIVATE;
	 * any code that stores the settings must write to this same file name for the buttons here to
	 * see them.
	 */
	private static final String MY_PREFERENCES = "TinyDB";
    /**
     * The values under "partial", "unlock" and "lock" are the message texts of the three preset
     * buttons (Button7click, Button8click, Button9click and their long-press listeners), and each
     * of them is sent only to the number under "telalarm".
     */
    private static final String TEXT_DATA_KEYpartial  = "partial";
    private static final String TEXT_DATA_KEYunlock  = "unlock";
    private static final String TEXT_DATA_KEYlock  = "lock";
    /**
     * The number under "telalarm" is the shared destination: the presets always use it, and slot
     * buttons 1 to 20 fall back to it whenever their own number key is empty.
     */
    private static final String TEXT_DATA_KEYtelalarm  = "telalarm";
    /**
     * For slot n the "l" key holds the button label, the "s" key the message text and the "t" key
     * the destination number; only slots 1 and 2 also have an "x" key, whose value "true" puts
     * that slot into call mode.
     */
    private static final String TEXT_DATA_KEYl1  = "l1";
    private static final String TEXT_DATA_KEYs1  = "s1";
    private static final String TEXT_DATA_KEYt1  = "t1";
    private static final String TEXT_DATA_KEYx1  = "x1";
    private static final String TEXT_DATA_KEYl2  = "l2";
    private static final String TEXT_DATA_KEYs2  = "s2";
    private static final String TEXT_DATA_KEYt2  = "t2";
    private static final String TEXT_DATA_KEYx2  = "x2";
    private static final String TEXT_DATA_KEYl3  = "l3";
    private static final String TEXT_DATA_KEYs3  = "s3";
    private static final String TEXT_DATA_KEYt3  = "t3";
    private static final String TEXT_DATA_KEYl4  = "l4";
    private static final String TEXT_DATA_KEYs4  = "s4";
    private static final String TEXT_DATA_KEYt4  = "t4";
    private static final String TEXT_DATA_KEYl5  = "l5";
    private static final String TEXT_DATA_KEYs5  = "s5";
    private static final String TEXT_DATA_KEYt5  = "t5";
    private static final String TEXT_DATA_KEYl6  = "l6";
    private static final String TEXT_DATA_KEYs6  = "s6";
    private static final String TEXT_DATA_KEYt6  = "t6";
    private static final String TEXT_DATA_KEYl7  = "l7";
    private static final String TEXT_DATA_KEYs7  = "s7";
    private static final String TEXT_DATA_KEYt7  = "t7";
    private static final String TEXT_DATA_KEYl8  = "l8";
    private static final String TEXT_DATA_KEYs8  = "s8";
    private static final String TEXT_DATA_KEYt8  = "t8";
    private static final String TEXT_DATA_KEYl9  = "l9";
    private static final String TEXT_DATA_KEYs9  = "s9";
    private static final String TEXT_DATA_KEYt9  = "t9";
    private static final String TEXT_DATA_KEYl10  = "l10";
    private static final String TEXT_DATA_KEYs10  = "s10";
    private static final String TEXT_DATA_KEYt10  = "t10";
    private static final String TEXT_DATA_KEYl11  = "l11";
    private static final String TEXT_DATA_KEYs11  = "s11";
    private static final String TEXT_DATA_KEYt11  = "t11";
    private static final String TEXT_DATA_KEYl12  = "l12";
    private static final String TEXT_DATA_KEYs12  = "s12";
    private static final String TEXT_DATA_KEYt12  = "t12";
    private static final String TEXT_DATA_KEYl13  = "l13";
    private static final String TEXT_DATA_KEYs13  = "s13";
    private static final String TEXT_DATA_KEYt13  = "t13";
    private static final String TEXT_DATA_KEYl14  = "l14";
    private static final String TEXT_DATA_KEYs14  = "s14";
    private static final String TEXT_DATA_KEYt14  = "t14";
    private static final String TEXT_DATA_KEYl15  = "l15";
    private static final String TEXT_DATA_KEYs15  = "s15";
    private static final String TEXT_DATA_KEYt15  = "t15";
    private static final String TEXT_DATA_KEYl16  = "l16";
    private static final String TEXT_DATA_KEYs16  = "s16";
    private static final String TEXT_DATA_KEYt16  = "t16";
    private static final String TEXT_DATA_KEYl17  = "l17";
    private static final String TEXT_DATA_KEYs17  = "s17";
    private static final String TEXT_DATA_KEYt17  = "t17";
    private static final String TEXT_DATA_KEYl18  = "l18";
    private static final String TEXT_DATA_KEYs18  = "s18";
    private static final String TEXT_DATA_KEYt18  = "t18";
    private static final String TEXT_DATA_KEYl19  = "l19";
    private static final String TEXT_DATA_KEYs19  = "s19";
    private static final String TEXT_DATA_KEYt19  = "t19";
    private static final String TEXT_DATA_KEYl20  = "l20";
    private static final String TEXT_DATA_KEYs20  = "s20";
    private static final String TEXT_DATA_KEYt20  = "t20";
    /**
     * Only tested for being non-empty in onCreate, where a value here marks settings stored in the
     * older quoted format that conversionedb cleans.
     */
    private static final String TEXT_DATA_KEYCheckBox1 = "CheckBox1";
    /**
     * Written as "true" by conversionedb; this class never reads it.
     */
    private static final String TEXT_DATA_KEYeula = "eula";
    /**
     * Holds "true" once conversion has run or was found unnecessary, which keeps conversionedb
     * from running on every start.
     */
    private static final String TEXT_DATA_KEYnew = "new";
    
    /**
     * Created in onCreate and restarted by timertasto; its only effect is the delayed settextview1
     * call in onFinish.
     */
    private MYCountDownTimer countDownTimer;
    /**
     * Both values are milliseconds: a preview or confirmation stays on screen for 3000 ms after
     * the last press before settextview1 replaces it.
     */
    private final long startTime = 3000;
    private final long interval = 3000;
    
    // Variabile
    int logon = 0;
    /**
     * Id of the log row currently shown; the value monitormax+1 is the "nothing selected" state
     * that settextview1 answers with the last received text or the app name.
     */
    int monitor = 0;
    /**
     * The _id of the last row returned by fetchAllSms, as found by setlogmonitor; 0 when the table
     * is empty.
     */
    int monitormax = 0;
    /**
     * Rebuilt from scratch each time imageButton5click opens the list view, newest row first.
     */
    String loglist = "";
    /**
     * Last text delivered by intentReceiver, already prefixed with the smsfrom string; cleared to
     * "" when the log is deleted so settextview1 falls back to the app name.
     */
    String smsreceived = "";
    
    
    // Notifica di MainActivity aperta o chiusa.
    private static boolean mainActivityIsOpen;

    // Intent Filter per la ricezione SMS
    IntentFilter intentFilter;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before clicklungo runs, because clicklungo looks up every button
        // with findViewById and would get null otherwise.
        setContentView(R.layout.activity_mainapp);
       
        // Registra il recevier
        intentFilter = new IntentFilter();
        // Matching is by exact action string, so intentReceiver only hears broadcasts sent with
        // precisely "SMS_RECEIVED_ACTION".
        intentFilter.addAction("SMS_RECEIVED_ACTION");
        // Registered here and unregistered in onDestroy; the two calls must stay paired on the
        // same intentReceiver instance or unregisterReceiver throws.
        this.registerReceiver(intentReceiver, intentFilter);
        
        // Inizializza il timer
        countDownTimer = new MYCountDownTimer(startTime, interval);
        
        // Operazioni di click lungo
        clicklungo();
        
        // Controlla log SMS exist
        setlogmonitor();
        
        // Converte i dati salvati dalla versione precedente, se presenti e non ancora convertiti.
        SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        // Decides on conversion: CheckBox1 empty means a fresh setup, so "new" is set and
        // conversion is skipped for good; CheckBox1 set with "new" not "true" means old data still
        // unconverted, so conversionedb runs once and sets "new" itself.
        String valore = settings.getString(TEXT_DATA_KEYCheckBox1, "");
        if (!"".equals(valore)) {
	        if (!"true".equals(settings.getString(TEXT_DATA_KEYnew, ""))) {
	        // conversionedb also shows a non-cancelable dialog, so on that first start the user
	        // sees it over the main screen.
	        conversionedb();
	        }
        } else {
      	    // Marking "new" here means that if CheckBox1 is written later, the old-data branch
      	    // above is still skipped.
      	    SharedPreferences.Editor editor = settings.edit();
    		editor.putString(TEXT_DATA_KEYnew, "true");
    		editor.commit();
    	}
        // Set last, after setup and conversion, so the flag reads true only once onCreate has
        // finished its work.
        mainActivityIsOpen = true ;
	}
    
    @Override
    protected void onResume() {
    	// Set again here because onPause clears it; onStart and onResume both set it, so it is
    	// true for as long as the activity is visible.
    	mainActivityIsOpen = true ;
    	super.onResume();
    }
    
    @Override
    protected void onPause() {
    	// Cleared on pause; onResume sets it again.
    	mainActivityIsOpen = false ;
    	super.onPause();
    }
    
	@Override
    protected void onDestroy() {
		// Matches the registerReceiver call in onCreate; after this no further broadcasts reach
		// intentReceiver.
		this.unregisterReceiver(this.intentReceiver);
		mainActivityIsOpen = false ;
		super.onDestroy();
	}
	
	@Override
	protected void onStart() {
		// onStart runs every time the activity becomes visible again, including the return from
		// Setup, so updatePreferencesData picks up label and call-mode changes made there.
		mainActivityIsOpen = true ;
		updatePreferencesData();
		super.onStart();
	}
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	// No menu unless the main layout is shown.
		if (findViewById(R.id.relativeLayoutmain).isShown()) {
        getMenuInflater().inflate(R.menu.activity_mainapp, menu);
		}
        // Returns true in both cases, so the menu is offered even when nothing was inflated, and
        // is then simply empty.
        return true;
    }
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Settings and exit repeat what setupclick and exitclick do, including the same zoom
		// transition; info opens the same dialog as a long press on the logo.
		switch (item.getItemId()) {
		case R.id.menu_settings:
			Intent openSetup = new Intent(Mainapp.this, Setup.class);
			startActivity(openSetup);
			overridePendingTransition(R.anim.zoom_inend, R.anim.zoom_instart);
			break;
		case R.id.menu_info:
			relase();
			break;
		case R.id.menu_exit:
			finish();
			overridePendingTransition(R.anim.zoom_inend, R.anim.zoom_instart);
			break;
		}
		return true;
	}
    
    public void settextview2() {
    	// Writes the "current/total" counter, for example "SMS 3/7" when monitor is 3 and
    	// monitormax is 7; the view with id imageButton2 serves as a label.
    	final TextView textView2 = (TextView) findViewById(R.id.imageButton2);
		textView2.setText("SMS "+ monitor +"/" + monitormax );
	}
    
    public void settextview1() {
    	// Resetting logon means the next imageButton5click opens the log list again instead of
    	// closing it.
    	logon = 0;
    	// Any monitor other than the sentinel monitormax+1 is treated as a selected row. With
    	// monitormax 7, monitor 3 shows row 3, while monitor 8 takes the else branch and shows
    	// smsreceived or the app name.
    	if (monitor != monitormax+1) {
    		// Legge da DB e compara per escludere sms inesistenti.
    	dbHelper = new DbAdapter(getBaseContext());
		dbHelper.open();
    	cursor = dbHelper.fetchAllSms();
		// Walks the whole table and writes the display only when the row id equals monitor; if no
		// row has that id (for example a gap left by deleteSms), the text views keep whatever they
		// showed before.
		while (cursor.moveToNext()) {
        	int id = cursor.getInt(cursor.getColumnIndex(DbAdapter.KEY_ID));
        	String data = cursor.getString(cursor.getColumnIndex(DbAdapter.KEY_DATA));
        	String number = cursor.getString(cursor.getColumnIndex(DbAdapter.KEY_NUMBER));
        	String sms = cursor.getString(cursor.getColumnIndex(DbAdapter.KEY_SMS));
        	if (monitor == id) {
        	         TextView textView1 = (TextView) findViewById(R.id.textView1);
        		     textView1.setText(data + getString(R.string.smsfrom) +" "+ number +" :\n"+sms);
        		     TextView textView2 = (TextView) findViewById(R.id.imageButton2);
        		     textView2.setText("SMS "+ monitor +"/" + monitormax );
        	}
        }
        dbHelper.close();
        cursor.close();
    	// An empty table overrides anything written above: the title returns to the app name and
    	// the counter is blanked.
    	if (monitormax == 0) {
    		TextView textView1 = (TextView) findViewById(R.id.textView1);
    		textView1.setText(R.string.app_name);
    		TextView textView2 = (TextView) findViewById(R.id.imageButton2);
    		textView2.setText("");
    	}
    	return;}
    	else {
    		// Sentinel case: with no stored row selected, the last broadcast text is shown if one
    		// arrived since the last log deletion, otherwise the app name, and the counter is
    		// blanked either way.
    		if ("".equals(smsreceived)) {
    			TextView textView1 = (TextView) findViewById(R.id.textView1);
    			textView1.setText(R.string.app_name);
    			TextView textView2 = (TextView) findViewById(R.id.imageButton2);
    			textView2.setText("");
    			return;} else {
    				TextView textView1 = (TextView) findViewById(R.id.textView1);
    				textView1.setText(smsreceived);
    				TextView textView2 = (TextView) findViewById(R.id.imageButton2);
    				textView2.setText("");
    				return;
    			}
    	}
    }
    
    public void setlogmonitor() {
    	 // Resets the browsing position to the sentinel state; intentReceiver and the delete
    	 // long-press both call it so the counters follow the table's current contents.
    	 dbHelper = new DbAdapter(this); 
         dbHelper.open();
         cursor = dbHelper.fetchAllSms();
         // No ordering is requested, so monitormax becomes the id of whichever row the cursor
         // returns last. Rows with ids 1, 2 and 5 in that order give monitormax 5; an empty table
         // leaves monitormax at its previous value.
         while (cursor.moveToNext()) {
        	 int id = cursor.getInt(cursor.getColumnIndex(DbAdapter.KEY_ID));
             monitormax = id;
         }
         
         // With monitormax 5 this gives 6, the value settextview1 reads as "no row selected";
         // after the delete long-press sets monitormax to 0 first, it gives 1.
         monitor = monitormax+1;
         dbHelper.close();
         cursor.close();
    }
    
    /*
     * Aggiorna i Button con i dati delle preferenze.
     */
    private void updatePreferencesData() {
    	// Called from onStart, so every label is re-read each time the screen comes back into
    	// view; missing keys yield "" and an empty button.
    	SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
    	Button outputView1 = (Button) findViewById(R.id.ImageButton01);
    	outputView1.setText(settings.getString(TEXT_DATA_KEYl1, ""));
    	// Only slots 1 and 2 show call mode: "true" under x1 puts the cornetta drawable on the
    	// left edge, and passing all zeros removes any drawable set on a previous run.
    	if ("true".equals(settings.getString(TEXT_DATA_KEYx1, ""))) {
    		outputView1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cornetta, 0, 0, 0);	
    	} else {
    		outputView1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    	}
    	Button outputView2 = (Button) findViewById(R.id.ImageButton02);
    	outputView2.setText(settings.getString(TEXT_DATA_KEYl2, ""));
    	if ("true".equals(settings.getString(TEXT_DATA_KEYx2, ""))) {
    		outputView2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cornetta, 0, 0, 0);	
    	} else {
    		outputView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    	}
    	// Slots 3 to 20 only receive their label text; they have no call-mode icon.
    	Button outputView3 = (Button) findViewById(R.id.ImageButton03);
    	outputView3.setText(settings.getString(TEXT_DATA_KEYl3, ""));
    	Button outputView4 = (Button) findViewById(R.id.ImageButton04);
    	outputView4.setText(settings.getString(TEXT_DATA_KEYl4, ""));
    	Button outputView5 = (Button) findViewById(R.id.ImageButton05);
    	outputView5.setText(settings.getString(TEXT_DATA_KEYl5, ""));
    	Button outputView6 = (Button) findViewById(R.id.ImageButton06);
    	outputView6.setText(settings.getString(TEXT_DATA_KEYl6, ""));
    	Button outputView7 = (Button) findViewById(R.id.ImageButton07);
    	outputView7.setText(settings.getString(TEXT_DATA_KEYl7, ""));
    	Button outputView8 = (Button) findViewById(R.id.ImageButton08);
    	outputView8.setText(settings.getString(TEXT_DATA_KEYl8, ""));
    	Button outputView9 = (Button) findViewById(R.id.ImageButton09);
    	outputView9.setText(settings.getString(TEXT_DATA_KEYl9, ""));
    	Button outputView10 = (Button) findViewById(R.id.ImageButton10);
    	outputView10.setText(settings.getString(TEXT_DATA_KEYl10, ""));
    	Button outputView11 = (Button) findViewById(R.id.ImageButton11);
    	outputView11.setText(settings.getString(TEXT_DATA_KEYl11, ""));
    	Button outputView12 = (Button) findViewById(R.id.ImageButton12);
    	outputView12.setText(settings.getString(TEXT_DATA_KEYl12, ""));
    	Button outputView13 = (Button) findViewById(R.id.ImageButton13);
    	outputView13.setText(settings.getString(TEXT_DATA_KEYl13, ""));
    	Button outputView14 = (Button) findViewById(R.id.ImageButton14);
    	outputView14.setText(settings.getString(TEXT_DATA_KEYl14, ""));
    	Button outputView15 = (Button) findViewById(R.id.ImageButton15);
    	outputView15.setText(settings.getString(TEXT_DATA_KEYl15, ""));
    	Button outputView16 = (Button) findViewById(R.id.ImageButton16);
    	outputView16.setText(settings.getString(TEXT_DATA_KEYl16, ""));
    	Button outputView17 = (Button) findViewById(R.id.ImageButton17);
    	outputView17.setText(settings.getString(TEXT_DATA_KEYl17, ""));
    	Button outputView18 = (Button) findViewById(R.id.ImageButton18);
    	outputView18.setText(settings.getString(TEXT_DATA_KEYl18, ""));
    	Button outputView19 = (Button) findViewById(R.id.ImageButton19);
    	outputView19.setText(settings.getString(TEXT_DATA_KEYl19, ""));
    	Button outputView20 = (Button) findViewById(R.id.ImageButton20);
    	outputView20.setText(settings.getString(TEXT_DATA_KEYl20, ""));
    }
	
    /*
     * Metodi per settup
     */
    public void setupclick(View v) {
    	// Takes a View so it can act as a click handler; it opens Setup exactly as the
    	// menu_settings item does.
    	Intent openSetup = new Intent(Mainapp.this, Setup.class);
		startActivity(openSetup);
		overridePendingTransition(R.anim.zoom_inend, R.anim.zoom_instart);	
	}
    
    /* 
     * Metodi per Exit 
     */
    public void exitclick(View v) {
    	// Ends the activity; onPause and onDestroy then clear mainActivityIsOpen and unregister
    	// the receiver.
    	finish();
    	overridePendingTransition(R.anim.zoom_inend, R.anim.zoom_instart);
    }
    
    /*
     * Metodi anti lancio troppo veloce sms.
     */
    public void imageButton1click(View v) {
   	 // A short press only shows the delall prompt and starts the timer so the prompt disappears
   	 // after three seconds; the actual deletion is done by the long-click listener on imageButton1
   	 // set up in clicklungo.
   	 TextView textView = (TextView) findViewById(R.id.textView1);
     textView.setText(R.string.delall);
     timertasto();
   }
       	
   public void imageButton4click(View v) {
	   // Clearing logon makes the next press of the list button open the list rather than close
	   // it.
	   logon = 0;
	   // Steps back one id and clamps at 1. From the sentinel 6 with monitormax 5 this shows row
	   // 5; from 1 it computes 0 and is clamped back to 1, so the first row stays shown.
	   monitor = monitor-1;
	   if (monitor <= 0) {
		   monitor = 1;
	   }
	   dbHelper = new DbAdapter(this);
       dbHelper.open();
       cursor = dbHelper.fetchAllSms();
       // Same linear scan as settextview1; settextview2 is called only when a matching row is
       // found, so an id gap leaves both text views unchanged.
       while (cursor.moveToNext()) {
       	int id = cursor.getInt(cursor.getColumnIndex(DbAdapter.KEY_ID));
       	String data = cursor.getString(cursor.getColumnIndex(DbAdapter.KEY_DATA));
       	String number = cursor.getString(cursor.getColumnIndex(DbAdapter.KEY_NUMBER));
       	String sms = cursor.getString(cursor.getColumnIndex(DbAdapter.KEY_SMS));
       	if (monitor == id) {
   	         TextView textView = (TextView) findViewById(R.id.textView1);
    	     textView.setText(data + getString(R.string.smsfrom) +" "+ number +" :\n"+sms);
    	     settextview2();
       	}
       }
       dbHelper.close();
       cursor.close();
    }
   
   public void imageButton5click(View v) {
       // logon acts as a toggle: 0 builds and shows the list and switches to 1, 1 calls
       // settextview1, which returns to the single-row or sentinel view and resets logon to 0.
       if (logon == 0) {
    	   logon = 1;
    	   loglist = "";
    	 dbHelper = new DbAdapter(this);
         dbHelper.open();
         cursor = dbHelper.fetchAllSms();
         while (cursor.moveToNext()) {
         	int id = cursor.getInt(cursor.getColumnIndex(DbAdapter.KEY_ID));
         	String data = cursor.getString(cursor.getColumnIndex(DbAdapter.KEY_DATA));
         	String number = cursor.getString(cursor.getColumnIndex(DbAdapter.KEY_NUMBER));
         	 // Each row is prepended, so the list reads newest first: after rows 1 and 2 the text
         	 // starts with the separator and "2°)" and ends with "1°)". Only date and number are
         	 // listed, not the message body.
         	 loglist = "\n"+"- - - - - - - - - - - -"+"\n"+ id +"°) "+ data + getString(R.string.smsfrom)+" "+ number + loglist;
         }
         TextView textView = (TextView) findViewById(R.id.textView1);
           textView.setText(getString(R.string.smsreceived) + loglist);
       TextView textView2 = (TextView) findViewById(R.id.imageButton2);
       // The counter label shows monitormax, which equals the number of rows only when ids run
       // 1..n without gaps.
       textView2.setText(monitormax+" "+getString(R.string.smsinlog));
       dbHelper.close();
       cursor.close();
       // With an empty table the header alone is shown, and the timer then calls settextview1,
       // which puts back the app name.
       if (monitormax == 0) {
    	   timertasto();
       }
          return;}
          else {
        	  
          settextview1();
          
          }}
   
   public void imageButton6click(View v) {
	   logon = 0;
	   // Steps forward one id and clamps at monitormax, so from the sentinel (monitormax+1) a
	   // single press lands on the newest row. With monitormax 5: 6 becomes 7, then is clamped to
	   // 5.
	   monitor = monitor+1;
	   // Because the clamp never lets monitor reach monitormax+1 again, settextview1 keeps showing
	   // a stored row after this until setlogmonitor resets the sentinel.
	   if (monitor >= monitormax) {
		   monitor = monitormax;
	   }
	   dbHelper = new DbAdapter(this);
       dbHelper.open();
       cursor = dbHelper.fetchAllSms();
       while (cursor.moveToNext()) {
       	int id = cursor.getInt(cursor.getColumnIndex(DbAdapter.KEY_ID));
       	String data = cursor.getString(cursor.getColumnIndex(DbAdapter.KEY_DATA));
       	String number = cursor.getString(cursor.getColumnIndex(DbAdapter.KEY_NUMBER));
       	String sms = cursor.getString(cursor.getColumnIndex(DbAdapter.KEY_SMS));
       	if (monitor == id) {
  	         TextView textView = (TextView) findViewById(R.id.textView1);
  		     textView.setText(data + getString(R.string.smsfrom) +" "+ number +" :\n"+sms);
  		     settextview2();
       	}
       }
       dbHelper.close();
       cursor.close(); 
    }
   
   /*
     * Metodo per i preset.
     */
   public void Button7click(View v) {
			// Preview for the "partial" preset; it sends nothing, and the long-click listener on
			// imageButton7 performs the send with the same two values.
			SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
	    	String textDataS = settings.getString(TEXT_DATA_KEYpartial, "");
        	String textDataT = settings.getString(TEXT_DATA_KEYtelalarm, "");
        	TextView textView = (TextView) findViewById(R.id.textView1);
	        // Both the preset text and the "telalarm" number must be non-empty; unlike the slot
	        // buttons there is no second number to fall back to.
	        if ("".equals(textDataS)) {
	         textView.setText(R.string.datanotset);
	        }else if ("".equals(textDataT)) {
	        	textView.setText(R.string.datanotset);	
	        }else {
	        	// Builds the preview from localized pieces; with text "ARM" and number "123" it
	        	// reads Send + " ARM " + to + " 123" followed by the longpress hint.
	        	textView.setText(getString(R.string.Send)+" "+textDataS+" "+getString(R.string.to)+" "+textDataT+getString(R.string.longpress));   	
	        }
	        // Restarting the timer here means the preview stays for three seconds after the last
	        // press, then settextview1 restores the normal display.
	        timertasto();
	    }
	   
   public void Button8click(View v) {
			// Preview for the "unlock" preset, checked and worded exactly like Button7click; the
			// matching send lives on the imageButton8 long-press.
			SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
			String textDataS = settings.getString(TEXT_DATA_KEYunlock, "");
        	String textDataT = settings.getString(TEXT_DATA_KEYtelalarm, "");
        	TextView textView = (TextView) findViewById(R.id.textView1);
	        if ("".equals(textDataS)) {
	         textView.setText(R.string.datanotset);
	        }else if ("".equals(textDataT)) {
	        	textView.setText(R.string.datanotset);	
	        }else {
	        	textView.setText(getString(R.string.Send)+" "+textDataS+" "+getString(R.string.to)+" "+textDataT+getString(R.string.longpress));   	
	        }
	        // Every preview path restarts the timer, including the datanotset message.
	        timertasto();
	     }
	   
   public void Button9click(View v) {
			// Preview for the "lock" preset; the matching send is the imageButton9 long-press.
			SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
	    	String textDataS = settings.getString(TEXT_DATA_KEYlock, "");
        	String textDataT = settings.getString(TEXT_DATA_KEYtelalarm, "");
        	TextView textView = (TextView) findViewById(R.id.textView1);
	        if ("".equals(textDataS)) {
	         textView.setText(R.string.datanotset);
	        }else if ("".equals(textDataT)) {
	        	textView.setText(R.string.datanotset);	
	        }else {
	        	textView.setText(getString(R.string.Send)+" "+textDataS+" "+getString(R.string.to)+" "+textDataT+getString(R.string.longpress));   	
	        }
	        timertasto();
	     }
	   
   /*
     * Metodi per Button.
     */
	 public void Button01click(View v) {
			// Preview for slot 1, the first of the two slots that can be in call mode; the
			// long-click listener on ImageButton01 applies the same choices when sending.
			SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
	    	String textDataS = settings.getString(TEXT_DATA_KEYs1, "");
        	String textDataT = settings.getString(TEXT_DATA_KEYt1, "");
        	String textDataTx = settings.getString(TEXT_DATA_KEYtelalarm, "");
        	String textDatax = settings.getString(TEXT_DATA_KEYx1, "");
        	TextView textView = (TextView) findViewById(R.id.textView1);
        	// Call mode is checked first and ignores the s1 text entirely, so a slot with no
        	// message text still previews a call when a number is available.
        	if ("true".equals(textDatax)) {
        		// The slot's own number wins; only when t1 is empty is "telalarm" used, and with
        		// both empty datanotset is shown.
        		if ("".equals(textDataT)) {
        			if ("".equals(textDataTx)) {
        				textView.setText(R.string.datanotset);
        				}else {
        					textView.setText(getString(R.string.onlycall)+" "+getString(R.string.to)+" "+textDataTx+getString(R.string.longpress));   	
        				}
        		}else {
        			textView.setText(getString(R.string.onlycall)+" "+getString(R.string.to)+" "+textDataT+getString(R.string.longpress));   	
        		}
			} else {
			// Message mode: empty s1 text always gives datanotset, whatever numbers are stored.
			if ("".equals(textDataS)) {
	         textView.setText(R.string.datanotset);
	        }else if ("".equals(textDataT)) {
	        	if ("".equals(textDataTx)) {
	        		textView.setText(R.string.datanotset);
	        		}else {
	        			textView.setText(getString(R.string.Send)+" "+textDataS+" "+getString(R.string.to)+" "+textDataTx+getString(R.string.longpress));
	        		}	
	        }else {
	        	textView.setText(getString(R.string.Send)+" "+textDataS+" "+getString(R.string.to)+" "+textDataT+getString(R.string.longpress));   	
	        }
	        }
	        timertasto();
			}
	 
	 public void Button02click(View v) {
			// Preview for slot 2, the second call-mode slot; it mirrors Button01click using the
			// s2, t2 and x2 keys.
			SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
	    	String textDataS = settings.getString(TEXT_DATA_KEYs2, "");
        	String textDataT = settings.getString(TEXT_DATA_KEYt2, "");
        	String textDataTx = settings.getString(TEXT_DATA_KEYtelalarm, "");
        	String textDatax = settings.getString(TEXT_DATA_KEYx2, "");
        	TextView textView = (TextView) findViewById(R.id.textView1);
        	// With x2 "true", t2 empty and "telalarm" "555", the preview reads onlycall + " " + to
        	// + " 555" plus the longpress hint.
        	if ("true".equals(textDatax)) {
        		if ("".equals(textDataT)) {
        			if ("".equals(textDataTx)) {
        				textView.setText(R.string.datanotset);
        				}else {
        					textView.setText(getString(R.string.onlycall)+" "+getString(R.string.to)+" "+textDataTx+getString(R.string.longpress));   	
        				}
        		}else {
        			textView.setText(getString(R.string.onlycall)+" "+getString(R.string.to)+" "+textDataT+getString(R.string.longpress));   	
        		}
			} else {
			// In message mode an empty s2 short-circuits to datanotset before either number is
			// looked at.
			if ("".equals(textDataS)) {
	         textView.setText(R.string.datanotset);
	        }else if ("".equals(textDataT)) {
	        	if ("".equals(textDataTx)) {
	        		textView.setText(R.string.datanotset);
	        		}else {
	        			textView.setText(getString(R.string.Send)+" "+textDataS+" "+getString(R.string.to)+" "+textDataTx+getString(R.string.longpress));
	        		}	
	        }else {
	        	textView.setText(getString(R.string.Send)+" "+textDataS+" "+getString(R.string.to)+" "+textDataT+getString(R.string.longpress));   	
	        }	
			 }
	        timertasto();
			}
	 
	 public void Button03click(View v) {
			// Slot 3 and every slot after it have no call mode: the preview depends only on the s
			// and t keys with the "telalarm" fallback.
			SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
	    	String textDataS = settings.getString(TEXT_DATA_KEYs3, "");
        	String textDataT = settings.getString(TEXT_DATA_KEYt3, "");
        	String textDataTx = settings.getString(TEXT_DATA_KEYtelalarm, "");
        	TextView textView = (TextView) findViewById(R.id.textView1);
	        // Three outcomes: empty s3 gives datanotset; s3 set with t3 empty uses "telalarm" if
	        // present; both set sends to t3.
	        if ("".equals(textDataS)) {
	         textView.setText(R.string.datanotset);
	        }else if ("".equals(textDataT)) {
	        	if ("".equals(textDataTx)) {
	        		textView.setText(R.string.datanotset);
	        		}else {
	        			textView.setText(getString(R.string.Send)+" "+textDataS+" "+getString(R.string.to)+" "+textDataTx+getString(R.string.longpress));
	        		}	
	        }else {
	        	textView.setText(getString(R.string.Send)+" "+textDataS+" "+getString(R.string.to)+" "+textDataT+getString(R.string.longpress));   	
	        }
	        timertasto();
			}
	 
	 public void Button04click(View v) {
			// Slot 4 preview, same rules as slot 3 with s4 and t4; the long-press on ImageButton04
			// sends with the same destination choice.
			SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
	    	String textDataS = settings.getString(TEXT_DATA_KEYs4, "");
        	String textDataT = settings.getString(TEXT_DATA_KEYt4, "");
        	String textDataTx = settings.getString(TEXT_DATA_KEYtelalarm, "");
        	TextView textView = (TextView) findViewById(R.id.textView1);
	        if ("".equals(textDataS)) {
	         textView.setText(R.string.datanotset);
	        }else if ("".equals(textDataT)) {
	        	if ("".equals(textDataTx)) {
	        		textView.setText(R.string.datanotset);
	        		}else {
	        			textView.setText(getString(R.string.Send)+" "+textDataS+" "+getString(R.string.to)+" "+textDataTx+getString(R.string.longpress));
	        		}
	        }else {
	        	textView.setText(getString(R.string.Send)+" "+textDataS+" "+getString(R.string.to)+" "+textDataT+getString(R.string.longpress));   	
	        }
	        timertasto();
			}
	 
	 public void Button05click(View v) {
			// Slot 5 preview; nothing is sent until the long-press on ImageButton05.
			SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
	    	String textDataS = settings.getString(TEXT_DATA_KEYs5, "");
        	String textDataT = settings.getString(TEXT_DATA_KEYt5, "");
        	String textDataTx = settings.getString(TEXT_DATA_KEYtelalarm, "");
        	TextView textView = (TextView) findViewById(R.id.textView1);
	        if ("".equals(textDataS)) {
	         textView.setText(R.string.datanotset);
	        }else if ("".equals(textDataT)) {
	        	if ("".equals(textDataTx)) {
	        		textView.setText(R.string.datanotset);
	        		}else {
	        			textView.setText(getString(R.string.Send)+" "+textDataS+" "+getString(R.string.to)+" "+textDataTx+getString(R.string.longpress));
	        		}	
	        }else {
	        	textView.setText(getString(R.string.Send)+" "+textDataS+" "+getString(R.string.to)+" "+textDataT+getString(R.string.longpress));   	
	        }
	        timertasto();
			}
	 
	 public void Button06click(View v) {
			// Slot 6 preview using the s6 and t6 keys.
			SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
	    	String textDataS = settings.getString(TEXT_DATA_KEYs6, "");
        	String textDataT = settings.getString(TEXT_DATA_KEYt6, "");
        	String textDataTx = settings.getString(TEXT_DATA_KEYtelalarm, "");
        	TextView textView = (TextView) findViewById(R.id.textView1);
	        if ("".equals(textDataS)) {
	         textView.setText(R.string.datanotset);
	        }else if ("".equals(textDataT)) {
	        	if ("".equals(textDataTx)) {
	        		textView.setText(R.string.datanotset);
	        		}else {
	        			textView.setText(getString(R.string.Send)+" "+textDataS+" "+getString(R.string.to)+" "+textDataTx+getString(R.string.longpress));
	        		}	
	        }else {
	        	textView.setText(getString(R.string.Send)+" "+textDataS+" "+getString(R.string.to)+" "+textDataT+getString(R.string.longpress));   	
	        }
	        // The timer restart is outside every branch, so even a datanotset message is cleared
	        // after three seconds.
	        timertasto();
		} 
	 
	 public void Button07click(View v) {
			// Slot 7 preview, same three-way choice; the long-press sends to the same number this
			// preview names.
			SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
	    	String textDataS = settings.getString(TEXT_DATA_KEYs7, "");
        	String textDataT = settings.getString(TEXT_DATA_KEYt7, "");
        	String textDataTx = settings.getString(TEXT_DATA_KEYtelalarm, "");
        	TextView textView = (TextView) findViewById(R.id.textView1);
	        if ("".equals(textDataS)) {
	         textView.setText(R.string.datanotset);
	        }else if ("".equals(textDataT)) {
	        	// The fallback to "telalarm" happens only when t7 is empty; a non-empty t7 always
	        	// wins.
	        	if ("".equals(textDataTx)) {
	        		textView.setText(R.string.datanotset);
	        		}else {
	        			textView.setText(getString(R.string.Send)+" "+textDataS+" "+getString(R.string.to)+" "+textDataTx+getString(R.string.longpress));
	        		}	
	        }else {
	        	textView.setText(getString(R.string.Send)+" "+textDataS+" "+getString(R.string.to)+" "+textDataT+getString(R.string.longpress));   	
	        }
	        timertasto();
			}
	 
	 public void Button08click(View v) {
			// Slot 8 preview using s8 and t8.
			SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
	    	String textDataS = settings.getString(TEXT_DATA_KEYs8, "");
        	String textDataT = settings.getString(TEXT_DATA_KEYt8, "");
        	String textDataTx = settings.getString(TEXT_DATA_KEYtelalarm, "");
        	TextView textView = (TextView) findViewById(R.id.textView1);
	        // An empty message text is reported as datanotset even when a number is stored.
	        if ("".equals(textDataS)) {
	         textView.setText(R.string.datanotset);
	        }else if ("".equals(textDataT)) {
	        	if ("".equals(textDataTx)) {
	        		textView.setText(R.string.datanotset);
	        		}else {
	        			textView.setText(getString(R.string.Send)+" "+textDataS+" "+getString(R.string.to)+" "+textDataTx+getString(R.string.longpress));
	        		}	
	        }else {
	        	textView.setText(getString(R.string.Send)+" "+textDataS+" "+getString(R.string.to)+" "+textDataT+getString(R.string.longpress));   	
	        }
	        timertasto();
			}
	 
	 public void Button09click(View v) {
			// Slot 9 preview using s9 and t9.
			SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
	    	String textDataS = settings.getString(TEXT_DATA_KEYs9, "");
        	String textDataT = settings.getString(TEXT_DATA_KEYt9, "");
        	String textDataTx = settings.getString(TEXT_DATA_KEYtelalarm, "");
        	TextView textView = (TextView) findViewById(R.id.textView1);
	        if ("".equals(textDataS)) {
	         textView.setText(R.string.datanotset);
	        }else if ("".equals(textDataT)) {
	        	if ("".equals(textDataTx)) {
	        		textView.setText(R.string.datanotset);
	        		}else {
	        			textView.setText(getString(R.string.Send)+" "+textDataS+" "+getString(R.string.to)+" "+textDataTx+getString(R.string.longpress));
	        		}	
	        }else {
	        	textView.setText(getString(R.string.Send)+" "+textDataS+" "+getString(R.string.to)+" "+textDataT+getString(R.string.longpress));   	
	        }
	        timertasto();
			}
	 
	 public void Button10click(View v) {
			// Slot 10 preview using s10 and t10.
			SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
	    	String textDataS = settings.getString(TEXT_DATA_KEYs10, "");
        	String textDataT = settings.getString(TEXT_DATA_KEYt10, "");
        	String textDataTx = settings.getString(TEXT_DATA_KEYtelalarm, "");
        	TextView textView = (TextView) findViewById(R.id.textView1);
	        if ("".equals(textDataS)) {
	         textView.setText(R.string.datanotset);
	        }else if ("".equals(textDataT)) {
	        	if ("".equals(textDataTx)) {
	        		textView.setText(R.string.datanotset);
	        		}else {
	        			textView.setText(getString(R.string.Send)+" "+textDataS+" "+getString(R.string.to)+" "+textDataTx+getString(R.string.longpress));
	        		}	
	        }else {
	        	textView.setText(getString(R.string.Send)+" "+textDataS+" "+getString(R.string.to)+" "+textDataT+getString(R.string.longpress));   	
	        }
	        timertasto();
			}
	 
	 public void Button11click(View v) {
			// Slot 11 preview using s11 and t11.
			SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
	    	String textDataS = settings.getString(TEXT_DATA_KEYs11, "");
        	String textDataT = settings.getString(TEXT_DATA_KEYt11, "");
        	String textDataTx = settings.getString(TEXT_DATA_KEYtelalarm, "");
        	TextView textView = (TextView) findViewById(R.id.textView1);
	        if ("".equals(textDataS)) {
	         textView.setText(R.string.datanotset);
	        }else if ("".equals(textDataT)) {
	        	if ("".equals(textDataTx)) {
	        		textView.setText(R.string.datanotset);
	        		}else {
	        			textView.setText(getString(R.string.Send)+" "+textDataS+" "+getString(R.string.to)+" "+textDataTx+getString(R.string.longpress));
	        		}	
	        }else {
	        	textView.setText(getString(R.string.Send)+" "+textDataS+" "+getString(R.string.to)+" "+textDataT+getString(R.string.longpress));   	
	        }
	        timertasto();
			}
	 
	 public void Button12click(View v) {
			// Slot 12 preview using s12 and t12.
			SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
	    	String textDataS = settings.getString(TEXT_DATA_KEYs12, "");
        	String textDataT = settings.getString(TEXT_DATA_KEYt12, "");
        	String textDataTx = settings.getString(TEXT_DATA_KEYtelalarm, "");
        	TextView textView = (TextView) findViewById(R.id.textView1);
	        if ("".equals(textDataS)) {
	         textView.setText(R.string.datanotset);
	        }else if ("".equals(textDataT)) {
	        	if ("".equals(textDataTx)) {
	        		textView.setText(R.string.datanotset);
	        		}else {
	        			textView.setText(getString(R.string.Send)+" "+textDataS+" "+getString(R.string.to)+" "+textDataTx+getString(R.string.longpress));
	        		}	
	        }else {
	        	textView.setText(getString(R.string.Send)+" "+textDataS+" "+getString(R.string.to)+" "+textDataT+getString(R.string.longpress));   	
	        }
	        timertasto();
			}
	 
	 public void Button13click(View v) {
			// Slot 13 preview using s13 and t13.
			SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
	    	String textDataS = settings.getString(TEXT_DATA_KEYs13, "");
        	String textDataT = settings.getString(TEXT_DATA_KEYt13, "");
        	String textDataTx = settings.getString(TEXT_DATA_KEYtelalarm, "");
        	TextView textView = (TextView) findViewById(R.id.textView1);
	        if ("".equals(textDataS)) {
	         textView.setText(R.string.datanotset);
	        }else if ("".equals(textDataT)) {
	        	if ("".equals(textDataTx)) {
	        		textView.setText(R.string.datanotset);
	        		}else {
	        			textView.setText(getString(R.string.Send)+" "+textDataS+" "+getString(R.string.to)+" "+textDataTx+getString(R.string.longpress));
	        		}	
	        }else {
	        	textView.setText(getString(R.string.Send)+" "+textDataS+" "+getString(R.string.to)+" "+textDataT+getString(R.string.longpress));   	
	        }
	        timertasto();
			}
	 
	 public void Button14click(View v) {
			// Slot 14 preview using s14 and t14.
			SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
	    	String textDataS = settings.getString(TEXT_DATA_KEYs14, "");
        	String textDataT = settings.getString(TEXT_DATA_KEYt14, "");
        	String textDataTx = settings.getString(TEXT_DATA_KEYtelalarm, "");
        	TextView textView = (TextView) findViewById(R.id.textView1);
	        if ("".equals(textDataS)) {
	         textView.setText(R.string.datanotset);
	        }else if ("".equals(textDataT)) {
	        	if ("".equals(textDataTx)) {
	        		textView.setText(R.string.datanotset);
	        		}else {
	        			textView.setText(getString(R.string.Send)+" "+textDataS+" "+getString(R.string.to)+" "+textDataTx+getString(R.string.longpress));
	        		}	
	        }else {
	        	textView.setText(getString(R.string.Send)+" "+textDataS+" "+getString(R.string.to)+" "+textDataT+getString(R.string.longpress));   	
	        }
	        timertasto();
			}
	 
	 public void Button15click(View v) {
			// Slot 15 preview using s15 and t15.
			SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
	    	String textDataS = settings.getString(TEXT_DATA_KEYs15, "");
        	String textDataT = settings.getString(TEXT_DATA_KEYt15, "");
        	String textDataTx = settings.getString(TEXT_DATA_KEYtelalarm, "");
        	TextView textView = (TextView) findViewById(R.id.textView1);
	        if ("".equals(textDataS)) {
	         textView.setText(R.string.datanotset);
	        }else if ("".equals(textDataT)) {
	        	if ("".equals(textDataTx)) {
	        		textView.setText(R.string.datanotset);
	        		}else {
	        			textView.setText(getString(R.string.Send)+" "+textDataS+" "+getString(R.string.to)+" "+textDataTx+getString(R.string.longpress));
	        		}	
	        }else {
	        	textView.setText(getString(R.string.Send)+" "+textDataS+" "+getString(R.string.to)+" "+textDataT+getString(R.string.longpress));   	
	        }
	        timertasto();
			}
	 
	 public void Button16click(View v) {
			// Slot 16 preview using s16 and t16.
			SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
	    	String textDataS = settings.getString(TEXT_DATA_KEYs16, "");
        	String textDataT = settings.getString(TEXT_DATA_KEYt16, "");
        	String textDataTx = settings.getString(TEXT_DATA_KEYtelalarm, "");
        	TextView textView = (TextView) findViewById(R.id.textView1);
	        if ("".equals(textDataS)) {
	         textView.setText(R.string.datanotset);
	        }else if ("".equals(textDataT)) {
	        	if ("".equals(textDataTx)) {
	        		textView.setText(R.string.datanotset);
	        		}else {
	        			textView.setText(getString(R.string.Send)+" "+textDataS+" "+getString(R.string.to)+" "+textDataTx+getString(R.string.longpress));
	        		}	
	        }else {
	        	textView.setText(getString(R.string.Send)+" "+textDataS+" "+getString(R.string.to)+" "+textDataT+getString(R.string.longpress));   	
	        }
	        timertasto();
			}
	 
	 public void Button17click(View v) {
			// Slot 17 preview using s17 and t17.
			SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
	    	String textDataS = settings.getString(TEXT_DATA_KEYs17, "");
        	String textDataT = settings.getString(TEXT_DATA_KEYt17, "");
        	String textDataTx = settings.getString(TEXT_DATA_KEYtelalarm, "");
        	TextView textView = (TextView) findViewById(R.id.textView1);
	        if ("".equals(textDataS)) {
	         textView.setText(R.string.datanotset);
	        }else if ("".equals(textDataT)) {
	        	if ("".equals(textDataTx)) {
	        		textView.setText(R.string.datanotset);
	        		}else {
	        			textView.setText(getString(R.string.Send)+" "+textDataS+" "+getString(R.string.to)+" "+textDataTx+getString(R.string.longpress));
	        		}	
	        }else {
	        	textView.setText(getString(R.string.Send)+" "+textDataS+" "+getString(R.string.to)+" "+textDataT+getString(R.string.longpress));   	
	        }
	        timertasto();
			}
	 
	 public void Button18click(View v) {
			// Slot 18 preview using s18 and t18.
			SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
	    	String textDataS = settings.getString(TEXT_DATA_KEYs18, "");
        	String textDataT = settings.getString(TEXT_DATA_KEYt18, "");
        	String textDataTx = settings.getString(TEXT_DATA_KEYtelalarm, "");
        	TextView textView = (TextView) findViewById(R.id.textView1);
	        if ("".equals(textDataS)) {
	         textView.setText(R.string.datanotset);
	        }else if ("".equals(textDataT)) {
	        	if ("".equals(textDataTx)) {
	        		textView.setText(R.string.datanotset);
	        		}else {
	        			textView.setText(getString(R.string.Send)+" "+textDataS+" "+getString(R.string.to)+" "+textDataTx+getString(R.string.longpress));
	        		}	
	        }else {
	        	textView.setText(getString(R.string.Send)+" "+textDataS+" "+getString(R.string.to)+" "+textDataT+getString(R.string.longpress));   	
	        }
	        timertasto();
			}
	 
	 public void Button19click(View v) {
			// Slot 19 preview using s19 and t19.
			SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
	    	String textDataS = settings.getString(TEXT_DATA_KEYs19, "");
        	String textDataT = settings.getString(TEXT_DATA_KEYt19, "");
        	String textDataTx = settings.getString(TEXT_DATA_KEYtelalarm, "");
        	TextView textView = (TextView) findViewById(R.id.textView1);
	        if ("".equals(textDataS)) {
	         textView.setText(R.string.datanotset);
	        }else if ("".equals(textDataT)) {
	        	if ("".equals(textDataTx)) {
	        		textView.setText(R.string.datanotset);
	        		}else {
	        			textView.setText(getString(R.string.Send)+" "+textDataS+" "+getString(R.string.to)+" "+textDataTx+getString(R.string.longpress));
	        		}	
	        }else {
	        	textView.setText(getString(R.string.Send)+" "+textDataS+" "+getString(R.string.to)+" "+textDataT+getString(R.string.longpress));   	
	        }
	        timertasto();
			}
	 
	 public void Button20click(View v) {
			// Slot 20 preview, the last slot; it uses s20 and t20 with the same "telalarm"
			// fallback.
			SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
	    	String textDataS = settings.getString(TEXT_DATA_KEYs20, "");
        	String textDataT = settings.getString(TEXT_DATA_KEYt20, "");
        	String textDataTx = settings.getString(TEXT_DATA_KEYtelalarm, "");
        	TextView textView = (TextView) findViewById(R.id.textView1);
	        if ("".equals(textDataS)) {
	         textView.setText(R.string.datanotset);
	        }else if ("".equals(textDataT)) {
	        	if ("".equals(textDataTx)) {
	        		textView.setText(R.string.datanotset);
	        		}else {
	        			textView.setText(getString(R.string.Send)+" "+textDataS+" "+getString(R.string.to)+" "+textDataTx+getString(R.string.longpress));
	        		}	
	        }else {
	        	textView.setText(getString(R.string.Send)+" "+textDataS+" "+getString(R.string.to)+" "+textDataT+getString(R.string.longpress));   	
	        }
	        timertasto();
			}
	 
	 /**
	  * Attaches every long-press action once, from onCreate: log navigation and deletion, preset
	  * sends, slot sends and the info dialog. Each listener returns true so the long press is
	  * consumed and the ordinary click handler does not also fire.
	  */
	 public void clicklungo() {
			/*
		     * ClicklIstener per Azioni di SMS
		     */
		    final Button imageButton6 = (Button) findViewById(R.id.imageButton6);
		    // A long press on the forward button jumps straight to the row whose id equals
		    // monitormax, normally the newest one.
		    imageButton6.setOnLongClickListener(new View.OnLongClickListener() {
		    	@Override
		    	public boolean onLongClick(View v) {
		    	    logon = 0;
		    	    // Setting monitor to monitormax rather than the sentinel keeps settextview1
		    	    // showing this row after the timer fires.
		    	    monitor = monitormax;
		    	 dbHelper = new DbAdapter(getBaseContext());
		         dbHelper.open();
		         cursor = dbHelper.fetchAllSms();
		         while (cursor.moveToNext()) {
		         	int id = cursor.getInt(cursor.getColumnIndex(DbAdapter.KEY_ID));
		         	String data = cursor.getString(cursor.getColumnIndex(DbAdapter.KEY_DATA));
		         	String number = cursor.getString(cursor.getColumnIndex(DbAdapter.KEY_NUMBER));
		         	String sms = cursor.getString(cursor.getColumnIndex(DbAdapter.KEY_SMS));
		         	if (monitor == id) {
		     	         TextView textView1 = (TextView) findViewById(R.id.textView1);
		      		     textView1.setText(data + getString(R.string.smsfrom) +" "+ number +" :\n"+sms);
		      		     settextview2();
		         	}
		         }
		         dbHelper.close();
		         cursor.close();
		    	    return true;
		    	}
		    });
		    
		    final Button imageButton1 = (Button) findViewById(R.id.imageButton1);
		    // The long press on the delete button carries out what imageButton1click only
		    // announces: the table is dropped and recreated empty.
		    imageButton1.setOnLongClickListener(new View.OnLongClickListener() {
		    	@Override
		    	public boolean onLongClick(View v) {
		    	    dbHelper = new DbAdapter(getBaseContext());
			    	dbHelper.open();
					// deletetable drops and recreates dbsms, so every stored row is lost.
					dbHelper.deletetable();
					dbHelper.close();
					TextView textView = (TextView) findViewById(R.id.textView1);
		    	    textView.setText(R.string.logdel);
		    	    TextView textView2 = (TextView) findViewById(R.id.imageButton2);
		       	 	textView2.setText("");
		       	 	// Clearing smsreceived and monitormax makes the following setlogmonitor give
		       	 	// monitor 1 = monitormax+1, the sentinel, so the timer afterwards shows the
		       	 	// app name.
		       	 	smsreceived = "";
		       	 	monitormax = 0;
		    	    setlogmonitor();
		    	    timertasto();
		    	    return true;
		    	}
		    });
		    
		    final Button imageButton4 = (Button) findViewById(R.id.imageButton4);
		    // A long press on the back button jumps to id 1; if no row has id 1 the display is
		    // left unchanged.
		    imageButton4.setOnLongClickListener(new View.OnLongClickListener() {
		    	@Override
		    	public boolean onLongClick(View v) {
		    	    logon = 0;
		    	    monitor = 1;
		    	    dbHelper = new DbAdapter(getBaseContext());
		    	    dbHelper.open();
		    	    cursor = dbHelper.fetchAllSms();
		    	    while (cursor.moveToNext()) {
		    	    	int id = cursor.getInt(cursor.getColumnIndex(DbAdapter.KEY_ID));
		    	    	String data = cursor.getString(cursor.getColumnIndex(DbAdapter.KEY_DATA));
		    	    	String number = cursor.getString(cursor.getColumnIndex(DbAdapter.KEY_NUMBER));
		    	    	String sms = cursor.getString(cursor.getColumnIndex(DbAdapter.KEY_SMS));
		    	    	if (monitor == id) {
		    	    		TextView textView = (TextView) findViewById(R.id.textView1);
		    	    		textView.setText(data + getString(R.string.smsfrom)+" "+ number +" :\n"+sms);
		    	    		settextview2();
		    	    	}
		    	    }
		    	    dbHelper.close();
		    	    cursor.close(); 
		    	    return true;
		    	}
		    });
	 
	 // Azioni sul Button imagebutton7
	    final Button imagebutton7 = (Button) findViewById(R.id.imageButton7);
	    // Sends the "partial" preset to the "telalarm" number; both must be non-empty or only
	    // datanotset is shown.
	    imagebutton7.setOnLongClickListener(new View.OnLongClickListener() {
	    	@Override
	    	public boolean onLongClick(View v) {
		    	 SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
		 		 String textDataS = settings.getString(TEXT_DATA_KEYpartial, "");
		 		 String textDataT = settings.getString(TEXT_DATA_KEYtelalarm, "");
		 		 TextView textView = (TextView) findViewById(R.id.textView1);
		 		 if ("".equals(textDataS)) {
        		 textView.setText(R.string.datanotset);
        		 }else if ("".equals(textDataT)) {
        		 textView.setText(R.string.datanotset);	
        		 }else {
	    	   	 // sendTextMessage gets the destination, no service-centre address, the text, and
	    	   	 // no sent or delivery intents, so no result of the send comes back to this
	    	   	 // screen.
	    	   	 SmsManager sms = SmsManager.getDefault();
	    	     sms.sendTextMessage(textDataT, null, textDataS, null, null);		    	
	    	     // The confirmation only records that the send was requested, for example "ARM " +
	    	     // sendedto + " 123".
	    	     textView.setText(textDataS+" "+getString(R.string.sendedto)+" "+textDataT);
	    	     }
	    	 	timertasto();
	    	 	return true;
	    	}
	    });
	    
	 // Azioni sul Button imagebutton8
	 final Button imagebutton8 = (Button) findViewById(R.id.imageButton8);
	 imagebutton8.setOnLongClickListener(new View.OnLongClickListener() {
		 @Override
	    	public boolean onLongClick(View v) {
		    	 SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
		 		 // Sends the "unlock" preset under the same rules as the imageButton7 listener.
		 		 String textDataS = settings.getString(TEXT_DATA_KEYunlock, "");
		 		 String textDataT = settings.getString(TEXT_DATA_KEYtelalarm, "");
		 		 TextView textView = (TextView) findViewById(R.id.textView1);
		 		 if ("".equals(textDataS)) {
       		     textView.setText(R.string.datanotset);
     		 }else if ("".equals(textDataT)) {
       		     textView.setText(R.string.datanotset);	
       		     }else {
   	   		 SmsManager sms = SmsManager.getDefault();
   	    	 sms.sendTextMessage(textDataT, null, textDataS, null, null);
   	    	 textView.setText(textDataS+" "+getString(R.string.sendedto)+" "+textDataT);
   	     	    }
	    	    timertasto();
	    	 	return true;
	    	}
	    });
	    
	 // Azioni sul Button imagebutton9
	 final Button imagebutton9 = (Button) findViewById(R.id.imageButton9);
	 imagebutton9.setOnLongClickListener(new View.OnLongClickListener() {
		 @Override
	    	public boolean onLongClick(View v) {
	    	    SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
		 		// Sends the "lock" preset under the same rules as the imageButton7 listener.
		 		String textDataS = settings.getString(TEXT_DATA_KEYlock, "");
		 		String textDataT = settings.getString(TEXT_DATA_KEYtelalarm, "");
		 		TextView textView = (TextView) findViewById(R.id.textView1);
		 		if ("".equals(textDataS)) {
	        	textView.setText(R.string.datanotset);
     		}else if ("".equals(textDataT)) {
       		textView.setText(R.string.datanotset);	
       		}else {
   	   		SmsManager sms = SmsManager.getDefault();
	    	sms.sendTextMessage(textDataT, null, textDataS, null, null);
	    	textView.setText(textDataS+" "+getString(R.string.sendedto)+" "+textDataT);
   	     	}
	    	timertasto();
	    	return true;
	    	}
	    });
	 
	 // Azioni sul Button 1
	 final Button button1 = (Button) findViewById(R.id.ImageButton01);
	    button1.setOnLongClickListener(new View.OnLongClickListener() {
	    	@Override
	    	public boolean onLongClick(View v) {
	    	 // Long-press send for slot 1; it makes the same choices as Button01click, but acts on
	    	 // them.
	    	 SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
	    	 TextView textView = (TextView) findViewById(R.id.textView1);
	    	 String textDataS = settings.getString(TEXT_DATA_KEYs1, "");
    	     String textDataT = settings.getString(TEXT_DATA_KEYt1, "");
    	     String textDataTa = settings.getString(TEXT_DATA_KEYtelalarm, "");
    	     String textDatax = settings.getString(TEXT_DATA_KEYx1, "");
		 		// In call mode the message text is ignored and the fixed text "[call]" is sent
		 		// instead.
		 		if ("true".equals(textDatax)) {
		 		  // Senza numero proprio usa il numero dell'allarme.
		 		  String target = "".equals(textDataT) ? textDataTa : textDataT;
		 		  if ("".equals(target)) {
		 			  textView.setText(R.string.datanotset);
		 		  } else {
		 		SmsManager sms = SmsManager.getDefault();
		        // This branch writes no confirmation to the text view, so the screen keeps the
		        // previous text until the timer calls settextview1.
		        sms.sendTextMessage(target, null, "[call]", null, null);
		 		  }
		        } else {
		        // Message mode: text s1 is required; the destination is t1, or "telalarm" when t1
		        // is empty.
		        if ("".equals(textDataS)) {
       		     textView.setText(R.string.datanotset);
        		 }else if ("".equals(textDataT)) {
           		   if ("".equals(textDataTa)) {
           			   textView.setText(R.string.datanotset);	 
    	    	     } else {
	    	      SmsManager sms = SmsManager.getDefault();
	    	      // Fallback send: with s1 "ON", t1 empty and "telalarm" "555", "ON" goes to 555
	    	      // and the confirmation names 555.
	    	      sms.sendTextMessage(textDataTa, null, textDataS, null, null);
	    	      textView.setText(textDataS+" "+getString(R.string.sendedto)+" "+textDataTa);
	    	      }
	    	     }else {
	    	      SmsManager sms = SmsManager.getDefault();
	    	      sms.sendTextMessage(textDataT, null, textDataS, null, null);
	    	      textView.setText(textDataS+" "+getString(R.string.sendedto)+" "+textDataT);	
	    	      }
		        }
	    	 	timertasto();
	    	 	return true;
	    	}
	    });
	 
	 // Azioni sul Button 2
	 final Button button2 = (Button) findViewById(R.id.ImageButton02);
	    button2.setOnLongClickListener(new View.OnLongClickListener() {
	    	@Override
	    	public boolean onLongClick(View v) {
	    	 // Long-press send for slot 2, built exactly like the slot 1 listener but with the s2,
	    	 // t2 and x2 keys.
	    	 SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
	    	 TextView textView = (TextView) findViewById(R.id.textView1);
	    	 String textDataS = settings.getString(TEXT_DATA_KEYs2, "");
    	     String textDataT = settings.getString(TEXT_DATA_KEYt2, "");
    	     String textDataTa = settings.getString(TEXT_DATA_KEYtelalarm, "");
    	     String textDatax = settings.getString(TEXT_DATA_KEYx2, "");
		 		// With x2 "true", t2 "777" and any "telalarm", "[call]" goes to 777 because the
		 		// slot's own number takes priority.
		 		if ("true".equals(textDatax)) {
		 		  // Senza numero proprio usa il numero dell'allarme.
		 		  String target = "".equals(textDataT) ? textDataTa : textDataT;
		 		  if ("".equals(target)) {
		 			  textView.setText(R.string.datanotset);
		 		  } else {
		 		SmsManager sms = SmsManager.getDefault();
		        sms.sendTextMessage(target, null, "[call]", null, null);
		 		  }
		        } else {
		        // Message mode for slot 2 follows the same three-way choice as Button02click's
		        // preview.
		        if ("".equals(textDataS)) {
       		     textView.setText(R.string.datanotset);
        		 }else if ("".equals(textDataT)) {
           		   if ("".equals(textDataTa)) {
           			   textView.setText(R.string.datanotset);	 
    	    	     } else {
	    	     SmsManager sms = SmsManager.getDefault();
	    	     sms.sendTextMessage(textDataTa, null, textDataS, null, null);
	    	     textView.setText(textDataS+" "+getString(R.string.sendedto)+" "+textDataTa);
	    	      }
	    	     }else {
	    	     SmsManager sms = SmsManager.getDefault();
	    	     sms.sendTextMessage(textDataT, null, textDataS, null, null);
	    	     textView.setText(textDataS+" "+getString(R.string.sendedto)+" "+textDataT);	
	    	      }
		        }
	    	 	timertasto();
	    	 	return true;
	    	}
	    });
	 
	 // Azioni sul Button 3
	 final Button button3 = (Button) findViewById(R.id.ImageButton03);
	    button3.setOnLongClickListener(new View.OnLongClickListener() {
	    	@Override
	    	public boolean onLongClick(View v) {
	    	 // Slot 3 and all later slots send only their message text; they have no call mode.
	    	 SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
	    	 TextView textView = (TextView) findViewById(R.id.textView1);
	    	 String textDataS = settings.getString(TEXT_DATA_KEYs3, "");
    	     String textDataT = settings.getString(TEXT_DATA_KEYt3, "");
    	     String textDataTa = settings.getString(TEXT_DATA_KEYtelalarm, "");
		 		 // The order of checks matters: the text is tested before any number, so an empty
		 		 // text never reaches SmsManager.
		 		 if ("".equals(textDataS)) {
       		     textView.setText(R.string.datanotset);
        		 }else if ("".equals(textDataT)) {
           		   if ("".equals(textDataTa)) {
           			   textView.setText(R.string.datanotset);	 
    	    	     } else {
	    	     SmsManager sms = SmsManager.getDefault();
	    	     sms.sendTextMessage(textDataTa, null, textDataS, null, null);
	    	     textView.setText(textDataS+" "+getString(R.string.sendedto)+" "+textDataTa);
	    	      }
	    	     }else {
	    	     SmsManager sms = SmsManager.getDefault();
	    	     sms.sendTextMessage(textDataT, null, textDataS, null, null);
	    	     textView.setText(textDataS+" "+getString(R.string.sendedto)+" "+textDataT);	
	    	      }
	    	 	timertasto();
	    	 	return true;
	    	}
	    });
	 
	 // Azioni sul Button 4
	 final Button button4 = (Button) findViewById(R.id.ImageButton04);
	    button4.setOnLongClickListener(new View.OnLongClickListener() {
	    	@Override
	    	public boolean onLongClick(View v) {
	    	 // Slot 4 send with s4 and t4, falling back to "telalarm".
	    	 SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
	    	 TextView textView = (TextView) findViewById(R.id.textView1);
	    	 String textDataS = settings.getString(TEXT_DATA_KEYs4, "");
    	     String textDataT = settings.getString(TEXT_DATA_KEYt4, "");
    	     String textDataTa = settings.getString(TEXT_DATA_KEYtelalarm, "");
		 		 if ("".equals(textDataS)) {
       		     textView.setText(R.string.datanotset);
        		 }else if ("".equals(textDataT)) {
           		   if ("".equals(textDataTa)) {
           			   textView.setText(R.string.datanotset);	 
    	    	     } else {
	    	     SmsManager sms = SmsManager.getDefault();
	    	     sms.sendTextMessage(textDataTa, null, textDataS, null, null);
	    	     textView.setText(textDataS+" "+getString(R.string.sendedto)+" "+textDataTa);
	    	      }
	    	     }else {
	    	     SmsManager sms = SmsManager.getDefault();
	    	     sms.sendTextMessage(textDataT, null, textDataS, null, null);
	    	     textView.setText(textDataS+" "+getString(R.string.sendedto)+" "+textDataT);	
	    	      }
	    	 	timertasto();
	    	 	return true;
	    	}
	    });
	 
	 // Azioni sul Button 5
		 final Button button5 = (Button) findViewById(R.id.ImageButton05);
		    button5.setOnLongClickListener(new View.OnLongClickListener() {
		    	@Override
		    	public boolean onLongClick(View v) {
		    	 // Slot 5 send with s5 and t5, falling back to "telalarm".
		    	 SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
		    	 TextView textView = (TextView) findViewById(R.id.textView1);
		    	 String textDataS = settings.getString(TEXT_DATA_KEYs5, "");
	    	     String textDataT = settings.getString(TEXT_DATA_KEYt5, "");
	    	     String textDataTa = settings.getString(TEXT_DATA_KEYtelalarm, "");
			 		 if ("".equals(textDataS)) {
	       		     textView.setText(R.string.datanotset);
	        		 }else if ("".equals(textDataT)) {
	           		   if ("".equals(textDataTa)) {
	           			   textView.setText(R.string.datanotset);	 
	    	    	     } else {
		    	     SmsManager sms = SmsManager.getDefault();
		    	     sms.sendTextMessage(textDataTa, null, textDataS, null, null);
		    	     textView.setText(textDataS+" "+getString(R.string.sendedto)+" "+textDataTa);
		    	      }
		    	     }else {
		    	     SmsManager sms = SmsManager.getDefault();
		    	     sms.sendTextMessage(textDataT, null, textDataS, null, null);
		    	     textView.setText(textDataS+" "+getString(R.string.sendedto)+" "+textDataT);	
		    	      }
		    	 	timertasto();
		    	 	return true;
		    	}
		    });
	 
	 // Azioni sul Button 6
		 final Button button6 = (Button) findViewById(R.id.ImageButton06);
		    button6.setOnLongClickListener(new View.OnLongClickListener() {
		    	@Override
		    	public boolean onLongClick(View v) {
		    	 // Slot 6 send with s6 and t6, falling back to "telalarm".
		    	 SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
		    	 TextView textView = (TextView) findViewById(R.id.textView1);
		    	 String textDataS = settings.getString(TEXT_DATA_KEYs6, "");
	    	     String textDataT = settings.getString(TEXT_DATA_KEYt6, "");
	    	     String textDataTa = settings.getString(TEXT_DATA_KEYtelalarm, "");
			 		 if ("".equals(textDataS)) {
	       		     textView.setText(R.string.datanotset);
	        		 }else if ("".equals(textDataT)) {
	           		   if ("".equals(textDataTa)) {
	           			   textView.setText(R.string.datanotset);	 
	    	    	     } else {
		    	     SmsManager sms = SmsManager.getDefault();
		    	     sms.sendTextMessage(textDataTa, null, textDataS, null, null);
		    	     textView.setText(textDataS+" "+getString(R.string.sendedto)+" "+textDataTa);
		    	      }
		    	     }else {
		    	     SmsManager sms = SmsManager.getDefault();
		    	     sms.sendTextMessage(textDataT, null, textDataS, null, null);
		    	     textView.setText(textDataS+" "+getString(R.string.sendedto)+" "+textDataT);	
		    	      }
		    	 	timertasto();
		    	 	return true;
		    	}
		    });
	 
	 // Azioni sul Button 7
		 final Button button7 = (Button) findViewById(R.id.ImageButton07);
		    button7.setOnLongClickListener(new View.OnLongClickListener() {
		    	@Override
		    	public boolean onLongClick(View v) {
		    	 // Slot 7 send with s7 and t7, falling back to "telalarm".
		    	 SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
		    	 TextView textView = (TextView) findViewById(R.id.textView1);
		    	 String textDataS = settings.getString(TEXT_DATA_KEYs7, "");
	    	     String textDataT = settings.getString(TEXT_DATA_KEYt7, "");
	    	     String textDataTa = settings.getString(TEXT_DATA_KEYtelalarm, "");
			 		 if ("".equals(textDataS)) {
	       		     textView.setText(R.string.datanotset);
	        		 }else if ("".equals(textDataT)) {
	           		   if ("".equals(textDataTa)) {
	           			   textView.setText(R.string.datanotset);	 
	    	    	     } else {
		    	     SmsManager sms = SmsManager.getDefault();
		    	     sms.sendTextMessage(textDataTa, null, textDataS, null, null);
		    	     textView.setText(textDataS+" "+getString(R.string.sendedto)+" "+textDataTa);
		    	      }
		    	     }else {
		    	     SmsManager sms = SmsManager.getDefault();
		    	     sms.sendTextMessage(textDataT, null, textDataS, null, null);
		    	     textView.setText(textDataS+" "+getString(R.string.sendedto)+" "+textDataT);	
		    	      }
		    	 	timertasto();
		    	 	return true;
		    	}
		    });
	 
	 // Azioni sul Button 8
		 final Button button8 = (Button) findViewById(R.id.ImageButton08);
		    button8.setOnLongClickListener(new View.OnLongClickListener() {
		    	@Override
		    	public boolean onLongClick(View v) {
		    	 // Slot 8 send with s8 and t8, falling back to "telalarm".
		    	 SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
		    	 TextView textView = (TextView) findViewById(R.id.textView1);
		    	 String textDataS = settings.getString(TEXT_DATA_KEYs8, "");
	    	     String textDataT = settings.getString(TEXT_DATA_KEYt8, "");
	    	     String textDataTa = settings.getString(TEXT_DATA_KEYtelalarm, "");
			 		 if ("".equals(textDataS)) {
	       		     textView.setText(R.string.datanotset);
	        		 }else if ("".equals(textDataT)) {
	           		   if ("".equals(textDataTa)) {
	           			   textView.setText(R.string.datanotset);	 
	    	    	     } else {
		    	     SmsManager sms = SmsManager.getDefault();
		    	     sms.sendTextMessage(textDataTa, null, textDataS, null, null);
		    	     textView.setText(textDataS+" "+getString(R.string.sendedto)+" "+textDataTa);
		    	      }
		    	     }else {
		    	     SmsManager sms = SmsManager.getDefault();
		    	     sms.sendTextMessage(textDataT, null, textDataS, null, null);
		    	     textView.setText(textDataS+" "+getString(R.string.sendedto)+" "+textDataT);	
		    	      }
		    	 	timertasto();
		    	 	return true;
		    	}
		    });
	 
	 // Azioni sul Button 9
		 final Button button9 = (Button) findViewById(R.id.ImageButton09);
		    button9.setOnLongClickListener(new View.OnLongClickListener() {
		    	@Override
		    	public boolean onLongClick(View v) {
		    	 // Slot 9 send with s9 and t9, falling back to "telalarm".
		    	 SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
		    	 TextView textView = (TextView) findViewById(R.id.textView1);
		    	 String textDataS = settings.getString(TEXT_DATA_KEYs9, "");
	    	     String textDataT = settings.getString(TEXT_DATA_KEYt9, "");
	    	     String textDataTa = settings.getString(TEXT_DATA_KEYtelalarm, "");
			 		 if ("".equals(textDataS)) {
	       		     textView.setText(R.string.datanotset);
	        		 }else if ("".equals(textDataT)) {
	           		   if ("".equals(textDataTa)) {
	           			   textView.setText(R.string.datanotset);	 
	    	    	     } else {
		    	     SmsManager sms = SmsManager.getDefault();
		    	     sms.sendTextMessage(textDataTa, null, textDataS, null, null);
		    	     textView.setText(textDataS+" "+getString(R.string.sendedto)+" "+textDataTa);
		    	      }
		    	     }else {
		    	     SmsManager sms = SmsManager.getDefault();
		    	     sms.sendTextMessage(textDataT, null, textDataS, null, null);
		    	     textView.setText(textDataS+" "+getString(R.string.sendedto)+" "+textDataT);	
		    	      }
		    	 	timertasto();
		    	 	return true;
		    	}
		    });
	 
	 // Azioni sul Button 10
		 final Button button10 = (Button) findViewById(R.id.ImageButton10);
		    button10.setOnLongClickListener(new View.OnLongClickListener() {
		    	@Override
		    	public boolean onLongClick(View v) {
		    	 // Slot 10 send with s10 and t10, falling back to "telalarm".
		    	 SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
		    	 TextView textView = (TextView) findViewById(R.id.textView1);
		    	 String textDataS = settings.getString(TEXT_DATA_KEYs10, "");
	    	     String textDataT = settings.getString(TEXT_DATA_KEYt10, "");
	    	     String textDataTa = settings.getString(TEXT_DATA_KEYtelalarm, "");
			 		 if ("".equals(textDataS)) {
	       		     textView.setText(R.string.datanotset);
	        		 }else if ("".equals(textDataT)) {
	           		   if ("".equals(textDataTa)) {
	           			   textView.setText(R.string.datanotset);	 
	    	    	     } else {
		    	     SmsManager sms = SmsManager.getDefault();
		    	     sms.sendTextMessage(textDataTa, null, textDataS, null, null);
		    	     textView.setText(textDataS+" "+getString(R.string.sendedto)+" "+textDataTa);
		    	      }
		    	     }else {
		    	     SmsManager sms = SmsManager.getDefault();
		    	     sms.sendTextMessage(textDataT, null, textDataS, null, null);
		    	     textView.setText(textDataS+" "+getString(R.string.sendedto)+" "+textDataT);	
		    	      }
		    	 	timertasto();
		    	 	return true;
		    	}
		    });
	 
	 // Azioni sul Button 11
		 final Button button11 = (Button) findViewById(R.id.ImageButton11);
		    button11.setOnLongClickListener(new View.OnLongClickListener() {
		    	@Override
		    	public boolean onLongClick(View v) {
		    	 // Slot 11 send with s11 and t11, falling back to "telalarm".
		    	 SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
		    	 TextView textView = (TextView) findViewById(R.id.textView1);
		    	 String textDataS = settings.getString(TEXT_DATA_KEYs11, "");
	    	     String textDataT = settings.getString(TEXT_DATA_KEYt11, "");
	    	     String textDataTa = settings.getString(TEXT_DATA_KEYtelalarm, "");
			 		 if ("".equals(textDataS)) {
	       		     textView.setText(R.string.datanotset);
	        		 }else if ("".equals(textDataT)) {
	           		   if ("".equals(textDataTa)) {
	           			   textView.setText(R.string.datanotset);	 
	    	    	     } else {
		    	     SmsManager sms = SmsManager.getDefault();
		    	     sms.sendTextMessage(textDataTa, null, textDataS, null, null);
		    	     textView.setText(textDataS+" "+getString(R.string.sendedto)+" "+textDataTa);
		    	      }
		    	     }else {
		    	     SmsManager sms = SmsManager.getDefault();
		    	     sms.sendTextMessage(textDataT, null, textDataS, null, null);
		    	     textView.setText(textDataS+" "+getString(R.string.sendedto)+" "+textDataT);	
		    	      }
		    	 	timertasto();
		    	 	return true;
		    	}
		    });
	 
	 // Azioni sul Button 12
		 final Button button12 = (Button) findViewById(R.id.ImageButton12);
		    button12.setOnLongClickListener(new View.OnLongClickListener() {
		    	@Override
		    	public boolean onLongClick(View v) {
		    	 // Slot 12 send with s12 and t12, falling back to "telalarm".
		    	 SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
		    	 TextView textView = (TextView) findViewById(R.id.textView1);
		    	 String textDataS = settings.getString(TEXT_DATA_KEYs12, "");
	    	     String textDataT = settings.getString(TEXT_DATA_KEYt12, "");
	    	     String textDataTa = settings.getString(TEXT_DATA_KEYtelalarm, "");
			 		 if ("".equals(textDataS)) {
	       		     textView.setText(R.string.datanotset);
	        		 }else if ("".equals(textDataT)) {
	           		   if ("".equals(textDataTa)) {
	           			   textView.setText(R.string.datanotset);	 
	    	    	     } else {
		    	     SmsManager sms = SmsManager.getDefault();
		    	     sms.sendTextMessage(textDataTa, null, textDataS, null, null);
		    	     textView.setText(textDataS+" "+getString(R.string.sendedto)+" "+textDataTa);
		    	      }
		    	     }else {
		    	     SmsManager sms = SmsManager.getDefault();
		    	     sms.sendTextMessage(textDataT, null, textDataS, null, null);
		    	     textView.setText(textDataS+" "+getString(R.string.sendedto)+" "+textDataT);	
		    	      }
		    	 	timertasto();
		    	 	return true;
		    	}
		    });
	 
	 // Azioni sul Button 13
		 final Button button13 = (Button) findViewById(R.id.ImageButton13);
		    button13.setOnLongClickListener(new View.OnLongClickListener() {
		    	@Override
		    	public boolean onLongClick(View v) {
		    	 // Slot 13 send with s13 and t13, falling back to "telalarm".
		    	 SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
		    	 TextView textView = (TextView) findViewById(R.id.textView1);
		    	 String textDataS = settings.getString(TEXT_DATA_KEYs13, "");
	    	     String textDataT = settings.getString(TEXT_DATA_KEYt13, "");
	    	     String textDataTa = settings.getString(TEXT_DATA_KEYtelalarm, "");
			 		 if ("".equals(textDataS)) {
	       		     textView.setText(R.string.datanotset);
	        		 }else if ("".equals(textDataT)) {
	           		   if ("".equals(textDataTa)) {
	           			   textView.setText(R.string.datanotset);	 
	    	    	     } else {
		    	     SmsManager sms = SmsManager.getDefault();
		    	     sms.sendTextMessage(textDataTa, null, textDataS, null, null);
		    	     textView.setText(textDataS+" "+getString(R.string.sendedto)+" "+textDataTa);
		    	      }
		    	     }else {
		    	     SmsManager sms = SmsManager.getDefault();
		    	     sms.sendTextMessage(textDataT, null, textDataS, null, null);
		    	     textView.setText(textDataS+" "+getString(R.string.sendedto)+" "+textDataT);	
		    	      }
		    	 	timertasto();
		    	 	return true;
		    	}
		    });
	 
	 // Azioni sul Button 14
		 final Button button14 = (Button) findViewById(R.id.ImageButton14);
		    button14.setOnLongClickListener(new View.OnLongClickListener() {
		    	@Override
		    	public boolean onLongClick(View v) {
		    	 // Slot 14 send with s14 and t14, falling back to "telalarm".
		    	 SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
		    	 TextView textView = (TextView) findViewById(R.id.textView1);
		    	 String textDataS = settings.getString(TEXT_DATA_KEYs14, "");
	    	     String textDataT = settings.getString(TEXT_DATA_KEYt14, "");
	    	     String textDataTa = settings.getString(TEXT_DATA_KEYtelalarm, "");
			 		 if ("".equals(textDataS)) {
	       		     textView.setText(R.string.datanotset);
	        		 }else if ("".equals(textDataT)) {
	           		   if ("".equals(textDataTa)) {
	           			   textView.setText(R.string.datanotset);	 
	    	    	     } else {
		    	     SmsManager sms = SmsManager.getDefault();
		    	     sms.sendTextMessage(textDataTa, null, textDataS, null, null);
		    	     textView.setText(textDataS+" "+getString(R.string.sendedto)+" "+textDataTa);
		    	      }
		    	     }else {
		    	     SmsManager sms = SmsManager.getDefault();
		    	     sms.sendTextMessage(textDataT, null, textDataS, null, null);
		    	     textView.setText(textDataS+" "+getString(R.string.sendedto)+" "+textDataT);	
		    	      }
		    	 	timertasto();
		    	 	return true;
		    	}
		    });
	 
	 // Azioni sul Button 15
		 final Button button15 = (Button) findViewById(R.id.ImageButton15);
		    button15.setOnLongClickListener(new View.OnLongClickListener() {
		    	@Override
		    	public boolean onLongClick(View v) {
		    	 // Slot 15 send with s15 and t15, falling back to "telalarm".
		    	 SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
		    	 TextView textView = (TextView) findViewById(R.id.textView1);
		    	 String textDataS = settings.getString(TEXT_DATA_KEYs15, "");
	    	     String textDataT = settings.getString(TEXT_DATA_KEYt15, "");
	    	     String textDataTa = settings.getString(TEXT_DATA_KEYtelalarm, "");
			 		 if ("".equals(textDataS)) {
	       		     textView.setText(R.string.datanotset);
	        		 }else if ("".equals(textDataT)) {
	           		   if ("".equals(textDataTa)) {
	           			   textView.setText(R.string.datanotset);	 
	    	    	     } else {
		    	     SmsManager sms = SmsManager.getDefault();
		    	     sms.sendTextMessage(textDataTa, null, textDataS, null, null);
		    	     textView.setText(textDataS+" "+getString(R.string.sendedto)+" "+textDataTa);
		    	      }
		    	     }else {
		    	     SmsManager sms = SmsManager.getDefault();
		    	     sms.sendTextMessage(textDataT, null, textDataS, null, null);
		    	     textView.setText(textDataS+" "+getString(R.string.sendedto)+" "+textDataT);	
		    	      }
		    	 	timertasto();
		    	 	return true;
		    	}
		    });
	 
	 // Azioni sul Button 16
		 final Button button16 = (Button) findViewById(R.id.ImageButton16);
		    button16.setOnLongClickListener(new View.OnLongClickListener() {
		    	@Override
		    	public boolean onLongClick(View v) {
		    	 // Slot 16 send with s16 and t16, falling back to "telalarm".
		    	 SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
		    	 TextView textView = (TextView) findViewById(R.id.textView1);
		    	 String textDataS = settings.getString(TEXT_DATA_KEYs16, "");
	    	     String textDataT = settings.getString(TEXT_DATA_KEYt16, "");
	    	     String textDataTa = settings.getString(TEXT_DATA_KEYtelalarm, "");
			 		 if ("".equals(textDataS)) {
	       		     textView.setText(R.string.datanotset);
	        		 }else if ("".equals(textDataT)) {
	           		   if ("".equals(textDataTa)) {
	           			   textView.setText(R.string.datanotset);	 
	    	    	     } else {
		    	     SmsManager sms = SmsManager.getDefault();
		    	     sms.sendTextMessage(textDataTa, null, textDataS, null, null);
		    	     textView.setText(textDataS+" "+getString(R.string.sendedto)+" "+textDataTa);
		    	      }
		    	     }else {
		    	     SmsManager sms = SmsManager.getDefault();
		    	     sms.sendTextMessage(textDataT, null, textDataS, null, null);
		    	     textView.setText(textDataS+" "+getString(R.string.sendedto)+" "+textDataT);	
		    	      }
		    	 	timertasto();
		    	 	return true;
		    	}
		    });
	 
	 // Azioni sul Button 17
		 final Button button17 = (Button) findViewById(R.id.ImageButton17);
		    button17.setOnLongClickListener(new View.OnLongClickListener() {
		    	@Override
		    	public boolean onLongClick(View v) {
		    	 // Slot 17 send with s17 and t17, falling back to "telalarm".
		    	 SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
		    	 TextView textView = (TextView) findViewById(R.id.textView1);
		    	 String textDataS = settings.getString(TEXT_DATA_KEYs17, "");
	    	     String textDataT = settings.getString(TEXT_DATA_KEYt17, "");
	    	     String textDataTa = settings.getString(TEXT_DATA_KEYtelalarm, "");
			 		 if ("".equals(textDataS)) {
	       		     textView.setText(R.string.datanotset);
	        		 }else if ("".equals(textDataT)) {
	           		   if ("".equals(textDataTa)) {
	           			   textView.setText(R.string.datanotset);	 
	    	    	     } else {
		    	     SmsManager sms = SmsManager.getDefault();
		    	     sms.sendTextMessage(textDataTa, null, textDataS, null, null);
		    	     textView.setText(textDataS+" "+getString(R.string.sendedto)+" "+textDataTa);
		    	      }
		    	     }else {
		    	     SmsManager sms = SmsManager.getDefault();
		    	     sms.sendTextMessage(textDataT, null, textDataS, null, null);
		    	     textView.setText(textDataS+" "+getString(R.string.sendedto)+" "+textDataT);	
		    	      }
		    	 	timertasto();
		    	 	return true;
		    	}
		    });
	 
	 // Azioni sul Button 18
		 final Button button18 = (Button) findViewById(R.id.ImageButton18);
		    button18.setOnLongClickListener(new View.OnLongClickListener() {
		    	@Override
		    	public boolean onLongClick(View v) {
		    	 // Slot 18 send with s18 and t18, falling back to "telalarm".
		    	 SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
		    	 TextView textView = (TextView) findViewById(R.id.textView1);
		    	 String textDataS = settings.getString(TEXT_DATA_KEYs18, "");
	    	     String textDataT = settings.getString(TEXT_DATA_KEYt18, "");
	    	     String textDataTa = settings.getString(TEXT_DATA_KEYtelalarm, "");
			 		 if ("".equals(textDataS)) {
	       		     textView.setText(R.string.datanotset);
	        		 }else if ("".equals(textDataT)) {
	           		   if ("".equals(textDataTa)) {
	           			   textView.setText(R.string.datanotset);	 
	    	    	     } else {
		    	     SmsManager sms = SmsManager.getDefault();
		    	     sms.sendTextMessage(textDataTa, null, textDataS, null, null);
		    	     textView.setText(textDataS+" "+getString(R.string.sendedto)+" "+textDataTa);
		    	      }
		    	     }else {
		    	     SmsManager sms = SmsManager.getDefault();
		    	     sms.sendTextMessage(textDataT, null, textDataS, null, null);
		    	     textView.setText(textDataS+" "+getString(R.string.sendedto)+" "+textDataT);	
		    	      }
		    	 	timertasto();
		    	 	return true;
		    	}
		    });
	 
	 // Azioni sul Button 19
		 final Button button19 = (Button) findViewById(R.id.ImageButton19);
		    button19.setOnLongClickListener(new View.OnLongClickListener() {
		    	@Override
		    	public boolean onLongClick(View v) {
		    	 // Slot 19 send with s19 and t19, falling back to "telalarm".
		    	 SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
		    	 TextView textView = (TextView) findViewById(R.id.textView1);
		    	 String textDataS = settings.getString(TEXT_DATA_KEYs19, "");
	    	     String textDataT = settings.getString(TEXT_DATA_KEYt19, "");
	    	     String textDataTa = settings.getString(TEXT_DATA_KEYtelalarm, "");
			 		 if ("".equals(textDataS)) {
	       		     textView.setText(R.string.datanotset);
	        		 }else if ("".equals(textDataT)) {
	           		   if ("".equals(textDataTa)) {
	           			   textView.setText(R.string.datanotset);	 
	    	    	     } else {
		    	     SmsManager sms = SmsManager.getDefault();
		    	     sms.sendTextMessage(textDataTa, null, textDataS, null, null);
		    	     textView.setText(textDataS+" "+getString(R.string.sendedto)+" "+textDataTa);
		    	      }
		    	     }else {
		    	     SmsManager sms = SmsManager.getDefault();
		    	     sms.sendTextMessage(textDataT, null, textDataS, null, null);
		    	     textView.setText(textDataS+" "+getString(R.string.sendedto)+" "+textDataT);	
		    	      }
		    	 	timertasto();
		    	 	return true;
		    	}
		    });
	 
	 // Azioni sul Button 20
		 final Button button20 = (Button) findViewById(R.id.ImageButton20);
		    button20.setOnLongClickListener(new View.OnLongClickListener() {
		    	@Override
		    	public boolean onLongClick(View v) {
		    	 // Slot 20 send with s20 and t20, falling back to "telalarm".
		    	 SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
		    	 TextView textView = (TextView) findViewById(R.id.textView1);
		    	 String textDataS = settings.getString(TEXT_DATA_KEYs20, "");
	    	     String textDataT = settings.getString(TEXT_DATA_KEYt20, "");
	    	     String textDataTa = settings.getString(TEXT_DATA_KEYtelalarm, "");
			 		 if ("".equals(textDataS)) {
	       		     textView.setText(R.string.datanotset);
	        		 }else if ("".equals(textDataT)) {
	           		   if ("".equals(textDataTa)) {
	           			   textView.setText(R.string.datanotset);	 
	    	    	     } else {
		    	     SmsManager sms = SmsManager.getDefault();
		    	     sms.sendTextMessage(textDataTa, null, textDataS, null, null);
		    	     textView.setText(textDataS+" "+getString(R.string.sendedto)+" "+textDataTa);
		    	      }
		    	     }else {
		    	     SmsManager sms = SmsManager.getDefault();
		    	     sms.sendTextMessage(textDataT, null, textDataS, null, null);
		    	     textView.setText(textDataS+" "+getString(R.string.sendedto)+" "+textDataT);	
		    	      }
		    	 	timertasto();
		    	 	return true;
		    	}
		    });
	 
	 // The logo view is cast to Button, so the view with id imageView1 must be a Button or a
	 // subclass of it, or this cast throws when clicklungo runs.
	 final Button buttonlogo = (Button) findViewById(R.id.imageView1);
	    buttonlogo.setOnLongClickListener(new View.OnLongClickListener() {
	    	@Override
	    	public boolean onLongClick(View v) {
	    	relase();
	    	return true;
	    	}
	    });
	 }
	 
	/*
	 * Metodi per inserire una valutazione.
	 */
	 public void rateclick(View v) {
		 // Opens the address held in the url string resource with the generic VIEW action, leaving
		 // it to the system to pick an app that handles it.
		 Uri uri=Uri.parse(getString(R.string.url));
		 startActivity(new Intent("android.intent.action.VIEW",uri));
	 }
		 
	 /*
	  * Metodi per versione / Relase Notes.
	  */
		public void relase() {
			// Builds the info dialog from the relase layout; it has only a close button, which
			// just dismisses it.
			final AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(this);
			// Get the layout inflater
		    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    // Inflate and set the layout for the dialog
		    View layout = inflater.inflate(R.layout.relase, (ViewGroup) findViewById(R.id.layout_root));
		    alertDialog2.setView(layout);
		    alertDialog2.setTitle(R.string.app_name);
		    alertDialog2.setIcon(R.drawable.ic_launcher);
		    alertDialog2.setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {
		            @Override
		            public void onClick(DialogInterface dialog, int which) {
		                    dialog.dismiss();
		            }
		    });
		    alertDialog2.show();
		}
		
	    public void timertasto() {
	    	// Cancelling before starting restarts the three-second window on every press, so after
	    	// rapid presses settextview1 runs once, three seconds after the last one.
	    	countDownTimer.cancel();
	        countDownTimer.start();
	    }
	    
	    /**
	     * Runs when a broadcast with the "SMS_RECEIVED_ACTION" action arrives while registered,
	     * that is between onCreate and onDestroy.
	     */
	    private BroadcastReceiver intentReceiver = new BroadcastReceiver(){
	        @Override
	        public void onReceive(Context context, Intent intent) {
	            TextView SMSes = (TextView) findViewById(R.id.textView1);
	            // The text comes from the "sms" string extra and is shown immediately, replacing
	            // whatever preview was on screen.
	            SMSes.setText(getString(R.string.smsfrom)+" "+intent.getExtras().getString("sms"));
	            // Kept so that settextview1 can show it again whenever no stored row is selected,
	            // for example after a timer finish.
	            smsreceived = getString(R.string.smsfrom)+" "+intent.getExtras().getString("sms");
	            TextView textView2 = (TextView) findViewById(R.id.imageButton2);
	   		 	textView2.setText("");
	   		 	// Re-reads the table so monitormax counts any newly stored row and monitor returns
	   		 	// to the sentinel, which makes the next settextview1 show this received text.
	   		 	setlogmonitor();
	        }
	    };
	  

	    /**
	     * Static reader of the foreground flag, usable without an instance of this activity.
	     */
	    public static boolean mainActivityIsOpen() {
			return mainActivityIsOpen;
		}

		/**
		 * Overrides the flag; the next onStart, onResume, onPause or onDestroy overwrites it again.
		 */
		public static void mainActivityIsOpen(boolean mainActivityIsOpen) {
			Mainapp.mainActivityIsOpen = mainActivityIsOpen;
		}
	
		/**
		 * Rewrites the preset texts, "telalarm" and slots 1 to 10 (l, s and t keys) with all
		 * double-quote characters removed, then marks conversion done and tells the user with a
		 * dialog.
		 */
		public void conversionedb() {
			SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE); 
	    	SharedPreferences.Editor editor = settings.edit();
	    	// getString with "" as default returns "" for a missing key, so every listed key is
	    	// written back, as "" when it was absent.
	    	if (settings.getString(TEXT_DATA_KEYpartial, "") != null) {
	    	// replaceAll treats \" as a literal quote character, so a stored value "\"ARM\""
	    	// becomes ARM and "12\"3" becomes 123.
	    	String temp = settings.getString(TEXT_DATA_KEYpartial, "").replaceAll("\"", "");
	    	editor.putString(TEXT_DATA_KEYpartial, temp);
	    	// Each commit writes synchronously; the same editor is reused, and later puts add to
	    	// what it already holds.
	    	editor.commit();
	    	}
	    	if (settings.getString(TEXT_DATA_KEYunlock, "") != null) {
	    	String temp = settings.getString(TEXT_DATA_KEYunlock, "").replaceAll("\"", "");
	    	editor.putString(TEXT_DATA_KEYunlock, temp);
	    	editor.commit();
	    	}
	    	if (settings.getString(TEXT_DATA_KEYlock, "") != null) {
	    	String temp = settings.getString(TEXT_DATA_KEYlock, "").replaceAll("\"", "");
	    	editor.putString(TEXT_DATA_KEYlock, temp);
	    	editor.commit();
	    	}
	    	if (settings.getString(TEXT_DATA_KEYtelalarm, "") != null) {
	    	String temp = settings.getString(TEXT_DATA_KEYtelalarm, "").replaceAll("\"", "");
	    	editor.putString(TEXT_DATA_KEYtelalarm, temp);
	    	editor.commit();
	    	}
	    	if (settings.getString(TEXT_DATA_KEYl1, "") != null) {
		    	String temp = settings.getString(TEXT_DATA_KEYl1, "").replaceAll("\"", "");
		    	editor.putString(TEXT_DATA_KEYl1, temp);
		    	editor.commit();
	    	}
	    	if (settings.getString(TEXT_DATA_KEYl2, "") != null) {
		    	String temp = settings.getString(TEXT_DATA_KEYl2, "").replaceAll("\"", "");
		    	editor.putString(TEXT_DATA_KEYl2, temp);
		    	editor.commit();
	    	}
	    	if (settings.getString(TEXT_DATA_KEYl3, "") != null) {
		    	String temp = settings.getString(TEXT_DATA_KEYl3, "").replaceAll("\"", "");
		    	editor.putString(TEXT_DATA_KEYl3, temp);
		    	editor.commit();
	    	}
	    	if (settings.getString(TEXT_DATA_KEYl4, "") != null) {
		    	String temp = settings.getString(TEXT_DATA_KEYl4, "").replaceAll("\"", "");
		    	editor.putString(TEXT_DATA_KEYl4, temp);
		    	editor.commit();
	    	}
	    	if (settings.getString(TEXT_DATA_KEYl5, "") != null) {
		    	String temp = settings.getString(TEXT_DATA_KEYl5, "").replaceAll("\"", "");
		    	editor.putString(TEXT_DATA_KEYl5, temp);
		    	editor.commit();
	    	}
	    	if (settings.getString(TEXT_DATA_KEYl6, "") != null) {
		    	String temp = settings.getString(TEXT_DATA_KEYl6, "").replaceAll("\"", "");
		    	editor.putString(TEXT_DATA_KEYl6, temp);
		    	editor.commit();
	    	}
	    	if (settings.getString(TEXT_DATA_KEYl7, "") != null) {
		    	String temp = settings.getString(TEXT_DATA_KEYl7, "").replaceAll("\"", "");
		    	editor.putString(TEXT_DATA_KEYl7, temp);
		    	editor.commit();
	    	}
	    	if (settings.getString(TEXT_DATA_KEYl8, "") != null) {
		    	String temp = settings.getString(TEXT_DATA_KEYl8, "").replaceAll("\"", "");
		    	editor.putString(TEXT_DATA_KEYl8, temp);
		    	editor.commit();
	    	}
	    	if (settings.getString(TEXT_DATA_KEYl9, "") != null) {
		    	String temp = settings.getString(TEXT_DATA_KEYl9, "").replaceAll("\"", "");
		    	editor.putString(TEXT_DATA_KEYl9, temp);
		    	editor.commit();
	    	}
	    	if (settings.getString(TEXT_DATA_KEYl10, "") != null) {
		    	String temp = settings.getString(TEXT_DATA_KEYl10, "").replaceAll("\"", "");
		    	editor.putString(TEXT_DATA_KEYl10, temp);
		    	editor.commit();
	    	}
	    	if (settings.getString(TEXT_DATA_KEYs1, "") != null) {
		    	String temp = settings.getString(TEXT_DATA_KEYs1, "").replaceAll("\"", "");
		    	editor.putString(TEXT_DATA_KEYs1, temp);
		    	editor.commit();
	    	}
	    	if (settings.getString(TEXT_DATA_KEYs2, "") != null) {
		    	String temp = settings.getString(TEXT_DATA_KEYs2, "").replaceAll("\"", "");
		    	editor.putString(TEXT_DATA_KEYs2, temp);
		    	editor.commit();
	    	}
	    	if (settings.getString(TEXT_DATA_KEYs3, "") != null) {
		    	String temp = settings.getString(TEXT_DATA_KEYs3, "").replaceAll("\"", "");
		    	editor.putString(TEXT_DATA_KEYs3, temp);
		    	editor.commit();
	    	}
	    	if (settings.getString(TEXT_DATA_KEYs4, "") != null) {
		    	String temp = settings.getString(TEXT_DATA_KEYs4, "").replaceAll("\"", "");
		    	editor.putString(TEXT_DATA_KEYs4, temp);
		    	editor.commit();
	    	}
	    	if (settings.getString(TEXT_DATA_KEYs5, "") != null) {
		    	String temp = settings.getString(TEXT_DATA_KEYs5, "").replaceAll("\"", "");
		    	editor.putString(TEXT_DATA_KEYs5, temp);
		    	editor.commit();
	    	}
	    	if (settings.getString(TEXT_DATA_KEYs6, "") != null) {
		    	String temp = settings.getString(TEXT_DATA_KEYs6, "").replaceAll("\"", "");
		    	editor.putString(TEXT_DATA_KEYs6, temp);
		    	editor.commit();
	    	}
	    	if (settings.getString(TEXT_DATA_KEYs7, "") != null) {
		    	String temp = settings.getString(TEXT_DATA_KEYs7, "").replaceAll("\"", "");
		    	editor.putString(TEXT_DATA_KEYs7, temp);
		    	editor.commit();
	    	}
	    	if (settings.getString(TEXT_DATA_KEYs8, "") != null) {
		    	String temp = settings.getString(TEXT_DATA_KEYs8, "").replaceAll("\"", "");
		    	editor.putString(TEXT_DATA_KEYs8, temp);
		    	editor.commit();
	    	}
	    	if (settings.getString(TEXT_DATA_KEYs9, "") != null) {
		    	String temp = settings.getString(TEXT_DATA_KEYs9, "").replaceAll("\"", "");
		    	editor.putString(TEXT_DATA_KEYs9, temp);
		    	editor.commit();
	    	}
	    	if (settings.getString(TEXT_DATA_KEYs10, "") != null) {
		    	String temp = settings.getString(TEXT_DATA_KEYs10, "").replaceAll("\"", "");
		    	editor.putString(TEXT_DATA_KEYs10, temp);
		    	editor.commit();
	    	}
	    	if (settings.getString(TEXT_DATA_KEYt1, "") != null) {
		    	String temp = settings.getString(TEXT_DATA_KEYt1, "").replaceAll("\"", "");
		    	editor.putString(TEXT_DATA_KEYt1, temp);
		    	editor.commit();
	    	}
	    	if (settings.getString(TEXT_DATA_KEYt2, "") != null) {
		    	String temp = settings.getString(TEXT_DATA_KEYt2, "").replaceAll("\"", "");
		    	editor.putString(TEXT_DATA_KEYt2, temp);
		    	editor.commit();
	    	}
	    	if (settings.getString(TEXT_DATA_KEYt3, "") != null) {
		    	String temp = settings.getString(TEXT_DATA_KEYt3, "").replaceAll("\"", "");
		    	editor.putString(TEXT_DATA_KEYt3, temp);
		    	editor.commit();
	    	}
	    	if (settings.getString(TEXT_DATA_KEYt4, "") != null) {
		    	String temp = settings.getString(TEXT_DATA_KEYt4, "").replaceAll("\"", "");
		    	editor.putString(TEXT_DATA_KEYt4, temp);
		    	editor.commit();
	    	}
	    	if (settings.getString(TEXT_DATA_KEYt5, "") != null) {
		    	String temp = settings.getString(TEXT_DATA_KEYt5, "").replaceAll("\"", "");
		    	editor.putString(TEXT_DATA_KEYt5, temp);
		    	editor.commit();
	    	}
	    	if (settings.getString(TEXT_DATA_KEYt6, "") != null) {
		    	String temp = settings.getString(TEXT_DATA_KEYt6, "").replaceAll("\"", "");
		    	editor.putString(TEXT_DATA_KEYt6, temp);
		    	editor.commit();
	    	}
	    	if (settings.getString(TEXT_DATA_KEYt7, "") != null) {
		    	String temp = settings.getString(TEXT_DATA_KEYt7, "").replaceAll("\"", "");
		    	editor.putString(TEXT_DATA_KEYt7, temp);
		    	editor.commit();
	    	}
	    	if (settings.getString(TEXT_DATA_KEYt8, "") != null) {
		    	String temp = settings.getString(TEXT_DATA_KEYt8, "").replaceAll("\"", "");
		    	editor.putString(TEXT_DATA_KEYt8, temp);
		    	editor.commit();
	    	}
	    	if (settings.getString(TEXT_DATA_KEYt9, "") != null) {
		    	String temp = settings.getString(TEXT_DATA_KEYt9, "").replaceAll("\"", "");
		    	editor.putString(TEXT_DATA_KEYt9, temp);
		    	editor.commit();
	    	}
	    	if (settings.getString(TEXT_DATA_KEYt10, "") != null) {
		    	String temp = settings.getString(TEXT_DATA_KEYt10, "").replaceAll("\"", "");
		    	editor.putString(TEXT_DATA_KEYt10, temp);
		    	editor.commit();
	    	}
	    	// Setting "new" makes onCreate skip this method on later starts; "eula" is written at
	    	// the same time.
	    	editor.putString(TEXT_DATA_KEYnew, "true");
	    	editor.commit();
	    	editor.putString(TEXT_DATA_KEYeula, "true");
	    	editor.commit();
	    	AlertDialog.Builder alertDialog3 = new AlertDialog.Builder(this);
	    	// Not cancelable, so the dialog can only be closed with its Ok button.
	    	alertDialog3.setCancelable(false);
	    	alertDialog3.setTitle(R.string.app_name);
	    	alertDialog3.setMessage(R.string.conversion);
	    	alertDialog3.setIcon(R.drawable.ic_launcher);
	        alertDialog3.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
	        @Override
	        public void onClick(DialogInterface dialog, int which) {
	        dialog.dismiss();
	        }
	        });
	        alertDialog3.show();
		
		}
	 
    // ############################################################
    // ###                 Contruisce il DB                     ###
    // ############################################################
    public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * The helper that creates the dbsms table on first open and drops and recreates it when
     * DATABASE_VERSION increases.
     */
    private static final String DATABASE_NAME = "mydatabase.db";
    private static final int DATABASE_VERSION = 1;
    /**
     * Every column except _id is NOT NULL, so inserts with a null date, number or text fail;
     * AUTOINCREMENT ids start at 1 and grow, which the monitor stepping relies on.
     */
    private static final String DATABASE_CREATE = "create table dbsms "
    	+ "(_id integer primary key autoincrement, "
    	+ "data text not null, " + "number text not null, " + "sms text not null);";
     

   public DatabaseHelper(Context context) {
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
    
      }

   @Override
   public void onCreate(SQLiteDatabase db) {
    // Called once by SQLiteOpenHelper when the database file does not exist yet.
    db.execSQL(DATABASE_CREATE);
     
          }


   @Override
   public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // An upgrade discards all stored rows and rebuilds the empty table.
    db.execSQL("DROP TABLE IF EXISTS " + "dbsms");
    onCreate(db);
     
          }
     }

 // ############################################################
 // ###               Funzioni per il DB                     ###
 // ############################################################
 
 public class DbAdapter {
 
     /**
      * Column names shared with the readers in the activity, which look up column indexes by these
      * strings.
      */
     public static final String KEY_DATA = "data";
     public static final String KEY_NUMBER = "number";
     public static final String KEY_SMS = "sms";
     public static final String KEY_ID = "_id";
     
     private Context context;
     private SQLiteDatabase database;
     private DatabaseHelper dbHelper;
     private static final String DATABASE_TABLE = "dbsms";
     
     public DbAdapter(Context context) {
          this.context = context;
      }
     

  /**
   * Must be called before any query or write, since database is only set here; each call creates a
   * new helper and returns this so calls can be chained.
   */
  public DbAdapter open() throws SQLException {
    dbHelper = new DatabaseHelper(context);
  database = dbHelper.getWritableDatabase();
    return this;
     }  
  

   public void close() {
   // Closes the helper and with it the database; the activity's readers close the adapter before
   // the cursor.
   dbHelper.close();
     }

   private ContentValues createContentValues(String data, String number, String sms) {
  ContentValues values = new ContentValues();
  values.put(KEY_DATA, data);
  values.put(KEY_NUMBER, number);
  values.put(KEY_SMS, sms);
  return values;
     }

  public long createSms(String data, String number, String sms, View view1) {
   ContentValues initialValues = createContentValues(data, number, sms);
  // Returns the new row's _id; insertOrThrow raises SQLException instead of returning -1 when the
  // insert fails.
  return database.insertOrThrow(DATABASE_TABLE, null, initialValues);
     }

    public boolean updateSms(long setupID, String data, String number, String sms) {
   ContentValues updateValues = createContentValues(data, number, sms);
    // The id is concatenated into the WHERE clause, so for example id 4 gives "_id=4"; the result
    // is true only when at least one row changed.
    return database.update(DATABASE_TABLE, updateValues, KEY_ID + "=" + setupID, null) > 0;
     } 

   public boolean deleteSms(long ID) {
   // Deletes by id in the same way; true when a row was removed. AUTOINCREMENT does not reuse the
   // id, so later rows keep higher numbers.
   return database.delete(DATABASE_TABLE, KEY_ID + "=" + ID, null) > 0;
     }

  public Cursor fetchAllSms() {
  // Returns all four columns of every row with no filter or ordering clause; callers iterate it in
  // the order SQLite returns.
  return database.query(DATABASE_TABLE, new String[] { KEY_ID, KEY_DATA, KEY_NUMBER, KEY_SMS }, null, null, null, null, null);
     }
  
  public Cursor fetchSmsByFilter(String filter) {
  // A DISTINCT query matching any row whose text contains the filter; the argument is bound, so
  // "ON" becomes the pattern %ON%.
  Cursor mCursor = 
  database.query(true, DATABASE_TABLE, new String[] { KEY_ID, KEY_DATA, KEY_NUMBER, KEY_SMS },
  KEY_SMS + " like ?", new String[] { "%" + filter + "%" }, null, null, null,null); 
  return mCursor;

     }
  public void deletetable () {
	    // Drops and recreates the table with the same schema as DATABASE_CREATE, and the two
	    // strings must stay identical; dropping also removes the table's AUTOINCREMENT counter, so
	    // new ids start again at 1.
	    database.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
	    database.execSQL("create table dbsms "
	    	    	+ "(_id integer primary key autoincrement, "
	    	    	+ "data text not null, " + "number text not null, " + "sms text not null);");
  }
  
  
     }
 
 /**
  * An inner class, so onFinish can call the activity's settextview1 directly on the instance that
  * created it.
  */
 public class MYCountDownTimer extends CountDownTimer {
 public MYCountDownTimer(long startTime, long interval) {
	        super(startTime, interval);
	    }

	    @Override
	    public void onFinish() {
	     // Restores the normal display three seconds after the last timertasto: the selected row,
	     // the last received text, or the app name.
	     settextview1();
	    }

	    /**
	     * Left empty, so only the finish of the countdown has any effect.
	     */
	    @Override
	    public void onTick(long millisUntilFinished) {
	    }
	}
}
