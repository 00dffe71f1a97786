/*
 * Shows the text stored under the "notifica" preference as a dialog that cannot be cancelled, as
 * soon as the activity is created. It also listens for broadcasts with the action
 * "SMS_RECEIVED_ACTION" and stacks a new dialog for each one. Every dialog is kept in alerts so
 * onDestroy can dismiss them all after unregistering the receiver. An Open button appears only
 * when none of the three mainActivityIsOpen checks is true.
 */
package valvadex.ai_newdroid75.iRemote_GSM_PRO;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.ArrayList;

public class Notifica extends Activity {
           IntentFilter intentFilter; 

            private static final String MY_PREFERENCES = "TinyDB";
            private static final String TEXT_DATA_KEYnotifica = "notifica";

			/**
			 * Overwritten with the current preference text each time a dialog is built.
			 */
			String smsreceived = "";
			private final ArrayList<AlertDialog> alerts = new ArrayList<AlertDialog>();
			
			@Override
			protected void onCreate(Bundle savedInstanceState) {
			    super.onCreate(savedInstanceState);

			            
			            // The receiver is registered here and unregistered in onDestroy; the two
			            // calls must stay paired.
			            intentFilter = new IntentFilter();
			            intentFilter.addAction("SMS_RECEIVED_ACTION");
			            registerReceiver(intentReceiver, intentFilter);
			            
				        displayAlert();  
			}
			@Override
			protected void onDestroy() {
				unregisterReceiver(intentReceiver);
				// Dialogs still showing are dismissed before super.onDestroy so none stays
				// attached to a finished activity.
				for (AlertDialog alert : alerts) alert.dismiss();

			    super.onDestroy();
			}
			private BroadcastReceiver intentReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					// The text is read again from the preferences instead of from the intent, so
					// each dialog shows whatever is stored at that moment.
					displayNextAlert();

				}
			};
			private void displayAlert() 
			{
			// Get Preferences
			SharedPreferences prefs = getSharedPreferences(MY_PREFERENCES,MODE_PRIVATE);
			
			// Nothing stored gives "", which produces a dialog with no message.
			smsreceived = prefs.getString(TEXT_DATA_KEYnotifica,"");

			AlertDialog.Builder builder = new AlertDialog.Builder(this);		
			builder.setMessage(smsreceived).setCancelable(false);
			// If any flag is true, the dialog offers only Close.
			if (Setup.mainActivityIsOpen() || Mainapp.mainActivityIsOpen() || Main.mainActivityIsOpen())
			{
			}	
			else{
		    builder.setPositiveButton(R.string.open, new DialogInterface.OnClickListener() {
						           public void onClick(DialogInterface dialog, int id) {
						        	 
						        	 // This activity finishes first, then Main starts and runs its
						        	 // password or EULA flow.
						        	 finish();
						        	   
						        		 final Intent i = new Intent(Notifica.this, Main.class);
											startActivity(i); 
						    		}
						        });
		    }
	        builder.setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
				           public void onClick(DialogInterface dialog, int id) {
				        	   // In the first dialog, Close ends the whole activity, and onDestroy
				        	   // then dismisses every stacked dialog.
				        	   finish();
                           }
				        });
	        builder.setTitle(R.string.app_name);
	        builder.setIcon(R.drawable.ic_launcher);

	        AlertDialog alert = builder.create();
	        alerts.add(alert);
		           alert.show();
			}	
			private void displayNextAlert() 
			{
			// Get Preferences
			SharedPreferences prefs = getSharedPreferences(MY_PREFERENCES,MODE_PRIVATE);
			
			smsreceived = prefs.getString(TEXT_DATA_KEYnotifica,"");

			AlertDialog.Builder builder = new AlertDialog.Builder(this);		
			builder.setMessage(smsreceived).setCancelable(false);	
			if (Setup.mainActivityIsOpen() || Mainapp.mainActivityIsOpen() || Main.mainActivityIsOpen())
			{
			}	
			else{
		    builder.setPositiveButton(R.string.open, new DialogInterface.OnClickListener() {
						           public void onClick(DialogInterface dialog, int id) {
						        	 
						        	 finish();
						        	   
						        		 final Intent i = new Intent(Notifica.this, Main.class);
											startActivity(i); 
						    		}
						        });
		    }
	        builder.setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
				           public void onClick(DialogInterface dialog, int id) {
				        	   // Unlike the first dialog, Close here dismisses only this dialog,
				        	   // leaving the activity and the earlier dialogs in place.
				        	   dialog.dismiss();
                           }
				        });
	        builder.setTitle(R.string.app_name);
	        builder.setIcon(R.drawable.ic_launcher);

	        AlertDialog alert = builder.create();
	        // Stored before it is shown so onDestroy can reach it even if it is still open.
	        alerts.add(alert);
		           alert.show();
			}	
}
