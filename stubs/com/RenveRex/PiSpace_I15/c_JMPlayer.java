package com.RenveRex.PiSpace_I15;

// Stand-in for the chip-music player module of the game's family, which this Android build does
// not use: bb_.g_HasMusic is 0 and the tune streams through bb_audio.g_PlayMusic. Every call
// does nothing and returns 0.
class c_JMPlayer{
	public final c_JMPlayer m_JMPlayer_new(){
		return this;
	}
	public final int p_JM_Init(int t_a,int t_b,int t_c,int t_d,int t_e){
		return 0;
	}
	public final int p_JM_Alive_R(){
		return 0;
	}
	public final int p_JM_Alive_U(int t_paused,int t_musicOn){
		return 0;
	}
	public final int p_JM_StartTune(String t_tune,int t_a,int t_b){
		return 0;
	}
	public final int p_JM_Stop(int t_a){
		return 0;
	}
}
