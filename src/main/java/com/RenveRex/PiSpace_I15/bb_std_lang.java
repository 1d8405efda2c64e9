/*
 * Runtime helpers: printing, the error that ends the game through GameView.p_Call, and string
 * splitting and slicing.
 */
package com.RenveRex.PiSpace_I15;

import java.util.regex.Pattern;

class bb_std_lang{
	static final float D2R=(float)(Math.PI/180.0);
	static final float R2D=(float)(180.0/Math.PI);
	// Thrown by error(); the loop ends the game on it, and an empty message is the game's own quit.
	static class c_Error extends RuntimeException{
		c_Error(String t_message){
			super(t_message);
		}
	}
	public static int print(String t_text){
		System.out.println(t_text);
		return 0;
	}
	public static int error(String t_message){
		throw new c_Error(t_message);
	}
	// Splits on the literal separator and keeps trailing empty parts: "3|4|" gives 3 parts.
	public static String[] split(String t_text,String t_separator){
		// Quoting keeps "|" from acting as regex alternation. Limit -1 keeps trailing empty parts,
		// and the empty string gives one empty part.
		return t_text.split(Pattern.quote(t_separator),-1);
	}
	public static int length(Object[] t_array){
		return t_array.length;
	}
	// A negative start counts from the end; the start is clamped to the string.
	public static String slice(String t_text,int t_from){
		int t_len=t_text.length();
		if(t_from<0){
			// "0000042" with -5: length 7 gives start 2, so the result is "00042". "42" with -5
			// clamps to 0.
			t_from=Math.max(0,t_len+t_from);
		}
		return t_text.substring(Math.min(t_from,t_len));
	}
}
