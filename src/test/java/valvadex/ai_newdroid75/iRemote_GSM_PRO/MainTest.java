/*
 * Drives the Main entry screen under Robolectric with a paused main looper, so delayed work runs
 * only when idle advances the clock. Each test seeds the "TinyDB" preferences, builds Main, and
 * checks which path it takes. On first start it shows the licence dialog, when "CheckBox1" is
 * "true" it shows the password form, and after acceptance it makes a delayed jump to Mainapp.
 * nextStarted removes started intents one at a time, so a later call in the same test sees only
 * later starts.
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
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	/**
	 * This is the preferences file the screens read. Tests write into it before building an
	 * activity so that onCreate sees the values.
	 */
	private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("TinyDB", Context.MODE_PRIVATE);

	/**
	 * Advances the main looper's clock by millis and runs every task due by then; idle(0) runs
	 * only what is already due.
	 */
	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static Intent nextStarted(Main main) {
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void firstStartShowsEulaThenMainappAndLaterStartsSkipIt() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		AlertDialog eula = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(eula.isShowing());
		assertFalse(shadowOf(eula).isCancelable());
		assertEquals(main.getString(R.string.eula), shadowOf(eula).getMessage().toString());
		// Two seconds pass with the dialog unanswered and nothing is started, so the move to
		// Mainapp waits on acceptance and not on a timer alone.
		idle(2000);
		assertNull(nextStarted(main));

		eula.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the work posted by the click before the stored flag is read.
		idle(0);
		assertEquals("true", prefs.getString("eula", ""));
		// Mainapp is expected to start within one further second of acceptance.
		idle(1000);
		assertEquals(Mainapp.class.getName(), nextStarted(main).getComponent().getClassName());
		assertTrue(main.isFinishing());

		Main again = Robolectric.buildActivity(Main.class).setup().get();
		// The latest dialog is still the one from the first start, so no new licence dialog
		// appears once "eula" is "true".
		assertEquals(eula, ShadowAlertDialog.getLatestAlertDialog());
		idle(1000);
		assertEquals(Mainapp.class.getName(), nextStarted(again).getComponent().getClassName());
	}

	/**
	 * Puts Main in password mode with "1234" stored. "new" is set so the stored password is used
	 * as written, unlike in oldVersionPasswordLosesItsQuotes. The null check shows that no licence
	 * dialog appears in this mode, even though "eula" is unset.
	 */
	private Main withPassword(String typed) {
		prefs.edit().putString("CheckBox1", "true").putString("new", "true").putString("password", "1234").commit();
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		((EditText) main.findViewById(R.id.password)).setText(typed);
		main.findViewById(R.id.buttonokpass).performClick();
		return main;
	}

	@Test
	public void rightPasswordOpensMainapp() {
		Main main = withPassword("1234");
		assertEquals(Mainapp.class.getName(), nextStarted(main).getComponent().getClassName());
		assertTrue(main.isFinishing());
	}

	@Test
	public void wrongOrEmptyPasswordShowsToastAndCloses() {
		// A too-short entry and an empty entry both count as wrong.
		for (String typed : new String[] { "12", "" }) {
			Main main = withPassword(typed);
			assertNull(nextStarted(main));
			assertEquals(main.getString(R.string.wrongpassw), ShadowToast.getTextOfLatestToast());
			assertTrue(main.isFinishing());
		}
	}

	@Test
	public void backClosesOnlyInPasswordMode() {
		Main eula = Robolectric.buildActivity(Main.class).setup().get();
		// In licence mode the back key is consumed (onKeyDown returns true) and the screen stays
		// open.
		assertTrue(eula.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(eula.isFinishing());

		prefs.edit().putString("CheckBox1", "true").commit();
		Main password = Robolectric.buildActivity(Main.class).setup().get();
		password.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(password.isFinishing());
	}

	@Test
	public void oldVersionPasswordLosesItsQuotes() {
		// Without "new", the stored value still has its surrounding double quotes. Starting Main
		// is expected to strip them in place, and the stripped value is what the typed entry is
		// compared with.
		prefs.edit().putString("CheckBox1", "true").putString("password", "\"12\"").commit();
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		assertEquals("12", prefs.getString("password", ""));
		((EditText) main.findViewById(R.id.password)).setText("12");
		main.findViewById(R.id.buttonokpass).performClick();
		assertEquals(Mainapp.class.getName(), nextStarted(main).getComponent().getClassName());
	}
}
