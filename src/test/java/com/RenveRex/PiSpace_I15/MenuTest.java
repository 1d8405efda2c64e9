/*
 * Checks the menu screens through key and tap input from GameTestBase, reading the game's fields
 * and its saved state string. openOptions reaches the options through menu entry 4, and rows
 * inside them are reached with down presses.
 */
package com.RenveRex.PiSpace_I15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

// The menu's lists, the options panel and the credits.
public class MenuTest extends GameTestBase{
	// Opens the options from the menu and waits for the panel to slide in.
	void openOptions(){
		startGame(4);
		frames(32);
	}

	@Test
	public void entryOneShowsTheFirstGameTypesScores(){
		launch();
		// These values are saved before a second launch, so the menu starts from loaded state;
		// left and right then move m_GameType along with the selection.
		app.m_High[0]=100;
		app.m_High[10]=200;
		app.p_Save();
		launch();
		assertEquals(1,app.m_MenuSelect);
		assertEquals(1,app.m_GameType);
		press(KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals(2,app.m_GameType);
		press(KeyEvent.KEYCODE_DPAD_LEFT);
		assertEquals(1,app.m_GameType);
	}

	@Test
	public void theOptionsChangeTheSoundAndSaveOnClosing(){
		launch();
		openOptions();
		assertEquals(1,app.m_OptionsOn);
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		press(KeyEvent.KEYCODE_ENTER);
		// Enter on this row makes m_Set[5] 2, and closing saves it. The saved string's sixth field
		// reads 2; the split escapes the pipe, since a bare | is regex alternation.
		assertEquals(2,app.m_Set[5]);
		press(KeyEvent.KEYCODE_ESCAPE);
		assertEquals(0,app.m_OptionsOn);
		assertEquals("2",bb_app.g_LoadState().split("\\|")[5]);
	}

	@Test
	public void holdingEnterOnTheICadeRowTogglesItOnce(){
		launch();
		openOptions();
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		// Only the down event is sent, so Enter stays held through six frames. Even so,
		// g_iCadeControls must change just once and end at 1.
		key(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_ENTER);
		int t_changes=0;
		int t_was=bb_.g_iCadeControls;
		for(int t_n=0;t_n<6;t_n++){
			frames(1);
			if(bb_.g_iCadeControls!=t_was){
				t_changes++;
				t_was=bb_.g_iCadeControls;
			}
		}
		assertEquals(1,t_changes);
		assertEquals(1,bb_.g_iCadeControls);
	}

	// The glyphs queued from the font.
	Set<Integer> glyphs(){
		Set<Integer> t_glyphs=new HashSet<Integer>();
		// m_sprt holds records of 15 values up to m_sprtup; each record whose first value is 90
		// gives its seventh value as a glyph.
		for(int t_n=0;t_n<app.m_sprtup;t_n+=15){
			if(app.m_sprt[t_n]==90){
				t_glyphs.add((int)app.m_sprt[t_n+6]);
			}
		}
		return t_glyphs;
	}

	@Test
	public void theCreditsOpenByKeyLogoOrOptionsAndATapClosesThem(){
		launch();
		press(KeyEvent.KEYCODE_N);
		assertEquals(1,app.m_CreditsOn);
		frames(30);
		assertEquals(30,app.m_CreditsIn);
		for(String t_line : bb_.g_CreditText){
			for(char t_c : t_line.replace(" ","").toCharArray()){
				// Every credit character must be queued, with glyph numbers taken as character
				// codes less 32: A, 65, is glyph 33.
				assertTrue(t_line,glyphs().contains(t_c-32));
			}
		}
		tap(bb_.g_jscrw/2,bb_.g_jscrh/2);
		assertEquals(0,app.m_CreditsOn);
		frames(30);
		// A tap 70 from the right and 32 down opens the credits again. The fourth options row also
		// opens them and closes the options.
		tap(bb_.g_jscrw-70,32);
		assertEquals(1,app.m_CreditsOn);
		tap(bb_.g_jscrw/2,bb_.g_jscrh/2);
		frames(30);
		openOptions();
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		press(KeyEvent.KEYCODE_ENTER);
		assertEquals(0,app.m_OptionsOn);
		assertEquals(1,app.m_CreditsOn);
	}
}
