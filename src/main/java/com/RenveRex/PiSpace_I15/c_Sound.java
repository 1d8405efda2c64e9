/*
 * Holds the id SoundPool.load returned, which g_PlaySound passes to play.
 */
package com.RenveRex.PiSpace_I15;

// A sound loaded into bb_audio's SoundPool.
class c_Sound{
	int m_id=0;
	public final c_Sound m_Sound_new(int t_id){
		m_id=t_id;
		return this;
	}
}
