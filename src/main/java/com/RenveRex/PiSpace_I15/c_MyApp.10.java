package com.RenveRex.PiSpace_I15;

//===========================================================================
// MAIN APPLICATION & APPLICATION CLASSES
//===========================================================================
class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	int m_GameMode = 0;
	c_JMPlayer m_MusicPlayer = ( new c_JMPlayer() ).m_JMPlayer_new();
	float m_J_AX_Level = 0.0f;
	float m_J_AY_Level = 0.0f;
	int m_J_Loader = 0;
	int m_Paused = 0;
	int m_n = 0;
	int[] m_BadgeGet = new int[15];
	int[] m_BadgeTick = new int[15];
	int m_but[] = new int[20];
	int[] m_Set = new int[25];
	int m_w = 0;
	int m_b = 0;
	int m_fpsra = 0;
	float m_scaleX = 0.0f;
	float m_scaleY = 0.0f;
	int m_a = 0;
	int m_KeyPadMouse = 0;
	int m_ScreenshotMode = 0;
	int m_J_MusicPlaying = 0;
	int m_lmsu = 0;
	int m_fpsu = 0;
	int m_fpsua = 0;
	int m_mx = 0;
	int m_mwx = 0;
	int m_my = 0;
	int m_mwy = 0;
	int m_md = 0;
	int m_mdAll = 0;
	int m_mdAll2 = 0;
	int m_td[] = new int[10];
	int m_tx[] = new int[10];
	int m_ty[] = new int[10];
	int m_mdis = 0;
	int m_mdel = 0;
	int m_kdis = 0;
	int m_CreditsOn = 0;
	int m_OptionsOn = 0;
	int m_BadgesOn = 0;
	int m_x = 0;
	int m_d = 0;
	int m_EndofGame = 0;
	int m_f = 0;
	int m_e = 0;
	int m_CreditsIn = 0;
	int m_OptionsIn = 0;
	int m_DPadX = 0;
	int m_DPadY = 0;
	float m_DPadZ = 0.0f;
	float m_J_AX = 0.0f;
	float m_J_AY = 0.0f;
	float m_J_AXU = 0.0f;
	float m_J_AYU = 0.0f;
	public final int p_ShowBadges()
	{
		p_ResetDraw();
		m_w = 160;
		m_b = 0;
		// Only slots 0 to 12 are drawn. Each row sits 34 pixels above the last.
		while(m_b <= 12){
			if(m_BadgeTick[m_b] > 0){
				m_BadgeTick[m_b] = m_BadgeTick[m_b] + 1;
				// A badge slides in at 16 pixels per tick from -160 and is flush at tick 10. After
				// tick 230 it slides back out, and it is freed after tick 240. For example, ticks
				// 5 and 235 both give x = -80.
				m_x = -m_w + (m_BadgeTick[m_b] * 16);
				if(m_BadgeTick[m_b] > 240 - (m_w / 16)){
					m_x = -m_w + ((240 - m_BadgeTick[m_b]) * 16);
				}
				if(m_x > 0){
					m_x = 0;
				}
				if(m_BadgeTick[m_b] > 240){
					m_BadgeTick[m_b] = 0;
				}
				p_SetCol(0.0f, 0.0f, 80.0f, 0.8f);
				p_Rect((float)(m_x), (float)(bb_.g_jscrh) - (float)(m_b + 1) * 34, 160.0f, 32.0f);
				p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
				p_Text((float)(m_x + 16), 4.0f + ((float)(bb_.g_jscrh) - (float)(m_b + 1) * 34), p_BadgeName(m_BadgeGet[m_b]), 0.0f, 0.0f);
				if(m_BadgeGet[m_b] < 64){
					p_SetSize(0.5f, -3717.0f);
					p_DrawImg(80, (float)(m_x + (m_w - 16)), (float)(bb_.g_jscrh) - (float)(m_b + 1) * 34 + 16.0f, m_BadgeGet[m_b]);
					p_SetSize(1.0f, -3717.0f);
				}
			}
			m_b += 1;
		}
		return 0;
	}
	@Override
	public final int p_OnUpdate()
	{
		if(bb_.g_isOuya == 0){
			m_but[19] = bb_input.g_KeyHit(416);
		}
		if(bb_.g_isOuya == 1){
			m_but[19] = 0;
			if(bb_input.g_JoyHit(14, 0) > 0){
				m_but[19] = 1;
			}
			m_KeyPadMouse = 1;
		}
		if(bb_input.g_KeyHit(112) != 0){
			bb_.g_DebugMode = 1 - bb_.g_DebugMode;
		}
		if(bb_input.g_KeyHit(113) != 0){
			m_ScreenshotMode = 1 - m_ScreenshotMode;
		}
		if(bb_input.g_KeyHit(122) != 0){
			p_FullscreenFlip();
		}
		if(bb_input.g_KeyHit(432) != 0){
			bb_std_lang.error("");
		}
		bb_asyncevent.g_UpdateAsyncEvents();
		if(bb_.g_HasMusicStream == 1){
			if(m_Paused != 0 && m_J_MusicPlaying == 1){
				bb_audio.g_PauseMusic();
			}
			if(m_Paused == 0 && m_J_MusicPlaying == 1){
				bb_audio.g_ResumeMusic();
			}
		}
		// A zero gap between frames is skipped to avoid dividing by zero, and the last rate is
		// kept.
		if(bb_app.g_Millisecs() - m_lmsu > 0){
			m_fpsu = 1000 / (bb_app.g_Millisecs() - m_lmsu);
		}
		// Integer running average weighting the old value 9 to 1, for example 60 then 30 gives
		// (540 + 30) / 10 = 57.
		m_fpsua = (m_fpsua * 9 + m_fpsu) / 10;
		m_lmsu = bb_app.g_Millisecs();
		if(bb_.g_HasMusic == 1){
			m_MusicPlayer.p_JM_Alive_U(m_Paused, ((m_Set[5] == 1 || m_Set[5] == 3) ? 1 : 0));
		}
		m_mwx = m_mx;
		m_mwy = m_my;
		float devYR = (float)(bb_app.g_DeviceHeight()) / (float)(bb_app.g_DeviceWidth());
		// Vertical margin is the horizontal overscan scaled by the screen ratio, for example 32 at
		// 1280x720 gives 18.
		float overscanY = bb_.g_overscan * devYR;
		m_mx = (int)((bb_input.g_MouseX() - bb_.g_overscan) / m_scaleX);
		m_my = (int)((bb_input.g_MouseY() - overscanY) / m_scaleY);
		// On a fresh press the previous position is set to the current one, so the first frame of
		// a drag has zero movement. This relies on m_md still holding last frame's state, which is
		// updated below.
		if(m_md == 0 && bb_input.g_MouseDown(0) != 0){
			m_mwx = m_mx;
			m_mwy = m_my;
		}
		m_mdAll = bb_input.g_MouseDown(0);
		m_mdAll2 = bb_input.g_MouseHit(0);
		for(m_n = 0;m_n <= 9;m_n += 1){
			m_td[m_n] = 0;
			// Slots not touched keep -3717 as both coordinates.
			m_tx[m_n] = -3717;
			m_ty[m_n] = -3717;
			if(bb_input.g_TouchDown(m_n) != 0){
				m_td[m_n] = 1;
				m_tx[m_n] = (int)((bb_input.g_TouchX(m_n) - bb_.g_overscan) / m_scaleX);
				m_ty[m_n] = (int)((bb_input.g_TouchY(m_n) - overscanY) / m_scaleY);
				m_mdAll = 1;
			}
		}
		m_md = bb_input.g_MouseDown(0);
		if(m_mdAll == 0){
			m_mdis = 0;
		}
		if(m_mdel > 0){
			m_mdel -= 1;
		}
		if(bb_.g_isOuya == 1){
			m_md = 0;
			m_mdAll = 0;
			m_mdis = 0;
			m_mdel = 0;
		}
		// The key lock is released only once none of these keys is held, so one press cannot close
		// a panel and act again on later frames.
		if(p_PlayKeyAll(0, 1) == 0 && p_PlayKeyAll(3, 1) == 0 && p_PlayKeyAll(5, 1) == 0 && p_PlayKeyAll(8, 1) == 0 && p_PlayKeyAll(10, 1) == 0 && p_PlayKeyAll(11, 1) == 0 && p_PlayKeyAll(12, 1) == 0 && p_PlayKeyAll(13, 1) == 0 && p_PlayKeyAll(14, 1) == 0 && p_PlayKeyAll(15, 1) == 0 && p_PlayKeyAll(16, 1) == 0 && p_PlayKeyAll(17, 1) == 0 && p_PlayKeyAll(99, 1) == 0){
			m_kdis = 0;
		}
		// Key 99 closes credits and badges only. While options is open, both locks are forced on
		// every frame.
		if(m_kdis == 0 && m_mdis == 0 && p_PlayKeyAll(99, 1) != 0 && m_GameMode == 1 && (m_CreditsOn == 1 || m_OptionsOn == 1 || m_BadgesOn == 1)){
			m_CreditsOn = 0;
			m_BadgesOn = 0;
			m_kdis = 1;
			m_mdis = 1;
		}
		if(m_OptionsOn == 1){
			m_kdis = 1;
			m_mdis = 1;
		}
		if(m_J_Loader == 0){
			if(m_GameMode == 1){
				p_Menu();
			}else if(m_GameMode == 2){
				p_LoadMenu();
				p_PlaySFX(96, 1.0f, 1.0f, 0.0f);
				m_GameMode = 1;
			}else if(m_GameMode == 4){
				p_OuyaQuit();
			}else if(m_GameMode == 5){
				p_WaitStart(0);
			}else if(m_GameMode == 10){
				p_Game();
				p_InGame();
			}else if(m_GameMode == 11){
				p_LoadGame();
			}
			if(m_GameMode == 10){
				if(m_EndofGame > 0){
					p_GameOver();
				}
			}
			if(m_GameMode == 1 || m_GameMode == 2){
				p_GameOver();
			}
			if(m_GameMode == 1){
				if(m_CreditsOn == 1 || m_CreditsIn > 0){
					p_CreditBox();
				}
			}
			if(m_CreditsOn == 0){
				if(m_CreditsIn > 0){
					m_CreditsIn -= 1;
				}
			}
			if(m_CreditsOn == 1){
				if(m_CreditsIn < 30){
					m_CreditsIn += 1;
				}
			}
			if(m_GameMode == 1){
				if(m_BadgesOn == 1){
					p_BadgesBox();
				}
			}
			if(m_OptionsOn == 1 || m_OptionsIn > 0){
				p_OptionBox();
			}
			if(m_OptionsOn == 0){
				if(m_OptionsIn > 0){
					m_OptionsIn -= 1;
				}
			}
			if(m_OptionsOn == 1){
				if(m_OptionsIn < 30){
					m_OptionsIn += 1;
				}
			}
		}
		if(m_J_Loader > 0){
			p_Loader();
		}
		if(bb_.g_iCadeControls == 1){
			// Drains every queued character. Each letter pair sets one button held (2) or released
			// (0).
			do{
				m_a = bb_input.g_GetChar();
				if(m_a > 0){
					String key = String.valueOf((char)(m_a));
					if(key.compareTo("W") == 0 || key.compareTo("w") == 0){
						m_but[0] = 2;
					}else if(key.compareTo("E") == 0 || key.compareTo("e") == 0){
						m_but[0] = 0;
					}else if(key.compareTo("X") == 0 || key.compareTo("x") == 0){
						m_but[8] = 2;
					}else if(key.compareTo("Z") == 0 || key.compareTo("z") == 0){
						m_but[8] = 0;
					}else if(key.compareTo("A") == 0 || key.compareTo("a") == 0){
						m_but[3] = 2;
					}else if(key.compareTo("Q") == 0 || key.compareTo("q") == 0){
						m_but[3] = 0;
					}else if(key.compareTo("D") == 0 || key.compareTo("d") == 0){
						m_but[5] = 2;
					}else if(key.compareTo("C") == 0 || key.compareTo("c") == 0){
						m_but[5] = 0;
					}else if(key.compareTo("Y") == 0 || key.compareTo("y") == 0){
						m_but[13] = 2;
					}else if(key.compareTo("T") == 0 || key.compareTo("t") == 0){
						m_but[13] = 0;
					}else if(key.compareTo("U") == 0 || key.compareTo("u") == 0){
						m_but[14] = 2;
					}else if(key.compareTo("F") == 0 || key.compareTo("f") == 0){
						m_but[14] = 0;
					}else if(key.compareTo("I") == 0 || key.compareTo("i") == 0){
						m_but[15] = 2;
					}else if(key.compareTo("M") == 0 || key.compareTo("m") == 0){
						m_but[15] = 0;
					}else if(key.compareTo("O") == 0 || key.compareTo("o") == 0){
						m_but[16] = 2;
					}else if(key.compareTo("G") == 0 || key.compareTo("g") == 0){
						m_but[16] = 0;
					}else if(key.compareTo("H") == 0 || key.compareTo("h") == 0){
						m_but[10] = 2;
					}else if(key.compareTo("R") == 0 || key.compareTo("r") == 0){
						m_but[10] = 0;
					}else if(key.compareTo("J") == 0 || key.compareTo("j") == 0){
						m_but[11] = 2;
					}else if(key.compareTo("N") == 0 || key.compareTo("n") == 0){
						m_but[11] = 0;
					}else if(key.compareTo("K") == 0 || key.compareTo("k") == 0){
						m_but[12] = 2;
					}else if(key.compareTo("P") == 0 || key.compareTo("p") == 0){
						m_but[12] = 0;
					}else if(key.compareTo("L") == 0 || key.compareTo("l") == 0){
						m_but[17] = 2;
					}else if(key.compareTo("V") == 0 || key.compareTo("v") == 0){
						m_but[17] = 0;
					}
				}
			}while(!(m_a == 0));
		}
		// Only one-frame presses (value 1) are cleared here. iCade holds (value 2) stay until
		// their release letter arrives. On-screen buttons set 1 below, after this clear, so the
		// next frame's game update sees them before they are cleared.
		for(m_n = 0;m_n <= 18;m_n += 1){
			if(m_but[m_n] == 1){
				m_but[m_n] = 0;
			}
		}
		// Pad X is clamped to 32..width-32. Y is stored as the distance from the bottom, clamped
		// to 32..height-32. Size 8..25 gives a scale of 0.8 to 2.5.
		if(bb_.g_OnScreenControls == 1 && m_GameMode > 5 && bb_.g_iCadeControls == 0){
			if(m_Set[10] < 32){
				m_Set[10] = 32;
			}
			if(m_Set[10] > bb_.g_jscrw - 32.0f){
				m_Set[10] = (int)(bb_.g_jscrw - 32.0f);
			}
			if(m_Set[11] < 32){
				m_Set[11] = 32;
			}
			if(m_Set[11] > bb_.g_jscrh - 32.0f){
				m_Set[11] = (int)(bb_.g_jscrh - 32.0f);
			}
			if(m_Set[12] < 8){
				m_Set[12] = 8;
			}
			if(m_Set[12] > 25){
				m_Set[12] = 25;
			}
			m_DPadX = m_Set[10];
			m_DPadY = (int)(bb_.g_jscrh - m_Set[11]);
			m_DPadZ = m_Set[12] / 10.0f;
			p_ResetDraw();
			p_SetCol(255.0f, 255.0f, 255.0f, 0.6f);
			p_SetSize(m_DPadZ, -3717.0f);
			if(p_Button(94, m_DPadX - (32.0f * m_DPadZ), m_DPadY, 4) != 0 && m_Paused == 0){
				m_but[3] = 1;
			}
			if(p_Button(94, m_DPadX, m_DPadY - (32.0f * m_DPadZ), 1) != 0 && m_Paused == 0){
				m_but[0] = 1;
			}
			if(p_Button(94, m_DPadX, m_DPadY + (32.0f * m_DPadZ), 9) != 0 && m_Paused == 0){
				m_but[8] = 1;
			}
			if(p_Button(94, m_DPadX + (32.0f * m_DPadZ), m_DPadY, 6) != 0 && m_Paused == 0){
				m_but[5] = 1;
			}
			p_DrawImg(94, (float)(m_DPadX), (float)(m_DPadY), 5.0f);
			if(m_Paused > 0){
				p_SetSize(3.0f, -3717.0f);
				// While paused, a single touch on the pad moves it to touch 0.
				if(p_Button0(94, (float)(m_DPadX), (float)(m_DPadY), 0) != 0 && m_td[1] == 0){
					m_Set[10] = m_tx[0];
					m_Set[11] = (int)(bb_.g_jscrh - m_ty[0]);
				}
				if(m_td[1] == 0){
					m_e = 0;
					m_f = 0;
				}
				// Two fingers down resize the pad. d is minus the finger gap in 16-pixel steps, so
				// spreading fingers from 160 to 192 apart moves d from -10 to -12 and raises
				// Set[12] by 2. The first frame (m_e 0) only records the baseline.
				if(m_td[0] != 0 && m_td[1] != 0){
					m_d = m_tx[0] - m_tx[1];
					if(m_tx[1] < m_tx[0]){
						m_d = m_tx[1] - m_tx[0];
					}
					m_d = m_d / 16;
					if(m_e == 1){
						m_Set[12] = m_Set[12] - (m_d - m_f);
					}
					m_f = m_d;
					m_e = 1;
				}
			}
			p_SetSize(1.5f * m_DPadZ, -3717.0f);
			// The two action buttons mirror the pad's x across the screen and are not blocked by
			// pause.
			if(p_Button(94, bb_.g_jscrw - (m_DPadX - (24.0f * m_DPadZ)), m_DPadY - (24.0f * m_DPadZ), 0) != 0){
				m_but[10] = 1;
			}
			if(p_Button(94, bb_.g_jscrw - (m_DPadX + (24.0f * m_DPadZ)), m_DPadY + (24.0f * m_DPadZ), 0) != 0){
				m_but[11] = 1;
			}
		}
		if(bb_.g_AccelerometerControls == 1 && bb_.g_iCadeControls == 0){
			p_ResetDraw();
			p_SetSize(1.5f, -3717.0f);
			p_SetCol(255.0f, 255.0f, 255.0f, 0.8f);
			m_J_AX = -(m_J_AX_Level - bb_input.g_AccelX());
			m_J_AY = -(m_J_AY_Level - bb_input.g_AccelY());
			// Each frame moves a quarter of the remaining gap toward the tilt, for example 0 to
			// 0.1 to 0.175 for a tilt of 0.4, and snaps once within 0.005.
			m_J_AXU = m_J_AXU - ((m_J_AXU - m_J_AX) / 4);
			m_J_AYU = m_J_AYU - ((m_J_AYU - m_J_AY) / 4);
			if(bb_math.g_Abs2(m_J_AXU - m_J_AX) < 0.005f){
				m_J_AXU = m_J_AX;
			}
			if(bb_math.g_Abs2(m_J_AYU - m_J_AY) < 0.005f){
				m_J_AYU = m_J_AY;
			}
			if(p_Button(97, 24.0f, (float)(bb_.g_jscrh) - 24.0f, 7) != 0){
				m_J_AX_Level = bb_input.g_AccelX();
				m_J_AY_Level = bb_input.g_AccelY();
			}
			p_SetCol(100.0f, 255.0f, 100.0f, 0.6f);
			p_SetSize(1.0f, -3717.0f);
			p_Oval(24.0f + (m_J_AXU * 20.0f), (float)(bb_.g_jscrh) - 24.0f + (m_J_AYU * 20.0f), 4.0f, 4.0f);
		}
		if(bb_.g_iCadeControls == 1){
			m_J_AX = 0.0f;
			m_J_AXU = 0.0f;
			m_J_AY = 0.0f;
			m_J_AYU = 0.0f;
		}
		if(bb_.g_DebugMode == 1 && m_GameMode != 5){
			p_ResetDraw();
			// With accelerometer controls, the text moves to mid-height, clear of the calibrate
			// button at the bottom left.
			if(bb_.g_AccelerometerControls == 1 && bb_.g_iCadeControls == 0){
				p_Text(16.0f, 0.5f * bb_.g_jscrh, String.valueOf(m_fpsra) + ":" + String.valueOf(m_scaleX) + "," + String.valueOf(m_scaleY), 0.0f, 0.0f);
			}
			if(bb_.g_AccelerometerControls == 0 || bb_.g_iCadeControls == 1){
				p_Text(16.0f, (float)(bb_.g_jscrh) - 16.0f, String.valueOf(m_fpsra) + ":" + String.valueOf(m_scaleX) + "," + String.valueOf(m_scaleY), 0.0f, 0.0f);
			}
		}
		// Drawn last so badges appear over everything else.
		p_ShowBadges();
		return 0;
	}
}
