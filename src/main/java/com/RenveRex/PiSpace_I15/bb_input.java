/*
 * Input is kept in three layers. Down arrays hold the current state, HitsNext arrays count presses
 * as events arrive, and g_BeginUpdate moves those counts into the Hits arrays the game reads
 * during one update. Keys, gamepad buttons and touches each have their own arrays, and gamepads
 * are numbered by the order their devices first send input. Event handlers and ticks share the
 * main thread, so a count never changes while an update reads it.
 */
package com.RenveRex.PiSpace_I15;

import android.content.Context;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import java.util.ArrayDeque;

// Android's key, touch, gamepad and sensor events, as the game reads them. A hit counts the
// presses since the previous p_OnUpdate.
class bb_input{
	/**
	 * Indexed by the numbers from g_KeyCode, the largest of which is 416, so 512 slots suffice.
	 * Keys it does not know all share slot 0.
	 */
	static final int[] g_keyDown=new int[512];
	static final int[] g_keyHits=new int[512];
	static final int[] g_keyHitsNext=new int[512];
	// Gamepad units 0..3, in the order their devices are first seen.
	static final int[] g_joyDevice={-1,-1,-1,-1};
	/**
	 * Each unit has 16 button slots, indexed by g_JoyButton, whose highest is 14.
	 */
	static final int[][] g_joyDown=new int[4][16];
	static final int[][] g_joyHits=new int[4][16];
	static final int[][] g_joyHitsNext=new int[4][16];
	static final float[] g_joyX=new float[4];
	static final float[] g_joyY=new float[4];
	/**
	 * Indexed by pointer id; ids from 10 up are dropped.
	 */
	static final int[] g_touchDown=new int[10];
	static final int[] g_touchHits=new int[10];
	static final int[] g_touchHitsNext=new int[10];
	static final float[] g_touchX=new float[10];
	static final float[] g_touchY=new float[10];
	static float g_accelX=0.0f;
	static float g_accelY=0.0f;
	static int g_keyboard=0;
	static final ArrayDeque<Integer> g_chars=new ArrayDeque<Integer>();

	// Called by the loop before each p_OnUpdate: the hits since the previous one become readable.
	static void g_BeginUpdate(){
		// Two presses between ticks give g_keyHits 2 for that update, then 0 for the next unless
		// more arrive.
		g_Take(g_keyHitsNext,g_keyHits);
		g_Take(g_touchHitsNext,g_touchHits);
		for(int t_unit=0;t_unit<4;t_unit++){
			g_Take(g_joyHitsNext[t_unit],g_joyHits[t_unit]);
		}
	}
	static void g_Take(int[] t_from,int[] t_to){
		System.arraycopy(t_from,0,t_to,0,t_from.length);
		// Zeroing the source restarts the count for the next interval.
		java.util.Arrays.fill(t_from,0);
	}
	// Android's key codes in the game's numbers (those of Windows virtual keys), 0 for others.
	static int g_KeyCode(int t_code){
		if(t_code>=KeyEvent.KEYCODE_A && t_code<=KeyEvent.KEYCODE_Z){
			// Letters map to ASCII capitals: KEYCODE_C is two past KEYCODE_A, so it gives 67.
			return 65+t_code-KeyEvent.KEYCODE_A;
		}
		switch(t_code){
			case KeyEvent.KEYCODE_DEL: return 8;
			case KeyEvent.KEYCODE_ENTER: return 13;
			case KeyEvent.KEYCODE_SHIFT_LEFT: case KeyEvent.KEYCODE_SHIFT_RIGHT: return 16;
			case KeyEvent.KEYCODE_CTRL_LEFT: case KeyEvent.KEYCODE_CTRL_RIGHT: return 17;
			case KeyEvent.KEYCODE_ESCAPE: return 27;
			case KeyEvent.KEYCODE_SPACE: return 32;
			case KeyEvent.KEYCODE_DPAD_LEFT: return 37;
			case KeyEvent.KEYCODE_DPAD_UP: return 38;
			case KeyEvent.KEYCODE_DPAD_RIGHT: return 39;
			case KeyEvent.KEYCODE_DPAD_DOWN: return 40;
			case KeyEvent.KEYCODE_FORWARD_DEL: return 46;
			case KeyEvent.KEYCODE_F1: return 112;
			case KeyEvent.KEYCODE_F2: return 113;
			case KeyEvent.KEYCODE_F11: return 122;
			case KeyEvent.KEYCODE_GRAVE: return 192;
			case KeyEvent.KEYCODE_BACK: return 416;
		}
		return 0;
	}
	// A gamepad's buttons: 0 A, 1 B, 2 X, 3 Y, 4 and 5 the shoulders, 6 select or back, 7 start,
	// 8 to 11 the pad's left, up, right and down, 14 menu; -1 for others.
	static int g_JoyButton(int t_code){
		switch(t_code){
			case KeyEvent.KEYCODE_BUTTON_A: return 0;
			case KeyEvent.KEYCODE_BUTTON_B: return 1;
			case KeyEvent.KEYCODE_BUTTON_X: return 2;
			case KeyEvent.KEYCODE_BUTTON_Y: return 3;
			case KeyEvent.KEYCODE_BUTTON_L1: return 4;
			case KeyEvent.KEYCODE_BUTTON_R1: return 5;
			case KeyEvent.KEYCODE_BUTTON_SELECT: case KeyEvent.KEYCODE_BACK: return 6;
			case KeyEvent.KEYCODE_BUTTON_START: return 7;
			case KeyEvent.KEYCODE_DPAD_LEFT: return 8;
			case KeyEvent.KEYCODE_DPAD_UP: return 9;
			case KeyEvent.KEYCODE_DPAD_RIGHT: return 10;
			case KeyEvent.KEYCODE_DPAD_DOWN: return 11;
			case KeyEvent.KEYCODE_MENU: return 14;
		}
		return -1;
	}
	static boolean g_IsPad(int t_source){
		// A source counts when it carries every bit of the gamepad or joystick source value.
		return (t_source&InputDevice.SOURCE_GAMEPAD)==InputDevice.SOURCE_GAMEPAD || (t_source&InputDevice.SOURCE_JOYSTICK)==InputDevice.SOURCE_JOYSTICK;
	}
	static int g_Unit(int t_device){
		// Slots are claimed in order. Device 7 then device 3 take units 0 and 1, and device 7
		// returns 0 again; a fifth device gets -1.
		for(int t_unit=0;t_unit<4;t_unit++){
			if(g_joyDevice[t_unit]==-1){
				g_joyDevice[t_unit]=t_device;
			}
			if(g_joyDevice[t_unit]==t_device){
				return t_unit;
			}
		}
		return -1;
	}
	static boolean g_OnKey(KeyEvent t_event){
		int t_down=t_event.getAction()==KeyEvent.ACTION_DOWN ? 1 : 0;
		// Auto-repeat and multiple-key events are ignored so that holding a key counts as one hit.
		// They are still reported as handled.
		if(t_event.getAction()==KeyEvent.ACTION_MULTIPLE || t_event.getRepeatCount()>0){
			return true;
		}
		int t_button=g_JoyButton(t_event.getKeyCode());
		// A D-pad key from a gamepad becomes button 8 to 11 of its unit and never key 37 to 40.
		// From a keyboard, or with no pad source, it becomes the key. Pad buttons are consumed
		// even when no unit is free.
		if(g_IsPad(t_event.getSource()) && t_button>-1){
			int t_unit=g_Unit(t_event.getDeviceId());
			if(t_unit>-1){
				g_joyDown[t_unit][t_button]=t_down;
				g_joyHitsNext[t_unit][t_button]+=t_down;
			}
			return true;
		}
		int t_key=g_KeyCode(t_event.getKeyCode());
		g_keyDown[t_key]=t_down;
		g_keyHitsNext[t_key]+=t_down;
		// getUnicodeChar is 0 for keys with no character, so such keys queue nothing.
		if(g_keyboard==1 && t_down==1 && t_event.getUnicodeChar()>0){
			g_chars.add(t_event.getUnicodeChar());
		}
		return true;
	}
	static boolean g_OnTouch(MotionEvent t_event){
		// Every event, moves included, refreshes the position of each tracked pointer.
		for(int t_i=0;t_i<t_event.getPointerCount();t_i++){
			int t_id=t_event.getPointerId(t_i);
			if(t_id<10){
				g_touchX[t_id]=t_event.getX(t_i);
				g_touchY[t_id]=t_event.getY(t_i);
			}
		}
		// Only the pointer this action concerns changes its down state. A press counts one hit for
		// the next update.
		int t_id=t_event.getPointerId(t_event.getActionIndex());
		int t_action=t_event.getActionMasked();
		if(t_id<10 && (t_action==MotionEvent.ACTION_DOWN || t_action==MotionEvent.ACTION_POINTER_DOWN)){
			g_touchDown[t_id]=1;
			g_touchHitsNext[t_id]+=1;
		}
		if(t_id<10 && (t_action==MotionEvent.ACTION_UP || t_action==MotionEvent.ACTION_POINTER_UP)){
			g_touchDown[t_id]=0;
		}
		if(t_action==MotionEvent.ACTION_CANCEL){
			// A cancelled gesture releases every pointer, but positions stay where they were.
			java.util.Arrays.fill(g_touchDown,0);
		}
		return true;
	}
	// A joystick's left stick.
	static boolean g_OnMotion(MotionEvent t_event){
		if(!g_IsPad(t_event.getSource())){
			// Returning false leaves other motion to the default handling.
			return false;
		}
		int t_unit=g_Unit(t_event.getDeviceId());
		if(t_unit>-1){
			g_joyX[t_unit]=t_event.getAxisValue(MotionEvent.AXIS_X);
			g_joyY[t_unit]=t_event.getAxisValue(MotionEvent.AXIS_Y);
		}
		return true;
	}
	public static int g_KeyDown(int t_key){
		return g_keyDown[t_key];
	}
	public static int g_KeyHit(int t_key){
		return g_keyHits[t_key];
	}
	public static int g_JoyDown(int t_button,int t_unit){
		return g_joyDown[t_unit][t_button];
	}
	public static int g_JoyHit(int t_button,int t_unit){
		return g_joyHits[t_unit][t_button];
	}
	public static float g_JoyX(int t_stick,int t_unit){
		return g_joyX[t_unit];
	}
	public static float g_JoyY(int t_stick,int t_unit){
		return g_joyY[t_unit];
	}
	public static int g_TouchDown(int t_id){
		return g_touchDown[t_id];
	}
	public static float g_TouchX(int t_id){
		return g_touchX[t_id];
	}
	public static float g_TouchY(int t_id){
		return g_touchY[t_id];
	}
	// The mouse follows the first pointer.
	public static float g_MouseX(){
		return g_touchX[0];
	}
	public static float g_MouseY(){
		return g_touchY[0];
	}
	public static int g_MouseDown(int t_button){
		return g_touchDown[0];
	}
	public static int g_MouseHit(int t_button){
		return g_touchHits[0];
	}
	public static float g_AccelX(){
		return g_accelX;
	}
	public static float g_AccelY(){
		return g_accelY;
	}
	// Typed characters are queued only while the keyboard is enabled.
	public static int g_EnableKeyboard(){
		g_keyboard=1;
		g_Ime().showSoftInput(bb_app.g_view,0);
		return 0;
	}
	public static int g_DisableKeyboard(){
		g_keyboard=0;
		// Cleared so that characters typed earlier are not read after the next enable.
		g_chars.clear();
		g_Ime().hideSoftInputFromWindow(bb_app.g_view.getWindowToken(),0);
		return 0;
	}
	static InputMethodManager g_Ime(){
		return (InputMethodManager)bb_app.g_view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	}
	public static int g_GetChar(){
		Integer t_char=g_chars.poll();
		// Characters come out in the order typed; 0 when none are waiting.
		return t_char==null ? 0 : t_char;
	}
}
