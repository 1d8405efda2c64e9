/*
 * Runs the game under Robolectric's SoundPool and MediaPlayer shadows, checking by cached file
 * path and player state. It checks that the loading jingle plays once, that the tune loops and
 * follows pause and game over, and that the options' sound row cycles its modes.
 */
package com.RenveRex.PiSpace_I15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.KeyEvent;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

// Sound effects on the SoundPool and the tune on the MediaPlayer.
public class AudioTest extends GameTestBase{
	// The file bb_audio plays for the asset.
	String file(String t_asset){
		// Matches the path g_File copies each asset to, which is the path the shadow pool records.
		return new File(RuntimeEnvironment.getApplication().getCacheDir(),t_asset).getPath();
	}
	@Before
	public void giveTheTuneMediaInfo(){
		// Without media info the shadow player rejects the data source and g_PlayMusic returns -1.
		// This entry is 60 s long and prepares without delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file("sfx/Universe.ogg")),new ShadowMediaPlayer.MediaInfo(60000,0));
	}
	State musicState(){
		return shadowOf(bb_audio.g_music).getState();
	}

	@Test
	public void theJinglePlaysOnceThoughTheLoaderRunsAgain(){
		launch();
		assertEquals(1,shadowOf(bb_audio.g_pool).getPathPlaybacks(file("sfx/096.wav")).size());
		// A new layout causes a new size change. With m_state already 1, it replaces the frame
		// without recreating the app.
		activity.m_view.layout(0,0,480,320);
		frames(2);
		assertEquals(480,bb_app.g_DeviceWidth());
		assertTrue(app.m_J_Loader>0);
		frames(40);
		assertEquals(0,app.m_J_Loader);
		assertEquals(1,shadowOf(bb_audio.g_pool).getPathPlaybacks(file("sfx/096.wav")).size());
	}

	@Test
	public void theTuneLoopsWithTheGamePausesWithItAndStopsAtGameOver(){
		launch();
		startGame(2);
		MediaPlayer t_player=bb_audio.g_music;
		assertEquals(State.STARTED,musicState());
		assertTrue(t_player.isLooping());
		// These KeyEvents carry no pad source, so Back arrives as key 416, not as pad button 6.
		press(KeyEvent.KEYCODE_BACK);
		assertEquals(State.PAUSED,musicState());
		frames(20);
		press(KeyEvent.KEYCODE_ENTER);
		frames(10);
		assertEquals(State.STARTED,musicState());
		// The pause menu's end-game button.
		press(KeyEvent.KEYCODE_BACK);
		frames(20);
		press(KeyEvent.KEYCODE_DPAD_LEFT);
		press(KeyEvent.KEYCODE_ENTER);
		assertEquals(1,app.m_EndofGame);
		frames(100);
		assertNull(bb_audio.g_music);
		// END is the shadow's state after release.
		assertEquals(State.END,shadowOf(t_player).getState());
	}

	@Test
	public void theSoundRowCyclesAndOffSilencesEverything(){
		launch();
		startGame(2);
		press(KeyEvent.KEYCODE_BACK);
		frames(20);
		press(KeyEvent.KEYCODE_DPAD_RIGHT);
		press(KeyEvent.KEYCODE_ENTER);
		assertEquals(1,app.m_OptionsOn);
		frames(32);
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		// Each Enter moves the sound row to its next value, and after 0 no tune remains.
		int[] t_modes={2,3,0};
		for(int t_mode : t_modes){
			press(KeyEvent.KEYCODE_ENTER);
			assertEquals(t_mode,app.m_Set[5]);
		}
		assertNull(bb_audio.g_music);
		assertTrue(shadowOf(bb_audio.g_pool).wasPathPlayed(file("sfx/099.wav")));
		// Cleared so only sounds from the next move are checked.
		shadowOf(bb_audio.g_pool).clearPlayed();
		press(KeyEvent.KEYCODE_DPAD_UP);
		assertEquals(0,app.m_OptionsSelect);
		assertFalse(shadowOf(bb_audio.g_pool).wasPathPlayed(file("sfx/099.wav")));
	}
}
