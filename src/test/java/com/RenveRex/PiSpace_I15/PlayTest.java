/*
 * Sets up play states by writing the game's arrays directly or with place(), steps frames, and
 * checks score, lives, saved fields and m_plr slots. stageLaunch stages two planets, so the
 * launcher and capture tests start from the same place.
 */
package com.RenveRex.PiSpace_I15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// A running game: gems, stomps, hits, the launcher, capture by another planet, and game over.
public class PlayTest extends GameTestBase{
	@Test
	public void gemsScoreByTheirRunAndAStompScoresWithoutALife(){
		launch();
		startGame(2);
		place(2);
		frames(1);
		// The first gem scores 5 and the next 10, 15 in all.
		assertEquals(5,app.m_Score);
		place(2);
		frames(1);
		assertEquals(15,app.m_Score);
		// The player falls onto an enemy below it.
		place(1);
		// With these m_plr slots set, the enemy adds 10 to reach 25 and leaves 3 lives; three
		// frames later m_obj[9] must exceed 3.
		app.m_plr[4]=8.0f;
		app.m_plr[3]=-1.0f;
		app.m_plr[13]=-1.0f;
		frames(1);
		assertEquals(25,app.m_Score);
		assertEquals(3,app.m_Lives);
		frames(3);
		assertTrue(app.m_obj[9]>3.0f);
	}

	@Test
	public void anEnemyCostsALifeButNotDuringTheBlink(){
		launch();
		startGame(2);
		place(1);
		frames(1);
		assertEquals(2,app.m_Lives);
		// After a hit m_plr[19] exceeds 230, and a second enemy two frames later costs no life.
		assertTrue(app.m_plr[19]>230.0f);
		place(1);
		frames(2);
		assertEquals(2,app.m_Lives);
	}

	// Puts planet 6 450 to the right of the player's planet 5, both of scale 1, and the player
	// on planet 5's launcher, facing planet 6.
	void stageLaunch(){
		java.util.Arrays.fill(app.m_obj,0.0f);
		app.m_plr[153]=1.0f;
		app.m_plr[161]=app.m_plr[151]+450.0f;
		app.m_plr[162]=app.m_plr[152];
		app.m_plr[163]=1.0f;
		app.m_plr[12]=90.0f;
		app.m_plr[251]=90.0f;
	}

	@Test
	public void theLauncherThrowsThePlayerToAnotherPlanet(){
		launch();
		startGame(2);
		stageLaunch();
		frames(2);
		// Two frames on the launcher set m_plr[7] to 1. m_plr[4] then grows, and m_plr[11] must
		// turn from 5 to 6 within 60 frames.
		assertEquals(1.0f,app.m_plr[7],0.0f);
		float t_height=app.m_plr[4];
		frames(1);
		assertTrue(app.m_plr[4]>t_height);
		for(int t_n=0;t_n<60 && app.m_plr[11]==5.0f;t_n++){
			frames(1);
		}
		assertEquals(6.0f,app.m_plr[11],0.0f);
	}

	@Test
	public void aCaughtPlayerKeepsTheHeightNearestWhereItWas(){
		launch();
		startGame(2);
		stageLaunch();
		float t_x=0.0f;
		for(int t_n=0;t_n<60 && app.m_plr[11]==5.0f;t_n++){
			// t_x keeps m_plr[8] from the last frame before capture.
			t_x=app.m_plr[8];
			frames(1);
		}
		// Planet 6's x less that place less 125, held between 32 and 120: an x of 500 and a place
		// of 300 give 75, and any gap under 157 gives 32.
		float t_expected=Math.min(120.0f,Math.max(32.0f,app.m_plr[161]-t_x-125.0f));
		assertEquals(t_expected,app.m_plr[4],1.5f);
	}

	@Test
	public void aHitAtNoLivesEndsTheGameAndRecordsTheScore(){
		launch();
		startGame(2);
		place(2);
		frames(1);
		app.m_Lives=0;
		// m_plr[19] is cleared so this hit counts, since the blink test shows a hit is ignored
		// while that slot is high.
		app.m_plr[19]=0.0f;
		place(1);
		frames(1);
		assertEquals(1,app.m_EndofGame);
		// Waits up to 120 frames for m_GameMode to leave 10, then two more. The menu, high-score
		// slots 10 and 40, and saved fields 56 and 57 must then all hold 5.
		for(int t_n=0;t_n<120 && app.m_GameMode==10;t_n++){
			frames(1);
		}
		frames(2);
		assertEquals(1,app.m_GameMode);
		assertEquals(5,app.m_High[10]);
		assertEquals(5,app.m_High[40]);
		String[] t_fields=bb_app.g_LoadState().split("\\|");
		assertEquals("5",t_fields[56]);
		assertEquals("5",t_fields[57]);
	}

	@Test
	public void theSpriteSnapsOntoThePlayersAngle(){
		launch();
		startGame(2);
		java.util.Arrays.fill(app.m_obj,0.0f);
		// A sprite angle 4 below m_plr[12] must come back within 1 of it in one frame.
		app.m_plr[22]=app.m_plr[12]-4.0f;
		frames(1);
		assertEquals(app.m_plr[12],app.m_plr[22],1.0f);
	}
}
