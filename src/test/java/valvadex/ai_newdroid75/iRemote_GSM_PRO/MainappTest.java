/*
 * Exercises the Mainapp control screen. It covers buttons built from per-slot preferences ("l"
 * label, "s" command, "t" number, "x" call-only), the text display, sending through the shadowed
 * SmsManager, the SMS log viewer and the menu. Settings are committed before the activity is built
 * because the screen reads them at start. Short presses only preview in the display, and a
 * 3-second timer then puts back the earlier text; long presses act. Log tests insert rows through
 * the activity's own DbAdapter before setup, so the viewer starts with them.
 */
package valvadex.ai_newdroid75.iRemote_GSM_PRO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.Window;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;

@RunWith(RobolectricTestRunner.class)
public class MainappTest {

	private final Context app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = app.getSharedPreferences("TinyDB", Context.MODE_PRIVATE);

	/**
	 * setup() runs create, start and resume and makes the window visible, so clicks and timers
	 * behave as they do on screen.
	 */
	private Mainapp start() {
		return Robolectric.buildActivity(Mainapp.class).setup().get();
	}

	/**
	 * Slot 1 is complete, slot 3 has a command but no number, and "partial" holds the command for
	 * imageButton7; slots 2 and 4 stay empty.
	 */
	private Mainapp startWithSettings() {
		prefs.edit().putString("l1", "Gate").putString("s1", "OPEN").putString("t1", "+15550100199")
				.putString("s3", "LIGHT").putString("telalarm", "+15550100100").putString("partial", "P1").commit();
		return start();
	}

	private static String display(Mainapp mainapp) {
		return ((TextView) mainapp.findViewById(R.id.textView1)).getText().toString();
	}

	private static String counter(Mainapp mainapp) {
		return ((TextView) mainapp.findViewById(R.id.imageButton2)).getText().toString();
	}

	/**
	 * Returns the last message recorded by the shadowed SmsManager. Comparing it by identity shows
	 * whether anything further was sent.
	 */
	private static ShadowSmsManager.TextSmsParams lastSms() {
		return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
	}

	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void buttonsShowLabelsAndTheCallIcon() {
		// "x1" marks slot 1 call-only, which should give its button a left icon; slot 2 has none.
		// "l20" shows that labels reach the last slot.
		prefs.edit().putString("l1", "Gate").putString("l20", "Garage").putString("x1", "true").commit();
		Mainapp mainapp = start();
		Button one = mainapp.findViewById(R.id.ImageButton01);
		assertEquals("Gate", one.getText().toString());
		assertEquals("Garage", ((Button) mainapp.findViewById(R.id.ImageButton20)).getText().toString());
		assertNotNull(one.getCompoundDrawables()[0]);
		assertNull(((Button) mainapp.findViewById(R.id.ImageButton02)).getCompoundDrawables()[0]);
	}

	@Test
	public void shortPressPreviewsAndTheTimerRestoresTheDisplay() {
		Mainapp mainapp = startWithSettings();
		ShadowSmsManager.TextSmsParams before = lastSms();
		mainapp.findViewById(R.id.ImageButton01).performClick();
		assertEquals("Send OPEN to +15550100199" + mainapp.getString(R.string.longpress), display(mainapp));
		// At 2.9 seconds the preview is still shown; 200 ms later, past three seconds, the app
		// name is back.
		idle(2900);
		assertTrue(display(mainapp).startsWith("Send OPEN"));
		idle(200);
		assertEquals(mainapp.getString(R.string.app_name), display(mainapp));

		mainapp.findViewById(R.id.imageButton7).performClick();
		assertEquals("Send P1 to +15550100100" + mainapp.getString(R.string.longpress), display(mainapp));
		mainapp.findViewById(R.id.imageButton8).performClick();
		// imageButton8 has no stored command in this setup, so it reports that data is not set.
		assertEquals(mainapp.getString(R.string.datanotset), display(mainapp));
		assertSame(before, lastSms());
	}

	@Test
	public void longPressSendsToTheSlotNumberOrTheAlarm() {
		Mainapp mainapp = startWithSettings();
		mainapp.findViewById(R.id.ImageButton01).performLongClick();
		assertEquals("+15550100199", lastSms().getDestinationAddress());
		assertEquals("OPEN", lastSms().getText());
		assertEquals("OPEN sent to +15550100199", display(mainapp));

		// Slot 3 has no number of its own, so its command goes to the alarm number.
		mainapp.findViewById(R.id.ImageButton03).performLongClick();
		ShadowSmsManager.TextSmsParams toAlarm = lastSms();
		assertEquals("+15550100100", toAlarm.getDestinationAddress());
		assertEquals("LIGHT", toAlarm.getText());

		// Slot 4 has nothing stored. The display reports this, and the unchanged last message
		// shows that no SMS left.
		mainapp.findViewById(R.id.ImageButton04).performLongClick();
		assertEquals(mainapp.getString(R.string.datanotset), display(mainapp));
		assertSame(toAlarm, lastSms());
	}

	@Test
	public void callOnlySlotSendsCallAndPresetSendsToTheAlarm() {
		prefs.edit().putString("x1", "true").commit();
		Mainapp mainapp = startWithSettings();
		mainapp.findViewById(R.id.ImageButton01).performClick();
		assertEquals("Call only to +15550100199" + mainapp.getString(R.string.longpress), display(mainapp));
		mainapp.findViewById(R.id.ImageButton01).performLongClick();
		assertEquals("+15550100199", lastSms().getDestinationAddress());
		// A call-only slot sends the literal text "[call]" to its number.
		assertEquals("[call]", lastSms().getText());

		mainapp.findViewById(R.id.imageButton7).performLongClick();
		assertEquals("+15550100100", lastSms().getDestinationAddress());
		assertEquals("P1", lastSms().getText());
		assertEquals("P1 sent to +15550100100", display(mainapp));
	}

	private Mainapp startWithLog() {
		ActivityController<Mainapp> controller = Robolectric.buildActivity(Mainapp.class);
		// DbAdapter is an inner class and needs an enclosing Mainapp. The controller's instance
		// exists before setup, so the rows are in place before onCreate loads the log.
		Mainapp.DbAdapter db = controller.get().new DbAdapter(app).open();
		for (String sms : new String[] { "ONE", "TWO", "THREE" }) {
			// Every row gets the same date text. Its trailing space plus the " SMS from " prefix
			// gives the double space seen in the display.
			db.createSms("16/12/26 ", "+15550100199", sms, null);
		}
		db.close();
		return controller.setup().get();
	}

	@Test
	public void logViewerStepsThroughTheRows() {
		Mainapp mainapp = startWithLog();
		// The first press opens the viewer on the newest row, numbered 3 of 3; later presses step
		// to older rows.
		mainapp.findViewById(R.id.imageButton4).performClick();
		assertEquals("16/12/26  SMS from +15550100199 :\nTHREE", display(mainapp));
		assertEquals("SMS 3/3", counter(mainapp));
		mainapp.findViewById(R.id.imageButton4).performClick();
		assertEquals("SMS 2/3", counter(mainapp));
		mainapp.findViewById(R.id.imageButton6).performClick();
		// From 2/3 one forward press reaches 3/3 and the second leaves it there, so stepping stops
		// at the newest row instead of wrapping.
		mainapp.findViewById(R.id.imageButton6).performClick();
		assertEquals("SMS 3/3", counter(mainapp));
		// Long presses jump to the ends: imageButton4 goes to the oldest row and imageButton6 to
		// the newest.
		mainapp.findViewById(R.id.imageButton4).performLongClick();
		assertTrue(display(mainapp).endsWith("ONE"));
		assertEquals("SMS 1/3", counter(mainapp));
		mainapp.findViewById(R.id.imageButton6).performLongClick();
		assertEquals("SMS 3/3", counter(mainapp));

		// imageButton5 toggles a full listing, numbered newest first, with the row count shown in
		// the counter. Pressing it again returns to the newest single row.
		mainapp.findViewById(R.id.imageButton5).performClick();
		String list = display(mainapp);
		assertTrue(list.startsWith(mainapp.getString(R.string.smsreceived)));
		assertTrue(list.indexOf("3°)") < list.indexOf("2°)") && list.indexOf("2°)") < list.indexOf("1°)"));
		assertEquals("3 " + mainapp.getString(R.string.smsinlog), counter(mainapp));
		mainapp.findViewById(R.id.imageButton5).performClick();
		assertTrue(display(mainapp).endsWith("THREE"));
		assertEquals("SMS 3/3", counter(mainapp));
	}

	@Test
	public void deleteNeedsALongPressAndEmptiesTheLog() {
		Mainapp mainapp = startWithLog();
		// A short press only warns; the log is cleared on a long press.
		mainapp.findViewById(R.id.imageButton1).performClick();
		assertEquals(mainapp.getString(R.string.delall), display(mainapp));
		mainapp.findViewById(R.id.imageButton1).performLongClick();
		assertEquals(mainapp.getString(R.string.logdel), display(mainapp));
		Mainapp.DbAdapter db = mainapp.new DbAdapter(app).open();
		Cursor rows = db.fetchAllSms();
		assertEquals(0, rows.getCount());
		rows.close();
		db.close();
		// Three seconds after deletion the display shows the app name again and the counter is
		// blank.
		idle(3000);
		assertEquals(mainapp.getString(R.string.app_name), display(mainapp));
		assertEquals("", counter(mainapp));
	}

	private static void assertReleaseDialogRates(Mainapp mainapp) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		ViewGroup root = dialog.findViewById(R.id.layout_root);
		// The second child of the dialog's root layout is expected to open the rating link.
		root.getChildAt(1).performClick();
		Intent rate = shadowOf(mainapp).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(mainapp.getString(R.string.url), rate.getDataString());
		// Dismissing here means the next call's isShowing check can only pass on a newly shown
		// dialog.
		dialog.dismiss();
	}

	@Test
	public void menuAndButtonsOpenSetupReleaseNotesAndExit() {
		Mainapp mainapp = start();
		RoboMenu menu = new RoboMenu(mainapp);
		// Inflates the options menu into a RoboMenu so its size can be checked without a real
		// action bar.
		mainapp.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		assertEquals(3, menu.size());

		shadowOf(mainapp).clickMenuItem(R.id.menu_settings);
		assertEquals(Setup.class.getName(), shadowOf(mainapp).getNextStartedActivity().getComponent().getClassName());
		// setupclick and exitclick are called directly with a null view, and they must still work.
		mainapp.setupclick(null);
		assertEquals(Setup.class.getName(), shadowOf(mainapp).getNextStartedActivity().getComponent().getClassName());

		shadowOf(mainapp).clickMenuItem(R.id.menu_info);
		assertReleaseDialogRates(mainapp);
		mainapp.findViewById(R.id.imageView1).performLongClick();
		assertReleaseDialogRates(mainapp);

		shadowOf(mainapp).clickMenuItem(R.id.menu_exit);
		assertTrue(mainapp.isFinishing());
		// A fresh instance is needed because the first one is already finishing.
		Mainapp other = start();
		other.exitclick(null);
		assertTrue(other.isFinishing());
	}

	@Test
	public void inAppSmsBroadcastIsShown() {
		Mainapp mainapp = start();
		// Imitates the in-app message that SmsReceiver broadcasts; idle() then delivers it to the
		// screen.
		mainapp.sendBroadcast(new Intent("SMS_RECEIVED_ACTION").setPackage(mainapp.getPackageName())
				.putExtra("sms", "+15550100199 :\nALARM ZONE 2\n"));
		shadowOf(Looper.getMainLooper()).idle();
		// No date is put in front here, so the text starts with the space of " SMS from ".
		assertEquals(" SMS from +15550100199 :\nALARM ZONE 2\n", display(mainapp));
		// ImageButton05 has nothing stored. Three seconds later the display shows the received
		// message again rather than the app name, so the timer goes back to the last message.
		mainapp.findViewById(R.id.ImageButton05).performClick();
		idle(3000);
		assertEquals(" SMS from +15550100199 :\nALARM ZONE 2\n", display(mainapp));
	}

	@Test
	public void oldVersionDataIsConverted() {
		// "CheckBox1" is set but "new" is not, which triggers conversion of quoted values. "l11"
		// keeps its quotes afterwards, so the conversion does not reach slot 11.
		prefs.edit().putString("CheckBox1", "true").putString("l1", "\"Gate\"").putString("t10", "\"+15550100199\"")
				.putString("l11", "\"Hall\"").commit();
		Mainapp mainapp = start();
		assertEquals("Gate", prefs.getString("l1", ""));
		assertEquals("+15550100199", prefs.getString("t10", ""));
		assertEquals("\"Hall\"", prefs.getString("l11", ""));
		// After conversion both "new" and "eula" read "true", and a dialog reports the conversion.
		assertEquals("true", prefs.getString("new", ""));
		assertEquals("true", prefs.getString("eula", ""));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(mainapp.getString(R.string.conversion), shadowOf(dialog).getMessage().toString());
	}
}
