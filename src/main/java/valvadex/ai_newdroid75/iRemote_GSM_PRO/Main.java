/*
 * Acts as the launch screen and reads all its settings from the "TinyDB" preferences. If the
 * stored password comes from an older format, every double quote is stripped from it first. With
 * the password option off, the password widgets are hidden, the EULA dialog is shown once, and a
 * one-second timer then opens Mainapp. With the option on, the screen waits for okpassclick to
 * check the entered password. A static open flag is set in onCreate and cleared in onDestroy so
 * Notifica can check it.
 */
package valvadex.ai_newdroid75.iRemote_GSM_PRO;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public class Main extends Activity{
	IntentFilter intentFilter; 

	private static final String MY_PREFERENCES = "TinyDB";
	private static final String TEXT_DATA_KEYnew = "new";
	private static final String TEXT_DATA_KEYcb1 = "CheckBox1";
	private static final String TEXT_DATA_KEYpassw = "password";
	private static final String TEXT_DATA_KEYeula = "eula";

	/**
	 * Static so it can be read without an instance of this activity, which is how Notifica decides
	 * whether to offer its Open button.
	 */
	private static boolean mainActivityIsOpen = false;
	/**
	 * Null until timer() runs; kept so onDestroy can cancel a launch that is still pending.
	 */
	private CountDownTimer countDownTimer;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Get Preferences
		SharedPreferences prefs = getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE);
		setContentView(R.layout.activity_main);
		mainActivityIsOpen = true;
		// se vecchia versione converti password
		if (!"".equals(prefs.getString(TEXT_DATA_KEYcb1, ""))) {
			String checked = prefs.getString(TEXT_DATA_KEYnew, "");
			if ("true".equals(checked)){
				// niente da fare
			}
			else {
				if (prefs.getString(TEXT_DATA_KEYpassw, "") != null) {
					SharedPreferences.Editor editor = prefs.edit();
					editor.putString(TEXT_DATA_KEYpassw, prefs.getString(TEXT_DATA_KEYpassw, "").replaceAll("\"", ""));
					// commit writes synchronously, so the converted password is already stored
					// when okpassclick reads it.
					editor.commit(); // Very important
				}
			}
		}

		// se non usa la password
		if (!"true".equals(prefs.getString(TEXT_DATA_KEYcb1, ""))) {
			findViewById(R.id.password).setVisibility(View.INVISIBLE);
			findViewById(R.id.buttonokpass).setVisibility(View.GONE);
			findViewById(R.id.spazio).setVisibility(View.GONE);
			findViewById(R.id.imageView1).setVisibility(View.GONE);
			// Check if we need to display our Eula
			if ("true".equals(prefs.getString(TEXT_DATA_KEYeula, ""))) {
				timer();
			} else {
				eula();
			}

		}
	}
	@Override
	protected void onDestroy() {
		mainActivityIsOpen = false;
		if (countDownTimer != null) countDownTimer.cancel();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed, but the activity only closes when the password option is on, so
		// the no-password flow cannot be cut short by back.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			// Get Preferences
			SharedPreferences prefs = getSharedPreferences(MY_PREFERENCES,
					MODE_PRIVATE);
			if ("true".equals(prefs.getString(TEXT_DATA_KEYcb1, ""))) {
				//chiudo la classe
				finish();
				overridePendingTransition(R.anim.zoom_inend,R.anim.zoom_instart);
			}
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}

	public void okpassclick(View v) {
		// allora ok controlla la password
		// Get Preferences
		SharedPreferences prefs = getSharedPreferences(MY_PREFERENCES,
				MODE_PRIVATE);
		EditText pw;
		pw = (EditText) findViewById(R.id.password);
		CharSequence pwd = pw.getText().toString();
		// Exact, case-sensitive match against the stored password; an empty entry matches when
		// nothing is stored. A wrong entry shows a toast and closes the screen, so another attempt
		// means opening the app again.
		if (pwd.equals(prefs.getString(TEXT_DATA_KEYpassw, ""))) {
			// se giusta  
			final Intent i = new Intent(Main.this, Mainapp.class);
			startActivity(i);
			overridePendingTransition(R.anim.zoom_inend,R.anim.zoom_instart);
			finish();
		} else {
			// se sbagliata
			tToast(getString(R.string.wrongpassw));
			finish();
			overridePendingTransition(R.anim.zoom_inend,R.anim.zoom_instart);

		}
	}
	private void tToast(String s) {
		Context context = getApplicationContext();
		CharSequence text = s;
		int duration = Toast.LENGTH_LONG;
		Toast toast = Toast.makeText(context, text, duration);
		toast.show();
	}
	public void timer() {
		// The interval equals the total time, so onTick does nothing and onFinish fires once after
		// about a second.
		countDownTimer = new CountDownTimer(1000, 1000) {
			public void onTick(long millisUntilFinished) {
			}
			public void onFinish() {
				final Intent i = new Intent(Main.this, Mainapp.class);
				startActivity(i);

				overridePendingTransition(R.anim.zoom_inend,R.anim.zoom_instart);
				finish();
			}
		}.start();

	}

	public void eula(){
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		// The dialog cannot be cancelled, so the only way past it is Ok, which records acceptance.
		alertDialog.setCancelable(false);
		alertDialog.setTitle(R.string.app_name);
		alertDialog.setMessage(R.string.eula);
		alertDialog.setIcon(R.drawable.ic_launcher);

		alertDialog.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
					int which) {
				SharedPreferences prefs = getSharedPreferences(MY_PREFERENCES,
						MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString(TEXT_DATA_KEYeula, "true");
				editor.commit(); // Very important
				dialog.dismiss();
				timer();

			}
		});
		alertDialog.show();
	}


	//*********** proprieta cosi ************
	public static boolean mainActivityIsOpen() {
		// Besides the lifecycle changes, the one-argument overload lets any caller set the shared
		// flag directly.
		return mainActivityIsOpen;
	}
	public static void mainActivityIsOpen(boolean open) {
		mainActivityIsOpen = open;
	}
	//*********** proprieta cosi ************
}
