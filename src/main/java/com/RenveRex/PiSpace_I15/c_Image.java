/*
 * Describes a sprite sheet and finds one frame's source rectangle for g_DrawImage2.
 */
package com.RenveRex.PiSpace_I15;

import android.graphics.Bitmap;
import android.graphics.Rect;

// A bitmap cut into frames of m_width x m_height, left to right, then top to bottom.
class c_Image{
	Bitmap m_bitmap;
	int m_width=0;
	int m_height=0;
	public final c_Image m_Image_new(Bitmap t_bitmap,int t_width,int t_height){
		m_bitmap=t_bitmap;
		m_width=t_width;
		m_height=t_height;
		return this;
	}
	public final Rect p_Frame(int t_frame){
		// A 128-wide bitmap with 32x32 frames has 4 across, so frame 5 is at (32, 32). A bitmap
		// narrower than a frame counts as one column.
		int t_across=Math.max(1,m_bitmap.getWidth()/m_width);
		int t_x=(t_frame%t_across)*m_width;
		int t_y=(t_frame/t_across)*m_height;
		return new Rect(t_x,t_y,t_x+m_width,t_y+m_height);
	}
}
