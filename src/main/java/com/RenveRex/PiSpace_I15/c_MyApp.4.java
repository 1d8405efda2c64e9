package com.RenveRex.PiSpace_I15;

// This file holds one section of a larger class. The other sections contain the rest of its members,
// so some fields below may be set, read or declared elsewhere in the class.
// Members from other sections that this code calls:
//   public final int p_Save()
//   public final int p_PlayKey(int t_fn, int t_fAllowStick, int t_fController)
//   public final int p_PlayKeyAll(int t_fn, int t_fAllowStick)
//   public final int p_ResetDraw()
//   public final int p_CLS2D(float t_fr, float t_fg, float t_fb, float t_fa)
//   public final int p_Alpha(float t_fa)
//   public final int p_DrawImg(int t_fi, float t_fx, float t_fy, float t_ff)
//   public final int p_DoStars(float t_movex, float t_movey)
//   public final int p_SetSize(float t_fx, float t_fy)
//   public final int p_SetRot(float t_fr)
//   public final int p_SetCol(float t_fr, float t_fg, float t_fb, float t_fa)
//   public final int p_Rect(float t_fx, float t_fy, float t_fw, float t_fh)
//   public final int p_Button(int t_fi, float t_fx, float t_fy, int t_ff)
//   public final int p_PlaySFX(int t_fs, float t_fpitch, float t_fvol, float t_fpan)
//   public final int p_Text(float t_fx, float t_fy, String t_ftxt, float t_fc, float t_fcy)
//   public final String p_rstr(int t_fn, int t_fd, String t_ftxt)
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
    public final int p_Menu() {
        p_CLS2D(0, 0, 0, 1);
        if (m_MenuIn < 0) {
            // m_MenuIn is an int, so adding 0.25 and truncating toward zero moves it up by one
            // each frame: -3 becomes -2.75 and then -2, and -1 becomes 0.
            m_MenuIn = (int) (m_MenuIn + 0.25F);
        }
        p_DoStars((float) (-0.15), 0);
        // The quit entry is hidden on Ouya
        int t_MenuExit = 1;
        if (bb_.g_isOuya == 1){
            t_MenuExit = 0;
        }

        m_BarWide = 140;
        if (m_kdis == 0 && m_mdis == 0 && p_PlayKeyAll(99, 1) != 0 && bb_.g_isOuya == 0) {
            bb_std_lang.error("");
        }
        // Setting both disable flags stops this press being handled again by the checks below,
        // which all need them clear.
        if (m_kdis == 0 && m_mdis == 0 && (p_PlayKeyAll(98, 1) != 0 || bb_input.g_KeyDown(27) != 0) && bb_.g_isOuya == 1) {
            m_GameMode = 4;
            m_kdis = 1;
            m_mdis = 1;
        }
        p_ResetDraw();
        p_SetSize(3, -3717);
        p_SetRot(m_PlanetSpin);
        m_PlanetSpin += 0.1F;
        p_DrawImg(10, bb_.g_jscrw / 2.0F, bb_.g_jscrh / 2.0F - m_MenuIn * 32, 0);
        p_SetRot(0);
        p_SetSize(1.5f, -3717);
        p_DrawImg(98, bb_.g_jscrw * 0.4F, bb_.g_jscrh * 0.2F + m_MenuIn * 12, 0);
        p_SetCol(0, 0, 0, 0.4f);
        p_Rect(bb_.g_jscrw - m_BarWide - m_MenuIn * 4, 0, m_BarWide, bb_.g_jscrh);
        p_ResetDraw();
        p_SetCol(255, 255, 255, 0.75f);


        p_SetSize(1, -3717);


        // High score lists for the selected game type
        p_SetCol(255, 200, 100, 1);
        p_SetSize(1.5f, -3717);

        // Top-ten block of each game type: type 1 uses m_High[0..9], type 2 uses [10..19] and type
        // 3 uses [20..29]. The last-score blocks sit 30 further on.
        m_g = (m_GameType - 1) * 10;
        if (m_GameType > 0) {
            // Work out how many score rows fit in half the screen less 90 px. For example, a 720
            // px screen gives 270 px; with 24 px rows that is 11, clamped to 10. The row height
            // must be nonzero for the integer division.
            m_t = (int) (m_imgd[m_J_Font * 3 + 1] * m_J_Scale_Y);
            m_s = (int) (bb_.g_jscrh - 90.0F - bb_.g_jscrh / 2.0F);
            m_l = (int) (float) Math.floor((float) (m_s / m_t));
            // Keep between 1 and 10, because each block holds exactly ten scores.
            if (m_l < 1) {
                m_l = 1;
            }
            if (m_l > 10) {
                m_l = 10;
            }
            String t_ftxto = "Top " + String.valueOf(m_l);
            if (m_l == 1) {
                t_ftxto = "Highscore";
            }
            for (m_m = 0; m_m <= m_l - 1; m_m += 1) {
                // In Java "\\n" is a backslash followed by n, not a newline character.
                t_ftxto = t_ftxto + "\\n" + p_rstr(m_High[m_g + m_m], 11, " ");
            }
            // The lists show only when no overlay is open and a game type (1 to 3) is selected.
            if (m_CreditsOn == 0 && m_BadgesOn == 0 && m_OptionsOn == 0 && m_MenuSelect < 4 && m_MenuSelect > 0) {
                p_Text(20.0F + (bb_.g_jscrw - m_BarWide - m_MenuIn * 4), 60, t_ftxto, 0, 0);
            }
            p_SetCol(200, 255, 100, 1);
            p_SetSize(1.5f, -3717);
            // Switch to the last-scores block of the same game type.
            m_g += 30;
            t_ftxto = "Last " + String.valueOf(m_l);
            if (m_l == 1) {
                t_ftxto = "Last";
            }
            for (m_m = 0; m_m <= m_l - 1; m_m += 1) {
                t_ftxto = t_ftxto + "\\n" + p_rstr(m_High[m_g + m_m], 11, " ");
            }
            if (m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0 && m_MenuSelect < 4 && m_MenuSelect > 0) {
                p_Text(20.0F + (bb_.g_jscrw - m_BarWide - m_MenuIn * 4), 20.0F + bb_.g_jscrh / 2.0F, t_ftxto, 0, 0);
            }
        }

        // Clamp to the visible entries. Entry 0 is excluded when the quit entry is hidden.
        if (m_MenuSelect < t_MenuExit || m_MenuSelect > 4) {
            m_MenuSelect = t_MenuExit;
        }
        if (m_MenuSelect == 4) {
            m_CogSpin += 0.5F;
        }
        // Spacing in pixels between menu entries.
        m_g = 88;
        if (m_MenuSelect < 4 && m_MenuSelect > t_MenuExit) {
            m_GameType = m_MenuSelect;
        }
        if (m_mdAll == 0) {
            m_MenuPush = 0;
        }
        //effectively scroll to the desired stopping point, whilst taking the acceleration into account
        m_MenuScrollAim += m_MenuAccel;
        m_MenuScroll -= (m_MenuScroll - m_MenuScrollAim) / 8;
        if (m_MenuAccel != 0) {
            m_MenuAccel *= 0.2f;
        }
        if (bb_math.g_Abs2(m_MenuAccel) < 3) {
            m_MenuAccel = 0;
        }

        // 1 lays the entries out vertically (y advances) and 0 lays them out horizontally (x
        // advances).
        m_MenuOrientation = 1 - m_Orientation;
        {

            // Entry n is drawn at the focus point (m_j, m_k) plus scroll + (n-1)*m_g. The shift by
            // m_g when the quit entry is shown keeps entry 1 at the focus point when scroll is 0.
            // This is why a scroll aim of -(n-1)*m_g centres entry n.
            m_y = (int) (bb_.g_jscrh * 0.6F + (m_MenuScroll - m_g * (1 - t_MenuExit)));
            m_x = (int) ((bb_.g_jscrw - m_BarWide) / 2.0F);
            m_j = m_x;
            m_k = (int) (bb_.g_jscrh * 0.6F);
            if (m_MenuOrientation == 0) {
                m_y = (int) (bb_.g_jscrh - 96.0F);
                m_x = (int) ((bb_.g_jscrw - m_BarWide) * 0.5F + (m_MenuScroll - m_g * (1 - t_MenuExit)));
                m_j = (int) ((bb_.g_jscrw - m_BarWide) * 0.5F);
                m_k = m_y;
            }
            p_SetCol(255, 255, 255, 1);
            m_b = 0;
            // m_c is the entry nearest the focus point, and -1 means none. Entries 1024 px or more
            // away are never picked.
            m_c = -1;
            m_d = 1024;
            if (m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
                // Entries: 0 quits, 1-3 are the game types, 4 opens the options
                for (m_n = t_MenuExit; m_n <= 4; m_n += 1) {

                    if (m_MenuOrientation == 1) {
                        // If the first or last entry is dragged past the screen edge, nudge the
                        // aim back 8 px per frame and select that end entry.
                        if (m_n == t_MenuExit && m_y > bb_.g_jscrh * 0.75F) {
                            m_MenuScrollAim -= 8;
                            m_MenuSelect = m_n;
                        }
                        if (m_n == 4 && m_y < bb_.g_jscrh * 0.45F) {
                            m_MenuScrollAim += 8;
                            m_MenuSelect = m_n;
                        }
                    }

                    if (m_MenuOrientation == 0) {
                        if (m_n == t_MenuExit && m_x > (bb_.g_jscrw - m_BarWide) * 0.75F) {
                            m_MenuScrollAim -= 8;
                            m_MenuSelect = m_n;
                        }
                        if (m_n == 4 && m_x < bb_.g_jscrw * 0.25F) {
                            m_MenuScrollAim += 8;
                            m_MenuSelect = m_n;
                        }
                    }

                    p_SetSize(1, -3717);
                    if (m_n == m_MenuSelect) {
                        p_SetSize(1.75f, -3717);
                    }
                    p_SetRot(0);
                    // Entries fade with their distance from the menu's focus point
                    float t_falpha = ((float) (Math.sqrt(((float) (((m_x - m_j) * (m_x - m_j) + (m_y - m_k) * (m_y - m_k)))))));
                    if (t_falpha < m_d) {
                        m_d = ((int) (t_falpha));
                        m_c = m_n;
                    }
                    t_falpha /= 480;
                    if (t_falpha < 0) {
                        t_falpha = 0;
                    }
                    if (t_falpha > 0.5f) {
                        t_falpha = 0.5f;
                    }
                    t_falpha = 1 - t_falpha;
                    p_Alpha(t_falpha);
                    if (m_MenuSelect == m_n) {
                        p_Alpha(1);
                    }
                    // Button frame: n-1 for the game types. The options cog draws two frames
                    // turning against each other at different speeds and then uses frame 10.
                    m_s = m_n - 1;
                    if (m_n == 4) {
                        p_SetRot(0 - m_CogSpin * 0.66f);
                        p_DrawImg(95, m_x, m_y, 8);
                        p_SetRot(m_CogSpin * 0.33f);
                        p_DrawImg(95, m_x, m_y, 9);
                        m_s = 10;
                        p_SetRot(m_CogSpin);
                    }
                    if (m_n > 0) {
                        m_a = p_Button(95, m_x, m_y, m_s);
                    }
                    if (m_n == 0) {
                        m_a = p_Button(97, m_x, m_y, 1);
                    }

                    // Clicking an unselected entry only scrolls to it. m_MenuFocus holds the
                    // choice until the scroll settles within 32 px, so nearest-entry selection
                    // cannot override it on the way.
                    if (m_a != 0 && m_mdis == 0 && m_kdis == 0) {
                        if (m_MenuSelect != m_n) {
                            m_MenuSelect = m_n;
                            m_MenuScrollAim = 0 - (m_n - 1) * m_g;
                            m_MenuAccel = 0;
                            m_MenuPush = 0;
                            m_MenuFocus = m_n;
                            m_mdis = 1;
                            m_kdis = 1;
                            p_PlaySFX(99, 1, 1, 0);
                        }
                    }

                    // m_b lets the extra start button be drawn only once per frame. Its result is
                    // added into m_a, so pressing it activates the selected entry.
                    if (m_MenuSelect == m_n && m_n < 4 && m_b == 0) {
                        m_b += 1;
                        p_SetSize(3, 2.5f);
                        p_SetCol(100, 255, 100, 0.3f);
                        m_a += p_Button(97, bb_.g_jscrw - 70, bb_.g_jscrh - 48 - m_MenuIn * 4, 3);
                        p_SetSize(1, -3717);
                        p_SetCol(255, 255, 255, 1);
                    }
                    if (m_a != 0 && m_mdis == 0 && m_kdis == 0 && m_MenuSelect == m_n) {
                        if (m_MenuSelect < 4) {
                            m_GameType = m_MenuSelect;
                            m_GameMode = 11;
                            m_mdis = 1;
                            m_kdis = 1;
                            p_PlaySFX(98, 1, 1, 0);
                            m_PrimaryController = 0;
                            m_KeyPadMouse = 2;
                        }
                        if (m_MenuSelect == 4) {
                            m_mdis = 1;
                            m_kdis = 1;
                            p_PlaySFX(98, 1, 1, 0);
                            m_OptionsOn = 1;
                            m_OptionsSelect = 0;
                        }
                        if (m_MenuSelect == 0) {
                            bb_std_lang.error("");
                        }
                    }
                    if (m_MenuOrientation == 1) {
                        m_y += m_g;
                    }
                    if (m_MenuOrientation == 0) {
                        m_x += m_g;
                    }
                }
                // Without a pending focus target, the entry nearest the focus point becomes
                // selected. This is how a drag changes the selection.
                if (m_c > -1 && m_c != m_MenuSelect && m_MenuFocus == 0) {
                    m_MenuSelect = m_c;
                    p_PlaySFX(99, 1, 1, 0);
                }
                if (bb_math.g_Abs2(m_MenuScroll - m_MenuScrollAim) < 32 && m_MenuFocus > 0) {
                    m_MenuFocus = 0;
                }
            }
            if (p_PlayKeyAll(0, 1) != 0 || p_PlayKeyAll(3, 1) != 0) {
                if (m_MenuSelect > t_MenuExit && m_kdis == 0 && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
                    m_kdis = 1;
                    m_MenuSelect--;
                    m_MenuFocus = m_MenuSelect;
                    p_PlaySFX(99, 1, 1, 0);
                    m_MenuScrollAim = 0 - (m_MenuSelect - 1) * m_g;
                    m_MenuAccel = 0;
                    m_MenuPush = 0;
                }
            }
            if (p_PlayKeyAll(8, 1) != 0 || p_PlayKeyAll(5, 1) != 0) {
                if (m_MenuSelect < 4 && m_kdis == 0 && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
                    m_kdis = 1;
                    m_MenuSelect++;
                    m_MenuFocus = m_MenuSelect;
                    p_PlaySFX(99, 1, 1, 0);
                    m_MenuScrollAim = 0 - (m_MenuSelect - 1) * m_g;
                    m_MenuAccel = 0;
                    m_MenuPush = 0;
                }
            }
            //enter
            if ((p_PlayKeyAll(10, 1) != 0 || p_PlayKeyAll(11, 1) != 0 || p_PlayKeyAll(12, 1) != 0 || ((p_PlayKeyAll(13, 1) != 0 && bb_.g_isOuya == 0)) || p_PlayKeyAll(16, 1) != 0 || p_PlayKeyAll(17, 1) != 0) && m_kdis == 0 && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
                if (m_MenuSelect == 0) {
                    bb_std_lang.error("");
                }
                if (m_MenuSelect < 4 && m_MenuSelect > 0) {
                    m_GameType = m_MenuSelect;
                    m_GameMode = 11;
                    m_mdis = 1;
                    m_kdis = 1;
                    p_PlaySFX(98, 1, 1, 0);
                    m_PrimaryController = 0;
                    m_KeyPadMouse = 0;
                    if (bb_.g_isOuya == 1) {
                        m_KeyPadMouse = 1;
                    }
                    // Work out which controller pressed select
                    if (p_PlayKey(10, 1, 3) != 0 || p_PlayKey(11, 1, 3) != 0 || p_PlayKey(12, 1, 3) != 0 || ((p_PlayKey(13, 1, 3) != 0 && bb_.g_isOuya == 0)) || p_PlayKey(16, 1, 3) != 0 || p_PlayKey(17, 1, 3) != 0) {
                        m_PrimaryController = 3;
                        m_KeyPadMouse = 1;
                    }
                    if (p_PlayKey(10, 1, 2) != 0 || p_PlayKey(11, 1, 2) != 0 || p_PlayKey(12, 1, 2) != 0 || ((p_PlayKey(13, 1, 2) != 0 && bb_.g_isOuya == 0)) || p_PlayKey(16, 1, 2) != 0 || p_PlayKey(17, 1, 2) != 0) {
                        m_PrimaryController = 2;
                        m_KeyPadMouse = 1;
                    }
                    if (p_PlayKey(10, 1, 1) != 0 || p_PlayKey(11, 1, 1) != 0 || p_PlayKey(12, 1, 1) != 0 || ((p_PlayKey(13, 1, 1) != 0 && bb_.g_isOuya == 0)) || p_PlayKey(16, 1, 1) != 0 || p_PlayKey(17, 1, 1) != 0) {
                        m_PrimaryController = 1;
                        m_KeyPadMouse = 1;
                    }
                    if (p_PlayKey(10, 1, 0) != 0 || p_PlayKey(11, 1, 0) != 0 || p_PlayKey(12, 1, 0) != 0 || ((p_PlayKey(13, 1, 0) != 0 && bb_.g_isOuya == 0)) || p_PlayKey(16, 1, 0) != 0 || p_PlayKey(17, 1, 0) != 0) {
                        m_PrimaryController = 0;
                        m_KeyPadMouse = 1;
                    }
                    if (p_PlayKey(10, 1, -1) != 0 || p_PlayKey(11, 1, -1) != 0 || p_PlayKey(12, 1, -1) != 0 || ((p_PlayKey(13, 1, -1) != 0 && bb_.g_isOuya == 0)) || p_PlayKey(16, 1, -1) != 0 || p_PlayKey(17, 1, -1) != 0) {
                        m_PrimaryController = 0;
                        m_KeyPadMouse = 0;
                    }
                }
                if (m_MenuSelect == 4) {
                    m_mdis = 1;
                    m_kdis = 1;
                    p_PlaySFX(98, 1, 1, 0);
                    m_OptionsOn = 1;
                    m_OptionsSelect = 0;
                }
            }
            p_ResetDraw();
            p_SetSize(0.5f, -3717);
            if (m_kdis == 0 && p_PlayKeyAll(15, 1) != 0 && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
                m_kdis = 1;
                p_PlaySFX(99, 1, 1, 0);
                m_CreditsOn = 1;
            }
            p_SetSize(0.35f, -3717);
            if (p_Button(93, bb_.g_jscrw - 70, m_MenuIn * 4 + 32, 0) != 0 && m_mdis == 0 && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
                m_mdis = 1;
                p_PlaySFX(99, 1, 1, 0);
                m_CreditsOn = 1;
            }
            // m_mdis 2 marks a drag in progress. It still passes this check each frame but blocks
            // the button clicks, which need 0. Movement under 2 px after scaling by 1.5 is treated
            // as a click, not a drag.
            if (m_mdis != 1 && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
                if (m_mdAll > 0) {
                    // Dragging the mouse pushes the menu along
                    if (m_MenuOrientation == 1) {
                        m_MenuPush = (m_my - m_mwy) * 1.5f;
                    }
                    if (m_MenuOrientation == 0) {
                        m_MenuPush = (m_mx - m_mwx) * 1.5f;
                    }
                    if (m_MenuPush < -2 || m_MenuPush > 2) {
                        m_MenuAccel += m_MenuPush;
                        m_mdis = 2;
                    }
                }
            }
        }
        return 0;
    }
    public final int p_GC_PostScore(int t_fn,int t_fs){
        return 0;
    }
    public final int p_GC_Badges(){
        return 0;
    }
    public final int p_LoadMenu(){
        // Insert the score into the top ten of this game type
        m_g = (m_GameType - 1) * 10;
        m_u = -1;
        for (m_n = 0; m_n <= 9; m_n += 1) {
            // Strict comparison: a score tying an entry goes below it. For 500, 300, 100, a score
            // of 300 lands at index 2. A score beating nothing leaves the list unchanged.
            if (m_Score > m_High[m_g + m_n] && m_u == -1) {
                m_u = m_n;
            }
        }
        if (m_u > -1) {
            // Shift downward from the bottom so nothing is overwritten before it is copied. The
            // old tenth score is dropped.
            for (m_n = 9; m_n >= m_u + 1; m_n -= 1) {
                m_High[m_g + m_n] = m_High[m_g + (m_n - 1)];
            }
            m_High[m_g + m_u] = m_Score;
        }
        // Posts the best score of the type, which may be the new one or not.
        p_GC_PostScore(m_GameType, m_High[m_g]);
        p_GC_Badges();
        // Push the score onto the list of last scores
        m_g += 30;
        // The last-scores list always takes the new score at index 0 and drops the oldest.
        for (m_n = 9; m_n >= 1; m_n -= 1) {
            m_High[m_g + m_n] = m_High[m_g + (m_n - 1)];
        }
        m_High[m_g] = m_Score;
        // Save once, after both lists are updated.
        p_Save();
        return 0;
    }
    public final int p_OuyaQuit(){
        p_CLS2D(180, 180, 180, -1);
        p_SetSize(3, -3717);
        p_DrawImg(91, bb_.g_jscrw / 2.0F, bb_.g_jscrh / 2.0F, 0);
        p_SetSize(2, -3717);
        m_x = (int) (bb_.g_jscrw * 0.65F);
        m_y = (int) (bb_.g_jscrh * 0.3F);
        p_SetSize(3, -3717);
        p_Text(m_x, m_y, "It looks like you're", 1, 1);
        m_y += 32;
        p_Text(m_x, m_y, "trying to QUIT!", 1, 1);
        m_y += 36;
        p_SetSize(2, -3717);
        p_Text(m_x, m_y, "Are you absolutely sure", 1, 1);
        m_y += 20;
        p_Text(m_x, m_y, "you want to quit the game?", 1, 1);
        m_y += 28;
        p_Text(m_x, m_y, "Isn't this fun?", 1, 1);
        m_y += 20;
        m_y += 18;
        p_Text(m_x, m_y, "It'll be a shame to see you go.", 1, 1);
        m_y += 20;
        m_y += 18;
        p_Text(m_x, m_y, "Press \u00acK to Quit", 1, 1);
        m_y += 20;
        p_Text(m_x, m_y, "or \u00acJ to return to the fun!", 1, 1);
        m_y += 20;
        // Keys are read only while both disable flags are clear. Key 10 returns to game mode 1.
        if (m_mdis == 0 && m_kdis == 0) {
            if (p_PlayKeyAll(10, 1) != 0) {
                m_GameMode = 1;
                m_kdis = 1;
                m_mdis = 1;
            }
            if (p_PlayKeyAll(11, 1) != 0 || p_PlayKeyAll(12, 1) != 0 || p_PlayKeyAll(99, 1) != 0) {
                bb_std_lang.error("");
            }
        }
        return 0;
    }
    int m_GameMode=0;
    int m_imgd[]=new int[300];
    int m_J_Font=0;
    int m_GameType=0;
    int m_MenuIn=0;
    int m_n=0;
    /**
     * This section uses indices 0 to 59: three top-ten blocks, then three last-score blocks.
     */
    int m_High[]=new int[150];
    int m_c=0;
    int m_b=0;
    int m_g=0;
    int m_Orientation=0;
    int m_a=0;
    int m_KeyPadMouse=0;
    int m_mx=0;
    int m_mwx=0;
    int m_my=0;
    int m_mwy=0;
    int m_mdAll=0;
    int m_mdis=0;
    int m_kdis=0;
    int m_CreditsOn=0;
    int m_OptionsOn=0;
    int m_BadgesOn=0;
    float m_J_Scale_Y=0;
    float m_BarWide=.0f;
    float m_PlanetSpin=.0f;
    int m_t=0;
    int m_s=0;
    int m_l=0;
    int m_m=0;
    int m_MenuSelect=0;
    float m_CogSpin=.0f;
    float m_MenuPush=.0f;
    float m_MenuScrollAim=.0f;
    float m_MenuAccel=.0f;
    float m_MenuScroll=.0f;
    int m_MenuOrientation=0;
    int m_y=0;
    int m_x=0;
    int m_j=0;
    int m_k=0;
    int m_d=0;
    int m_MenuFocus=0;
    int m_PrimaryController=0;
    int m_OptionsSelect=0;
    int m_u=0;
    int m_Score=0;
}
