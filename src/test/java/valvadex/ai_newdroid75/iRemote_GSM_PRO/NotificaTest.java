/*
 * Checks Notifica, the screen that shows a stored alert text in a dialog. Before each test the
 * text is written under "notifica", and all three screens report closed through their class-level
 * mainActivityIsOpen setters. Tests then flip one flag to see how the dialog changes. Dialog
 * buttons are clicked and the main looper idled, so the posted finish and start take effect before
 * the asserts.
 */
package valvadex.ai_newdroid75.iRemote_GSM_PRO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NotificaTest {

	@Before
	public void storeMessageWithAllScreensClosed() {
		RuntimeEnvironment.getApplication().getSharedPreferences("TinyDB", Context.MODE_PRIVATE).edit()
				.putString("notifica", "ALARM ZONE 2").commit();
		// These setters are called on the classes, not on instances, so their values carry from
		// one test to the next unless reset here.
		Main.mainActivityIsOpen(false);
		Mainapp.mainActivityIsOpen(false);
		Setup.mainActivityIsOpen(false);
	}

	private static void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		// Runs the work the click posts, such as finishing the activity.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void showsTheMessageAndOpenStartsMain() {
		Notifica notifica = Robolectric.buildActivity(Notifica.class).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("ALARM ZONE 2", shadowOf(dialog).getMessage().toString());
		assertEquals(notifica.getString(R.string.close), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertTrue(notifica.isFinishing());
		assertEquals(Main.class.getName(), shadowOf(notifica).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void noOpenWhileAScreenIsOpenAndCloseFinishes() {
		Mainapp.mainActivityIsOpen(true);
		Notifica notifica = Robolectric.buildActivity(Notifica.class).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// With Mainapp reported open, the button that would open Main is hidden rather than
		// absent.
		assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertTrue(notifica.isFinishing());
		assertNull(shadowOf(notifica).getNextStartedActivity());
	}

	@Test
	public void eachFurtherSmsShowsAnotherDialog() {
		Notifica notifica = Robolectric.buildActivity(Notifica.class).setup().get();
		// An in-app "SMS_RECEIVED_ACTION" broadcast to the open Notifica shows a second dialog
		// with the stored text. Closing that dialog leaves the activity running.
		notifica.sendBroadcast(new Intent("SMS_RECEIVED_ACTION").setPackage(notifica.getPackageName()));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, ShadowDialog.getShownDialogs().size());
		AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("ALARM ZONE 2", shadowOf(second).getMessage().toString());
		click(second, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(second.isShowing());
		assertFalse(notifica.isFinishing());
	}
}
