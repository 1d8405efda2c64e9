/*
 * Immediate drawing onto the canvas GameView hands over each tick. A colour and alpha, once set,
 * apply to every following shape and image until changed. All draws share one Paint, so each call
 * first resets its filter, colour and alpha.
 */
package com.RenveRex.PiSpace_I15;

import android.graphics.BitmapFactory;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import java.io.IOException;
import java.io.InputStream;

class bb_graphics{
	// The frame's canvas, handed over by GameView before p_OnRender.
	static Canvas g_canvas;
	static final Paint g_paint=new Paint(Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
	static int g_rgb=Color.WHITE;
	static float g_alpha=1.0f;
	// The tint of the images, made anew only when the colour changes.
	static LightingColorFilter g_tint=new LightingColorFilter(Color.WHITE,0);
	public static int g_SetColor(float t_r,float t_g,float t_b){
		// Channels are in 0..255, truncated and clamped: 127.9 gives 127, 300 gives 255 and -4
		// gives 0.
		g_rgb=Color.rgb(g_Byte(t_r),g_Byte(t_g),g_Byte(t_b));
		return 0;
	}
	public static int g_SetAlpha(float t_a){
		g_alpha=t_a;
		return 0;
	}
	static int g_Byte(float t_v){
		return Math.max(0,Math.min(255,(int)t_v));
	}
	// The paint for a shape: the colour at the alpha.
	static Paint g_Fill(){
		g_paint.setColorFilter(null);
		// setColor also sets the paint's alpha, so setAlpha must come after it; an alpha of 0.5
		// gives 127. The filter is cleared so shapes never take a previous image's tint.
		g_paint.setColor(g_rgb);
		g_paint.setAlpha(g_Byte(g_alpha*255.0f));
		return g_paint;
	}
	public static int g_DrawRect(float t_x,float t_y,float t_w,float t_h){
		g_canvas.drawRect(t_x,t_y,t_x+t_w,t_y+t_h,g_Fill());
		return 0;
	}
	public static int g_DrawEllipse(float t_x,float t_y,float t_xr,float t_yr){
		g_canvas.drawOval(t_x-t_xr,t_y-t_yr,t_x+t_xr,t_y+t_yr,g_Fill());
		return 0;
	}
	public static int g_DrawLine(float t_x1,float t_y1,float t_x2,float t_y2){
		g_canvas.drawLine(t_x1,t_y1,t_x2,t_y2,g_Fill());
		return 0;
	}
	// Draws the frame centred on (x, y), turned counter-clockwise by rotation degrees and scaled;
	// a negative scale mirrors. The image is multiplied by the colour, its alpha by the alpha.
	public static int g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		Paint t_paint=g_Fill();
		// The filter multiplies each pixel's RGB by the colour and adds 0, so white draws the
		// image unchanged.
		if(g_tint.getColorMultiply()!=g_rgb){
			g_tint=new LightingColorFilter(g_rgb,0);
		}
		t_paint.setColorFilter(g_tint);
		g_canvas.save();
		g_canvas.translate(t_x,t_y);
		// Canvas.rotate turns clockwise on the y-down screen, hence the negation. Scaling after
		// rotating keeps any mirroring along the image's own axes.
		g_canvas.rotate(-t_rotation);
		g_canvas.scale(t_scaleX,t_scaleY);
		float t_w=t_image.m_width/2.0f;
		float t_h=t_image.m_height/2.0f;
		// The frame's rectangle is stretched into a frame-sized box centred on the origin. save
		// and restore keep the transform from reaching later draws.
		g_canvas.drawBitmap(t_image.m_bitmap,t_image.p_Frame(t_frame),new RectF(-t_w,-t_h,t_w,t_h),t_paint);
		g_canvas.restore();
		return 0;
	}
	// The image at the asset path cut into frames, or null when the asset is missing.
	public static c_Image g_LoadImage2(String t_path,int t_frameWidth,int t_frameHeight,int t_frameCount,int t_flags){
		try(InputStream t_in=bb_app.g_view.getContext().getAssets().open(t_path)){
			Bitmap t_bitmap=BitmapFactory.decodeStream(t_in);
			// decodeStream returns null for data it cannot decode.
			return t_bitmap==null ? null : new c_Image().m_Image_new(t_bitmap,t_frameWidth,t_frameHeight);
		}catch(IOException t_e){
			return null;
		}
	}
}
