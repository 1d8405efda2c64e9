/*
 * g_Seed is shared, so setting it restarts the sequence for every caller.
 */
package com.RenveRex.PiSpace_I15;

class bb_random{
	static int g_Seed=1234;
	// A float in [lo, hi) from a linear congruential generator that advances g_Seed, so the same
	// seed gives the same sequence.
	public static float g_Rnd2(float t_lo,float t_hi){
		// Overflow wraps modulo 2^32, which the recurrence relies on.
		g_Seed=g_Seed*1103515245+12345;
		// Takes 24 state bits above the lowest 8; 0x800000 gives 0.5.
		double t_r=((g_Seed>>>8)&0xffffff)/16777216.0;
		// Float rounding can reach hi, so the result is capped just below it.
		return Math.min((float)(t_lo+t_r*(t_hi-t_lo)),Math.nextDown(t_hi));
	}
}
