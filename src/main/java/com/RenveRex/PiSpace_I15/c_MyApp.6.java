package com.RenveRex.PiSpace_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	int m_Paused=0;
	int m_n=0;
	int[] m_Set=new int[25];
	int m_c=0;
	int m_g=0;
	int m_a=0;
	int m_ScreenshotMode=0;
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_s=0;
	int m_m=0;
	int m_y=0;
	int m_x=0;
	int m_j=0;
	int m_k=0;
	int m_d=0;
	int m_u=0;
	int m_Score=0;
	float m_scrx=0.0f;
	float m_aimx=0.0f;
	float m_scry=0.0f;
	float m_aimy=0.0f;
	float m_ControlX=0.0f;
	float[] m_obj=new float[1024];
	int m_EndofGame=0;
	float[] m_plr=new float[512];
	float m_GameSpeed=0.0f;
	int m_MaxBads=0;
	int m_Lives=0;
	int m_f=0;
	int m_e=0;
	int m_jdis=0;
	int m_ShowScore=0;
	public final int p_Game()
	{
		p_CLS2D(0.0f,0.0f,0.0f,1.0f);
		// The camera closes 1/24 of the gap each frame, so 240 pixels away it moves 10.
		float t_dx=(m_scrx-m_aimx)/24.0f;
		float t_dy=(m_scry-m_aimy)/24.0f;
		m_scrx-=t_dx;
		m_scry-=t_dy;
		p_ResetDraw();
		p_DoStars(t_dx,t_dy);
		p_AnalogueControl();
		p_ResetDraw();
		m_y=100;
		m_c=0;
		m_u=0;
		m_n=0;
		int t_ID;
		do{
			// Objects use ten floats each. Slots 0 to 100 give a highest base of 1000, which stays
			// inside the 1024-float array.
			t_ID=m_n*10;
			if(m_obj[t_ID]==1.0f){
				m_c+=1;
			}
			if(m_obj[t_ID]==2.0f){
				m_u+=1;
			}
			if(m_obj[t_ID]>0.0f){
				m_y+=16;
				// Each planet record starts at 100 + index*10 in m_plr. For example, planet 3
				// starts at 130.
				int t_ID2=(int)(m_obj[t_ID+1]*10.0f+100.0f);
				if(m_Paused==0 && m_EndofGame==0){
					if(m_obj[t_ID+4]==0.0f && m_obj[t_ID+9]==0.0f){
						m_obj[t_ID+2]=m_obj[t_ID+2]+(m_obj[t_ID+3]+m_plr[t_ID2+6])*m_GameSpeed;
					}
					if(m_obj[t_ID+4]<0.0f){
						m_obj[t_ID+4]=m_obj[t_ID+4]+bb_random.g_Rnd2(0.1f,0.3f);
					}
					if(m_obj[t_ID+4]>0.0f){
						m_obj[t_ID+4]=0.0f;
					}
				}
				t_dx=m_plr[t_ID2+1]+(float)Math.sin(m_obj[t_ID+2]*bb_std_lang.D2R)*((125.0f+m_obj[t_ID+4])*m_plr[t_ID2+3]);
				t_dy=m_plr[t_ID2+2]-(float)Math.cos(m_obj[t_ID+2]*bb_std_lang.D2R)*((125.0f+m_obj[t_ID+4])*m_plr[t_ID2+3]);
				float t_dx2=m_plr[t_ID2+1]+(float)Math.sin(m_obj[t_ID+2]*bb_std_lang.D2R)*(130.0f*m_plr[t_ID2+3]+20.0f);
				float t_dy2=m_plr[t_ID2+2]-(float)Math.cos(m_obj[t_ID+2]*bb_std_lang.D2R)*(130.0f*m_plr[t_ID2+3]+20.0f);
				if(m_obj[t_ID]==1.0f){
					m_obj[t_ID+7]=(m_obj[t_ID+7]+1.0f)%18.0f;
					m_s=(int)(m_obj[t_ID+7]/3.0f);
				}
				if(m_obj[t_ID]==2.0f){
					m_obj[t_ID+7]=(m_obj[t_ID+7]+1.0f)%15.0f;
					m_s=(int)(m_obj[t_ID+7]/3.0f);
				}
				p_Alpha(1.0f);
				if(m_obj[t_ID+9]>0.0f){
					m_obj[t_ID+9]+=1.0f;
					m_s=6;
					// The sprite fades after 90 frames: at 135 alpha is 0.5, at 180 it is 0. It is
					// then removed, and the enemy cap grows by 2 up to 50.
					if(m_obj[t_ID+9]>90.0f){
						p_Alpha(2.0f-m_obj[t_ID+9]/90.0f);
					}
					if(m_obj[t_ID+9]>180.0f){
						m_obj[t_ID]=0.0f;
						m_MaxBads+=2;
						m_GameSpeed+=0.01f;
						if(m_MaxBads>50){
							m_MaxBads=50;
						}
					}
				}
				if(m_obj[t_ID]==1.0f){
					m_s+=8;// bad offset
				}
				if(m_obj[t_ID]==2.0f){
					m_s+=24;// gem offset
				}
				if(t_dx-m_scrx>-128.0f && t_dx-m_scrx<bb_.g_jscrw+128.0f){
					p_SetRot(m_obj[t_ID+2]+m_obj[t_ID+5]);
					p_DrawImg(1,t_dx-m_scrx,t_dy-m_scry,m_s);
				}
				if(bb_math.g_Abs2(t_dx-m_plr[8])<16.0f && bb_math.g_Abs2(t_dy-m_plr[9])<16.0f && m_plr[11]==m_obj[t_ID+1] && m_obj[t_ID+4]==0.0f && m_Paused==0 && m_EndofGame==0){
					if(m_obj[t_ID]==2.0f){
						m_plr[15]+=1.0f;
						m_plr[16]=90.0f;
						// Gems score 5 times the running count. The count lasts while the 90-frame
						// window in m_plr[16] is open.
						p_Gimme((int)(5.0f*m_plr[15]),t_dx2,t_dy2);
						p_PlaySFX(1,1.0f,1.0f,0.0f);
						m_a=0;
						do{
							p_ThrowParticle(t_dx,t_dy,1,5,m_a*45,4.0f);
							m_a+=1;
						}while(!(m_a>7));
						m_obj[t_ID]=0.0f;
					}
					if(m_obj[t_ID]==1.0f && m_obj[t_ID+9]==0.0f){
						// An enemy is only stomped while the player is falling. Stomping it
						// relaunches the player with speed 5 and starts its death fade.
						if(m_plr[13]<0.0f){
							m_plr[3]=5.0f;
							m_plr[7]=0.0f;
							m_plr[17]=m_plr[11];
							m_plr[19]=5.0f;
							m_obj[t_ID+9]=1.0f;
							m_plr[14]+=1.0f;
							// Chained stomps score 10*n*n, so the third stomp in a row gives 90.
							// The chain resets on landing.
							p_Gimme((int)(10.0f*(m_plr[14]*m_plr[14])),t_dx2,t_dy2);
							p_PlaySFX(3,1.0f,1.0f,0.0f);
						}
						// A hit needs a tighter 12-pixel box, and it only counts once the
						// invulnerability timer is below 1.
						if(m_plr[13]>=0.0f && m_plr[19]<1.0f && bb_math.g_Abs2(t_dx-m_plr[8])<12.0f && bb_math.g_Abs2(t_dy-m_plr[9])<12.0f){
							m_obj[t_ID+9]=1.0f;
							p_PlaySFX(7,1.0f,1.0f,0.0f);
							m_Lives-=1;
							m_plr[19]=240.0f;// invulnerability timer
							m_n=0;
							do{
								p_ThrowParticle(m_plr[8],m_plr[9],1,(int)(bb_random.g_Rnd2(1.0f,3.9f)),-3717.0f,-3717.0f);
								m_n+=1;
							}while(!(m_n>31));
						}
					}
				}
			}
			m_n+=1;
		}while(!(m_n>100));
		if(m_c<m_MaxBads){
			p_AddBad(-1,-1);
		}
		if(m_u<50){
			p_AddGem();
		}
		float t_dz;
		float t_ang;
		for(m_n=0;m_n<=9;m_n=m_n+1){
			t_ID=m_n*10+100;
			t_dx=m_plr[t_ID+1]-m_scrx;
			t_dy=m_plr[t_ID+2]-m_scry;
			if(m_Paused==0 && m_EndofGame==0){
				m_plr[t_ID+4]=(m_plr[t_ID+4]+m_plr[t_ID+6]*m_plr[t_ID+9]*m_GameSpeed)%360.0f;
				m_plr[t_ID+5]=(m_plr[t_ID+5]+m_plr[t_ID+6]*m_GameSpeed)%360.0f;
			}
			t_dz=m_plr[t_ID+3];
			float t_ax=t_dx-(m_plr[8]-m_scrx);
			float t_ay=t_dy-(m_plr[9]-m_scry);
			float t_dist=t_ax*t_ax+t_ay*t_ay;
			// Squared distances are compared, so no square root is needed. The capture radius is
			// 125*scale+128.
			if(t_dist<(125.0f*t_dz+128.0f)*(125.0f*t_dz+128.0f) && m_plr[7]==1.0f){
				// Skipping m_plr[17] stops the player being recaptured at once by the planet just
				// left.
				if(m_plr[11]!=m_n && m_plr[17]!=m_n){
					t_ang=(float)(Math.atan2(-t_ax,t_ay)*bb_std_lang.R2D);
					m_plr[11]=m_n;
					m_plr[12]=t_ang;//rotate around this
					m_f=80;
					m_g=10000;
					// Picks the height from 32 to 120 whose point lies closest to the world
					// origin. If none is within 100 units, the height stays at 80.
					for(m_m=32;m_m<=120;m_m=m_m+1){
						m_j=(int)(m_plr[t_ID+1]+(float)Math.sin(m_plr[12]*bb_std_lang.D2R)*((125.0f+m_m)*m_plr[t_ID+3]));
						m_k=(int)(m_plr[t_ID+2]-(float)Math.cos(m_plr[12]*bb_std_lang.D2R)*((125.0f+m_m)*m_plr[t_ID+3]));
						m_j=m_j*m_j;
						m_k=m_k*m_k;
						if(bb_math.g_Abs(m_j+m_k)<m_g){
							m_g=m_j+m_k;
							m_f=m_m;
						}
					}
					m_plr[4]=m_f;
					m_plr[3]=0.0f;
				}
			}
			p_ResetDraw();
			if(t_dx>-400.0f && t_dx<bb_.g_jscrw+400.0f){
				p_SetSize(2.0f*t_dz,-3717.0f);
				p_SetRot(m_plr[t_ID+4]);
				if(m_Set[20]==0){
					p_SetRot(m_plr[t_ID+5]);
				}
				p_DrawImg((int)(10+m_plr[t_ID+7]),t_dx,t_dy,0.0f);
				if(m_plr[11]==m_n){
					p_DrawImg(20,t_dx,t_dy,0.0f);// glow planet
				}
				if(m_Set[20]==1){
					p_SetSize(2.1f*t_dz,-3717.0f);
					p_SetRot(m_plr[t_ID+5]);
					p_Alpha(0.4f);
					p_DrawImg((int)(10+m_plr[t_ID+8]),t_dx,t_dy,0.0f);
				}
			}
			if(m_Paused==0 && m_EndofGame==0){
				m_plr[t_ID+101]=m_plr[t_ID+101]+m_plr[t_ID+6]*m_GameSpeed;
			}
			t_dx=m_plr[t_ID+1]+(float)Math.sin(m_plr[t_ID+101]*bb_std_lang.D2R)*(125.0f*m_plr[t_ID+3]);
			t_dy=m_plr[t_ID+2]-(float)Math.cos(m_plr[t_ID+101]*bb_std_lang.D2R)*(125.0f*m_plr[t_ID+3]);
			if(m_plr[7]==0.0f && bb_math.g_Abs2(t_dx-m_plr[8])<10.0f && bb_math.g_Abs2(t_dy-m_plr[9])<4.0f && m_n==m_plr[11]){
				m_plr[3]=5.0f;
				m_plr[7]=1.0f;
				m_plr[17]=m_plr[11];
				p_PlaySFX(2,1.0f,1.0f,0.0f);
				m_plr[14]+=3.0f;
			}
			t_dx-=m_scrx;
			t_dy-=m_scry;
			p_ResetDraw();
			p_SetRot(m_plr[t_ID+101]);
			p_DrawImg(1,t_dx,t_dy,16.0f);
		}
		// Player position on the current planet
		t_ID=(int)(m_plr[11]*10.0f+100.0f);
		t_dx=m_plr[t_ID+1]+(float)Math.sin(m_plr[12]*bb_std_lang.D2R)*((125.0f+m_plr[4])*m_plr[t_ID+3]);
		t_dy=m_plr[t_ID+2]-(float)Math.cos(m_plr[12]*bb_std_lang.D2R)*((125.0f+m_plr[4])*m_plr[t_ID+3]);
		m_plr[8]=t_dx;
		m_plr[9]=t_dy;
		// Camera target, eased towards each frame
		m_aimx=t_dx-bb_.g_jscrw/2.0f;
		m_aimy=t_dy-bb_.g_jscrh/2.0f;
		t_dx-=m_scrx;
		t_dy-=m_scry;
		p_ResetDraw();
		// The sprite turns at most 12 degrees per frame and snaps into place once within 6.
		t_ang=m_WhichWayDoIGo(m_plr[22],m_plr[12],0,359);
		if(t_ang<-12.f){
			t_ang=-12.f;
		}
		if(t_ang>12.f){
			t_ang=12.f;
		}
		if(bb_math.g_Abs2(t_ang)<6.0f){
			m_plr[22]=m_plr[12];
		}
		m_plr[22]=m_plr[22]+t_ang;
		p_SetRot(m_plr[22]);
		m_s=(int)(m_plr[6]/4.0f%4.0f);
		if(m_plr[4]>0.0f){
			m_s=4;
		}
		p_SetSize(1.0f,-3717.0f);
		if(m_plr[5]==-1.0f){
			p_SetSize(-1.0f,1.0f);
		}
		if(m_EndofGame==0){
			m_d=1;
			if(m_plr[19]>-1.0f){
				m_plr[19]=m_plr[19]-1.0f;
			}
			// Blink while invulnerable
			m_e=(int)(m_plr[19]%30.0f);
			p_Alpha(1.0f);
			if(m_e>17 && m_e<23){
				m_d=0;
			}
			if(m_e>10 && m_e<18 || m_e>22 && m_e<30){
				m_d=1;
				p_Alpha(0.4f);
			}
			if(m_d==1){
				p_DrawImg(1,t_dx,t_dy,m_s);
			}
		}
		// Keeps this frame's vertical speed before gravity is applied. The next frame's stomp test
		// reads it, so a negative value means falling.
		m_plr[13]=m_plr[3];
		if(m_Paused==0 && m_EndofGame==0){
			m_j=0;
			if((p_PlayKey(0,1,0)!=0) && bb_.g_isOuya==0 || p_PlayKey(10,1,0)!=0){
				m_j=1;
			}
			// Gravity is 0.1 per frame while jump is held and 0.3 once released, which gives a
			// variable jump height. In launched flight it is 0.05.
			if(m_plr[7]==0.0f){
				m_plr[3]=m_plr[3]-0.1f;
				if(m_j==0){
					m_plr[3]=m_plr[3]-0.2f;
					m_jdis=0;
				}
			}
			if(m_plr[7]==1.0f){
				m_plr[3]=m_plr[3]-0.05f;
			}
			if(m_plr[3]<-4.f){
				m_plr[3]=-4.f;
			}
			m_plr[4]=m_plr[4]+m_plr[3];
			if(m_plr[4]<0.0f){
				if(m_plr[3]<-1.0f){
					p_PlaySFX(6,1.0f,1.0f,0.0f);
				}
				m_plr[4]=0.0f;
				m_plr[3]=0.0f;
				m_plr[14]=0.0f;
				if(m_plr[7]>0.0f){
					m_plr[7]=0.0f;
					m_plr[17]=0.0f;
				}
			}
		}
		// The planet's spin carries the player less with height: half at height 12, none from 24
		// up.
		t_dz=1.0f-m_plr[4]/24.0f;
		if(t_dz<0.0f){
			t_dz=0.0f;
		}
		if(t_dz<0.0f){
			t_dz=0.0f;
		}
		m_plr[16]-=1.0f;
		if(m_plr[16]<0.0f){
			m_plr[16]=0.0f;
			m_plr[15]=0.0f;
		}
		if(m_Paused==0 && m_EndofGame==0){
			m_plr[12]=m_plr[12]+m_plr[t_ID+6]*t_dz*m_GameSpeed;
		}
		// Equals 2 - scale, so the player runs faster on smaller planets.
		t_dz=1.0f-m_plr[t_ID+3]+1.0f;
		if(m_Paused==0 && m_EndofGame==0){
			if(m_plr[7]!=1.0f){
				if(m_ControlX< -0.2f){
					m_plr[12]=m_plr[12]+m_ControlX*t_dz*m_GameSpeed;
					m_plr[5]=-1.0f;// flip image
					// Run animation
					m_plr[6]=(m_plr[6]+1.0f)%16.0f;
				}
				if(m_ControlX> 0.2f){
					m_plr[12]=m_plr[12]+m_ControlX*t_dz*m_GameSpeed;
					m_plr[5]=0.0f;// flip image
					// Run animation
					m_plr[6]=(m_plr[6]+1.0f)%16.0f;
				}
			}
			if(m_plr[7]==1.0f){
				if(m_ControlX< -0.2f){
					m_plr[12]=m_plr[12]+m_ControlX*t_dz*0.2f*m_GameSpeed;
					m_plr[5]=-1.0f;// flip image
					// Run animation
					m_plr[6]=(m_plr[6]+1.0f)%16.0f;
				}
				if(m_ControlX> 0.2f){
					m_plr[12]=m_plr[12]+m_ControlX*t_dz*0.2f*m_GameSpeed;
					m_plr[5]=0.0f;// flip image
					// Run animation
					m_plr[6]=(m_plr[6]+1.0f)%16.0f;
				}
			}
			if(bb_math.g_Abs2(m_ControlX)<0.2f){
				m_plr[6]=0.0f;
			}
			// m_jdis stops a held button from jumping again. It only clears when the button is
			// released.
			if(m_j==1 && m_jdis==0 && m_plr[4]==0.0f){
				m_plr[14]=0.0f;
				m_plr[3]=4.0f;
				m_jdis=1;
				p_PlaySFX(5,1.0f,1.0f,0.0f);
				m_plr[7]=0.0f;
			}
		}
		p_DoParticles();
		//Update Score Display
		m_ShowScore-=(m_ShowScore-m_Score)/6;
		if(bb_math.g_Abs(m_ShowScore-m_Score)<6){
			m_ShowScore=m_Score;
		}
		if(m_ScreenshotMode==0){
			p_ResetDraw();
			p_SetCol(100.0f,255.0f,100.0f,0.8f);
			p_SetSize(2.0f,-3717.0f);
			p_Text(bb_.g_jscrw/2.0f,32.0f,p_rstr(m_ShowScore,8,"0"),1.0f,1.0f);
			//Draw Life Counter
			m_x=(int)(bb_.g_jscrw/2.0f+64.0f);
			m_y=20;
			p_ResetDraw();
			p_SetSize(0.5f,-3717.0f);
			for(m_n=0;m_n<=3;m_n=m_n+1){
				p_Alpha(1.0f);
				// There are four icons. Icon n is dimmed once it exceeds the remaining lives.
				if(m_n>m_Lives){
					p_Alpha(0.3f);
				}
				p_DrawImg(2,m_x,m_y,0.0f);
				m_x+=8;
				m_y=50-m_y;
			}
		}
		// The game only ends on a hit taken with 0 lives left.
		if(m_Lives<0 && m_EndofGame==0){
			m_EndofGame=1;
			p_PlaySFX(4,1.0f,1.0f,0.0f);
			p_StopTune();
		}
		return 0;
	}
	/**
	 * Returns 1 if any of the ten active touches lies strictly inside the box centred on fx, fy.
	 */
	public final int p_MouseIn_Centered(float t_fx,float t_fy,float t_fw,float t_fh)
	{
		int t_fo=0;
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			if(m_td[t_fn]!=0 && m_tx[t_fn]>t_fx-t_fw*0.5f && m_ty[t_fn]>t_fy-t_fh*0.5f && m_tx[t_fn]<t_fw*0.5f+t_fx && m_ty[t_fn]<t_fh*0.5f+t_fy){
				t_fo=1;
			}
		}
		return t_fo;
	}
}
