package com.RenveRex.PiSpace_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameMode=0;
	c_JMPlayer m_MusicPlayer=(new c_JMPlayer().m_JMPlayer_new());
	int m_Paused=0;
	int m_PausedMove=0;
	int m_PausedIn=0;
	int m_n=0;
	int m_r=0;
	int m_J_MusicPlaying=0;
	int m_mdis=0;
	int m_kdis=0;
	int m_OptionsOn=0;
	int m_m=0;
	int m_x=0;
	int m_Score=0;
	float[] m_obj=new float[1024];
	int m_EndofGame=0;
	float[] m_plr=new float[512];
	float m_GameSpeed=.0f;
	int m_MaxBads=0;
	int m_MostParticles=250;
	float[] m_Part=new float[5100];
	int m_Lives=0;
	int m_jdis=0;
	int m_PausedMenu=0;
	int m_Ending=0;
	/**
	 * Draws the sliding pause panel and handles its buttons. m_kdis and m_mdis are set after each
	 * handled press so later handlers in the same frame skip it.
	 */
	final public int p_PauseMenu(){
		p_ResetDraw();
		// Overlay darkness follows the panel position: alpha = |PausedIn| / (jscrh*0.8), so with
		// jscrh 480 it reaches 0.625 once the panel is at 240.
		p_SetCol(0.0f,0.0f,0.0f,(bb_math.g_Abs(m_PausedIn))/((bb_.g_jscrh)*0.8f));
		p_Rect(0.0f,0.0f,(float)(bb_.g_jscrw),(float)(bb_.g_jscrh));
		// PausedMove 1 slides the panel in by 24 per frame until it passes mid-screen, and -1
		// slides it out to about -64.
		if((m_PausedMove)==1 && (m_PausedIn)<((bb_.g_jscrh)/2.0f)){
			m_PausedIn+=24;
		}
		if((m_PausedMove)==-1 && (m_PausedIn)>-64){
			m_PausedIn-=24;
		}
		// Pause ends only once the panel is off-screen. Setting PausedMove to -1 with Paused still
		// 1 therefore closes the menu with an animation.
		if((m_PausedMove)==-1 && (m_PausedIn)<-32){
			m_Paused=0;
		}
		p_ResetDraw();
		if((m_Orientation)==1){
			p_SetCol(255.0f,255.0f,10.0f,0.6f);
			p_Rect((float)((bb_.g_jscrw)/2.0f-128.0f),(float)(m_PausedIn-64),256.0f,8.0f);
			p_SetCol(255.0f,150.0f,10.0f,0.7f);
			p_Rect((float)((bb_.g_jscrw)/2.0f-128.0f-12.0f),(float)(m_PausedIn-52),256.0f+24.0f,104.0f);
			p_SetCol(10.0f,150.0f,255.0f,0.6f);
			p_Rect((float)((bb_.g_jscrw)/2.0f-128.0f),(float)(m_PausedIn+56),256.0f,8.0f);
		}
		if((m_Orientation)==0){
			p_SetCol(255.0f,255.0f,10.0f,0.6f);
			p_Rect((float)((bb_.g_jscrw)/2.0f-96.0f),(float)(m_PausedIn-96+4),192.0f,8.0f);
			p_SetCol(255.0f,150.0f,10.0f,0.7f);
			p_Rect((float)((bb_.g_jscrw)/2.0f-128.0f),(float)(m_PausedIn-80),256.0f,160.0f);
			p_SetCol(10.0f,150.0f,255.0f,0.6f);
			p_Rect((float)((bb_.g_jscrw)/2.0f-96.0f),(float)(m_PausedIn+80+4),192.0f,8.0f);
		}
		if((bb_.g_isOuya)==1){
			p_ResetDraw();
			p_SetSize(2.0f,-3717);
			p_Text((float)((bb_.g_jscrw)/2.0f),(float)(m_PausedIn-150),"L1 <      Overscan      > R1",1.0f,1.0f);
			p_SetCol(0.0f,128.0f,255.0f,0.5f);
			p_SetSize(1.0f,-3717);
			p_Rect((float)((bb_.g_jscrw)/2.0f-128.0f),(float)(m_PausedIn-154),256.0f,9.0f);
			p_SetCol(255.0f,255.0f,0.0f,0.75f);
			// 2.67 units per step puts the top value 96 near the right end of the 256-wide bar
			// (96*2.67 is about 256).
			p_Rect((float)((bb_.g_jscrw)/2.0f-128.0f-4.0f+m_Set[14]*2.67f),(float)(m_PausedIn-158),8.0f,16.0f);
			if(p_MouseIn_Centered((float)((bb_.g_jscrw)/2.0f),(float)(m_PausedIn-158),256.0f,16.0f)!=0 && (m_mdis)==0){
				m_mdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				if((bb_.g_overscan)>1.0f){
					m_Set[14]=1;
				}
				if((bb_.g_overscan)<32.0f){
					m_Set[14]=96;
				}
			}
			if(p_PlayKeyAll(14,1)!=0 && (m_kdis)==0 && (m_Set[14])>0){
				m_Set[14]-=16;
				m_kdis=1;
			}
			if(p_PlayKeyAll(15,1)!=0 && (m_kdis)==0 && (m_Set[14])<96){
				m_Set[14]+=16;
				m_kdis=1;
			}
			// Overscan is kept within 1..96, and the keys move it in steps of 16.
			if((m_Set[14])<1){
				m_Set[14]=1;
			}
			if((m_Set[14])>96){
				m_Set[14]=96;
			}
			bb_.g_overscan=(float)(m_Set[14]);
		}
		p_SetSize(2.0f,-3717);
		p_SetCol(50.0f,50.0f,250.0f,1.0f);
		if(p_Button(97,(float)((bb_.g_jscrw)/2.0f),(float)(m_PausedIn),3)!=0 && (m_mdis)==0){
			m_Paused=1;
			m_PausedMove=-1;
			m_mdis=1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		// PausedMenu marks the key-selected button: -1 the left (end game), 0 the centre (resume),
		// 1 the right (options).
		if((m_PausedMenu)==0){
			p_SetSize(2.5f,-3717);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,(float)((bb_.g_jscrw)/2.0f),(float)(m_PausedIn),6.0f);
			if(p_PlayKeyAll(10,1)!=0 && (m_kdis)==0){
				m_Paused=1;
				m_PausedMove=-1;
				m_kdis=1;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			if((p_PlayKeyAll(3,1)!=0 || p_PlayKeyAll(0,1)!=0) && (m_kdis)==0){
				m_PausedMenu=-1;
				m_kdis=1;
				p_PlaySFX(98,0.8f,0.5f,0.0f);
			}
			if(p_PlayKeyAll(5,1)!=0 && (m_kdis)==0){
				m_PausedMenu=1;
				m_kdis=1;
				p_PlaySFX(98,1.2f,0.5f,0.0f);
			}
		}
		p_SetSize(2.0f,-3717);
		p_SetCol(255.0f,50.0f,50.0f,1.0f);
		m_x=(int)((bb_.g_jscrw)/2.0f-140.0f);
		m_y=m_PausedIn-64;
		if((m_Orientation)==0){
			m_x=(int)((bb_.g_jscrw)/2.0f-96.0f);
			m_y=m_PausedIn-96;
		}
		if(p_Button(97,(float)(m_x),(float)(m_y),1)!=0 && (m_mdis)==0){
			m_Paused=0;
			m_PausedMove=-1;
			// Jumping straight to -64 skips the slide-out, since the game is ending.
			m_PausedIn=-64;
			m_EndofGame=1;
			m_mdis=1;
			p_PlaySFX(98,0.5f,0.5f,0.0f);
		}
		if((m_PausedMenu)==-1){
			p_SetSize(2.5f,-3717);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,(float)(m_x),(float)(m_y),6.0f);
			if(p_PlayKeyAll(10,1)!=0 && (m_kdis)==0){
				m_Paused=0;
				m_PausedMove=-1;
				m_PausedIn=-64;
				m_EndofGame=1;
				m_mdis=1;
				m_kdis=1;
				p_PlaySFX(98,0.5f,0.5f,0.0f);
			}
			if((p_PlayKeyAll(5,1)!=0 || p_PlayKeyAll(8,1)!=0) && (m_kdis)==0){
				m_PausedMenu=0;
				m_kdis=1;
				p_PlaySFX(98,0.8f,0.5f,0.0f);
			}
		}
		p_SetSize(1.0f,-3717);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_x=(int)((bb_.g_jscrw)/2.0f+140.0f);
		m_y=m_PausedIn-64;
		if((m_Orientation)==0){
			m_x=(int)((bb_.g_jscrw)/2.0f+96.0f);
			m_y=m_PausedIn-96;
		}
		// The cog only spins while the options screen is not shown.
		if(m_OptionsOn==0){
			m_CogSpin+=0.2f;
		}
		p_SetRot(0.0f-m_CogSpin*0.66f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);
		p_SetRot(m_CogSpin*0.33f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
		if(p_Button(95,(float)(m_x),(float)(m_y),10)!=0 && (m_mdis)==0){
			m_OptionsOn=1;
			m_mdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if((m_PausedMenu)==1){
			p_SetSize(2.5f,-3717);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,(float)(m_x),(float)(m_y),6.0f);
			if(p_PlayKeyAll(10,1)!=0 && (m_kdis)==0){
				m_OptionsOn=1;
				m_kdis=1;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			if((p_PlayKeyAll(3,1)!=0 || p_PlayKeyAll(8,1)!=0) && (m_kdis)==0){
				m_PausedMenu=0;
				m_kdis=1;
				p_PlaySFX(98,0.8f,0.5f,0.0f);
			}
		}
		if(p_PlayKeyAll(99,1)!=0 && (m_kdis)==0){
			m_kdis=1;
			m_Paused=1;
			m_PausedMove=-1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		return 0;
	}
	final public int p_InGame(){
		p_ResetDraw();
		m_MenuIn=-32;
		if((p_PlayKeyAll(99,1)!=0 || (p_PlayKeyAll(13,1)!=0 && (bb_.g_isOuya)==1)) && (m_Paused)==0 && (m_kdis)==0){
			m_kdis=1;
			m_Paused=1;
			m_PausedMove=1;
			m_PausedMenu=0;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		if((m_ScreenshotMode)==0){
			if(p_Button(97,32.0f/2.0f,32.0f/2.0f,0)!=0 && (m_Paused)==0){
				m_Paused=1;
				m_PausedMove=1;
				m_mdis=1;
				m_PausedMenu=0;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
		}
		if((m_Paused)==1){
			p_PauseMenu();
		}
		return 0;
	}
	/**
	 * Plays "sfx/<name>.ogg", always stopping the current tune first. It starts only when m_Set[5]
	 * is 1 or 3.
	 */
	final public int p_PlayTune(String t_fname,int t_floop){
		String t_music="sfx/"+t_fname;
		t_music+=".ogg";
		if((m_J_MusicPlaying)!=0){
			bb_audio.g_StopMusic();
			m_J_MusicPlaying=0;
		}
		if(m_J_MusicPlaying==0 && ((m_Set[5])==1 || (m_Set[5])==3)){
			bb_audio.g_PlayMusic(t_music,t_floop);
			m_J_MusicPlaying=1;
		}
		return 0;
	}
	/**
	 * Only values 1..499 replace m_MostParticles. Records are 10 floats wide and 0..MostParticles
	 * inclusive are cleared, so at 499 the last index is 4990, inside m_Part's 5100.
	 */
	final public int p_ResetParticles(int t_newfigure){
		if(t_newfigure>0 && t_newfigure<500){
			m_MostParticles=t_newfigure;
		}
		int t_apart=0;
		do{
			int t_last=m_MostParticles;
			int t_index=t_apart;
			if(t_index>t_last){
				break;
			}
			m_Part[t_apart*10]=0.0f;
			t_apart=t_apart+1;
		} while(true);
		return 0;
	}
	final public int p_ResetPlayers(){
		// Clears the first 500 of the 512 entries.
		for(m_n=0;m_n<=10*50-1;m_n=m_n+1){
			m_plr[m_n]=0.0f;
		}
		return 0;
	}
	final public int p_LoadGame(){
		m_Paused=0;
		m_jdis=1;
		m_Score=0;
		m_EndofGame=0;
		m_Ending=0;
		m_GameMode=10;
		m_Lives=3;
		m_scrx=0.0f;
		m_scry=0.0f;
		m_aimx=0.0f;
		m_aimy=0.0f;
		if((bb_.g_HasMusicStream)==1){
			p_PlayTune("Universe",1);
		}
		if((bb_.g_HasMusic)==1){
			if((m_GameType)==1){
				m_MusicPlayer.p_JM_StartTune("Sheep Goes Left/Tune_12",37171650,100);
			}
			if((m_GameType)==2){
				m_MusicPlayer.p_JM_StartTune("Retro/Manic Miner",37171650,100);
			}
			if((m_GameType)==3){
				m_MusicPlayer.p_JM_StartTune("Retro/MarioEsque",37171650,100);
			}
		}
		p_ResetStars(100);
		p_ResetParticles(250);
		p_ResetPlayers();
		for(m_n=1;m_n<=4;m_n=m_n+1){
			m_plr[0+m_n*100]=1.0f;
			m_plr[1+m_n*100]=128.0f;
			m_plr[2+m_n*100]=(bb_.g_jscrh)/5.0f*(float)(m_n);
		}
		// Random values are seeded from the clock, so each game differs. The 31 discarded draws
		// only advance the sequence.
		bb_random.g_Seed=bb_app.g_Millisecs();
		for(m_n=0;m_n<=30;m_n=m_n+1){
			m_r=(int)bb_random.g_Rnd2(0.0f,1.0f);
		}
		m_r=(int)bb_random.g_Rnd2(0.0f,10.0f);
		float t_fwas=0.75f;
		// The writes below use the range from 101 up and overlap entries set by the player loop
		// above. Values written later win.
		for(m_n=0;m_n<=9;m_n=m_n+1){
			m_plr[0*10+100+1+m_n*10]=(float)(0+m_n*450);
			m_plr[0*10+100+2+m_n*10]=bb_random.g_Rnd2(-150.0f,150.0f);
			// The scale is redrawn until it differs from the previous one by more than 0.2. This
			// can always succeed: from any value in 0.85..1.35 one end of the range is at least
			// 0.25 away.
			do{
				m_plr[0*10+100+3+m_n*10]=bb_random.g_Rnd2(0.85f,1.35f);
			} while(!((bb_math.g_Abs2(m_plr[0*10+100+3+m_n*10]-t_fwas))>0.2f));
			t_fwas=m_plr[0*10+100+3+m_n*10];
			m_plr[0*10+100+4+m_n*10]=bb_random.g_Rnd2(0.0f,360.0f);
			m_plr[0*10+100+5+m_n*10]=bb_random.g_Rnd2(0.0f,360.0f);
			m_plr[0*10+100+6+m_n*10]=bb_random.g_Rnd2(0.2f,1.0f);
			if((bb_random.g_Rnd2(0.0f,2.0f))<1.0f){
				m_plr[0*10+100+6+m_n*10]=-m_plr[0*10+100+6+m_n*10];
			}
			if(m_n==5){
				m_plr[0*10+100+6+m_n*10]=0.2f;
			}
			m_plr[0*10+100+9+m_n*10]=bb_random.g_Rnd2(0.5f,0.75f);
			m_plr[0*10+100+101+m_n*10]=bb_random.g_Rnd2(0.0f,360.0f);
			// Object 5 gets a fixed heading and spin, and the camera starts centred on it, with
			// scr snapped to aim.
			if(m_n==5){
				m_plr[0*10+100+101+m_n*10]=270.0f;
				m_aimx=m_plr[0*10+100+1+m_n*10]-(bb_.g_jscrw)/2.0f;
				m_aimy=m_plr[0*10+100+2+m_n*10]-(bb_.g_jscrh)/2.0f;
				m_scrx=m_aimx;
				m_scry=m_aimy;
			}
			// Adding the random offset m_r modulo 10 gives the ten objects distinct values 0..9.
			// The next entry is then drawn to differ from it.
			m_plr[0*10+100+7+m_n*10]=(float)((m_n+m_r)%10);
			do{
				m_plr[0*10+100+8+m_n*10]=(float)(Math.floor(bb_random.g_Rnd2(0.0f,9.99f)));
			} while(!((m_plr[0*10+100+7+m_n*10])!=(m_plr[0*10+100+8+m_n*10])));
		}
		m_plr[11]=5.0f;
		m_plr[12]=0.0f;
		// Clears indices 0..1020, leaving the last three of 1024.
		for(m_n=0;m_n<=32*32-4;m_n=m_n+1){
			m_obj[m_n]=0.0f;
		}
		m_GameSpeed=0.7f;
		m_MaxBads=15;
		if((m_GameType)==2){
			m_MaxBads=25;
		}
		if((m_GameType)==3){
			m_MaxBads=40;
		}
		for(m_n=0;m_n<=9;m_n=m_n+1){
			p_AddBad(m_n,180);
		}
		return 0;
	}
	/**
	 * Sets m_n to the first 1-based place in this game type's ten-entry table that the score
	 * reaches, or 0. It returns "" for 0, and callers read m_n afterwards. Needs GameType >= 1.
	 */
	final public String p_MyNth(){
		String t_fout="";
		m_n=0;
		for(m_m=0;m_m<=9;m_m=m_m+1){
			if((m_Score)>=(m_High[(m_GameType-1)*10+m_m]) && m_n==0){
				m_n=m_m+1;
			}
		}
		int t_place=m_n;
		if(t_place==1){
			t_fout="1st!";
		}else{
			if(t_place==2){
				t_fout="2nd";
			}else{
				if(t_place==3){
					t_fout="3rd";
				}else{
					if(t_place==4){
						t_fout="4th";
					}else{
						if(t_place==5){
							t_fout="5th";
						}else{
							if(t_place==6){
								t_fout="6th";
							}else{
								if(t_place==7){
									t_fout="7th";
								}else{
									if(t_place==8){
										t_fout="8th";
									}else{
										if(t_place==9){
											t_fout="9th";
										}else{
											if(t_place==10){
												t_fout="10th";
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return t_fout;
	}
	final public int p_GameOver(){
		if((m_Ending)>0){
			// Darkening grows by 1/40 per frame up to 0.7, which is reached at Ending 28.
			float t_floaty=(float)(m_Ending)/40.0f;
			if(t_floaty>0.7f){
				t_floaty=0.7f;
			}
			p_SetCol(0.0f,0.0f,0.0f,t_floaty);
			p_Rect(-1.0f,-1.0f,(float)(bb_.g_jscrw)+2.0f,(float)(bb_.g_jscrh)+2.0f);
			// Bars and text slide 12 px per frame, capped at 45% of the height. With jscrh 480 the
			// cap of 216 is reached at Ending 18.
			m_y=m_Ending*12;
			if((m_y)>(bb_.g_jscrh)*0.45f){
				m_y=(int)((bb_.g_jscrh)*0.45f);
			}
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,0.0f,0.5f);
			p_Rect(-1.0f,(float)((bb_.g_jscrh)*0.45f-8.0f),m_y*2,16.0f);
			p_SetCol(255.0f,128.0f,0.0f,0.5f);
			p_Rect((float)((bb_.g_jscrw)-m_y*2),(float)((bb_.g_jscrh)*0.55f-8.0f),m_y*2+1,16.0f);
			p_ResetDraw();
			p_SetSize(4.0f,-3717);
			p_SetCol(255.0f,180.0f,180.0f,1.0f);
			p_Text((float)((bb_.g_jscrw)*0.35f),(float)(m_y),"GAME",1.0f,1.0f);
			p_Text((float)((bb_.g_jscrw)*0.65f),(float)((bb_.g_jscrh)-m_y),"OVER",1.0f,1.0f);
			p_MyNth();
			if((m_n)>0){
				p_SetSize(1.0f,-3717);
				p_SetCol(0.0f,125.0f,255.0f,0.5f);
				p_Rect((float)((bb_.g_jscrw)*0.35f),(float)((bb_.g_jscrh)-(float)(m_y)/1.5f-16.0f),(float)((bb_.g_jscrw)*0.3f),32.0f);
				p_SetSize(2.0f,-3717);
				p_SetCol(100.0f,255.0f,100.0f,1.0f);
				p_Text((float)((bb_.g_jscrw)*0.5f),(float)((bb_.g_jscrh)-(float)(m_y)/1.5f),"New Highscore\\n           "+p_MyNth(),0.5f,2.0f);
			}
		}
		if((m_GameMode)==10){
			m_Ending+=1;
			// After 90 frames the mode drops to 2 and Ending restarts at 75. The block below then
			// fades it out by 2 per frame.
			if((m_Ending)==90){
				m_GameMode=2;
				m_Ending=75;
				m_MusicPlayer.p_JM_Stop(1);
				if((bb_.g_HasMusic)==1){
					m_MusicPlayer.p_JM_Stop(1);
				}
				if((bb_.g_HasMusicStream)==1){
					p_StopTune();
				}
			}
		}
		if((m_GameMode)<10){
			m_Ending-=2;
			if((m_Ending)<0){
				m_Ending=0;
			}
		}
		return 0;
	}
	int m_GameType=0;
	int m_MenuIn=0;
	int m_Orientation=0;
	int m_ScreenshotMode=0;
	int[] m_Set=new int[25];
	int[] m_High=new int[150];
	float m_CogSpin=.0f;
	float m_aimx=.0f;
	float m_scry=.0f;
	float m_scrx=.0f;
	float m_aimy=.0f;
	int m_y=0;
}
