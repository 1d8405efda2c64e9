/*
 * Connects Android to the game. onCreate sets the device flags in bb_ before anything reads them,
 * builds the GameView that owns the tick loop, and then creates the app, which the view starts on
 * its first size change. Lifecycle calls reach the app through GameView.p_Call: a pause suspends
 * it and drops the accelerometer, a later resume resumes it, and destruction stops the loop and
 * frees the audio. Keys, pad motion and sensor readings go straight into bb_input's globals.
 */
package com.RenveRex.PiSpace_I15;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

// The start: shows the game's view, sets the device's globals and creates the game, which the
// view's loop then runs.
public class GameActivity extends Activity implements SensorEventListener{
	GameView m_view;
	int m_paused=0;
	@Override
	protected void onCreate(Bundle t_state){
		super.onCreate(t_state);
		bb_.g_isOuya="OUYA".equalsIgnoreCase(Build.MANUFACTURER) ? 1 : 0;
		bb_.g_OnScreenControls=1-bb_.g_isOuya;
		m_view=new GameView(this);
		setContentView(m_view);
		m_view.requestFocus();
		// This must run before the view's first size change, where p_Call(0) reads bb_app.g_app.
		// Layout happens only after onCreate returns.
		new c_MyApp().m_MyApp_new();
	}
	@Override
	protected void onPause(){
		super.onPause();
		m_paused=1;
		p_Sensors().unregisterListener(this);
		m_view.p_Call(3);
	}
	@Override
	protected void onResume(){
		super.onResume();
		p_Sensors().registerListener(this,p_Sensors().getDefaultSensor(Sensor.TYPE_ACCELEROMETER),SensorManager.SENSOR_DELAY_GAME);
		// The first onResume follows onCreate rather than a pause, so p_OnResume runs only after a
		// p_OnSuspend.
		if(m_paused==1){
			m_paused=0;
			m_view.p_Call(4);
		}
	}
	// The loop and its sounds end with the Activity.
	@Override
	protected void onDestroy(){
		super.onDestroy();
		m_view.p_Stop();
		bb_audio.g_StopMusic();
		bb_audio.g_pool.release();
	}
	SensorManager p_Sensors(){
		return (SensorManager)getSystemService(SENSOR_SERVICE);
	}
	// Keys that the view, lacking focus, did not take.
	@Override
	public boolean onKeyDown(int t_code,KeyEvent t_event){
		return bb_input.g_OnKey(t_event);
	}
	@Override
	public boolean onKeyUp(int t_code,KeyEvent t_event){
		return bb_input.g_OnKey(t_event);
	}
	@Override
	public boolean onGenericMotionEvent(MotionEvent t_event){
		return bb_input.g_OnMotion(t_event);
	}
	// The accelerometer, in g.
	@Override
	public void onSensorChanged(SensorEvent t_event){
		// Only x and y are kept. A reading of 4.9 m/s² becomes about 0.5.
		bb_input.g_accelX=t_event.values[0]/SensorManager.GRAVITY_EARTH;
		bb_input.g_accelY=t_event.values[1]/SensorManager.GRAVITY_EARTH;
	}
	@Override
	public void onAccuracyChanged(Sensor t_sensor,int t_accuracy){
	}
}
