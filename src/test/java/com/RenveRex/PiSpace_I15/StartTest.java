package com.RenveRex.PiSpace_I15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import java.io.FileOutputStream;
import org.junit.Test;

public class StartTest extends GameTestBase{
	@Test
	public void startLoadsAndShowsTheMenu() throws Exception{
		launch();
		assertEquals(0,app.m_J_Loader);
		assertEquals(1,app.m_GameMode);
		while(app.m_MenuIn<0){
			frames(1);
		}
		frames(1);
		Bitmap t_picture=activity.m_view.m_frame;
		try(FileOutputStream t_out=new FileOutputStream("target/screen.png")){
			t_picture.compress(Bitmap.CompressFormat.PNG,100,t_out);
		}
		// The planet is drawn at the centre of the logical screen.
		int t_x=(int)(bb_.g_jscrw/2*app.m_scaleX);
		int t_y=(int)(bb_.g_jscrh/2*app.m_scaleY);
		assertNotEquals(Color.BLACK,t_picture.getPixel(t_x,t_y));
	}
}
