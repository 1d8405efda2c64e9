package com.RenveRex.PiSpace_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
    int m_FirstLoad_Jingle=0;
    int m_GameMode=0;
    int m_J_Retina=0;
    float m_J_RetinaD=0.0f;
    int[] m_imgd=new int[300];
    int m_J_Loader=0;
    int m_Paused=0;
    int m_n=0;
    int[] m_but=new int[20];
    int[] m_Set=new int[25];
    int m_Orientation=0;
    int m_a=0;
    int m_mdAll=0;
    int[] m_tx=new int[10];

    int[] m_ty=new int[10];

    int m_mdis=0;

    int m_kdis=0;

    int m_CreditsOn=0;
    int m_OptionsOn=0;
    float m_J_Scale_X=0.0f;
    float m_J_Scale_Y=0.0f;
    int m_o=0;
    c_Sound[] m_sfx=new c_Sound[100];
    int m_s=0;
    float m_CogSpin=0.0f;
    int m_y=0;
    int m_x=0;
    int m_OptionsSelect=0;

    int m_OptionsIn=0;

    int m_Okdis=0;
    int m_Omdis=0;

    public final int p_OptionBox() {
        p_ResetDraw();
        if(bb_.g_isOuya==1){
            p_Rect(0.0f,0.0f,16.0f,8.0f);p_Rect(0.0f,0.0f,8.0f,16.0f);
            p_Rect(0.0f,(float)(bb_.g_jscrh-8.0f),16.0f,8.0f);p_Rect(0.0f,(float)(bb_.g_jscrh-16.0f),8.0f,16.0f);
            p_Rect((float)(bb_.g_jscrw-16.0f),0.0f,16.0f,8.0f);p_Rect((float)(bb_.g_jscrw-8.0f),0.0f,8.0f,16.0f);
            p_Rect((float)(bb_.g_jscrw-16.0f),(float)(bb_.g_jscrh-8.0f),16.0f,8.0f);p_Rect((float)(bb_.g_jscrw-8.0f),(float)(bb_.g_jscrh-16.0f),8.0f,16.0f);
        }
        // Set the main screen's input latches so nothing underneath reacts while options are
        // shown.
        m_kdis=1;m_mdis=1;
        // While the panel is still sliding in (m_OptionsIn below 30), both options input latches
        // are held on, so a press cannot fire a row mid-animation.
        if(m_OptionsIn!=30){m_Okdis=1;m_Omdis=1;}
        // The panel slides up as m_OptionsIn reaches 30. For example, at 20 it is drawn (30-20)*24
        // = 240 px below its resting place.
        p_SetCol(150.0f,75.0f,0.0f,0.85f);p_Rect(50.0f,(float)(((30-m_OptionsIn)*24)+0),(float)(bb_.g_jscrw-100.0f),(float)(bb_.g_jscrh));
        p_SetCol(255.0f,255.0f,255.0f,1.0f);
        m_CogSpin+=0.2f;p_SetSize(1.5f,-3717.0f);
        if(m_OptionsSelect==0){p_SetSize(2.0f,-3717.0f);}
        m_x=100-((30-m_OptionsIn)*12);m_y=60;p_SetRot(0.0f-(m_CogSpin*0.66f));p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);p_SetRot(m_CogSpin*0.33f);p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
        m_s=10;
        p_SetRot(m_CogSpin);m_a=p_Button(95,(float)(m_x),(float)(m_y),m_s);
        if(p_PlayKeyAll(99,1)!=0){m_a=1;}
        if(m_a!=0 && m_Omdis==0 && m_Okdis==0){m_OptionsOn=0;p_PlaySFX(99,1.0f,1.0f,0.0f);p_Save();}
        p_ResetDraw();p_SetSize(2.0f,-3717.0f);p_Text((float)(m_x+76),(float)(m_y),"<[BACK]",0.0f,1.0f);
        if(bb_.g_isOuya==1){
            m_y=92-((30-m_OptionsIn)*12);
            p_ResetDraw();p_SetSize(2.0f,-3717.0f);p_Text((float)(bb_.g_jscrw*0.6f),(float)(m_y),"L1 <      Overscan      > R1",1.0f,1.0f);
            p_SetCol(0.0f,128.0f,255.0f,0.5f);
            p_SetSize(1.0f,-3717.0f);p_Rect((float)((bb_.g_jscrw*0.6f)-128.0f),(float)(m_y-5),256.0f,9.0f);
            // The marker moves across the 256-px bar in steps of 2.67 px per unit, so m_Set[14] at
            // 96 lands it at about 256.
            p_SetCol(255.0f,255.0f,0.0f,0.75f);p_Rect((float)((bb_.g_jscrw*0.6f)-132.0f+((float)(m_Set[14])*2.67f)),(float)(m_y-8),8.0f,16.0f);
            if(p_MouseIn_Centered(bb_.g_jscrw*0.6f,(float)(m_y-8),256.0f,16.0f)!=0 && m_mdis==0){
                m_mdis=1;p_PlaySFX(98,1.0f,1.0f,0.0f);
                if(bb_.g_overscan>1.0f){
                    m_Set[14]=1;
                }
                if(bb_.g_overscan<32.0f){
                    m_Set[14]=96;
                }
            }
            // L1 and R1 move the overscan setting 16 units per press. Set m_Okdis so a held key
            // moves it only once.
            if(p_PlayKeyAll(14,1)!=0 && m_Okdis==0){
                m_Set[14]-=16;
                m_Okdis=1;
            }
            if(p_PlayKeyAll(15,1)!=0 && m_Okdis==0){
                m_Set[14]+=16;
                m_Okdis=1;
            }
            // Keep the overscan setting within 1..96 before it is copied into g_overscan.
            if(m_Set[14]<1){
                m_Set[14]=1;
            }
            if(m_Set[14]>96){
                m_Set[14]=96;
            }
            bb_.g_overscan= (float) m_Set[14];
        }
        // Row 0 is the back cog. Each row shown below increments m_o, so m_o ends as the highest
        // selectable index for this frame.
        m_o=1;m_x=100;m_y=(130+(int)((30-m_OptionsIn)*24));
        p_SetCol(0.0f,0.0f,160.0f,0.5f);
        if(m_OptionsSelect==m_o){p_SetCol(0.0f,180.0f,255.0f,0.5f);}
        // The touch strip starts at x 84 and leaves the same margin on the right, so its width is
        // g_jscrw minus 168.
        m_a=p_Touch((float)(m_x-16),(float)(m_y-2),(bb_.g_jscrw-(float)(((m_x-16)*2))),24.0f);
        if(m_a==1){m_OptionsSelect=m_o;}
        if(m_OptionsSelect==m_o && (p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0)){m_a=1;}
        p_SetCol(255.0f,255.0f,255.0f,1.0f);p_SetSize(2.0f,-3717.0f);
        if(bb_.g_HasMusic==0 && bb_.g_HasMusicStream==0){
            if(m_Set[5]==0){p_Text((float)(m_x),(float)(m_y),"Sound : Off",0.0f,0.0f);}
            if(m_Set[5]==1){p_Text((float)(m_x),(float)(m_y),"Sound : On",0.0f,0.0f);}
            // Any value outside 0..1 falls back to Off, because only two modes exist without
            // music.
            if(m_Set[5]<0 || m_Set[5]>1){m_Set[5]=0;}
        }
        if(bb_.g_HasMusic==1 || bb_.g_HasMusicStream==1){
            if(m_Set[5]==0){p_Text((float)(m_x),(float)(m_y),"Sound : Off",0.0f,0.0f);}
            if(m_Set[5]==1){p_Text((float)(m_x),(float)(m_y),"Sound : SFX + Music",0.0f,0.0f);}
            if(m_Set[5]==2){p_Text((float)(m_x),(float)(m_y),"Sound : SFX",0.0f,0.0f);}
            if(m_Set[5]==3){p_Text((float)(m_x),(float)(m_y),"Sound : Music",0.0f,0.0f);}
            if(m_Set[5]<0 || m_Set[5]>3){m_Set[5]=0;}
        }
        // Sound cycles only when both latches are clear, so a held key advances it one step.
        if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
            if(bb_.g_HasMusic==1 || bb_.g_HasMusicStream==1){
                // With music available, the mode cycles 0 Off, 1 SFX+Music, 2 SFX, 3 Music, then
                // back to 0.
                m_Set[5]+=1;m_Set[5]=(m_Set[5]%4);
                if(m_Set[5]==2 || m_Set[5]==0){p_StopTune();}
                // Music is restarted only when m_GameMode is above 9.
                if((m_Set[5]==1 || m_Set[5]==3) && m_GameMode>9){p_PlayTune("Universe",1);}
            }
            if(bb_.g_HasMusic==0 && bb_.g_HasMusicStream==0){
                m_Set[5]=1-m_Set[5];
                if(m_Set[5]<0 || m_Set[5]>1){m_Set[5]=0;}
            }
            m_Okdis=1;m_Omdis=1;p_PlaySFX(99,1.0f,1.0f,0.0f);
        }
        if(bb_.g_isOuya==0){
            m_o+=1;m_x=100;m_y+=40;
            p_SetCol(0.0f,0.0f,160.0f,0.5f);
            if(m_OptionsSelect==m_o){p_SetCol(0.0f,180.0f,255.0f,0.5f);}
            m_a=p_Touch((float)(m_x-16),(float)(m_y-2),(bb_.g_jscrw-(float)(((m_x-16)*2))),24.0f);
            if(m_a==1){m_OptionsSelect=m_o;}
            if(m_OptionsSelect==m_o && (p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0)){m_a=1;}
            p_SetCol(255.0f,255.0f,255.0f,1.0f);p_SetSize(2.0f,-3717.0f);
            if(bb_.g_iCadeControls==0){p_Text((float)(m_x),(float)(m_y),"iCade : Off",0.0f,0.0f);}
            if(bb_.g_iCadeControls==1){p_Text((float)(m_x),(float)(m_y),"iCade : On",0.0f,0.0f);}
            if(m_a!=0 && m_Omdis==0){
                bb_.g_iCadeControls=1-bb_.g_iCadeControls;
                p_iCade(bb_.g_iCadeControls);
                m_Okdis=1;m_Omdis=1;p_PlaySFX(99,1.0f,1.0f,0.0f);
                // Clear all 20 entries in m_but so no press held under the old control scheme
                // carries over.
                for(m_n=0;m_n<=19;m_n+=1){
                    m_but[m_n]=0;
                }
            }
        }
        if(m_Paused==0){
            m_o+=1;m_x=100;m_y+=50;
            p_SetCol(0.0f,0.0f,160.0f,0.5f);
            if(m_OptionsSelect==m_o){p_SetCol(0.0f,180.0f,255.0f,0.5f);}
            m_a=p_Touch((float)(m_x-16),(float)(m_y-2),180.0f,24.0f);
            if(m_a==1){m_OptionsSelect=m_o;}
            if(m_OptionsSelect==m_o && (p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0)){m_a=1;}
            p_SetCol(255.0f,255.0f,255.0f,1.0f);p_SetSize(2.0f,-3717.0f);
            p_Text((float)(m_x),(float)(m_y),"Credits",0.0f,0.0f);
            if(m_a!=0 && m_Okdis==0 && m_Omdis==0){m_CreditsOn=1;m_Okdis=0;m_Omdis=0;m_OptionsOn=0;}
        }
        if(m_Paused==0 && bb_.g_isOuya==1){
            m_o+=1;m_x=(int)(bb_.g_jscrw-264.0f);
            if(m_Orientation==0){m_y+=40;}
            p_SetCol(0.0f,0.0f,160.0f,0.5f);
            if(m_OptionsSelect==m_o){p_SetCol(0.0f,180.0f,255.0f,0.5f);}
            m_a=p_Touch((float)(m_x-16),(float)(m_y-2),180.0f,24.0f);
            if(m_a==1){m_OptionsSelect=m_o;}
            if(m_OptionsSelect==m_o && (p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0)){m_a=1;}
            p_SetCol(255.0f,255.0f,255.0f,1.0f);p_SetSize(2.0f,-3717.0f);
            p_Text((float)(m_x),(float)(m_y),"Quit Game",0.0f,0.0f);
            if(m_a!=0 && m_Okdis==0 && m_Omdis==0){bb_std_lang.error("");}
        }
        // These keys close the panel and save only while the back cog (row 0) is selected. On
        // other rows they activate the row.
        if(m_Okdis==0){
            if(p_PlayKeyAll(15,1)!=0 || p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0){
                if(m_OptionsSelect==0){
                    m_Okdis=1;m_OptionsOn=0;
                    p_PlaySFX(99,1.0f,1.0f,0.0f);
                    p_Save();
                }
            }
        }
        if(m_Okdis==0){
            if((p_PlayKeyAll(0,1)!=0 || p_PlayKeyAll(3,1)!=0) && m_OptionsSelect>0){
                m_OptionsSelect-=1;
                m_Okdis=1;
                p_PlaySFX(99,1.0f,1.0f,0.0f);
            }
        }
        if(m_Okdis==0){
            // Down is bounded by m_o. The reachable rows therefore depend on whether the Ouya and
            // paused rows were built this frame.
            if((p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(5,1)!=0) && m_OptionsSelect<m_o){
                m_OptionsSelect+=1;
                m_Okdis=1;
                p_PlaySFX(99,1.0f,1.0f,0.0f);
            }
        }
        // m_Omdis clears only once no touch is down, and m_Okdis only once every key polled here
        // is up, so one press fires at most one action.
        if(m_mdAll==0){m_Omdis=0;}
        if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){m_Okdis=0;}
        p_ResetDraw();
        return 0;
    }
    /**
     * The number is zero-padded to three digits, so 7 loads "sfx/007.wav" and 42 loads
     * "sfx/042.wav". m_sfx holds 100 entries, so t_fs must stay within 0..99.
     */
    public final int p_LoadSFX(int t_fs) {
        if(t_fs< 10 ){ m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/00" + String.valueOf(t_fs) + ".wav");
        }
        if(t_fs>9 && t_fs< 100){m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/0" + String.valueOf(t_fs) + ".wav");}
        if(t_fs>99){m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/" + String.valueOf(t_fs) + ".wav");}
        return 0;
    }
    /**
     * Each call loads one stage's assets and advances m_J_Loader. Past the last stage, or at 0,
     * the counter resets to 0 and loading stops.
     */
    public final int p_Loader() {
        m_J_Retina=1;m_J_RetinaD=1.0f;
        // Larger devices get a higher J_Retina and its reciprocal J_RetinaD. Above 630 px the
        // values are 2 and 0.5; above 1230 px they are 4 and 0.25.
        if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){m_J_Retina=2;m_J_RetinaD=0.5f;}
        if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){m_J_Retina=4;m_J_RetinaD=0.25f;}
        int t_wz=128;
        int t_2=m_J_Loader;
        if(t_2==1){
            p_LoadImg(97, "common/icons", 32, 32, 16, 1);
            p_LoadSFX(96);
        }else if(t_2==2){
            p_LoadImg(95, "common/Buttons", 64, 64, 16, 1);
        }else if(t_2==3){
            p_LoadImg(94, "common/dpad", 32, 32, 16, 1);
        }else if(t_2==4){
            p_LoadImg(93, "common/AGAWLogo", 256, 256, 1, 1);
            // The jingle plays on the first load only, even if the loader runs again.
            if(m_FirstLoad_Jingle==0){
                p_PlaySFX(96,1.0f,1.0f,0.0f);
                m_FirstLoad_Jingle=1;
            }
        }else if(t_2==5){
            p_LoadImg(91, "common/Testcard_Circle", 256, 256, 1, 1);
        }else if(t_2==6){
            p_LoadFont(90, "fonts/shadow_editundo", 7, 10);
        }else if(t_2==7){
            p_LoadSFX(1);
        }else if(t_2==8){
            p_LoadSFX(95);
        }else if(t_2==9){
            p_LoadSFX(98);
        }else if(t_2==10){
            p_LoadSFX(99);
        }else if(t_2==11){
            p_LoadImg(99, "menu", 256, 256, 4, 1);
        }else if(t_2==12){
            p_LoadImg(98, "logo", 256, 128, 1, 1);
        }else if(t_2==13){
            // t_wz is 8 only in this stage. The planet stages use the default 128.
            t_wz=8;
            p_LoadImg(96, "parts", t_wz, 8, 256, 1);
        }else if(t_2==14){
            p_LoadImg(80, "BadgesA", 64, 64, 64, 1);
        }else if(t_2==15){
            p_LoadImg(10, "planet0", t_wz, t_wz, 1, 1);p_LoadImg(20, "planetring", t_wz, t_wz, 1, 1);
        }else if(t_2==16){
            p_LoadImg(11, "planet1", t_wz, t_wz, 1, 1);
        }else if(t_2==17){
            p_LoadImg(12, "planet2", t_wz, t_wz, 1, 1);
        }else if(t_2==18){
            p_LoadImg(13, "planet3", t_wz, t_wz, 1, 1);
        }else if(t_2==19){
            p_LoadImg(14, "planet4", t_wz, t_wz, 1, 1);
        }else if(t_2==20){
            p_LoadImg(15, "planet5", t_wz, t_wz, 1, 1);
        }else if(t_2==21){
            p_LoadImg(16, "planet6", t_wz, t_wz, 1, 1);
        }else if(t_2==22){
            p_LoadImg(17, "planet7", t_wz, t_wz, 1, 1);
        }else if(t_2==23){
            p_LoadImg(18, "planet8", t_wz, t_wz, 1, 1);
        }else if(t_2==24){
            p_LoadImg(19, "planet9", t_wz, t_wz, 1, 1);
        }else if(t_2==25){
            p_LoadImg(1, "gfx", 32, 32, 64, 1);
        }else if(t_2==26){
            p_LoadImg(2, "heart", 32, 32, 1, 1);
        }else if(t_2==27){
            p_LoadSFX(2);
        }else if(t_2==28){
            p_LoadSFX(3);
        }else if(t_2==29){
            p_LoadSFX(4);
        }else if(t_2==30){
            p_LoadSFX(5);
        }else if(t_2==31){
            p_LoadSFX(6);
        }else if(t_2==32){
            p_LoadSFX(7);
        }else{
            m_J_Loader=0;
        }
        if(m_J_Loader>0){m_J_Loader+=1;}
        p_WaitStart(1);
        return 0;
    }
    /**
     * Hit test for touch 0 against an image centred on (t_fx, t_fy). m_imgd stores three values
     * per image, with the width first and the height second. For example, a 64-px width at
     * J_RetinaD 0.5 and scale 1 gives a hit within t_fx±16. Edges are excluded, and nothing
     * registers unless m_mdAll is above 0.
     */
    public final int p_Button0(int t_fi,float t_fx,float t_fy,int t_ff) {
        int t_fn=0;
        p_DrawImg(t_fi,t_fx,t_fy,(float)(t_ff));
        if(m_tx[t_fn]>t_fx-((float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f) && m_tx[t_fn]<(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f+t_fx && m_ty[t_fn]>t_fy-((float)(m_imgd[(t_fi*3)+1])*m_J_RetinaD*m_J_Scale_Y*0.5f) && m_ty[t_fn]<(float)(m_imgd[(t_fi*3)+1])*m_J_RetinaD*m_J_Scale_Y*0.5f+t_fy && m_mdAll>0){
            return 1;
        }
        return 0;
    }


}
