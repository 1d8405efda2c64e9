/*
 * Engine services that need the device: screen size, tick rate, the clock and the save string. All
 * are reached through g_view, so they work only once a GameView exists.
 */
package com.RenveRex.PiSpace_I15;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

class bb_app{
	// The running app and the view that shows it.
	static c_App g_app;
	static GameView g_view;
	static int g_rate=60;
	public static int g_DeviceWidth(){
		// This is 0 until the view has been laid out.
		return g_view.getWidth();
	}
	public static int g_DeviceHeight(){
		return g_view.getHeight();
	}
	public static int g_SetUpdateRate(int t_hertz){
		g_rate=t_hertz;
		return 0;
	}
	public static int g_Millisecs(){
		// Milliseconds since boot, excluding deep sleep. The int cast wraps after about 24.8 days.
		return (int)SystemClock.uptimeMillis();
	}
	public static String g_LoadState(){
		// Returns the empty string when nothing has been saved yet.
		return g_State().getString("state","");
	}
	public static int g_SaveState(String t_state){
		// commit writes synchronously, so the string is stored by the time this returns.
		g_State().edit().putString("state",t_state).commit();
		return 0;
	}
	static SharedPreferences g_State(){
		return g_view.getContext().getSharedPreferences("state",Context.MODE_PRIVATE);
	}
}
