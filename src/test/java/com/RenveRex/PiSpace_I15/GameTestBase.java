/*
 * Launches GameActivity with Robolectric, then advances the main Looper's clock one tick interval
 * at a time, so each step runs the posted GameView tick once. Input helpers send real KeyEvents
 * and MotionEvents through the Activity and view. Each then waits a few ticks so g_BeginUpdate
 * turns the presses into hits. The fields expose the controller, the Activity and the running
 * c_MyApp for assertions.
 */
package com.RenveRex.PiSpace_I15;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.time.Duration;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

// Starts the game as GameActivity does and drives it with frames and input events.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTestBase{
	ActivityController<GameActivity> controller;
	GameActivity activity;
	c_MyApp app;

	@Before
	public void resetGlobals(){
		bb_.g_DebugMode=0;
		bb_.g_iCadeControls=0;
		bb_.g_overscan=0.0f;
		bb_input.g_keyboard=0;
		java.util.Arrays.fill(bb_input.g_keyDown,0);
		java.util.Arrays.fill(bb_input.g_touchDown,0);
		java.util.Arrays.fill(bb_input.g_joyDevice,-1);
		java.util.Arrays.fill(bb_input.g_joyY,0.0f);
	}
	// Launches the Activity (finishing one launched before) and runs frames until the loader is
	// done and the menu has slid in.
	void launch(){
		if(controller!=null && !activity.isDestroyed()){
			controller.pause().stop().destroy();
		}
		// setup creates, starts, resumes and shows the Activity.
		controller=Robolectric.buildActivity(GameActivity.class).setup();
		activity=controller.get();
		app=(c_MyApp)bb_app.g_app;
		// At most 200 ticks, so a loader that never finishes fails the test's checks instead of
		// hanging.
		for(int t_n=0;t_n<200 && (app.m_J_Loader>0 || app.m_GameMode!=1 || app.m_MenuIn<0);t_n++){
			frames(1);
		}
	}
	void frames(int t_count){
		for(int t_n=0;t_n<t_count;t_n++){
			// At 60 Hz each step advances 16 ms, the delay the loop posts with.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000/bb_app.g_rate));
		}
	}
	void key(int t_action,int t_code){
		// The Activity hands the key to the focused GameView. The event has no source, so it
		// counts as a keyboard key.
		activity.dispatchKeyEvent(new KeyEvent(t_action,t_code));
	}
	// A press held for two frames, then released.
	void press(int t_code){
		key(KeyEvent.ACTION_DOWN,t_code);
		frames(2);
		key(KeyEvent.ACTION_UP,t_code);
		frames(2);
	}
	// A touch at logical screen coordinates, in view pixels.
	void touch(int t_action,float t_x,float t_y){
		long t_now=SystemClock.uptimeMillis();
		// Logical point (100, 50) with scale 2 and no overscan lands at view pixel (200, 100);
		// overscan shifts x only.
		MotionEvent t_event=MotionEvent.obtain(t_now,t_now,t_action,t_x*app.m_scaleX+bb_.g_overscan,t_y*app.m_scaleY,0);
		activity.m_view.dispatchTouchEvent(t_event);
		t_event.recycle();
	}
	void tap(float t_x,float t_y){
		touch(MotionEvent.ACTION_DOWN,t_x,t_y);
		frames(2);
		touch(MotionEvent.ACTION_UP,t_x,t_y);
		frames(2);
	}
	void hold(int t_code,int t_frames){
		key(KeyEvent.ACTION_DOWN,t_code);
		frames(t_frames);
		key(KeyEvent.ACTION_UP,t_code);
		frames(2);
	}
	// The number of queued draws of the image in this frame's sprite queue.
	int queued(int t_image){
		int t_count=0;
		// Entries sit 15 floats apart in m_sprt up to m_sprtup, and the first float of each holds
		// the image.
		for(int t_n=0;t_n<app.m_sprtup;t_n+=15){
			if(app.m_sprt[t_n]==t_image){
				t_count++;
			}
		}
		return t_count;
	}
	// Clears every object of the running game, then places one of the type on the player's
	// planet at the player's angle, on the surface.
	void place(int t_type){
		java.util.Arrays.fill(app.m_obj,0.0f);
		app.m_obj[0]=t_type;
		app.m_obj[1]=app.m_plr[11];
		app.m_obj[2]=app.m_plr[12];
	}
	// Starts a game of the given type from the menu with keys.
	void startGame(int t_type){
		// Each press takes four ticks, letting the menu move one step before the next check.
		while(app.m_MenuSelect<t_type){
			press(KeyEvent.KEYCODE_DPAD_RIGHT);
		}
		while(app.m_MenuSelect>t_type){
			press(KeyEvent.KEYCODE_DPAD_LEFT);
		}
		press(KeyEvent.KEYCODE_ENTER);
	}
}
