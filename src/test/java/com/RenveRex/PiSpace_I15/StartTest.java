/*
 * Launches the game under Robolectric and checks its loading, the chosen art size, screen scaling,
 * and what bb_graphics draws into a bitmap. The menu test also writes the frame to
 * target/screen.png.
 */
package com.RenveRex.PiSpace_I15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import java.io.FileOutputStream;
import org.junit.Test;
import org.robolectric.annotation.Config;

public class StartTest extends GameTestBase{
	// The pixel at the centre of the logical screen, where the menu draws its planet.
	int centrePixel(){
		// Logical coordinates are scaled by m_scaleX and m_scaleY into the frame bitmap's pixels.
		return activity.m_view.m_frame.getPixel((int)(bb_.g_jscrw/2*app.m_scaleX),(int)(bb_.g_jscrh/2*app.m_scaleY));
	}

	@Test
	public void startLoadsAndShowsTheMenu() throws Exception{
		launch();
		assertEquals(0,app.m_J_Loader);
		assertEquals(1,app.m_GameMode);
		assertNotEquals(Color.BLACK,centrePixel());
		try(FileOutputStream t_out=new FileOutputStream("target/screen.png")){
			activity.m_view.m_frame.compress(Bitmap.CompressFormat.PNG,100,t_out);
		}
	}

	@Test
	@Config(qualifiers="w800dp-h480dp-land-mdpi")
	public void aLargerScreenLoadsTheHdArtAndKeepsTheLogicalWidth(){
		// An 800 by 480 landscape screen gives m_J_Retina 2 and a 256-wide image 10, while the
		// logical width stays 480.
		launch();
		assertEquals(800,bb_app.g_DeviceWidth());
		assertEquals(2,app.m_J_Retina);
		assertEquals(256,app.m_img[10].m_bitmap.getWidth());
		assertEquals(480.0f,bb_.g_jscrw,0.01f);
		assertNotEquals(Color.BLACK,centrePixel());
	}

	@Test
	public void imagesAreTintedCentredAndTurnedCounterClockwise(){
		launch();
		Bitmap t_picture=Bitmap.createBitmap(100,100,Bitmap.Config.ARGB_8888);
		bb_graphics.g_canvas=new Canvas(t_picture);
		c_Image t_logo=bb_graphics.g_LoadImage2("logo.png",256,128,1,1);
		bb_graphics.g_SetColor(255,0,0);
		bb_graphics.g_SetAlpha(1);
		// 64 x 32 on screen around (50, 50), its long side turned up to the right.
		bb_graphics.g_DrawImage2(t_logo,50,50,45,0.25f,0.25f,0);
		assertEquals(Color.RED,t_picture.getPixel(50,50));
		assertEquals(Color.RED,t_picture.getPixel(70,30));
		assertEquals(0,t_picture.getPixel(30,30));
		bb_graphics.g_SetColor(0,0,255);
		bb_graphics.g_SetAlpha(0.5f);
		// Half alpha gives about 128 of 255. (50,84) is 6 above, beyond the 4 given as the second
		// radius.
		bb_graphics.g_DrawEllipse(50,90,8,4);
		int t_blend=t_picture.getPixel(50,90);
		assertEquals(0,Color.red(t_blend));
		assertEquals(128,Color.alpha(t_blend),2);
		assertEquals(0,t_picture.getPixel(50,84));
		// A missing file gives null.
		assertEquals(null,bb_graphics.g_LoadImage2("missing.png",8,8,1,1));
	}
}
