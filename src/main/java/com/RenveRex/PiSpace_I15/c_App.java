/*
 * m_App_new registers the instance as bb_app.g_app, the app GameView.p_Call invokes. Every default
 * handler does nothing and returns 0.
 */
package com.RenveRex.PiSpace_I15;

// The engine's application base class: the loop (GameView) drives the running app through the
// p_On... calls, which c_MyApp overrides.
class c_App{
	public final c_App m_App_new(){
		bb_app.g_app=this;
		return this;
	}
	public int p_OnCreate(){
		return 0;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public int p_OnRender(){
		return 0;
	}
	public int p_OnSuspend(){
		return 0;
	}
	public int p_OnResume(){
		return 0;
	}
}
