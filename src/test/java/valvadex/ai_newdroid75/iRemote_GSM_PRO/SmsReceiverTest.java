/*
 * Feeds SmsReceiver ordered SMS_RECEIVED broadcasts built from hand-made PDUs and checks what
 * follows. The expected results are rows in its log database, the in-app "SMS_RECEIVED_ACTION"
 * broadcast shown by Mainapp, a Notifica start when "notify" is set and Mainapp is closed, and an
 * aborted broadcast when "smsinbox" is set. Senders matching neither a slot number nor the alarm
 * number leave no row. Each test first stores numbers in "TinyDB", then delivers a message, then
 * reads the log back through the receiver's own DbAdapter.
 */
package valvadex.ai_newdroid75.iRemote_GSM_PRO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmsReceiverTest {

	private static final String SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";

	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = app.getSharedPreferences("TinyDB", Context.MODE_PRIVATE);

	/** A GSM SMS-DELIVER PDU: no SMSC, international sender, GSM 7-bit text. */
	private static byte[] pdu(String from, String text) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Drops the leading "+", so from must start with it.
		String digits = from.substring(1);
		out.write(0x00);
		out.write(0x04);
		// The address length is the count of digits, not of bytes.
		out.write(digits.length());
		out.write(0x91);
		// Digits are written in swapped pairs, padded with F when the count is odd. For example,
		// "15550100199" has 11 digits, so it gets an "F", and its first pair "15" is written as
		// 0x51.
		String padded = digits.length() % 2 == 0 ? digits : digits + "F";
		for (int i = 0; i < padded.length(); i += 2) {
			out.write(Integer.parseInt("" + padded.charAt(i + 1) + padded.charAt(i), 16));
		}
		out.write(0x00);
		out.write(0x00);
		for (int octet : new int[] { 0x62, 0x21, 0x61, 0x12, 0x00, 0x00, 0x00 }) {
			out.write(octet);
		}
		// The length byte counts characters (septets), not packed bytes.
		out.write(text.length());
		int bits = 0;
		int pending = 0;
		// Packs the 7 low bits of each char end to end, least significant first; for uppercase
		// letters, digits and space the char values match the GSM 7-bit default alphabet. For
		// "OK", 'O' (0x4F) leaves 7 bits pending. 'K' (0x4B) shifted by 7 then makes 0x25CF, so
		// 0xCF is written and 0x25 remains with 6 bits.
		for (char c : text.toCharArray()) {
			pending |= c << bits;
			bits += 7;
			while (bits >= 8) {
				out.write(pending & 0xff);
				pending >>= 8;
				bits -= 8;
			}
		}
		// Flushes the last partial octet; for "OK" that is 0x25.
		if (bits > 0) {
			out.write(pending);
		}
		return out.toByteArray();
	}

	/** Delivers an ordered SMS_RECEIVED broadcast, as the phone does, and returns SmsReceiver. */
	private SmsReceiver deliver(Intent intent) {
		// The broadcast is ordered so the receiver can abort it, and idle then runs the delivery.
		app.sendOrderedBroadcast(intent, null);
		shadowOf(Looper.getMainLooper()).idle();
		// Returns the registered SmsReceiver instance so its shadow can report whether it aborted.
		for (BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(intent)) {
			if (receiver instanceof SmsReceiver) {
				return (SmsReceiver) receiver;
			}
		}
		throw new AssertionError("SmsReceiver is not registered");
	}

	private SmsReceiver deliver(String from, String... parts) {
		// Builds one PDU per part and puts them all in a single "pdus" extra, as a multipart
		// message arrives.
		Object[] pdus = new Object[parts.length];
		for (int i = 0; i < parts.length; i++) {
			pdus[i] = pdu(from, parts[i]);
		}
		return deliver(new Intent(SMS_RECEIVED).putExtra("pdus", pdus));
	}

	private List<String> loggedRows() {
		// DbAdapter is an inner class, so a throwaway SmsReceiver serves as its enclosing
		// instance.
		SmsReceiver.DbAdapter db = new SmsReceiver().new DbAdapter(app).open();
		Cursor cursor = db.fetchAllSms();
		List<String> rows = new ArrayList<>();
		while (cursor.moveToNext()) {
			// Column 1 must be filled for every row; columns 2 and 3 are the sender and the text.
			assertFalse(cursor.getString(1).isEmpty());
			rows.add(cursor.getString(2) + " " + cursor.getString(3));
		}
		cursor.close();
		db.close();
		return rows;
	}

	@Test
	public void smsFromAStoredNumberIsLoggedAndShownOnTheMainScreen() {
		prefs.edit().putString("t1", "+15550100199").commit();
		Mainapp mainapp = Robolectric.buildActivity(Mainapp.class).setup().get();
		SmsReceiver receiver = deliver("+15550100199", "ALARM ZONE 2");

		assertEquals(List.of("+15550100199 ALARM ZONE 2"), loggedRows());
		TextView display = mainapp.findViewById(R.id.textView1);
		assertEquals(" SMS from +15550100199 :\nALARM ZONE 2\n", display.getText().toString());
		mainapp.findViewById(R.id.imageButton4).performClick();
		assertTrue(display.getText().toString().endsWith(" SMS from +15550100199 :\nALARM ZONE 2"));
		assertEquals("SMS 1/1", ((TextView) mainapp.findViewById(R.id.imageButton2)).getText().toString());
		// With "smsinbox" unset the broadcast is not aborted, and with "notify" unset nothing is
		// started.
		assertFalse(shadowOf(receiver).isBroadcastAborted());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void notifyStartsNotificaOnlyWhileMainappIsClosed() {
		prefs.edit().putString("telalarm", "+15550100100").putString("notify", "true").commit();
		// The same kind of message starts Notifica only after Mainapp reports closed.
		Mainapp.mainActivityIsOpen(true);
		deliver("+15550100100", "ARMED");
		assertNull(shadowOf(app).getNextStartedActivity());

		Mainapp.mainActivityIsOpen(false);
		deliver("+15550100100", "DISARMED");
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(Notifica.class.getName(), started.getComponent().getClassName());
		// The text for Notifica is stored under "notifica" and ends with a newline followed by
		// "number :\ntext".
		assertTrue(prefs.getString("notifica", "").endsWith("\n+15550100100 :\nDISARMED"));
	}

	@Test
	public void smsinboxAbortsTheBroadcast() {
		prefs.edit().putString("t20", "+15550100120").putString("smsinbox", "true").commit();
		assertTrue(shadowOf(deliver("+15550100120", "OK")).isBroadcastAborted());
	}

	@Test
	public void numbersMatchPastTheirFirstSixCharacters() {
		// Numbers are compared on what follows their first six characters. "0015550100100" and
		// "+15550100100" both leave "0100100", so the alarm message is logged, while "100199"
		// leaves nothing and matches no sender.
		prefs.edit().putString("telalarm", "0015550100100").putString("t2", "100199").commit();
		deliver("+15550100100", "FROM ALARM");
		deliver("+15550100199", "SHORT ENTRY");
		deliver("+15550999999", "UNKNOWN");
		assertEquals(List.of("+15550100100 FROM ALARM"), loggedRows());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void broadcastWithoutExtrasDoesNothing() {
		prefs.edit().putString("t1", "+15550100199").commit();
		// A broadcast with no "pdus" extra logs nothing, and delivery does not throw.
		deliver(new Intent(SMS_RECEIVED));
		assertEquals(List.of(), loggedRows());
	}

	@Test
	public void twoPartMessageIsStoredAsTwoRowsAndBroadcastOnce() {
		prefs.edit().putString("t1", "+15550100199").commit();
		deliver("+15550100199", "ALARM ZONE 2 ", "OPEN DOOR");
		assertEquals(List.of("+15550100199 ALARM ZONE 2 ", "+15550100199 OPEN DOOR"), loggedRows());
		List<String> shown = new ArrayList<>();
		for (Intent sent : shadowOf(app).getBroadcastIntents()) {
			if ("SMS_RECEIVED_ACTION".equals(sent.getAction())) {
				shown.add(sent.getStringExtra("sms"));
			}
		}
		// Both parts go into one in-app broadcast, each written as "number :\ntext\n", while the
		// log keeps a row per part.
		assertEquals(List.of("+15550100199 :\nALARM ZONE 2 \n+15550100199 :\nOPEN DOOR\n"), shown);
	}
}
