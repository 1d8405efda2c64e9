package com.RenveRex.PiSpace_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	// --== Stars ==--
	int m_MostStars=100;
	// Ten floats per star: [0] frame, [1] x, [2] y, [3] speed and alpha, [5] and [6] a value and its step
	float[] m_Star=new float[5100];
	public final int p_DoStars(float p_x_,float p_y_){
		p_ResetDraw();
		// The loop includes m_MostStars, so 101 stars use the first 1010 floats.
		for(int v_i=0;v_i<=m_MostStars;v_i++){
			m_Star[v_i*10+1]=m_Star[v_i*10+1]+m_Star[v_i*10+3]*p_x_;
			m_Star[v_i*10+2]=m_Star[v_i*10+2]+m_Star[v_i*10+3]*p_y_;
			// Stars leaving one edge wrap round to the opposite one with a new lane, speed and frame
			if(m_Star[v_i*10+1]<-(16.0f+bb_.g_overscan)){
				// Shifting by the screen size plus 32 and twice the overscan puts a star leaving
				// at -(16+overscan) just past the opposite edge, at jscrw+16+overscan.
				m_Star[v_i*10+1]=m_Star[v_i*10+1]+(bb_.g_jscrw+(32.0f+bb_.g_overscan*2.0f));
				m_Star[v_i*10+2]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrh+8.0f);
				m_Star[v_i*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
				m_Star[v_i*10]=p_Rand(0.0f,255.0f);
			}
			if(m_Star[v_i*10+1]>bb_.g_jscrw+(16.0f+bb_.g_overscan)){
				m_Star[v_i*10+1]=m_Star[v_i*10+1]-(bb_.g_jscrw+(32.0f+bb_.g_overscan*2.0f));
				m_Star[v_i*10+2]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrh+8.0f);
				m_Star[v_i*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
				m_Star[v_i*10]=p_Rand(0.0f,255.0f);
			}
			if(m_Star[v_i*10+2]<-(16.0f+bb_.g_overscan)){
				m_Star[v_i*10+2]=m_Star[v_i*10+2]+(bb_.g_jscrh+(32.0f+bb_.g_overscan*2.0f));
				m_Star[v_i*10+1]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrw+8.0f);
				m_Star[v_i*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
				m_Star[v_i*10]=p_Rand(0.0f,255.0f);
			}
			if(m_Star[v_i*10+2]>bb_.g_jscrh+(16.0f+bb_.g_overscan)){
				m_Star[v_i*10+2]=m_Star[v_i*10+2]-(bb_.g_jscrh+(32.0f+bb_.g_overscan*2.0f));
				m_Star[v_i*10+1]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrw+8.0f);
				m_Star[v_i*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
				m_Star[v_i*10]=p_Rand(0.0f,255.0f);
			}
			m_Star[v_i*10+5]=m_Star[v_i*10+5]+m_Star[v_i*10+6];
			p_Alpha(m_Star[v_i*10+3]);
			p_DrawImg(96,m_Star[v_i*10+1],m_Star[v_i*10+2],m_Star[v_i*10]);
		}
		p_ResetDraw();
		return 0;
	}
	// --== Stars ==--
	float m_J_RetinaD=0.0f;
	// --== Setup Drawing Functions ==--
	int[] m_imgd=new int[300];
	int m_J_Font=0;
	int m_n=0;
	int[] m_Set=new int[25];
	int[] m_chan=new int[33];
	// --== Draw Image ==--
	int m_sprtup=0;
	float[] m_sprt=new float[37500];
	int m_KeyPadMouse=0;
	int m_mdAll=0;
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	float m_J_Scale_X=0.0f;
	float m_J_Scale_Y=0.0f;
	float m_J_Rot=0.0f;
	float m_J_R=0.0f;
	float m_J_G=0.0f;
	float m_J_B=0.0f;
	float m_J_A=0.0f;
	int m_J_Blend=0;
	// -3717 stands for "not given": the y scale then follows the x scale
	public final int p_SetSize(float p_x_,float p_y_){
		m_J_Scale_X=p_x_;
		m_J_Scale_Y=p_x_;
		if(p_y_>-3717.0f){
			m_J_Scale_Y=p_y_;
		}
		return 0;
	}
	public final int p_SetRot(float p_x_){
		m_J_Rot=-p_x_;
		return 0;
	}
	// An alpha of -3717 or less leaves the current alpha unchanged
	public final int p_SetCol(float p_x_,float p_y_,float p_z_,float p_a_){
		m_J_R=p_x_;
		m_J_G=p_y_;
		m_J_B=p_z_;
		if(p_a_>-3717.0f){
			m_J_A=p_a_;
		}
		return 0;
	}
	// Queues a rectangle; -3717 in the image slot marks the entry as a plain rectangle
	public final int p_Rect(float p_x_,float p_y_,float p_w_,float p_h_){
		// Each entry takes 15 floats, so 37485 is the last start that still fits in 37500; further
		// rectangles are dropped.
		if(m_sprtup<37485){
			m_sprt[m_sprtup]=-3717.0f;
			m_sprt[m_sprtup+1]=p_x_;
			m_sprt[m_sprtup+2]=p_y_;
			m_sprt[m_sprtup+6]=0.0f;
			m_sprt[m_sprtup+4]=p_w_;
			m_sprt[m_sprtup+5]=p_h_;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)(m_J_Blend);
			m_sprtup=m_sprtup+15;
		}
		return 0;
	}
int m_o = 0;
	// Draws the image and returns 1 if any touch point lies inside it while pressed
	public final int p_Button(int p_imgno_,float p_x_,float p_y_,int p_frame_){
		p_DrawImg(p_imgno_,p_x_,p_y_,p_frame_);
		m_o=0;
		for(int c=0;c<=9;c++){
			// The hit box is centred on (x, y): an image 64 wide at scale and RetinaD 1 reaches
			// from x-32 to x+32, edges excluded. Any of the ten touch points counts, but the press
			// test is the shared m_mdAll flag, not one per touch.
			if(m_tx[c]>p_x_-(float)(m_imgd[p_imgno_*3])*m_J_RetinaD*m_J_Scale_X*0.5f && m_tx[c]<(float)(m_imgd[p_imgno_*3])*m_J_RetinaD*m_J_Scale_X*0.5f+p_x_ && m_ty[c]>p_y_-(float)(m_imgd[p_imgno_*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f && m_ty[c]<(float)(m_imgd[p_imgno_*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f+p_y_ && m_mdAll>0){
				m_o=1;
			}
		}
		return m_o;
	}
	// --== Sounds Channels ==--
	int m_LChan=0;
	c_Sound[] m_sfx=new c_Sound[100];
	public final int p_PlaySFX(int p_sfx_,float p_rate_,float p_vol_,float p_pos_){
		if(m_Set[5]==1 || m_Set[5]==2){
			// Rotates through 24 channels, stopping whatever still plays on the reused one.
			m_LChan=(m_LChan+1)%24;
			if(m_LChan<0){
				m_LChan=0;
			}
			if(m_LChan>31){
				m_LChan=0;
			}
			bb_audio.g_StopChannel(m_chan[m_LChan]);
			bb_audio.g_PlaySound(m_sfx[p_sfx_],m_chan[m_LChan],0);
			bb_audio.g_SetChannelRate(m_chan[m_LChan],p_rate_);
			bb_audio.g_SetChannelVolume(m_chan[m_LChan],p_vol_);
			bb_audio.g_SetChannelPan(m_chan[m_LChan],p_pos_);
		}	
		return 0;
	}
	// Draws text with the bitmap font, aligned by p_midclafx_/p_midclafy_; character 140 starts a special glyph, "\n" breaks the line
	public final int p_Text(float p_x_,float p_y_,String p_text_,float p_midclafx_,float p_midclafy_){
		String v_txt=" "+p_text_;
		int v_l=0;
		int v_lc=0;
		int v_defx=0;
		float v_deft=0.0f;
		// First pass measures the total width
		for(int v_i=0;v_i<=v_txt.length()-2;v_i++){
			v_l=v_txt.charAt(v_i)-32;
			v_deft=0.0f;
			if(v_l==140){
				v_i+=1;
				v_deft=2.0f;
			}
			if(v_l==77 || v_l==87){
				v_deft=2.0f;
			}
			if(v_l==45 || v_l==55){
				v_deft=1.0f;
			}
			if(v_l==70 || v_l==73 || v_l==76){
				v_deft=-3.0f;
			}
			if(v_l==83 || v_l==74 || v_l==75 || v_l==82 || v_l==84 || v_l==78 || v_l==90){
				v_deft=-1.0f;
			}
			v_defx=(int)(v_defx+((float)(m_imgd[m_J_Font*3])+v_deft)*m_J_Scale_X);
		}
		// p_midclafx_ of 0, 1 or 2 moves the start back by none, half or all of the measured
		// width: width 32 and 1 start 16 before x.
		float v_p_x=p_x_+(float)(Math.sin((-m_J_Rot-90.0f)*bb_std_lang.D2R))*(float)(v_defx)*(p_midclafx_/2.0f);
		float v_p_y=p_y_-(float)(Math.cos((-m_J_Rot-90.0f)*bb_std_lang.D2R))*(float)(v_defx)*(p_midclafx_/2.0f);
		float v_np_x=v_p_x+(float)(Math.sin((-m_J_Rot)*bb_std_lang.D2R))*((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y)*((p_midclafy_-1.0f)/2.0f);
		float v_np_y=v_p_y-(float)(Math.cos((-m_J_Rot)*bb_std_lang.D2R))*((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y)*((p_midclafy_-1.0f)/2.0f);
		float v_2np_x=v_np_x;
		float v_2np_y=v_np_y;
		// Second pass draws the glyphs
		for(int v_i2=0;v_i2<=v_txt.length()-1;v_i2++){
			v_l=v_txt.charAt(v_i2)-32;
			v_deft=0.0f;
			if(v_l==140){
				v_i2+=1;
				v_deft=4.0f;
				// After code 140 the next character is read without the -32 offset and mapped to
				// frames 96 to 108, or 16 higher when m_KeyPadMouse is 0.
				v_l=v_txt.charAt(v_i2);
				if(v_l==74){
					v_l=96;
				}else if(v_l==75){
					v_l=97;
				}else if(v_l==76){
					v_l=98;
				}else if(v_l==73){
					v_l=99;
				}else if(v_l==85){
					v_l=100;
					v_deft=6.0f;
				}else if(v_l==79){
					v_l=101;
					v_deft=6.0f;
				}else if(v_l==81){
					v_l=102;
				}else if(v_l==69){
					v_l=103;
				}else if(v_l==70){
					v_l=104;
				}else if(v_l==87){
					v_l=105;
				}else if(v_l==83){
					v_l=106;
				}else if(v_l==65){
					v_l=107;
				}else if(v_l==68){
					v_l=108;
				}
				if(m_KeyPadMouse==0){
					v_l=v_l+16;
				}
			}
			if(v_l==77 || v_l==87){
				v_deft=2.0f;
			}
			if(v_l==45 || v_l==55){
				v_deft=1.0f;
			}
			if(v_l==70 || v_l==73 || v_l==76){
				v_deft=-3.0f;
			}
			if(v_l==83 || v_l==74 || v_l==75 || v_l==82 || v_l==84 || v_l==78 || v_l==90){
				v_deft=-1.0f;
			}
			// The break is the two characters backslash and "n", not a newline character; v_l=-32
			// then blocks both drawing and advancing, and the pen returns to the line start v_lc
			// lines down.
			if(v_txt.charAt(v_i2)==92 && v_txt.charAt(v_i2+1)==110){
				v_i2+=1;
				v_l=-32;
				v_lc+=1;
				v_np_x=v_2np_x+(float)(Math.sin((-m_J_Rot+180.0f)*bb_std_lang.D2R))*(((float)(m_imgd[m_J_Font*3+1])+v_deft)*m_J_Scale_Y*(float)(v_lc));
				v_np_y=v_2np_y-(float)(Math.cos((-m_J_Rot+180.0f)*bb_std_lang.D2R))*(((float)(m_imgd[m_J_Font*3+1])+v_deft)*m_J_Scale_Y*(float)(v_lc));
			}
			// The leading space (0) still advances but is never drawn.
			if(v_l>0 && v_l<128){
				p_DrawImg(m_J_Font,v_np_x,v_np_y,v_l);
			}
			if(v_l>-32){
				v_np_x=v_np_x+(float)(Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R))*(((float)(m_imgd[m_J_Font*3])+v_deft)*m_J_Scale_X);
				v_np_y=v_np_y-(float)(Math.cos((-m_J_Rot+90.0f)*bb_std_lang.D2R))*(((float)(m_imgd[m_J_Font*3])+v_deft)*m_J_Scale_X);
			}
		}
		return 0;
	}
//=- My Functions -=-=-=-=-=-=-=-=-=-=-
// Pads the number with the given string and keeps its last px characters
public final String p_rstr( int fx,int px, String strz){
	String z=strz;
	// Uses the field m_n as the counter, leaving it at px+1. With "0", 42 and px 5 this gives
	// "00042".
	for(m_n = 1; m_n <=px; m_n=m_n+1){
		z=z+strz;
	}
	z=z+fx;
	return  bb_std_lang.slice(z,-px);
}
};
