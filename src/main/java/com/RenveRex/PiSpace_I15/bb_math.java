/*
 * Absolute values by a sign test and negation.
 */
package com.RenveRex.PiSpace_I15;

class bb_math{
	public static int g_Abs(int t_x){
		// Integer.MIN_VALUE negates to itself and stays negative.
		return t_x<0 ? -t_x : t_x;
	}
	public static float g_Abs2(float t_x){
		return t_x<0.0f ? -t_x : t_x;
	}
}
