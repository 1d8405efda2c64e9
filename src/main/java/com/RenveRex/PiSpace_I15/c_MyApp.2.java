package com.RenveRex.PiSpace_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
    /**
     * Writes 98 pipe-terminated fields: 25 settings and their checksum, 8 badge words and their
     * checksum, then 3 score groups of 20 values each followed by that group's checksum. The field
     * order and checksum weights fix the string produced for the same data.
     */
    public final int p_Save(){
        String t_out="";
        int t_chk=0;
        m_n=0;
        while(m_n<=24){
            t_out=t_out+String.valueOf(m_Set[m_n])+"|";
            // Weight is the index, so m_Set[0] never affects the checksum; e.g. m_Set[2]=3 adds 6.
            t_chk=t_chk+(m_Set[m_n]*m_n);
            m_n=m_n+1;
        }
        t_out=t_out+String.valueOf(t_chk)+"|";
        t_chk=0;
        m_w=0;
        while(m_w<=7){
            // pack 32 badge flags into one int
            m_v=0;
            m_b=0;
            while(m_b<=31){
                // Bit 31 is 1<<31, which is negative in a Java int, so a word with badge 31 set
                // saves as a negative number.
                m_v=m_v+((m_Badge[m_w*32+m_b] ? 1 : 0)<<m_b);
                m_b=m_b+1;
            }
            t_out=t_out+String.valueOf(m_v)+"|";
            // A plain sum of the words; it wraps on int overflow, and negative words subtract.
            t_chk=t_chk+m_v;
            m_w=m_w+1;
        }
        t_out=t_out+String.valueOf(t_chk)+"|";
        t_chk=0;
        m_g=0;
        while(m_g<=2){
            m_h=0;
            while(m_h<=9){
                t_out=t_out+String.valueOf(m_High[m_g*10+m_h])+"|";
                // Entry h of group g is weighted h+4, so m_High[12] (g=1, h=2) counts six times.
                t_chk=t_chk+(m_High[m_g*10+m_h]*(m_h+4));
                // Each entry is paired with the one 30 places later, so only m_High[0..59] are
                // saved out of 150.
                t_out=t_out+String.valueOf(m_High[m_g*10+m_h+3*10])+"|";
                // The paired entry uses weight g+h+3, so m_High[30] counts three times.
                t_chk=t_chk+(m_High[m_g*10+m_h+3*10]*(m_g+m_h+3));
                m_h=m_h+1;
            }
            t_out=t_out+String.valueOf(t_chk)+"|";
            // The checksum restarts for every group, so each group's checksum covers only its own
            // 20 values.
            t_chk=0;
            m_g=m_g+1;
        }
        if(bb_.g_DebugMode==1){
            bb_std_lang.print(t_out);
        }
        bb_app.g_SaveState(t_out);
        return 0;
    }
    @Override
    public final int p_OnSuspend(){
        // p_iCade(0) runs before the pause flags are set.
        p_iCade(0);
        // The tests <10 and >9 split every int, so exactly one branch runs: modes 10 and up come
        // back paused.
        if(m_GameMode<10){
            m_Paused=0;
            m_PausedMove=0;
            m_PausedIn=0;
        }
        if(m_GameMode>9){
            m_Paused=1;
            m_PausedMove=1;
            // Pause slides in from half the screen height, e.g. 240 on a 480-high screen.
            m_PausedIn=(int)(bb_.g_jscrh/2.0f*1);
        }
        // The update rate drops to 5 while suspended; p_OnResume sets it back to 60.
        bb_app.g_SetUpdateRate(5);
        // Saving here means state is written each time the app is suspended.
        p_Save();
        return 0;
    }
    
    @Override
    public final int p_OnResume(){
	    if(m_GameMode<10){
	 		m_Paused=0;
	 		m_PausedMove=0;
	 		m_PausedIn=0;
	 	}		
	 	if(m_GameMode>9){
	 		m_Paused=1;
	 		m_PausedMove=1;
	 		m_PausedIn=(int)(bb_.g_jscrh/2.0f*1);
	 	}
        // Pause flags are rebuilt exactly as on suspend, so a game in progress stays paused after
        // returning.
        bb_app.g_SetUpdateRate(60);
	 	p_iCade(0);
	 	return 0;
    }
    public final int p_FullscreenFlip(){
        
        
        return 0;
    }
    public final float p_StickY(int t_fStick,int t_fController){
        float t_fout=0.0f;
        if(t_fController>-1){
            t_fout=bb_input.g_JoyY(t_fStick,t_fController);
        }
        return t_fout;
    }
    public final float p_StickX(int t_fStick,int t_fController){
        float t_fout=0.0f;
       	if(t_fController>-1){
                t_fout=bb_input.g_JoyX(t_fStick,t_fController);
        }
        return t_fout;
    }
    /**
     * t_fn picks the action: 0 up, 3 left, 5 right, 8 down, 10-15 buttons, 98 and 99 back. Actions
     * 0-15 also read m_but[t_fn]; back reads m_but 16, 17 and 19. Any other t_fn, a controller
     * below -1, or an unmatched g_iCadeControls or g_isOuya value gives 0.
     */
    public final int p_PlayKey(int t_fn,int t_fAllowStick,int t_fController){
        int t_fout=0;
        if (t_fController>-1) {
            if(bb_.g_iCadeControls==0) {
                switch (t_fn) {
                    case 0: {
                        // Arrow keys and WASD both count. The stick counts only past 0.4 and only
                        // when t_fAllowStick is 1.
                        if (bb_input.g_KeyDown(38) != 0 || bb_input.g_KeyDown(87) != 0 || bb_input.g_JoyDown(9, t_fController) != 0 || (p_StickY(0, t_fController) < -0.4f && t_fAllowStick == 1) || m_but[0] != 0) {
                            t_fout = 1;
                        }
                        break;
                    }
                    case 3: {
                        if (bb_input.g_KeyDown(37) != 0 || bb_input.g_KeyDown(65) != 0 || bb_input.g_JoyDown(8, t_fController) != 0 || (p_StickX(0, t_fController) < -0.4f && t_fAllowStick == 1) || m_but[3] != 0) {
                            t_fout = 1;
                        }
                        break;
                    }
                    case 5: {
                        if (bb_input.g_KeyDown(39) != 0 || bb_input.g_KeyDown(68) != 0 || bb_input.g_JoyDown(10, t_fController) != 0 || (p_StickX(0, t_fController) > 0.4f && t_fAllowStick == 1) || m_but[5] != 0) {
                            t_fout = 1;
                        }
                        break;
                    }
                    case 8: {
                        if (bb_input.g_KeyDown(40) != 0 || bb_input.g_KeyDown(83) != 0 || bb_input.g_JoyDown(11, t_fController) != 0 || (p_StickY(0, t_fController) > 0.4f && t_fAllowStick == 1) || m_but[8] != 0) {
                            t_fout = 1;
                        }
                        break;
                    }
                    case 10: {
                        if (bb_input.g_KeyDown(90) != 0 || bb_input.g_KeyDown(74) != 0 || bb_input.g_KeyDown(32) != 0 || bb_input.g_KeyDown(13) != 0 || bb_input.g_JoyDown(0, t_fController) != 0 || m_but[10] != 0) {
                            t_fout = 1;
                        }
                        break;
                    }
                    case 11: {
                        if (bb_input.g_KeyDown(88) != 0 || bb_input.g_KeyDown(75) != 0 || bb_input.g_KeyDown(17) != 0 || bb_input.g_JoyDown(1, t_fController) != 0 || m_but[11] != 0) {
                            t_fout = 1;
                        }
                        break;
                    }
                    case 12: {
                        if (bb_input.g_KeyDown(67) != 0 || bb_input.g_KeyDown(76) != 0 || bb_input.g_KeyDown(16) != 0 || bb_input.g_JoyDown(2, t_fController) != 0 || m_but[12] != 0) {
                            t_fout = 1;
                        }
                        break;
                    }
                    case 13: {
                        if (bb_input.g_KeyDown(86) != 0 || bb_input.g_KeyDown(73) != 0 || bb_input.g_JoyDown(3, t_fController) != 0 || m_but[13] != 0) {
                            t_fout = 1;
                        }
                        break;
                    }
                    case 14: {
                        if (bb_input.g_KeyDown(66) != 0 || bb_input.g_KeyDown(85) != 0 || bb_input.g_JoyDown(4, t_fController) != 0 || m_but[14] != 0) {
                            t_fout = 1;
                        }
                        break;
                    }
                    case 15: {
                        if (bb_input.g_KeyDown(78) != 0 || bb_input.g_KeyDown(79) != 0 || bb_input.g_JoyDown(5, t_fController) != 0 || m_but[15] != 0) {
                            t_fout = 1;
                        }
                        break;
                    }
                    case 98: {
                        if (bb_.g_isOuya == 0) {
                            if (bb_input.g_KeyDown(27) != 0 || bb_input.g_KeyDown(192) != 0 || bb_input.g_KeyDown(46) != 0 || bb_input.g_KeyDown(8) != 0 || bb_input.g_JoyDown(6, t_fController) != 0 || bb_input.g_JoyDown(7, t_fController) != 0 || bb_input.g_JoyDown(14, t_fController) != 0 || m_but[16] != 0 || m_but[17] != 0 || m_but[19] != 0) {
                                t_fout = 1;
                            }
                        } else if (bb_.g_isOuya == 1) {
                            // On Ouya, 98 differs from 99 only in leaving out joystick button 7.
                            if (bb_input.g_KeyDown(27) != 0 || m_but[19] != 0 || bb_input.g_JoyDown(6, t_fController) != 0) {
                                t_fout = 1;
                            }
                        }
                        break;
                    }
                    case 99: {
                        if (bb_.g_isOuya == 0) {
                            if (bb_input.g_KeyDown(27) != 0 || bb_input.g_KeyDown(192) != 0 || bb_input.g_KeyDown(46) != 0 || bb_input.g_KeyDown(8) != 0 || bb_input.g_JoyDown(6, t_fController) != 0 || bb_input.g_JoyDown(7, t_fController) != 0 || bb_input.g_JoyDown(14, t_fController) != 0 || m_but[16] != 0 || m_but[17] != 0 || m_but[19] != 0) {
                                t_fout = 1;
                            }
                        } else if (bb_.g_isOuya == 1) {
                            if (bb_input.g_KeyDown(27) != 0 || m_but[19] != 0 || bb_input.g_JoyDown(6, t_fController) != 0 || bb_input.g_JoyDown(7, t_fController) != 0) {
                                t_fout = 1;
                            }
                        }
                        break;
                    }
                }
            }
            if(bb_.g_iCadeControls==1){
                // In iCade mode only the arrow, space, enter, ctrl and shift keys are read, and
                // there is no case 98, so 98 gives 0.
                switch(t_fn){
                    case 0:
                        if(bb_input.g_KeyDown(38)!=0||bb_input.g_JoyDown(9,t_fController)!=0||m_but[0]!=0){
                            t_fout=1;
                        }
                    break;
                    case 3:
                        if(bb_input.g_KeyDown(37)!=0||bb_input.g_JoyDown(8,t_fController)!=0||m_but[3]!=0){
                            t_fout=1;
                        }
                    break;
                    case 5:
                        if(bb_input.g_KeyDown(39)!=0||bb_input.g_JoyDown(10,t_fController)!=0||m_but[5]!=0){
                            t_fout=1;

                        }
                    break;
                    case 8:
                        if(bb_input.g_KeyDown(40)!=0||bb_input.g_JoyDown(11,t_fController)!=0||m_but[8]!=0){
                            t_fout=1;

                        }
                    break;
                    case 10:
                        if(bb_input.g_KeyDown(32)!=0||bb_input.g_KeyDown(13)!=0||bb_input.g_JoyDown(0,t_fController)!=0||m_but[10]!=0){
                            t_fout=1;
                        }
                    break;
                    case 11:
                        if(bb_input.g_KeyDown(17)!=0||bb_input.g_JoyDown(1,t_fController)!=0||m_but[11]!=0){
                            t_fout=1;
                        }
                    break;
                    case 12:
                        if(bb_input.g_KeyDown(16)!=0||bb_input.g_JoyDown(2,t_fController)!=0||m_but[12]!=0){
                            t_fout=1;
                        }
                    break;
                    case 13:
                       if(bb_input.g_JoyDown(3,t_fController)!=0||m_but[13]!=0){
                            t_fout=1;
                        }
                    break;
                    case 14:
                        if(bb_input.g_JoyDown(4,t_fController)!=0||m_but[14]!=0){
                            t_fout=1;
                        }
                    break;
                    case 15:
                        if(bb_input.g_JoyDown(5,t_fController)!=0||m_but[15]!=0){
                            t_fout=1;
                        }
                    break;




                    case 99:
                        if(bb_input.g_KeyDown(27)!=0||bb_input.g_KeyDown(46)!=0||bb_input.g_KeyDown(8)!=0||bb_input.g_JoyDown(7,t_fController)!=0||bb_input.g_JoyDown(6,t_fController)!=0||bb_input.g_JoyDown(14,t_fController)!=0||m_but[16]!=0||m_but[17]!=0||m_but[19]!=0){
                            t_fout=1;
                        }
                    break;
                }
            }
        }
        // Controller -1 reads keys and m_but only, never joystick buttons or sticks.
        if(t_fController==-1){
            if(bb_.g_iCadeControls==0){
                switch(t_fn){
                    case 0:
                        if(bb_input.g_KeyDown(38)!=0||bb_input.g_KeyDown(87)!=0||m_but[0]!=0){
                            t_fout=1;
                        }
                    break;
                    case 3:
                        if(bb_input.g_KeyDown(37)!=0||bb_input.g_KeyDown(65)!=0||m_but[3]!=0){
                            t_fout=1;
                        }
                    break;
                    case 5:
                        if(bb_input.g_KeyDown(39)!=0||bb_input.g_KeyDown(68)!=0||m_but[5]!=0){
                            t_fout=1;
                        }
                    break;
                    case 8:
                        if(bb_input.g_KeyDown(40)!=0||bb_input.g_KeyDown(83)!=0||m_but[8]!=0){
                            t_fout=1;
                        }
                    break;
                    case 10:
                        if(bb_input.g_KeyDown(90)!=0||bb_input.g_KeyDown(74)!=0||bb_input.g_KeyDown(32)!=0||bb_input.g_KeyDown(13)!=0||m_but[10]!=0){
                            t_fout=1;
                        }
                    break;
                    case 11:
                        if(bb_input.g_KeyDown(88)!=0||bb_input.g_KeyDown(75)!=0||bb_input.g_KeyDown(17)!=0||m_but[11]!=0){
                            t_fout=1;
                        }
                    break;
                    case 12:
                        if(bb_input.g_KeyDown(67)!=0||bb_input.g_KeyDown(76)!=0||bb_input.g_KeyDown(16)!=0||m_but[12]!=0){
                            t_fout=1;
                        }
                    break;
                    case 13:
                        if(bb_input.g_KeyDown(86)!=0||bb_input.g_KeyDown(73)!=0||m_but[13]!=0){
                            t_fout=1;
                        }
                    break;
                    case 14:
                        if(bb_input.g_KeyDown(66)!=0||bb_input.g_KeyDown(85)!=0||m_but[14]!=0){
                            t_fout=1;
                        }
                    break;
                    case 15:
                        if(bb_input.g_KeyDown(78)!=0||bb_input.g_KeyDown(79)!=0||m_but[15]!=0){
                            t_fout=1;
                        }
                    break;                    
                    
                    
                    
                    case 99:
                        if(bb_.g_isOuya==0){
                            if(bb_input.g_KeyDown(27)!=0||bb_input.g_KeyDown(192)!=0||bb_input.g_KeyDown(46)!=0||bb_input.g_KeyDown(8)!=0||m_but[16]!=0||m_but[17]!=0||m_but[19]!=0){
                                t_fout=1;
                            }
                        }else if(bb_.g_isOuya==1){
                            // Returns the raw m_but value, not a forced 1, as do cases 13-15 in
                            // the iCade branch below.
                            t_fout=m_but[19];

                        }
                    break;
                }
            }
            if(bb_.g_iCadeControls==1){
                switch(t_fn){
                    case 0:
                        if(bb_input.g_KeyDown(38)!=0||m_but[0]!=0){
                            t_fout=1;
                        }
                    break;
                    case 3:
                        if(bb_input.g_KeyDown(37)!=0||m_but[3]!=0){
                            t_fout=1;
                        }
                    break;
                    case 5:
                        if(bb_input.g_KeyDown(39)!=0||m_but[5]!=0){
                            t_fout=1;
                        }
                    break;
                    case 8:
                        if(bb_input.g_KeyDown(40)!=0||m_but[8]!=0){
                            t_fout=1;
                        }
                    break;
                    case 10:
                        if(bb_input.g_KeyDown(32)!=0||bb_input.g_KeyDown(13)!=0||m_but[10]!=0){
                            t_fout=1;
                        }
                    break;
                    case 11:
                        if(bb_input.g_KeyDown(17)!=0||m_but[11]!=0){
                            t_fout=1;
                        }
                    break;
                    case 12:
                        if(bb_input.g_KeyDown(16)!=0||m_but[12]!=0){
                            t_fout=1;
                        }
                    break;
                    case 13:
                        t_fout=m_but[13];
                    break;
                    case 14:
                        t_fout=m_but[14];
                    break;
                    case 15:
                        t_fout=m_but[15];
                    break;



                    case 99:
                        if(bb_input.g_KeyDown(27)!=0||bb_input.g_KeyDown(46)!=0||bb_input.g_KeyDown(8)!=0||m_but[16]!=0||m_but[17]!=0||m_but[19]!=0){
                            t_fout=1;
                        }
                    break;


                }
            }
        }
        return t_fout;
    }
    /**
     * Polls controllers 0-3 only; controller -1 is not included.
     */
    public final int p_PlayKeyAll(int t_fn,int t_fAllowStick){
        int t_fout=0;
        int t_fstick=0;
        while (t_fstick<=3) {
            // Keyboard keys and m_but are checked again for each of the four controllers, so one
            // held key adds 4. The result counts hits, not distinct inputs, and can exceed 1.
            t_fout=t_fout+p_PlayKey(t_fn,t_fAllowStick,t_fstick);
            t_fstick=t_fstick+1;
        }
        return t_fout;
    }
    public final int p_ResetDraw(){
        
        m_J_Scale_X=1.0f;
        m_J_Scale_Y=1.0f;
        m_J_Rot=0.0f;
        m_J_R=255;
        m_J_G=255;
        m_J_B=255;
        m_J_A=1.0f;
        m_J_Blend=1;
        return 0;
    }
    public final int p_CLS2D(float t_fr,float t_fg,float t_fb,float t_fa){
        m_J_ClipA=0.0f;
        m_J_ClipB=0.0f;
        // The clip resets to the full screen each frame.
        m_J_ClipC=bb_.g_jscrw;
        m_J_ClipD=bb_.g_jscrh;
        // Passing -3717 or lower for red keeps the previous clear colour; the other three
        // arguments are then ignored.
        if (t_fr>-3717.0f) {
            m_J_CLS_R=t_fr;
            m_J_CLS_G=t_fg;
            m_J_CLS_B=t_fb;
            m_J_CLS_A=t_fa;
        }
        p_ResetDraw();
        // Empties the sprite queue, so p_DrawImg starts again from slot 0.
        m_sprtup=0;
        return 0;
    }
    public final int p_Alpha(float t_fa){
        m_J_A=t_fa;
        return 0;
    }
    public final int p_DrawImg(int t_fi,float t_fx,float t_fy,float t_ff){
        // Each queued sprite takes 15 floats, and 37485 is 37500 minus 15, so the last record
        // still fits: at most 2500 sprites per frame. Calls past that are silently dropped.
        if (m_sprtup<37485) {
            m_sprt[m_sprtup]=t_fi;
            m_sprt[(m_sprtup)+1]=t_fx;
            m_sprt[(m_sprtup)+2]=t_fy;
            
            // Slots 8, 9 and 14 of a record are never written here and keep whatever an earlier
            // sprite in that place left.
            m_sprt[(m_sprtup)+6]=t_ff;
            m_sprt[(m_sprtup)+4]=m_J_Scale_X;
            m_sprt[(m_sprtup)+5]=m_J_Scale_Y;
            m_sprt[(m_sprtup)+3]=m_J_Rot;
            m_sprt[(m_sprtup)+7]=m_J_A;
            m_sprt[(m_sprtup)+10]=m_J_R;
            m_sprt[(m_sprtup)+11]=m_J_G;
            m_sprt[(m_sprtup)+12]=m_J_B;
            m_sprt[(m_sprtup)+13]=m_J_Blend;
            m_sprtup=m_sprtup+15;
        }
        return 0;
    }
    int m_GameMode=0;
    float m_J_CLS_R=.0f;
    float m_J_CLS_G=.0f;
    float m_J_CLS_B=.0f;
    float m_J_CLS_A=.0f;
    int m_Paused=0;
    int m_PausedMove=0;
    int m_PausedIn=0;
    int m_n=0;
    /**
     * 256 flags, saved as 8 packed words of 32 bits.
     */
    boolean m_Badge[]=new boolean[256];
    int m_but[]=new int[20];
    int m_Set[]=new int[25];
    int m_High[]=new int[150];
    int m_v=0;
    int m_w=0;
    int m_b=0;
    int m_g=0;
    int m_h=0;
    int m_sprtup=0;
    /**
     * 2500 records of 15 floats each.
     */
    float m_sprt[]=new float[37500];
    float m_J_ClipA=.0f;
    float m_J_ClipB=.0f;
    float m_J_ClipC=.0f;
    float m_J_ClipD=.0f;
    float m_J_Scale_X=.0f;
    float m_J_Scale_Y=.0f;
    float m_J_Rot=.0f;
    float m_J_R=.0f;
    float m_J_G=.0f;
    float m_J_B=.0f;
    float m_J_A=.0f;
    int m_J_Blend=0;
}
