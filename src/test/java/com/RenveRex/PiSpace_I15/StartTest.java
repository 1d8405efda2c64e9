package com.RenveRex.PiSpace_I15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import java.io.FileOutputStream;
import org.junit.Test;
import org.robolectric.annotation.Config;

public class StartTest extends GameTestBase{
	// The pixel at the centre of the logical screen, where the menu draws its planet.
	int centrePixel(){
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
		launch();
		assertEquals(800,bb_app.g_DeviceWidth());
		assertEquals(2,app.m_J_Retina);
		assertEquals(256,app.m_img[10].m_bitmap.getWidth());
		assertEquals(480.0f,bb_.g_jscrw,0.01f);
		assertNotEquals(Color.BLACK,centrePixel());
	}
}
