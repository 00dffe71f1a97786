/*
 * Shows a settings form whose values live in the private SharedPreferences file "TinyDB" and
 * writes them back when the user saves. updatePreferencesData copies each stored string into its
 * widget, and savePreferencesData reads every widget back, removes spaces, hyphens, parentheses
 * and slashes from phone fields, commits, then reloads the form. Checkbox states are stored as the
 * strings "true" and "false". The form has fixed fields plus twenty numbered slots, and only slots
 * 1 and 2 have a checkbox that disables and empties their command field. A static flag, set by the
 * lifecycle callbacks and exposed through two static methods, tells other code whether this screen
 * exists.
 */
package valvadex.ai_newdroid75.iRemote_GSM_PRO;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Activity for the settings form; every load and save goes straight between widgets and the
 * preferences file, with no in-memory copy of the values.
 */
public class Setup extends Activity {
	
	/**
	 * Static, so one value is shared by every instance and readable without a reference to the
	 * activity; onCreate, onStart and onPause set it to true and only onDestroy or the static
	 * setter set it to false.
	 */
	private static boolean mainActivityIsOpen = false;
	/**
	 * Per-instance guard for onStart; false until the first onStart, so a newly created instance
	 * always starts false and loads the stored values again.
	 */
	private boolean started = false;

	
	// Constants
	private static final String MY_PREFERENCES = "TinyDB";
	/**
	 * Preference keys, one per widget, all in the file named by MY_PREFERENCES; checkbox keys hold
	 * the literal strings "true" or "false", and text keys hold the raw field text except the
	 * phone keys, which are stored normalized.
	 */
	private static final String TEXT_DATA_KEYcb1 = "CheckBox1";
	private static final String TEXT_DATA_KEYnotify = "notify";
	private static final String TEXT_DATA_KEYsmsinbox = "smsinbox";
	private static final String TEXT_DATA_KEYpssw = "password";
	private static final String TEXT_DATA_KEYpartial = "partial";
	private static final String TEXT_DATA_KEYunlock = "unlock";
	private static final String TEXT_DATA_KEYlock = "lock";
	private static final String TEXT_DATA_KEYtelalarm = "telalarm";
	/**
	 * Slot keys: lN pairs with editTextLableNa, sN with editTextCommandNa and tN with
	 * editTextTelNa, for N from 1 to 20; renaming a key string makes previously saved values
	 * unreachable, because loading falls back to an empty string.
	 */
	private static final String TEXT_DATA_KEYl1 = "l1";
	/**
	 * xN keys exist only for slots 1 and 2, the only slots with a checkbox (checkBoxCall1 and
	 * checkBoxCall2) whose state is saved and restored.
	 */
	private static final String TEXT_DATA_KEYx1 = "x1";
	private static final String TEXT_DATA_KEYs1 = "s1";
	private static final String TEXT_DATA_KEYt1 = "t1";
	private static final String TEXT_DATA_KEYl2 = "l2";
	private static final String TEXT_DATA_KEYx2 = "x2";
	private static final String TEXT_DATA_KEYs2 = "s2";
	private static final String TEXT_DATA_KEYt2 = "t2";
	private static final String TEXT_DATA_KEYl3 = "l3";
	private static final String TEXT_DATA_KEYs3 = "s3";
	private static final String TEXT_DATA_KEYt3 = "t3";
	private static final String TEXT_DATA_KEYl4 = "l4";
	private static final String TEXT_DATA_KEYs4 = "s4";
	private static final String TEXT_DATA_KEYt4 = "t4";
	private static final String TEXT_DATA_KEYl5 = "l5";
	private static final String TEXT_DATA_KEYs5 = "s5";
	private static final String TEXT_DATA_KEYt5 = "t5";
	private static final String TEXT_DATA_KEYl6 = "l6";
	private static final String TEXT_DATA_KEYs6 = "s6";
	private static final String TEXT_DATA_KEYt6 = "t6";
	private static final String TEXT_DATA_KEYl7 = "l7";
	private static final String TEXT_DATA_KEYs7 = "s7";
	private static final String TEXT_DATA_KEYt7 = "t7";
	private static final String TEXT_DATA_KEYl8 = "l8";
	private static final String TEXT_DATA_KEYs8 = "s8";
	private static final String TEXT_DATA_KEYt8 = "t8";
	private static final String TEXT_DATA_KEYl9 = "l9";
	private static final String TEXT_DATA_KEYs9 = "s9";
	private static final String TEXT_DATA_KEYt9 = "t9";
	private static final String TEXT_DATA_KEYl10 = "l10";
	private static final String TEXT_DATA_KEYs10 = "s10";
	private static final String TEXT_DATA_KEYt10 = "t10";
	private static final String TEXT_DATA_KEYl11 = "l11";
	private static final String TEXT_DATA_KEYs11 = "s11";
	private static final String TEXT_DATA_KEYt11 = "t11";
	private static final String TEXT_DATA_KEYl12 = "l12";
	private static final String TEXT_DATA_KEYs12 = "s12";
	private static final String TEXT_DATA_KEYt12 = "t12";
	private static final String TEXT_DATA_KEYl13 = "l13";
	private static final String TEXT_DATA_KEYs13 = "s13";
	private static final String TEXT_DATA_KEYt13 = "t13";
	private static final String TEXT_DATA_KEYl14 = "l14";	
	private static final String TEXT_DATA_KEYs14 = "s14";
	private static final String TEXT_DATA_KEYt14 = "t14";
	private static final String TEXT_DATA_KEYl15 = "l15";
	private static final String TEXT_DATA_KEYs15 = "s15";
	private static final String TEXT_DATA_KEYt15 = "t15";
	private static final String TEXT_DATA_KEYl16 = "l16";
	private static final String TEXT_DATA_KEYs16 = "s16";
	private static final String TEXT_DATA_KEYt16 = "t16";
	private static final String TEXT_DATA_KEYl17 = "l17";
	private static final String TEXT_DATA_KEYs17 = "s17";
	private static final String TEXT_DATA_KEYt17 = "t17";
	private static final String TEXT_DATA_KEYl18 = "l18";
	private static final String TEXT_DATA_KEYs18 = "s18";
	private static final String TEXT_DATA_KEYt18 = "t18";
	private static final String TEXT_DATA_KEYl19 = "l19";
	private static final String TEXT_DATA_KEYs19 = "s19";
	private static final String TEXT_DATA_KEYt19 = "t19";
	private static final String TEXT_DATA_KEYl20 = "l20";
	private static final String TEXT_DATA_KEYs20 = "s20";
	private static final String TEXT_DATA_KEYt20 = "t20";
	
	
	/* Called when the activity is first created. */ 
	@Override
	public void onCreate(Bundle savedInstanceState){
	// The layout must be inflated before updatePreferencesData runs, since that method looks up
	// every widget with findViewById and calls methods on the result at once.
	super.onCreate(savedInstanceState);
	this.setContentView(R.layout.activity_setup);
	
	// First load of the stored values into the fresh widgets; onStart loads them once more right
	// after this.
	updatePreferencesData();
	
	// Marks the screen as existing for callers of the static mainActivityIsOpen() getter.
	mainActivityIsOpen = true;
	}
	
	/**
	 * Only delegates; nothing is reloaded on resume, so values typed before a pause stay in the
	 * fields.
	 */
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		// Leaves the flag true while the activity is only paused, so a paused screen still reports
		// itself as open.
		mainActivityIsOpen = true;
		super.onPause();
	}

	@Override 
	protected void onDestroy() { 
	// onDestroy is the only lifecycle callback here that clears the shared flag.
	mainActivityIsOpen = false;
	super.onDestroy(); 
	}

	@Override 
	protected void onStart() {
	// Sets the flag again on every start, including restarts after the activity was stopped.
	mainActivityIsOpen = true;
	// Only the first start, right after onCreate, reloads the stored values, so unsaved edits
	// survive when the screen comes back after being stopped.
	if (!started) updatePreferencesData();
	// On the first start the values loaded in onCreate are read and written into the widgets a
	// second time; the result is the same stored data.
	started = true;
	super.onStart(); }	
	
	

	
	/**
	 * Adds the save, back and help items from the menu resource; returning true makes the menu
	 * displayable.
	 */
	@Override public boolean onCreateOptionsMenu(Menu menu) {
	        getMenuInflater().inflate(R.menu.activity_setup, menu);
			return true;
	}
		
	// Chiude la schermata con il backbutton del telefono

		public boolean onKeyDown(int keyCode, KeyEvent event) {
		    // The back key closes the screen without saving, so unsaved edits are dropped;
		    // returning true consumes the event, and any other key goes to the default handling.
		    if (keyCode == KeyEvent.KEYCODE_BACK) {
		    	finish();
		    	 // Called right after finish so the zoom-out animation replaces the default exit
		    	 // transition for this close.
		    	 overridePendingTransition(R.anim.zoom_outend,R.anim.zoom_outstart);
		        return true;
		    }
		    return super.onKeyDown(keyCode, event);
		}
		
	
		/**
		 * Save mirrors saveclick, back mirrors the back key, and help opens an external page while
		 * this screen stays open.
		 */
		@Override
		public boolean onOptionsItemSelected(MenuItem item)
		{
			switch (item.getItemId())
			{
				case R.id.menu_save:
				// The view argument is never read by savePreferencesData, so passing null is fine
				// here.
				savePreferencesData(null);					
				// The toast uses the application context, so it remains visible after finish
				// closes this screen.
				tToast(getString(R.string.saved));
				finish();
				overridePendingTransition(R.anim.zoom_outend,R.anim.zoom_outstart);
				break;
					
				case R.id.menu_back:
				finish();
				overridePendingTransition(R.anim.zoom_outend,R.anim.zoom_outstart);
				break;
					
				case R.id.menu_help:
				// The page address comes from a string resource, and ACTION_VIEW lets whatever app
				// handles that URI open it.
				Uri uri = Uri.parse(getString(R.string.urlguida));
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
				break;
			}
			// Returns true for every item, including ids that match no case, so the superclass is
			// never consulted.
			return true;
			
		}
		
		
		// Toast function
		private void tToast(String tMessage){
		// Shows a long toast with the given text; the application context keeps the toast
		// independent of this activity's lifetime.
		Context context = getApplicationContext();			// Ottieni context applicazioni correnti.
		CharSequence text = tMessage;
		int duration = Toast.LENGTH_LONG;					// text:Lungo
		Toast toast = Toast.makeText(context, text, duration);
		toast.show();
		}
		
	// Saveclick
		
	public void saveclick(View v){
	// Layout click handler with the same sequence as the save menu item: write everything, confirm
	// with a toast, then close with the zoom-out animation.
	savePreferencesData(v);
	tToast(getString(R.string.saved));
	finish(); 
	overridePendingTransition(R.anim.zoom_outend,R.anim.zoom_outstart);
	}
	
	// passclick
	
	public void passclick(View v){
		
		// Enables the password field only while its checkbox is ticked; the text is not cleared,
		// and savePreferencesData stores it whether or not the box is ticked.
		CheckBox cb=(CheckBox)findViewById(R.id.checkBoxPassword);
		if (cb.isChecked())
		 {
			findViewById(R.id.editPassword).setEnabled(true);	
		 } else  {
			findViewById(R.id.editPassword).setEnabled(false);
		 }
		
		}	
	
	// call1click
	
	public void call1click(View v){
		
		// Slot 1 call checkbox: ticking it disables and empties the command field and swaps its
		// hint; unticking restores the value last saved under s1, not what was typed before
		// ticking. Example: s1 holds "ABC", the user types "XYZ", ticks and then unticks, and the
		// field shows "ABC".
		CheckBox cb=(CheckBox)findViewById(R.id.checkBoxCall1);
		if (cb.isChecked())
		 {
			((EditText)findViewById(R.id.editTextCommand1a)).setHint(R.string.onlycall);
			findViewById(R.id.editTextCommand1a).setEnabled(false); 
			((EditText) findViewById(R.id.editTextCommand1a)).setText(""); 
		 } else  {
			  // Reads from the same private file that savePreferencesData writes, so this sees
			  // only saved values.
			  SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Activity.MODE_PRIVATE);
			((EditText)findViewById(R.id.editTextCommand1a)).setHint(R.string.command);
			findViewById(R.id.editTextCommand1a).setEnabled(true);
			 String textstored = settings.getString(TEXT_DATA_KEYs1, "");
		     EditText txtt = (EditText) findViewById(R.id.editTextCommand1a);
		     txtt.setText(textstored);	
		 }
		
		}
	
	// call2click
	
	public void call2click(View v){
		
		// Same behaviour as call1click for slot 2, restoring from key s2 when the box is unticked.
		CheckBox cb=(CheckBox)findViewById(R.id.checkBoxCall2);
		if (cb.isChecked())
		 {
		((EditText)findViewById(R.id.editTextCommand2a)).setHint(R.string.onlycall);
		findViewById(R.id.editTextCommand2a).setEnabled(false); 
		((EditText) findViewById(R.id.editTextCommand2a)).setText("");
		 } else  {
			 SharedPreferences settings = getSharedPreferences(MY_PREFERENCES, Activity.MODE_PRIVATE);
			((EditText)findViewById(R.id.editTextCommand2a)).setHint(R.string.command);
			findViewById(R.id.editTextCommand2a).setEnabled(true);
			 String textstored = settings.getString(TEXT_DATA_KEYs2, "");
		     EditText txtt = (EditText) findViewById(R.id.editTextCommand2a);
		     txtt.setText(textstored);	
		 }
		
		}

	// Save values of components

	public void savePreferencesData(View view){

	// Writes every widget through one Editor and commits after each put; each commit writes all
	// changes pending so far, so the file holds the full form after the last one. The view
	// parameter is never read, which lets the menu handler pass null.
	SharedPreferences settings = getSharedPreferences(MY_PREFERENCES,Activity.MODE_PRIVATE); 
	SharedPreferences.Editor editor = settings.edit();
	// Checkbox states become the strings "true" or "false", which updatePreferencesData compares
	// with "true".equals.
	CheckBox cb=(CheckBox)findViewById(R.id.checkBoxPassword);
	if (cb.isChecked())
	 {
	 editor.putString(TEXT_DATA_KEYcb1,"true");
	 editor.commit();

	 }
	 else
	 {
	 editor.putString(TEXT_DATA_KEYcb1,"false");
	 editor.commit();

	 }
	
	// Notify and smsinbox checkboxes use the same string encoding as the password box.
	cb=(CheckBox)findViewById(R.id.checkBoxNotify);
	if (cb.isChecked())
	 {
	 editor.putString(TEXT_DATA_KEYnotify,"true");
	 editor.commit();

	 }
	 else
	 {
	 editor.putString(TEXT_DATA_KEYnotify,"false");
	 editor.commit();

	 }
	
	cb=(CheckBox)findViewById(R.id.smsinbox);
	if (cb.isChecked())
	 {
	 editor.putString(TEXT_DATA_KEYsmsinbox,"true");
	 editor.commit();

	 }
	 else
	 {
	 editor.putString(TEXT_DATA_KEYsmsinbox,"false");
	 editor.commit();

	 }
	
	 // getText returns the field's current Editable; its toString is stored as is, with no
	 // trimming or validation.
	 EditText txtt = (EditText) findViewById(R.id.editPassword);
	 CharSequence chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYpssw,chars.toString());
	 editor.commit();

	 }
	 
	 // The three text fields after the password (partial, disarm, arm) are stored exactly as
	 // typed, including surrounding spaces.
	 txtt = (EditText) findViewById(R.id.editTextparz);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYpartial,chars.toString());
	 editor.commit();

	 }
	 txtt = (EditText) findViewById(R.id.editTextdisarm);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYunlock,chars.toString());
	 editor.commit();

	 }	 
	 txtt = (EditText) findViewById(R.id.editTextarm);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYlock,chars.toString());
	 editor.commit();

	 }	 
     txtt = (EditText) findViewById(R.id.editTexttel);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 // Phone numbers are stored with spaces, hyphens, parentheses and slashes removed; parentheses
	 // are escaped because replaceAll takes a regex. Example: "+39 (02) 123-45/67" becomes
	 // "+39021234567", and characters such as dots or letters are kept.
	 editor.putString(TEXT_DATA_KEYtelalarm,chars.toString().replaceAll(" ", "").replaceAll("-", "").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll("\\/", ""));
	 editor.commit();

	 }	 
	 
	 // Slot 1 is saved as label, call checkbox, command and phone; slots 3 to 20 have no checkbox.
	 txtt = (EditText) findViewById(R.id.editTextLable1a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYl1,chars.toString());
	 editor.commit();

	 }	
	 // The call checkbox state goes to key x1, which updatePreferencesData reads to decide whether
	 // the command field is loaded or emptied.
	 cb=(CheckBox)findViewById(R.id.checkBoxCall1);
	 if (cb.isChecked())
	 {
	 editor.putString(TEXT_DATA_KEYx1,"true");
	 editor.commit();

	 }
	 else
	 {
	 editor.putString(TEXT_DATA_KEYx1,"false");
	 editor.commit();

	 }
	 
	 
	 // While the call box is ticked this field has been emptied, so s1 is overwritten with an
	 // empty string; unticking later restores that empty value, not the earlier command.
	 txtt = (EditText) findViewById(R.id.editTextCommand1a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYs1,chars.toString());
	 editor.commit();

	 }	
	 txtt = (EditText) findViewById(R.id.editTextTel1a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 // Same phone normalization as the alarm number, for slot 1.
	 editor.putString(TEXT_DATA_KEYt1,chars.toString().replaceAll(" ", "").replaceAll("-", "").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll("\\/", ""));
	 editor.commit();

	 }	
	 txtt = (EditText) findViewById(R.id.editTextLable2a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYl2,chars.toString());
	 editor.commit();

	 }	
	 // Slot 2 follows the slot 1 pattern, with x2 and s2 behaving like x1 and s1.
	 cb=(CheckBox)findViewById(R.id.checkBoxCall2);
	 if (cb.isChecked())
	 {
	 editor.putString(TEXT_DATA_KEYx2,"true");
	 editor.commit();

	 }
	 else
	 {
	 editor.putString(TEXT_DATA_KEYx2,"false");
	 editor.commit();

	 }
	 txtt = (EditText) findViewById(R.id.editTextCommand2a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYs2,chars.toString());
	 editor.commit();

	 }
	 
	 txtt = (EditText) findViewById(R.id.editTextTel2a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYt2,chars.toString().replaceAll(" ", "").replaceAll("-", "").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll("\\/", ""));
	 editor.commit();

	 }	 
	 // Slots 3 to 20 each save three values in the same order: label and command raw, phone
	 // normalized.
	 txtt = (EditText) findViewById(R.id.editTextLable3a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYl3,chars.toString());
	 editor.commit();

	 }
	 
	 txtt = (EditText) findViewById(R.id.editTextCommand3a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYs3,chars.toString());
	 editor.commit();

	 }
	 
	 txtt = (EditText) findViewById(R.id.editTextTel3a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYt3,chars.toString().replaceAll(" ", "").replaceAll("-", "").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll("\\/", ""));
	 editor.commit();

	 }		 
	 
	 txtt = (EditText) findViewById(R.id.editTextLable4a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYl4,chars.toString());
	 editor.commit();

	 }
	 
	 txtt = (EditText) findViewById(R.id.editTextCommand4a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYs4,chars.toString());
	 editor.commit();

	 }
	 
	 txtt = (EditText) findViewById(R.id.editTextTel4a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYt4,chars.toString().replaceAll(" ", "").replaceAll("-", "").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll("\\/", ""));
	 editor.commit();

	 }	
	 
	 txtt = (EditText) findViewById(R.id.editTextLable5a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYl5,chars.toString());
	 editor.commit();

	 }
	 
	 txtt = (EditText) findViewById(R.id.editTextCommand5a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYs5,chars.toString());
	 editor.commit();

	 }
	 
	 txtt = (EditText) findViewById(R.id.editTextTel5a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYt5,chars.toString().replaceAll(" ", "").replaceAll("-", "").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll("\\/", ""));
	 editor.commit();

	 }	
	 
	 txtt = (EditText) findViewById(R.id.editTextLable6a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYl6,chars.toString());
	 editor.commit();

	 }
	 
	 txtt = (EditText) findViewById(R.id.editTextCommand6a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYs6,chars.toString());
	 editor.commit();

	 }
	 
	 txtt = (EditText) findViewById(R.id.editTextTel6a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYt6,chars.toString().replaceAll(" ", "").replaceAll("-", "").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll("\\/", ""));
	 editor.commit();

	 }	
	 
	 txtt = (EditText) findViewById(R.id.editTextLable7a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYl7,chars.toString());
	 editor.commit();

	 }
	 txtt = (EditText) findViewById(R.id.editTextCommand7a);
	 chars = txtt.getText();
	 // Each slot block looks up its widgets by id, so a slot whose widget is absent from the
	 // layout would fail at the getText call.
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYs7,chars.toString());
	 editor.commit();

	 }
	 
	 txtt = (EditText) findViewById(R.id.editTextTel7a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYt7,chars.toString().replaceAll(" ", "").replaceAll("-", "").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll("\\/", ""));
	 editor.commit();

	 }	
	 
	 txtt = (EditText) findViewById(R.id.editTextLable8a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYl8,chars.toString());
	 editor.commit();

	 }
	 txtt = (EditText) findViewById(R.id.editTextCommand8a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYs8,chars.toString());
	 editor.commit();

	 }
	 
	 txtt = (EditText) findViewById(R.id.editTextTel8a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYt8,chars.toString().replaceAll(" ", "").replaceAll("-", "").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll("\\/", ""));
	 editor.commit();

	 }	
	 
	 txtt = (EditText) findViewById(R.id.editTextLable9a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYl9,chars.toString());
	 editor.commit();

	 }
	 
	 txtt = (EditText) findViewById(R.id.editTextCommand9a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYs9,chars.toString());
	 editor.commit();

	 }
	 
	 txtt = (EditText) findViewById(R.id.editTextTel9a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYt9,chars.toString().replaceAll(" ", "").replaceAll("-", "").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll("\\/", ""));
	 editor.commit();

	 }	
	 
	 txtt = (EditText) findViewById(R.id.editTextLable10a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYl10,chars.toString());
	 editor.commit();

	 }
	 
	 txtt = (EditText) findViewById(R.id.editTextCommand10a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYs10,chars.toString());
	 editor.commit();

	 }
	 
	 txtt = (EditText) findViewById(R.id.editTextTel10a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYt10,chars.toString().replaceAll(" ", "").replaceAll("-", "").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll("\\/", ""));
	 editor.commit();

	 }	 
	 
	 txtt = (EditText) findViewById(R.id.editTextLable11a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYl11,chars.toString());
	 editor.commit();

	 }
	 
	 txtt = (EditText) findViewById(R.id.editTextCommand11a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYs11,chars.toString());
	 editor.commit();

	 }
	 
	 txtt = (EditText) findViewById(R.id.editTextTel11a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYt11,chars.toString().replaceAll(" ", "").replaceAll("-", "").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll("\\/", ""));
	 editor.commit();

	 }	 
	 
	 txtt = (EditText) findViewById(R.id.editTextLable12a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYl12,chars.toString());
	 editor.commit();

	 }
	 
	 txtt = (EditText) findViewById(R.id.editTextCommand12a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYs12,chars.toString());
	 editor.commit();

	 }
	 
	 txtt = (EditText) findViewById(R.id.editTextTel12a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYt12,chars.toString().replaceAll(" ", "").replaceAll("-", "").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll("\\/", ""));
	 editor.commit();

	 }	 
	 
	 txtt = (EditText) findViewById(R.id.editTextLable13a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYl13,chars.toString());
	 editor.commit();

	 }
	 
	 txtt = (EditText) findViewById(R.id.editTextCommand13a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYs13,chars.toString());
	 editor.commit();

	 }
	 
	 txtt = (EditText) findViewById(R.id.editTextTel13a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYt13,chars.toString().replaceAll(" ", "").replaceAll("-", "").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll("\\/", ""));
	 editor.commit();

	 }
	 
	 txtt = (EditText) findViewById(R.id.editTextLable14a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYl14,chars.toString());
	 editor.commit();

	 }
	 
	 txtt = (EditText) findViewById(R.id.editTextCommand14a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYs14,chars.toString());
	 editor.commit();

	 }
	 
	 txtt = (EditText) findViewById(R.id.editTextTel14a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYt14,chars.toString().replaceAll(" ", "").replaceAll("-", "").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll("\\/", ""));
	 editor.commit();

	 }	 
	 
	 txtt = (EditText) findViewById(R.id.editTextLable15a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYl15,chars.toString());
	 editor.commit();

	 }
	 
	 txtt = (EditText) findViewById(R.id.editTextCommand15a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYs15,chars.toString());
	 editor.commit();

	 }
	 
	 txtt = (EditText) findViewById(R.id.editTextTel15a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYt15,chars.toString().replaceAll(" ", "").replaceAll("-", "").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll("\\/", ""));
	 editor.commit();

	 }	 

	 txtt = (EditText) findViewById(R.id.editTextLable16a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYl16,chars.toString());
	 editor.commit();

	 }
	 
	 txtt = (EditText) findViewById(R.id.editTextCommand16a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYs16,chars.toString());
	 editor.commit();

	 }
	 
	 txtt = (EditText) findViewById(R.id.editTextTel16a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYt16,chars.toString().replaceAll(" ", "").replaceAll("-", "").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll("\\/", ""));
	 editor.commit();

	 }	 
	 
	 txtt = (EditText) findViewById(R.id.editTextLable17a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYl17,chars.toString());
	 editor.commit();

	 }
	 
	 txtt = (EditText) findViewById(R.id.editTextCommand17a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYs17,chars.toString());
	 editor.commit();

	 }
	 
	 txtt = (EditText) findViewById(R.id.editTextTel17a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYt17,chars.toString().replaceAll(" ", "").replaceAll("-", "").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll("\\/", ""));
	 editor.commit();

	 }	 

	 txtt = (EditText) findViewById(R.id.editTextLable18a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYl18,chars.toString());
	 editor.commit();

	 }
	 
	 txtt = (EditText) findViewById(R.id.editTextCommand18a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYs18,chars.toString());
	 editor.commit();

	 }
	 
	 txtt = (EditText) findViewById(R.id.editTextTel18a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYt18,chars.toString().replaceAll(" ", "").replaceAll("-", "").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll("\\/", ""));
	 editor.commit();

	 }	 
	 
	 txtt = (EditText) findViewById(R.id.editTextLable19a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYl19,chars.toString());
	 editor.commit();

	 }
	 
	 txtt = (EditText) findViewById(R.id.editTextCommand19a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYs19,chars.toString());
	 editor.commit();

	 }
	 
	 txtt = (EditText) findViewById(R.id.editTextTel19a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYt19,chars.toString().replaceAll(" ", "").replaceAll("-", "").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll("\\/", ""));
	 editor.commit();

	 }	  

	 txtt = (EditText) findViewById(R.id.editTextLable20a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYl20,chars.toString());
	 editor.commit();

	 }
	 
	 txtt = (EditText) findViewById(R.id.editTextCommand20a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYs20,chars.toString());
	 editor.commit();

	 }
	 
	 txtt = (EditText) findViewById(R.id.editTextTel20a);
	 chars = txtt.getText();
	 if (chars != null)
	 {
	 editor.putString(TEXT_DATA_KEYt20,chars.toString().replaceAll(" ", "").replaceAll("-", "").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll("\\/", ""));
	 editor.commit();

	 }
	 // Reloads the form from what was just committed, so phone fields show their normalized form
	 // (for example "123 456" becomes "123456") and the slot 1 and 2 command fields match their
	 // checkboxes.
	 updatePreferencesData();
}
	

	// Load saved values into components
	private void updatePreferencesData(){
	 // Copies every stored value into its widget, using an empty string as the default, so keys
	 // never saved give empty fields and unticked boxes. It must run after setContentView, and it
	 // overwrites anything typed that has not been saved.
	 SharedPreferences settings = getSharedPreferences(MY_PREFERENCES,Activity.MODE_PRIVATE); 
	  	 
		String textstored = settings.getString(TEXT_DATA_KEYcb1, "");
		CheckBox cb=(CheckBox)findViewById(R.id.checkBoxPassword);
	    // Only the exact string "true" ticks the box; the default "" and any other value untick
	    // it.
	    if ("true".equals(textstored))
			    {   
	    	 	cb.setChecked(true);
				// Password field enablement follows the checkbox here, by the same rule that
				// passclick applies on clicks.
				findViewById(R.id.editPassword).setEnabled(true);
			    } else {
			    cb.setChecked(false);
			    findViewById(R.id.editPassword).setEnabled(false);	
				}	
	    
	    // Notify and smsinbox only restore the checkbox; no other widget depends on them here.
	    textstored = settings.getString(TEXT_DATA_KEYnotify, "");
		cb=(CheckBox)findViewById(R.id.checkBoxNotify);
	    if ("true".equals(textstored))
			    {   
	    	 	cb.setChecked(true);
			    } else {
			    cb.setChecked(false);
				}	
	    
	    textstored = settings.getString(TEXT_DATA_KEYsmsinbox, "");
		cb=(CheckBox)findViewById(R.id.smsinbox);
	    if ("true".equals(textstored))
			    {   
	    	 	cb.setChecked(true);
			    } else {
			    cb.setChecked(false);
				}
		
		// The password is loaded into the field even when the field is disabled.
		textstored = settings.getString(TEXT_DATA_KEYpssw, "");
	    EditText txt = (EditText) findViewById(R.id.editPassword);
	    txt.setText(textstored);
	    
	    textstored = settings.getString(TEXT_DATA_KEYpartial, "");
	    txt = (EditText) findViewById(R.id.editTextparz);
	    txt.setText(textstored);
		textstored = settings.getString(TEXT_DATA_KEYunlock, "");
	    txt = (EditText) findViewById(R.id.editTextdisarm);
	    txt.setText(textstored);
		textstored = settings.getString(TEXT_DATA_KEYlock, "");
	    txt = (EditText) findViewById(R.id.editTextarm);
	    txt.setText(textstored);
		// Phone numbers come back exactly as stored, already stripped when they were saved.
		textstored = settings.getString(TEXT_DATA_KEYtelalarm, "");
	    txt = (EditText) findViewById(R.id.editTexttel);
	    txt.setText(textstored);
		textstored = settings.getString(TEXT_DATA_KEYl1, "");
	    txt = (EditText) findViewById(R.id.editTextLable1a);
	    txt.setText(textstored);
	    
	    // Restores slot 1 the same way call1click reacts to a click: when x1 is "true" the command
	    // field is emptied and disabled and s1 is not read.
	    textstored = settings.getString(TEXT_DATA_KEYx1, ""); 
	    cb=(CheckBox)findViewById(R.id.checkBoxCall1);
	    if ("true".equals(textstored))
			    {
	    	 	 
	    	 	cb.setChecked(true);
	    	 	((EditText)findViewById(R.id.editTextCommand1a)).setHint(R.string.onlycall);
	    	 	findViewById(R.id.editTextCommand1a).setEnabled(false);
	    	 	txt = (EditText) findViewById(R.id.editTextCommand1a);
	    	 	txt.setText("");
			    } else {
			    cb.setChecked(false);
			    ((EditText)findViewById(R.id.editTextCommand1a)).setHint(R.string.command);
			    findViewById(R.id.editTextCommand1a).setEnabled(true);
			    // s1 is read only on the unticked branch, which keeps the field and the checkbox
			    // state consistent after a reload.
			    textstored = settings.getString(TEXT_DATA_KEYs1, "");
			    txt = (EditText) findViewById(R.id.editTextCommand1a);
			    txt.setText(textstored);
			    
				}	    
	    
		textstored = settings.getString(TEXT_DATA_KEYt1, "");
	    txt = (EditText) findViewById(R.id.editTextTel1a);
	    txt.setText(textstored);
		textstored = settings.getString(TEXT_DATA_KEYl2, "");
	    txt = (EditText) findViewById(R.id.editTextLable2a);
	    txt.setText(textstored);
	    // Slot 2 restore, matching call2click, driven by x2 and s2.
	    textstored = settings.getString(TEXT_DATA_KEYx2, ""); 
	    cb=(CheckBox)findViewById(R.id.checkBoxCall2);
	    if ("true".equals(textstored))
			    {
	    	 	 
	    	 	cb.setChecked(true);
	    	 	((EditText)findViewById(R.id.editTextCommand2a)).setHint(R.string.onlycall);
	    	 	findViewById(R.id.editTextCommand2a).setEnabled(false);
	    	 	txt = (EditText) findViewById(R.id.editTextCommand2a);
	    	 	txt.setText("");
			    } else {
			    cb.setChecked(false);
			    ((EditText)findViewById(R.id.editTextCommand2a)).setHint(R.string.command);
			    findViewById(R.id.editTextCommand2a).setEnabled(true);
			    textstored = settings.getString(TEXT_DATA_KEYs2, "");
			    txt = (EditText) findViewById(R.id.editTextCommand2a);
			    txt.setText(textstored);
			    
				}	        
		textstored = settings.getString(TEXT_DATA_KEYt2, "");
	    txt = (EditText) findViewById(R.id.editTextTel2a);
	    txt.setText(textstored);	
		// From slot 3 on, each slot copies label, command and phone into enabled fields, with no
		// checkbox to consult.
		textstored = settings.getString(TEXT_DATA_KEYl3, "");
	    txt = (EditText) findViewById(R.id.editTextLable3a);
	    txt.setText(textstored);	
		textstored = settings.getString(TEXT_DATA_KEYs3, "");
	    txt = (EditText) findViewById(R.id.editTextCommand3a);
	    txt.setText(textstored);	
	    
		textstored = settings.getString(TEXT_DATA_KEYt3, "");
	    txt = (EditText) findViewById(R.id.editTextTel3a);
	    txt.setText(textstored);	
		textstored = settings.getString(TEXT_DATA_KEYl4, "");
	    txt = (EditText) findViewById(R.id.editTextLable4a);
	    txt.setText(textstored);	
		textstored = settings.getString(TEXT_DATA_KEYs4, "");
	    txt = (EditText) findViewById(R.id.editTextCommand4a);
	    txt.setText(textstored);		
	    
		textstored = settings.getString(TEXT_DATA_KEYt4, "");
	    txt = (EditText) findViewById(R.id.editTextTel4a);
	    txt.setText(textstored);	
		textstored = settings.getString(TEXT_DATA_KEYl5, "");
	    txt = (EditText) findViewById(R.id.editTextLable5a);
	    txt.setText(textstored);	
		textstored = settings.getString(TEXT_DATA_KEYs5, "");
	    txt = (EditText) findViewById(R.id.editTextCommand5a);
	    txt.setText(textstored);	
	    
		textstored = settings.getString(TEXT_DATA_KEYt5, "");
	    txt = (EditText) findViewById(R.id.editTextTel5a);
	    txt.setText(textstored);	
		textstored = settings.getString(TEXT_DATA_KEYl6, "");
	    txt = (EditText) findViewById(R.id.editTextLable6a);
	    txt.setText(textstored);	
		textstored = settings.getString(TEXT_DATA_KEYs6, "");
	    txt = (EditText) findViewById(R.id.editTextCommand6a);
	    txt.setText(textstored);	
	    
		textstored = settings.getString(TEXT_DATA_KEYt6, "");
	    txt = (EditText) findViewById(R.id.editTextTel6a);
	    txt.setText(textstored);	
		textstored = settings.getString(TEXT_DATA_KEYl7, "");
	    txt = (EditText) findViewById(R.id.editTextLable7a);
	    txt.setText(textstored);	
		textstored = settings.getString(TEXT_DATA_KEYs7, "");
	    txt = (EditText) findViewById(R.id.editTextCommand7a);
	    txt.setText(textstored);	
	    
		textstored = settings.getString(TEXT_DATA_KEYt7, "");
	    txt = (EditText) findViewById(R.id.editTextTel7a);
	    txt.setText(textstored);	
		textstored = settings.getString(TEXT_DATA_KEYl8, "");
	    txt = (EditText) findViewById(R.id.editTextLable8a);
	    txt.setText(textstored);	
		textstored = settings.getString(TEXT_DATA_KEYs8, "");
	    txt = (EditText) findViewById(R.id.editTextCommand8a);
	    txt.setText(textstored);	  
	    
		textstored = settings.getString(TEXT_DATA_KEYt8, "");
	    txt = (EditText) findViewById(R.id.editTextTel8a);
	    txt.setText(textstored);	
		textstored = settings.getString(TEXT_DATA_KEYl9, "");
	    txt = (EditText) findViewById(R.id.editTextLable9a);
	    txt.setText(textstored);	
		textstored = settings.getString(TEXT_DATA_KEYs9, "");
	    txt = (EditText) findViewById(R.id.editTextCommand9a);
	    txt.setText(textstored);	  
	    
		textstored = settings.getString(TEXT_DATA_KEYt9, "");
	    txt = (EditText) findViewById(R.id.editTextTel9a);
	    txt.setText(textstored);	
		textstored = settings.getString(TEXT_DATA_KEYl10, "");
	    txt = (EditText) findViewById(R.id.editTextLable10a);
	    txt.setText(textstored);	
		textstored = settings.getString(TEXT_DATA_KEYs10, "");
	    txt = (EditText) findViewById(R.id.editTextCommand10a);
	    txt.setText(textstored);	  
	    
		textstored = settings.getString(TEXT_DATA_KEYt10, "");
	    txt = (EditText) findViewById(R.id.editTextTel10a);
	    txt.setText(textstored);	
		textstored = settings.getString(TEXT_DATA_KEYl11, "");
	    txt = (EditText) findViewById(R.id.editTextLable11a);
	    txt.setText(textstored);	
		textstored = settings.getString(TEXT_DATA_KEYs11, "");
	    txt = (EditText) findViewById(R.id.editTextCommand11a);
	    txt.setText(textstored);	  
	    
		textstored = settings.getString(TEXT_DATA_KEYt11, "");
	    txt = (EditText) findViewById(R.id.editTextTel11a);
	    txt.setText(textstored);	
		textstored = settings.getString(TEXT_DATA_KEYl12, "");
	    txt = (EditText) findViewById(R.id.editTextLable12a);
	    txt.setText(textstored);	
		textstored = settings.getString(TEXT_DATA_KEYs12, "");
	    txt = (EditText) findViewById(R.id.editTextCommand12a);
	    txt.setText(textstored);	  
	    
		textstored = settings.getString(TEXT_DATA_KEYt12, "");
	    txt = (EditText) findViewById(R.id.editTextTel12a);
	    txt.setText(textstored);
		textstored = settings.getString(TEXT_DATA_KEYl13, "");
	    txt = (EditText) findViewById(R.id.editTextLable13a);
	    txt.setText(textstored);	
		textstored = settings.getString(TEXT_DATA_KEYs13, "");
	    txt = (EditText) findViewById(R.id.editTextCommand13a);
	    txt.setText(textstored);	  
	    
		textstored = settings.getString(TEXT_DATA_KEYt13, "");
	    txt = (EditText) findViewById(R.id.editTextTel13a);
	    txt.setText(textstored);
		textstored = settings.getString(TEXT_DATA_KEYl14, "");
	    txt = (EditText) findViewById(R.id.editTextLable14a);
	    txt.setText(textstored);	
		textstored = settings.getString(TEXT_DATA_KEYs14, "");
	    txt = (EditText) findViewById(R.id.editTextCommand14a);
	    txt.setText(textstored);	  
	    
		textstored = settings.getString(TEXT_DATA_KEYt14, "");
	    txt = (EditText) findViewById(R.id.editTextTel14a);
	    txt.setText(textstored);
		textstored = settings.getString(TEXT_DATA_KEYl15, "");
	    txt = (EditText) findViewById(R.id.editTextLable15a);
	    txt.setText(textstored);	
		textstored = settings.getString(TEXT_DATA_KEYs15, "");
	    txt = (EditText) findViewById(R.id.editTextCommand15a);
	    txt.setText(textstored);	  
	    
		textstored = settings.getString(TEXT_DATA_KEYt15, "");
	    txt = (EditText) findViewById(R.id.editTextTel15a);
	    txt.setText(textstored);
		textstored = settings.getString(TEXT_DATA_KEYl16, "");
	    txt = (EditText) findViewById(R.id.editTextLable16a);
	    txt.setText(textstored);	
		textstored = settings.getString(TEXT_DATA_KEYs16, "");
	    txt = (EditText) findViewById(R.id.editTextCommand16a);
	    txt.setText(textstored);	  
	    
		textstored = settings.getString(TEXT_DATA_KEYt16, "");
	    txt = (EditText) findViewById(R.id.editTextTel16a);
	    txt.setText(textstored);
		textstored = settings.getString(TEXT_DATA_KEYl17, "");
	    txt = (EditText) findViewById(R.id.editTextLable17a);
	    txt.setText(textstored);	
		textstored = settings.getString(TEXT_DATA_KEYs17, "");
	    txt = (EditText) findViewById(R.id.editTextCommand17a);
	    txt.setText(textstored);	  
	    
		textstored = settings.getString(TEXT_DATA_KEYt17, "");
	    txt = (EditText) findViewById(R.id.editTextTel17a);
	    txt.setText(textstored);
		textstored = settings.getString(TEXT_DATA_KEYl18, "");
	    txt = (EditText) findViewById(R.id.editTextLable18a);
	    txt.setText(textstored);	
		textstored = settings.getString(TEXT_DATA_KEYs18, "");
	    txt = (EditText) findViewById(R.id.editTextCommand18a);
	    txt.setText(textstored);	  
	    
		textstored = settings.getString(TEXT_DATA_KEYt18, "");
	    txt = (EditText) findViewById(R.id.editTextTel18a);
	    txt.setText(textstored);
		textstored = settings.getString(TEXT_DATA_KEYl19, "");
	    txt = (EditText) findViewById(R.id.editTextLable19a);
	    txt.setText(textstored);	
		textstored = settings.getString(TEXT_DATA_KEYs19, "");
	    txt = (EditText) findViewById(R.id.editTextCommand19a);
	    txt.setText(textstored);	  
	    
		textstored = settings.getString(TEXT_DATA_KEYt19, "");
	    txt = (EditText) findViewById(R.id.editTextTel19a);
	    txt.setText(textstored);
		textstored = settings.getString(TEXT_DATA_KEYl20, "");
	    txt = (EditText) findViewById(R.id.editTextLable20a);
	    txt.setText(textstored);	
		textstored = settings.getString(TEXT_DATA_KEYs20, "");
	    txt = (EditText) findViewById(R.id.editTextCommand20a);
	    txt.setText(textstored);	  
	    
		// Last slot; slot numbers run from 1 to 20 with no gaps in either the load or the save
		// sequence.
		textstored = settings.getString(TEXT_DATA_KEYt20, "");
	    txt = (EditText) findViewById(R.id.editTextTel20a);
	    txt.setText(textstored);	
}

	  /**
	   * Static getter for the shared flag; it can be called whether or not an instance of this
	   * activity exists.
	   */
	  public static boolean mainActivityIsOpen() {
		    return mainActivityIsOpen;
		  }
	  
	  /**
	   * Static setter that overloads the getter by parameter; a later onCreate, onStart, onPause
	   * or onDestroy of this class sets the flag again.
	   */
	  public static void mainActivityIsOpen(boolean isOpen) {
		    mainActivityIsOpen = isOpen;
		  }


}
