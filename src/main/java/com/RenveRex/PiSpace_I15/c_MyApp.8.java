package com.RenveRex.PiSpace_I15;

// Part of the class c_MyApp: the drawing code for the credits panel, the badges panel
// and the touch hit test. Members used here but declared in other parts:
//   public final int p_PlayKeyAll(int t_fn, int t_fAllowStick)
//   public final int p_ResetDraw()
//   public final int p_Alpha(float t_fa)
//   public final int p_DrawImg(int t_fi, float t_fx, float t_fy, float t_ff)
//   public final int p_SetSize(float t_fx, float t_fy)
//   public final int p_SetCol(float t_fr, float t_fg, float t_fb, float t_fa)
//   public final int p_Rect(float t_fx, float t_fy, float t_fw, float t_fh)
//   public final int p_Button(int t_fi, float t_fx, float t_fy, int t_ff)
//   public final int p_PlaySFX(int t_fs, float t_fpitch, float t_fvol, float t_fpan)
//   public final int p_Text(float t_fx, float t_fy, String t_ftxt, float t_fc, float t_fcy)
//   public final int p_Oval(float t_fx, float t_fy, float t_fw, float t_fh)
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_n=0;
	boolean[] m_Badge=new boolean[256];
	int m_c=0;
	int m_w=0;
	int m_b=0;
	int m_fpsra=0;
	int m_r=0;
	int m_Orientation=0;
	int m_fpsua=0;
	int m_mx=0;
	int m_my=0;
	int m_mwy=0;
	int m_md=0;
	int m_mdAll=0;
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_mdis=0;
	int m_kdis=0;
	int m_CreditsOn=0;
	float m_BadgesScr=0.0f;
	float m_BadgesAimScr=0.0f;
	int m_t=0;
	int m_m=0;
	int m_y=0;
	int m_x=0;
	int m_d=0;
	int m_f=0;
	int m_e=0;
	int m_CreditsIn=0;
	int m_credx=0;
	int m_credy=0;
	int m_p=0;
	int m_q=0;
	int m_z=0;
	float m_credscrA=0.0f;
	int m_credscrB=0;
	public final int p_CreditBox(){
		p_ResetDraw();
		m_credx=9;
		m_credy=9;
		float t_xs=bb_.g_jscrw/12.0f;
		float t_ys=bb_.g_jscrh/12.0f;
		// Both cell sizes take the larger value so tiles stay square. For example, 480x320 gives
		// 40 and 26.7, so both become 40.
		if(t_ys>t_xs){
			t_xs=t_ys;
		}
		if(t_xs>t_ys){
			t_ys=t_xs;
		}
		// For that 480x320 screen, the grid is 12 columns by 8 rows, and the loops below draw
		// indices 0 through 12 and 0 through 8 inclusive.
		m_credx=(int)(bb_.g_jscrw/t_xs);
		m_credy=(int)(bb_.g_jscrh/t_ys);
		float t_ax=bb_.g_jscrw/2.0f-(float)(m_credx)*t_xs*0.5f;
		float t_ay=bb_.g_jscrh/2.0f-(float)(m_credy)*t_ys*0.5f;
		// The fly-in offset p falls from 30 to 0 as m_CreditsIn climbs to 30, while alpha rises
		// from 0 to 1.
		m_p=30-m_CreditsIn;
		p_Alpha(((float)(m_CreditsIn))/30.0f);
		float t_mxs=t_xs;
		// Tiles grow from zero to full size over the first 20 steps of m_CreditsIn.
		if(m_CreditsIn<20){
			t_mxs=t_xs*(((float)(m_CreditsIn))/20.0f);
		}
		m_x=0;
		while(m_x<=m_credx){
			m_y=0;
			while(m_y<=m_credy){
				// Every tile is pushed away from the centre by p*q*|q|, so outer tiles start
				// further out. Values below 1 shift down by one so no column gets q=0. With
				// credx=12, column 6 gets q=-1 and column 7 gets q=1. At p=30, q=-2 moves a tile
				// 120 pixels.
				m_q=m_x-m_credx/2;
				if(m_q<1){
					m_q-=1;
				}
				float t_x2=(float)(m_x)*t_xs+(float)(m_p*m_q*bb_math.g_Abs(m_q))+t_ax;
				t_x2-=t_mxs/2.0f;
				m_q=m_y-m_credy/2;
				if(m_q<1){
					m_q-=1;
				}
				float t_y4=(float)(m_y)*t_ys+(float)(m_p*m_q*bb_math.g_Abs(m_q))+t_ay;
				t_y4-=t_mxs/2.0f;
				p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
				if(m_x==0 || m_y==0 || m_x==m_credx || m_y==m_credy){
					p_SetCol(0.0f,0.0f,0.0f,-3717.0f);
				}
				p_Rect(t_x2,t_y4,1.0f+t_mxs,1.0f+t_mxs);
				if(m_x>0 && m_y>0 && m_x<m_credx && m_y<m_credy){
					p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
					m_q=2;
					m_w=2;
					m_e=4;
					m_r=4;
					// On the row above the bottom edge, the inner tiles are widened so they
					// overlap into one strip.
					if(m_y==m_credy-1){
						if(m_x>3 && m_x<m_credx-2){
							m_q=-6;
							m_e=-24;
						}
						if(m_x==m_credx-3){
							m_e=-4;
						}
					}
					p_Rect((float)(m_q)+t_x2,(float)(m_w)+t_y4,t_mxs-(float)(m_e),t_mxs-(float)(m_r));
				}
				if(m_x==0 || m_y==0 || m_x==m_credx || m_y==m_credy){
					p_SetCol(255.0f,0.0f,0.0f,-3717.0f);
					// These ramps scale by 512, so they reach the 255 clamp halfway across. With
					// credx=12, column 6 gives 256, which is clamped to 255.
					m_b=(int)(512.0f/(float)(m_credx-2)*(float)(m_x-1));
					if(m_b<0){
						m_b=0;
					}
					if(m_b>255){
						m_b=255;
					}
					m_d=(int)(512.0f-512.0f/(float)(m_credx-2)*(float)(m_x-1));
					if(m_d<0){
						m_d=0;
					}
					if(m_d>255){
						m_d=255;
					}
					m_c=(int)(512.0f/(float)(m_credy-2)*(float)(m_y-1));
					if(m_c<0){
						m_c=0;
					}
					if(m_c>255){
						m_c=255;
					}
					m_e=(int)(512.0f-512.0f/(float)(m_credy-2)*(float)(m_y-1));
					if(m_e<0){
						m_e=0;
					}
					if(m_e>255){
						m_e=255;
					}
					// Unlike the ramps above, this one spans the full width, so the bottom edge
					// reaches 255 only at the last column.
					m_f=(int)(255.0f/(float)(m_credx-2)*(float)(m_x-1));
					if(m_f<0){
						m_f=0;
					}
					if(m_f>255){
						m_f=255;
					}
					if(m_y==0){
						p_SetCol((float)(m_b),(float)(m_d),0.0f,-3717.0f);
					}
					if(m_x==0){
						p_SetCol(0.0f,(float)(m_e),(float)(m_c),-3717.0f);
					}
					if(m_x==m_credx){
						p_SetCol((float)(m_e),0.0f,(float)(m_c),-3717.0f);
					}
					if(m_y==m_credy){
						p_SetCol((float)(m_f),(float)(m_f),(float)(m_f),-3717.0f);
					}
					// Edge tiles lose their inset on the side that runs along the border, so their
					// coloured bars join into one continuous line.
					m_q=8;
					m_w=8;
					m_e=16;
					m_r=16;
					if(m_x==0 || m_x==m_credx){
						m_q=0;
						m_e=0;
					}
					if(m_y==0 || m_y==m_credy){
						m_w=0;
						m_r=0;
					}
					// corners are not drawn
					m_c=1;
					if(m_x==0 && m_y==0){
						m_c=0;
					}
					if(m_x==m_credx && m_y==0){
						m_c=0;
					}
					if(m_x==0 && m_y==m_credy){
						m_c=0;
					}
					if(m_x==m_credx && m_y==m_credy){
						m_c=0;
					}
					if(m_c==1){
						p_Rect((float)(m_q)+t_x2,(float)(m_w)+t_y4,t_mxs-(float)(m_e),t_mxs-(float)(m_r));
					}
				}
				m_y+=1;
			}
			m_x+=1;
		}
		m_z=m_credx;
		if(m_Orientation==0){
			m_z=m_credy;
		}
		p_Alpha(((float)(m_CreditsIn))/30.0f);
		p_SetSize(1.0f,-3717.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_DrawImg(91,bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f-(float)(m_p*24),0.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		// Each 16 pixels of scroll advances one line and moves the offset back by 16, so the text
		// keeps moving without a jump.
		m_credscrA-=0.3f;
		if(p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(0,1)!=0){
			m_credscrA-=1.5f;
		}
		if(m_credscrA<-16.0f){
			m_credscrA+=16.0f;
			m_credscrB+=1;
		}
		// Line indices wrap modulo length minus one, so only entries 0 to t-1 are shown.
		m_t=bb_std_lang.length(bb_.g_CreditText)-1;
		m_n=-3;
		while(m_n<=4){
			// Lines fade with their distance from the centre. For n=-3 at offset 0, 48/40-0.3
			// gives 0.9, so alpha is 0.1.
			float t_a2=bb_math.g_Abs2(((float)(m_n*16)+m_credscrA)/40.0f)-0.3f;
			if(t_a2<0.0f){
				t_a2=0.0f;
			}
			if(t_a2>1.0f){
				t_a2=1.0f;
			}
			p_Alpha(1.0f-t_a2);
			m_m=(m_n+m_credscrB)%m_t;
			// Java's % keeps the sign of the dividend, so -3 with t=10 becomes 7.
			if(m_m<0){
				m_m=m_t+m_m;
			}
			float t_xx=bb_.g_jscrw/2.0f+24.0f;
			float t_yy=bb_.g_jscrh/2.0f-(float)(m_p*24)+(float)(m_n*16);
			p_Text(t_xx,m_credscrA+t_yy,bb_.g_CreditText[m_m],0.8f,0.8f);
			m_n+=1;
		}
		p_Alpha(((float)(m_CreditsIn))/30.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(0.4f,-3717.0f);
		float t_y5=(float)(m_credy-1)*t_ys+(float)(m_p*4)+t_ay;
		p_DrawImg(98,bb_.g_jscrw/2.0f,t_y5,0.0f);
		p_ResetDraw();
		p_Alpha(((float)(m_CreditsIn))/30.0f);
		float t_x3=1.5f*t_xs+t_ax-(float)(m_p*6);
		float t_y6=1.5f*t_ys+t_ay-(float)(m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_x3,t_y6,t_mxs,t_mxs);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_x3,t_y6,t_mxs-3.0f,t_mxs-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Text(t_x3,t_y6-16.0f,String.valueOf((int)(((float)(Math.floor((float)(bb_app.g_DeviceWidth())))))),0.8f,0.8f);
		p_Text(t_x3,t_y6,String.valueOf((int)(((float)(Math.floor((float)(bb_app.g_DeviceHeight())))))),0.8f,0.8f);
		p_Text(t_x3,t_y6+16.0f,String.valueOf((int)(((float)(Math.floor((float)(m_fpsua)))))),0.8f,0.8f);
		t_x3=((float)(m_credx)-1.5f)*t_xs+t_ax+(float)(m_p*6);
		t_y6=1.5f*t_ys+t_ay-(float)(m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_x3,t_y6,t_mxs,t_mxs);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_x3,t_y6,t_mxs-3.0f,t_mxs-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Text(t_x3,t_y6-16.0f,String.valueOf((int)(((float)(Math.floor(bb_.g_jscrw))))),0.8f,0.8f);
		p_Text(t_x3,t_y6,String.valueOf((int)(((float)(Math.floor(bb_.g_jscrh))))),0.8f,0.8f);
		p_Text(t_x3,t_y6+16.0f,String.valueOf((int)(((float)(Math.floor((float)(m_fpsra)))))),0.8f,0.8f);
		t_x3=1.5f*t_xs+t_ax-(float)(m_p*6);
		t_y6=((float)(m_credy)-1.5f)*t_ys+t_ay+(float)(m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_x3,t_y6,t_mxs,t_mxs);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_x3,t_y6,t_mxs-3.0f,t_mxs-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(1.0f,-3717.0f);
		p_DrawImg(95,t_x3,t_y6,12.0f);
		t_x3=((float)(m_credx)-1.5f)*t_xs+t_ax+(float)(m_p*6);
		t_y6=((float)(m_credy)-1.5f)*t_ys+t_ay+(float)(m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_x3,t_y6,t_mxs,t_mxs);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_x3,t_y6,t_mxs-3.0f,t_mxs-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(0.3f,-3717.0f);
		p_DrawImg(93,t_x3,t_y6,0.0f);
		// The latch makes a single press close the panel once. While m_mdis is set, a held press
		// does nothing here.
		if(m_mdAll>0 && m_mdis==0){
			m_mdis=1;
			m_CreditsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if(m_kdis==0){
			if(p_PlayKeyAll(15,1)!=0 || p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0){
				m_kdis=1;
				m_CreditsOn=0;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
			}
		}
		return 0;
	}
	/**
	 * Entries are "name|detail". Only id 0 has one, and every other id gives "".
	 */
	public final String p_BadgeID(int t_fn){
		int t_1=t_fn;
		if(t_1==0){
			return "Test Badge|This is a Test Badge which has no purpose.";
		}
		return "";
	}
	public final String p_BadgeName(int t_fn){
		return bb_std_lang.split(p_BadgeID(t_fn),"|")[0];
	}
	public final String p_BadgeDetail(int t_fn){
		return bb_std_lang.split(p_BadgeID(t_fn),"|")[1];
	}
	public final int p_BadgesBox(){
		p_ResetDraw();
		p_SetCol(255.0f,125.0f,0.0f,0.8f);
		p_Rect(bb_.g_jscrw*0.1f,-1.0f,bb_.g_jscrw*0.8f,bb_.g_jscrh+2.0f);
		p_SetCol(100.0f,0.0f,0.0f,0.8f);
		p_Rect(bb_.g_jscrw*0.12f,-1.0f,bb_.g_jscrw*0.76f,bb_.g_jscrh+2.0f);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_y=(int)(m_BadgesScr);
		m_q=-1;
		if(p_PlayKeyAll(8,1)!=0){
			m_BadgesAimScr-=16.0f;
		}
		if(p_PlayKeyAll(0,1)!=0){
			m_BadgesAimScr+=16.0f;
		}
		// The target cannot go above 0, so the list cannot scroll past its top.
		if(m_BadgesAimScr>0.0f){
			m_BadgesAimScr=0.0f;
		}
		if(m_md>0 && m_mx>bb_.g_jscrw*0.12f){
			m_d=m_mwy-m_my;
			m_BadgesAimScr-=(float)(m_d)*1.5f;
		}
		// The scroll eases one sixth of the remaining gap each frame and snaps to the target
		// within 6 pixels. A gap of 60 moves 10 on the first frame.
		m_BadgesScr-=(m_BadgesScr-m_BadgesAimScr)/6.0f;
		if(bb_math.g_Abs2(m_BadgesScr-m_BadgesAimScr)<6.0f){
			m_BadgesScr=m_BadgesAimScr;
		}
		m_b=0;
		while(m_b<=-1){
			// Only rows within 72 pixels of the visible area are drawn.
			if(m_y>-72 && m_y<bb_.g_jscrh+72.0f){
				p_SetSize(2.0f,-3717.0f);
				p_Alpha(0.5f);
				if(m_Badge[m_b]){
					p_Alpha(1.0f);
				}
				p_Text(0.18f*bb_.g_jscrw,(float)(m_y+16),p_BadgeName(m_b),0.0f,0.0f);
				if(m_Badge[m_b]){
					p_SetSize(1.0f,-3717.0f);
					if(p_Button(80,bb_.g_jscrw*0.8f,(float)(m_y+32),m_b)!=0){
						m_q=m_b;
					}
				}
			}
			m_y+=72;
			m_b+=1;
		}
		// m_q stays -1 unless a badge button reported a press this frame.
		if(m_q>-1){
			p_SetCol(0.0f,40.0f,80.0f,0.7f);
			p_Rect(-1.0f,bb_.g_jscrh*0.5f-120.0f,bb_.g_jscrw+2.0f,320.0f);
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(3.0f,-3717.0f);
			p_DrawImg(80,bb_.g_jscrw*0.5f,bb_.g_jscrh*0.5f,(float)m_q);
			p_SetSize(1.5f,-3717.0f);
			p_Text(0.15f*bb_.g_jscrw,120.0f+bb_.g_jscrh*0.5f,p_BadgeDetail(m_q),0.0f,0.0f);
		}
		return 0;
	}
	/**
	 * Draws the area, then returns 1 if any of the 10 active touches lies inside it with a margin.
	 * The margin is 6 pixels before the left and top edges and 12 past the right and bottom. For
	 * x=100 and w=50, touches from 95 to 161 count.
	 */
	public final int p_Touch(float t_fx,float t_fy,float t_fw,float t_fh){
		p_Rect(t_fx,t_fy,t_fw,t_fh);
		int t_fo=0;
		int t_fn=0;
		while(t_fn<=9){
			if(m_td[t_fn]!=0){
				if(m_tx[t_fn]>t_fx-6.0f && m_ty[t_fn]>t_fy-6.0f){
					if(m_tx[t_fn]<t_fx+t_fw+12.0f && m_ty[t_fn]<t_fy+t_fh+12.0f){
						t_fo=1;
					}
				}
			}
			t_fn+=1;
		}
		return t_fo;
	}
}
