/*
 * Through full launches, checks that scores and settings survive a restart, that a wrong badge
 * checksum clears only badges, and that suspending saves and resumes paused. Also checks that
 * Escape quits and that split, slice and random follow the rules the save relies on.
 */
package com.RenveRex.PiSpace_I15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

// Save state, suspend and resume, and quitting.
public class AppTest extends GameTestBase{
	// Launches a new Activity, returning what it printed.
	String relaunch(){
		PrintStream t_old=System.out;
		ByteArrayOutputStream t_out=new ByteArrayOutputStream();
		// Autoflush makes each println reach the buffer at once, and finally restores the real
		// stream even if launch throws.
		System.setOut(new PrintStream(t_out,true));
		try{
			launch();
		}finally{
			System.setOut(t_old);
		}
		return t_out.toString();
	}
	// Opens the options from the menu, moves to the sound row and changes it, then closes them.
	void changeSound(){
		startGame(4);
		frames(32);
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		press(KeyEvent.KEYCODE_ENTER);
		press(KeyEvent.KEYCODE_ESCAPE);
		// Destroying the Activity ends the loop, so the next launch starts a new app from whatever
		// was saved.
		controller.pause().stop().destroy();
	}

	@Test
	public void scoresAndSettingsLastAcrossStarts(){
		launch();
		// Set before changeSound so the relaunch can show it came back from the saved state.
		app.m_High[10]=777;
		changeSound();
		assertEquals(0,app.m_OptionsOn);
		String t_printed=relaunch();
		assertTrue(t_printed,t_printed.contains("Settings Loaded"));
		assertEquals(777,app.m_High[10]);
		assertEquals(2,app.m_Set[5]);
	}

	@Test
	public void aWrongBadgeChecksumClearsOnlyTheBadges(){
		launch();
		app.m_High[10]=777;
		app.m_Badge[3]=true;
		changeSound();
		String[] t_fields=bb_app.g_LoadState().split("\\|",-1);
		// Treats field 34 of the |-separated save as the badge checksum. One more than its value
		// must fail the check.
		t_fields[34]=String.valueOf(Integer.parseInt(t_fields[34])+1);
		bb_app.g_SaveState(String.join("|",t_fields));
		String t_printed=relaunch();
		assertTrue(t_printed,t_printed.contains("Badge Checksum Invalid"));
		assertFalse(app.m_Badge[3]);
		assertEquals(777,app.m_High[10]);
		assertEquals(2,app.m_Set[5]);
	}

	@Test
	public void suspendingAGameSavesItAndItComesBackPaused(){
		launch();
		startGame(2);
		controller.pause();
		// Pausing the Activity runs p_OnSuspend through GameView.p_Call, which by now has written
		// a save.
		assertTrue(bb_app.g_LoadState().length()>0);
		controller.resume();
		// Two ticks let the resumed loop run an update before the checks.
		frames(2);
		assertEquals(1,app.m_Paused);
		assertEquals(10,app.m_GameMode);
	}

	@Test
	public void escapeOnTheMenuQuits(){
		launch();
		// Escape maps to key 27, and a press without a release is enough.
		key(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_ESCAPE);
		frames(2);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theLanguageRulesTheSaveAndTheScoresRestOn(){
		// "3|4|" splits to "3", "4" and "", while "" splits to one empty part.
		assertEquals(3,bb_std_lang.split("3|4|","|").length);
		assertEquals(1,bb_std_lang.split("","|").length);
		assertEquals("00042",bb_std_lang.slice("0000042",-5));
		assertEquals("42",bb_std_lang.slice("42",-5));
		bb_random.g_Seed=99;
		float t_first=bb_random.g_Rnd2(2,3);
		bb_random.g_Seed=99;
		assertEquals(t_first,bb_random.g_Rnd2(2,3),0.0f);
		// Reseeding to 99 repeats the first value exactly, and the next call gives a different
		// value.
		assertTrue(t_first>=2 && t_first<3 && bb_random.g_Rnd2(2,3)!=t_first);
	}
}
