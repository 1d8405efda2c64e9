/*
 * Ticks arrive as this Runnable on the main-thread Handler, the same thread that delivers input
 * events, so input never lands in the middle of an update. Each tick first reposts itself, then
 * moves the input hits and updates. It renders into m_canvas and invalidates only when the update
 * succeeded, so onDraw always copies a finished frame. m_state gates every app call through
 * p_Call, which also turns an app error into stopping the loop and finishing the Activity.
 */
package com.RenveRex.PiSpace_I15;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

// The loop: once the view has its size it creates the running app, then ticks it on the main
// Looper at bb_app.g_rate, each tick handing input on, updating, and rendering into m_frame,
// the picture the view shows.
class GameView extends View implements Runnable{
	final Handler m_handler=new Handler(Looper.getMainLooper());
	Bitmap m_frame;
	Canvas m_canvas;
	// 0 before p_OnCreate, 1 running, 2 ended.
	int m_state=0;
	GameView(Context t_context){
		super(t_context);
		setFocusable(true);
		setFocusableInTouchMode(true);
		bb_app.g_view=this;
		bb_audio.g_pool=new SoundPool.Builder().setMaxStreams(32).build();
	}
	@Override
	protected void onSizeChanged(int t_w,int t_h,int t_oldw,int t_oldh){
		// Every size change replaces the frame and canvas. run hands the newest canvas to
		// bb_graphics on each tick.
		m_frame=Bitmap.createBitmap(t_w,t_h,Bitmap.Config.ARGB_8888);
		m_canvas=new Canvas(m_frame);
		if(m_state==0){
			// m_state is set before p_Call(0), which returns false unless m_state is 1. If
			// p_OnCreate throws, no tick is ever posted.
			m_state=1;
			if(p_Call(0)){
				m_handler.postDelayed(this,1000/bb_app.g_rate);
			}
		}
	}
	@Override
	public void run(){
		// Reposting first keeps ticks about 1000/g_rate ms apart whatever the work takes. g_rate
		// is read afresh, so g_SetUpdateRate applies from the next tick, and integer division
		// gives 16 ms at 60. A p_Stop during this tick removes the post again.
		m_handler.postDelayed(this,1000/bb_app.g_rate);
		bb_input.g_BeginUpdate();
		if(p_Call(1)){
			bb_graphics.g_canvas=m_canvas;
			p_Call(2);
			invalidate();
		}
	}
	// Calls the app: 0 create, 1 update, 2 render, 3 suspend, 4 resume. An error ends the game:
	// the loop stops and the Activity finishes.
	boolean p_Call(int t_what){
		if(m_state!=1){
			return false;
		}
		try{
			c_App t_app=bb_app.g_app;
			switch(t_what){
				case 0: t_app.p_OnCreate(); break;
				case 1: t_app.p_OnUpdate(); break;
				case 2: t_app.p_OnRender(); break;
				case 3: t_app.p_OnSuspend(); break;
				// 4, and any other value, resumes.
				default: t_app.p_OnResume();
			}
			return true;
		}catch(bb_std_lang.c_Error t_error){
			if(t_error.getMessage().length()>0){
				bb_std_lang.print(t_error.getMessage());
			}
			p_Stop();
			((Activity)getContext()).finish();
			return false;
		}
	}
	// Ends the loop: no more ticks and no more calls of the app.
	void p_Stop(){
		m_state=2;
		m_handler.removeCallbacks(this);
	}
	@Override
	protected void onDraw(Canvas t_canvas){
		if(m_frame!=null){
			t_canvas.drawBitmap(m_frame,0,0,null);
		}
	}
	@Override
	public boolean onKeyDown(int t_code,KeyEvent t_event){
		return bb_input.g_OnKey(t_event);
	}
	@Override
	public boolean onKeyUp(int t_code,KeyEvent t_event){
		return bb_input.g_OnKey(t_event);
	}
	@Override
	public boolean onTouchEvent(MotionEvent t_event){
		return bb_input.g_OnTouch(t_event);
	}
	@Override
	public boolean onGenericMotionEvent(MotionEvent t_event){
		return bb_input.g_OnMotion(t_event);
	}
}
