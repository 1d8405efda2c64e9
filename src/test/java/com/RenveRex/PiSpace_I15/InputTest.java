/*
 * Drives the game through its activity with key, touch and gamepad events, built here or by
 * GameTestBase's helpers, then reads the game's public fields to see what each input changed. Each
 * test begins with launch(), and most enter a game with startGame before sending input. frames(n)
 * is called between inputs and checks.
 */
package com.RenveRex.PiSpace_I15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;

// The game's jobs driven by keys, touches and a gamepad.
public class InputTest extends GameTestBase{
	// The menu entry's place on screen (entries are laid out down the portrait screen).
	float entryY(int t_entry){
		// Entries sit 88 apart, starting from 0.6 of the screen height and shifted by
		// m_MenuScroll: with no scroll, entry 3 is 176 below entry 1.
		return bb_.g_jscrh*0.6f+app.m_MenuScroll+(t_entry-1)*88;
	}
	float entryX(){
		// The left edge of a bar of width m_BarWide centred on the logical width; for a width of
		// 480 and a bar of 300 that is 90.
		return (bb_.g_jscrw-app.m_BarWide)/2.0f;
	}

	@Test
	public void theMenuFollowsKeysTapsAndDrags(){
		launch();
		assertEquals(1,app.m_MenuSelect);
		// Right and down both step the selection forward by one, from 1 to 2 and then to 3.
		press(KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals(2,app.m_MenuSelect);
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals(3,app.m_MenuSelect);
		frames(60);
		// A tap on entry 2 selects it directly, whatever the keys chose before.
		tap(entryX(),entryY(2));
		assertEquals(2,app.m_MenuSelect);
		frames(60);
		float t_scroll=app.m_MenuScroll;
		// A drag down the bar at the right, clear of the buttons.
		float t_x=bb_.g_jscrw-10;
		// Five moves of 10 upward, each with a frame of its own, carry the finger 50 up;
		// m_MenuScroll must then drop by more than 10.
		touch(MotionEvent.ACTION_DOWN,t_x,200);
		frames(1);
		for(int t_y=190;t_y>=150;t_y-=10){
			touch(MotionEvent.ACTION_MOVE,t_x,t_y);
			frames(1);
		}
		touch(MotionEvent.ACTION_UP,t_x,150);
		frames(1);
		assertTrue(app.m_MenuScroll<t_scroll-10);
	}

	@Test
	public void offAnOuyaLeftFromTheFirstGameSelectsTheQuitEntryAndEnterQuits(){
		launch();
		// Left from entry 1 reaches entry 0 here, unlike the OUYA test below, where the selection
		// stays at 1.
		press(KeyEvent.KEYCODE_DPAD_LEFT);
		assertEquals(0,app.m_MenuSelect);
		press(KeyEvent.KEYCODE_ENTER);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void enterOrTheStartButtonStartsTheSelectedGame(){
		launch();
		// A new game is expected in mode 10, with the chosen type and 3 lives.
		startGame(2);
		assertEquals(10,app.m_GameMode);
		assertEquals(2,app.m_GameType);
		assertEquals(3,app.m_Lives);
		// A second launch returns to the menu at entry 1, so two right presses select entry 3, and
		// the tap 70 from the right and 48 from the bottom starts it.
		launch();
		press(KeyEvent.KEYCODE_DPAD_RIGHT);
		press(KeyEvent.KEYCODE_DPAD_RIGHT);
		tap(bb_.g_jscrw-70,bb_.g_jscrh-48);
		frames(1);
		assertEquals(10,app.m_GameMode);
		assertEquals(3,app.m_GameType);
	}

	@Test
	public void leftRunsAgainstTheSpinAndUpJumps(){
		launch();
		startGame(1);
		java.util.Arrays.fill(app.m_obj,0.0f);
		float t_angle=app.m_plr[12];
		// The run checks below assume m_plr[156] starts positive.
		assertTrue(app.m_plr[156]>0.0f);
		hold(KeyEvent.KEYCODE_DPAD_LEFT,20);
		// Twenty frames of left must lower m_plr[12] by more than 3 and leave m_plr[5] at exactly
		// -1.
		assertTrue(app.m_plr[12]<t_angle-3.0f);
		assertEquals(-1.0f,app.m_plr[5],0.0f);
		// Two frames of up lift m_plr[4] past 5, and sixty more frames must bring it back to
		// exactly 0.
		hold(KeyEvent.KEYCODE_DPAD_UP,2);
		assertTrue(app.m_plr[4]>5.0f);
		frames(60);
		assertEquals(0.0f,app.m_plr[4],0.0f);
	}

	@Test
	public void backPausesAndResumeOrThePauseButtonWork(){
		launch();
		startGame(2);
		// Back pauses. After 20 frames, Enter resumes within 10, and a tap at (16,16) in the top
		// left corner pauses again.
		press(KeyEvent.KEYCODE_BACK);
		assertEquals(1,app.m_Paused);
		frames(20);
		press(KeyEvent.KEYCODE_ENTER);
		frames(10);
		assertEquals(0,app.m_Paused);
		tap(16,16);
		assertEquals(1,app.m_Paused);
	}

	@Test
	public void theOnScreenPadJumpsAndMovesWhilePaused(){
		launch();
		startGame(2);
		java.util.Arrays.fill(app.m_obj,0.0f);
		// m_Set[11] is counted up from the bottom, so the pad's logical y is the screen height
		// less it.
		float t_padX=app.m_Set[10];
		float t_padY=bb_.g_jscrh-app.m_Set[11];
		// A tap 32 above the pad's centre must raise m_plr[4].
		tap(t_padX,t_padY-32);
		assertTrue(app.m_plr[4]>0.0f);
		frames(60);
		press(KeyEvent.KEYCODE_ESCAPE);
		frames(20);
		// While paused, a tap moves the pad: 20 right adds 20 to m_Set[10], and 10 up adds 10 to
		// m_Set[11], since that slot counts from the bottom. A value of 60 becomes 70, each within
		// 1.
		tap(t_padX+20,t_padY-10);
		assertEquals((int)t_padX+20,app.m_Set[10],1);
		assertEquals((int)(app.m_Set[11]),(int)(bb_.g_jscrh-t_padY+10),1);
	}

	@Test
	public void twoFingersSpreadWhilePausedEnlargeThePad(){
		launch();
		startGame(2);
		press(KeyEvent.KEYCODE_ESCAPE);
		frames(20);
		// The pad size starts at 10.
		assertEquals(10,app.m_Set[12]);
		// Below the pause panel, the fingers go from 120 to 184 logical pixels apart, each gap
		// well inside its 16-pixel step.
		float t_y=bb_.g_jscrh*0.9f;
		touch(MotionEvent.ACTION_DOWN,16,t_y);
		// Pointer index 1 in the action marks the second finger as the one going down.
		twoTouches(MotionEvent.ACTION_POINTER_DOWN|(1<<MotionEvent.ACTION_POINTER_INDEX_SHIFT),136,t_y);
		frames(1);
		twoTouches(MotionEvent.ACTION_MOVE,200,t_y);
		frames(1);
		// The gap grows by 64, four steps of 16, so the size goes from 10 to 14.
		assertEquals(14,app.m_Set[12]);
	}
	// An event with touch 0 at x 16 and touch 1 at the given logical place.
	void twoTouches(int t_action,float t_x,float t_y){
		MotionEvent.PointerProperties[] t_ids={new MotionEvent.PointerProperties(),new MotionEvent.PointerProperties()};
		MotionEvent.PointerCoords[] t_places={new MotionEvent.PointerCoords(),new MotionEvent.PointerCoords()};
		t_ids[0].id=0;
		t_ids[1].id=1;
		// Logical places become device pixels: x is scaled and shifted by g_overscan, and y is
		// only scaled.
		t_places[0].x=16*app.m_scaleX+bb_.g_overscan;
		t_places[1].x=t_x*app.m_scaleX+bb_.g_overscan;
		t_places[0].y=t_places[1].y=t_y*app.m_scaleY;
		long t_now=SystemClock.uptimeMillis();
		// Two pointers, no meta or button state, precision 1, and device, edge flags, source and
		// flags all 0.
		MotionEvent t_event=MotionEvent.obtain(t_now,t_now,t_action,2,t_ids,t_places,0,0,1.0f,1.0f,0,0,0,0);
		activity.m_view.dispatchTouchEvent(t_event);
		// The event goes back to Android's pool once dispatched and is not read again.
		t_event.recycle();
	}

	@Test
	public void anICadePadPressesAndReleasesByLetters(){
		launch();
		// Turns iCade mode on, where each letter press stands for a button going down or up: W
		// leaves m_but[0] at 2, and E sets it back to 0.
		app.p_iCade(1);
		press(KeyEvent.KEYCODE_W);
		assertEquals(2,app.m_but[0]);
		press(KeyEvent.KEYCODE_E);
		assertEquals(0,app.m_but[0]);
	}

	@Test
	public void f1TogglesDebugModeAndF2HidesTheScore(){
		launch();
		press(KeyEvent.KEYCODE_F1);
		assertEquals(1,bb_.g_DebugMode);
		press(KeyEvent.KEYCODE_F1);
		assertEquals(0,bb_.g_DebugMode);
		startGame(2);
		// queued(2) counts 4 in a game until F2 turns on m_ScreenshotMode, and 0 after.
		assertEquals(4,queued(2));
		press(KeyEvent.KEYCODE_F2);
		assertEquals(1,app.m_ScreenshotMode);
		assertEquals(0,queued(2));
	}

	@Test
	public void onAnOuyaBackOpensTheQuitScreenAndFireReturns(){
		// The manufacturer is set before launch. The game is then expected to start with no
		// on-screen controls, and left at entry 1 stays there.
		ShadowBuild.setManufacturer("OUYA");
		launch();
		assertEquals(0,bb_.g_OnScreenControls);
		press(KeyEvent.KEYCODE_DPAD_LEFT);
		assertEquals(1,app.m_MenuSelect);
		assertEquals(1,app.m_GameType);
		// Escape opens mode 4; the pad's A button returns to mode 1, and its Back opens mode 4
		// again.
		press(KeyEvent.KEYCODE_ESCAPE);
		assertEquals(4,app.m_GameMode);
		pad(KeyEvent.KEYCODE_BUTTON_A);
		assertEquals(1,app.m_GameMode);
		pad(KeyEvent.KEYCODE_BACK);
		assertEquals(4,app.m_GameMode);
	}
	// A press of a gamepad's button.
	void pad(int t_code){
		for(int t_action : new int[]{KeyEvent.ACTION_DOWN,KeyEvent.ACTION_UP}){
			long t_now=SystemClock.uptimeMillis();
			// Device 7 and the gamepad source mark the key as a pad's; two frames follow both the
			// down and the up.
			activity.dispatchKeyEvent(new KeyEvent(t_now,t_now,t_action,t_code,0,0,7,0,0,InputDevice.SOURCE_GAMEPAD));
			frames(2);
		}
	}

	@Test
	public void aGamepadsStickPushedUpJumps(){
		launch();
		startGame(2);
		java.util.Arrays.fill(app.m_obj,0.0f);
		MotionEvent.PointerProperties t_pointer=new MotionEvent.PointerProperties();
		MotionEvent.PointerCoords t_stick=new MotionEvent.PointerCoords();
		// Android's joystick Y axis is negative upward, so -1 is the stick pushed fully up.
		t_stick.setAxisValue(MotionEvent.AXIS_Y,-1.0f);
		long t_now=SystemClock.uptimeMillis();
		// One pointer carrying the stick's axis, from device 7 with the joystick source.
		activity.dispatchGenericMotionEvent(MotionEvent.obtain(t_now,t_now,MotionEvent.ACTION_MOVE,1,new MotionEvent.PointerProperties[]{t_pointer},new MotionEvent.PointerCoords[]{t_stick},0,0,1.0f,1.0f,7,0,InputDevice.SOURCE_JOYSTICK,0));
		frames(3);
		// Three frames later, g_JoyY(0,0) reads the full -1 and m_plr[4] has risen.
		assertEquals(-1.0f,bb_input.g_JoyY(0,0),0.0f);
		assertTrue(app.m_plr[4]>0.0f);
	}
}
