package com.RenveRex.PiSpace_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
    int m_GameMode=0;
    int m_n=0;
    int m_sprtup=0;
    float[] m_sprt=new float[37500];
    int m_J_MusicPlaying=0;
    int m_mx=0,m_my=0,m_mdAll=0,m_mdAll2=0,m_mdis=0;
    float m_J_Rot=0.0f,m_J_R=0.0f,m_J_G=0.0f,m_J_B=0.0f,m_J_A=0.0f;
    int m_J_Blend=0;
    int m_d=0;
    int m_u=0;
    int m_Score=0,m_wr=0;
    float m_scrx=0.0f,m_scry=0.0f,m_ControlX=0.0f,m_ControlY=0.0f;
    int m_mcx=0,m_mcy=0;
    float m_ControlY2=0.0f,m_ControlX2=0.0f;
    float[] m_obj=new float[1024];
    float[] m_plr=new float[512];
    int m_MostParticles=250;
    float[] m_Part=new float[5100];
    // Queues an oval draw command (marker -3716) into the sprite buffer
    public final int p_Oval(float t_fx,float t_fy,float t_fw,float t_fh){
        // Each draw record takes 15 floats, so 37485 is the last start index that still fits in
        // the 37500 buffer. When the buffer is full, the oval is silently dropped.
        if(m_sprtup<37485){
            m_sprt[m_sprtup]=-3716.0f;
            m_sprt[m_sprtup+1]=t_fx;
            m_sprt[m_sprtup+2]=t_fy;
            m_sprt[m_sprtup+6]=0.0f;
            m_sprt[m_sprtup+4]=t_fw;
            m_sprt[m_sprtup+5]=t_fh;
            m_sprt[m_sprtup+3]=m_J_Rot;
            m_sprt[m_sprtup+7]=m_J_A;
            m_sprt[m_sprtup+10]=m_J_R;
            m_sprt[m_sprtup+11]=m_J_G;
            m_sprt[m_sprtup+12]=m_J_B;
            m_sprt[m_sprtup+13]=(float)m_J_Blend;
            m_sprtup+=15;
        }
        return 0;
    }
    // Shortest signed step from t_ImAt to t_WantToGo within the wrapped range
    public static int m_WhichWayDoIGo( float t_ImAt,float t_WantToGo,int t_BotLimit,int t_TopLimit){
        float t_dip=(float)(t_TopLimit-t_BotLimit+1);
        t_ImAt=t_ImAt % t_dip;
        t_WantToGo=t_WantToGo % t_dip;
        if(t_ImAt<0.0f)t_ImAt+=t_dip;
        if(t_WantToGo<0.0f)t_WantToGo+=t_dip;
        float t_Difference=t_WantToGo-t_ImAt;
        t_Difference=t_Difference % t_dip;
        if(t_Difference<0.0f)t_Difference+=t_dip;
        t_Difference+=(float)t_BotLimit;
        int t_out=(int)(t_Difference);
        // Any difference past the midpoint of the range is turned into a negative step the other
        // way.
        if(t_Difference>(float)((t_TopLimit-t_BotLimit)/2+t_BotLimit))t_out=(int)(-((float)(t_TopLimit-t_BotLimit)-t_Difference));
        return t_out;
    }
    public final int p_AddBad(int t_planet,int t_rot){
        int t_ff=-1;
        for(int t_fn=0;t_fn<=100;t_fn+=1){
            // Records are 10 floats wide, and slots 0..100 use indices up to 1009 of the 1024
            // array. Because later matches overwrite earlier ones, the highest free slot is used.
            if(m_obj[t_fn*10]==0.0f)t_ff=t_fn*10;
        }
        if(t_ff>-1){
            m_obj[t_ff]=1.0f;
            m_obj[t_ff+1]=(float)t_planet;
            if(t_planet==-1){
                m_obj[t_ff+1]=(float)Math.floor(bb_random.g_Rnd2(0.0f,9.9f));
                bb_std_lang.print("Added "+String.valueOf(m_obj[t_ff+1]));
            }
            m_obj[t_ff+2]=(float)t_rot;
            if(t_rot==-1){
                // Re-rolls until the angle is more than 90 degrees from m_plr[12]. This also
                // overwrites m_d as a side effect.
                while(true){
                    m_obj[t_ff+2]=bb_random.g_Rnd2(0.0f,360.0f);
                    m_d=m_WhichWayDoIGo(m_obj[t_ff+2],m_plr[12],0,359);
                    if(bb_math.g_Abs(m_d)>90)break;
                }
            }
            m_obj[t_ff+3]=bb_random.g_Rnd2(-0.2f,0.2f);
            m_obj[t_ff+4]=-32.0f;
            m_obj[t_ff+5]=0.0f;
            m_obj[t_ff+7]=bb_random.g_Rnd2(0.0f,17.0f);
            m_obj[t_ff+9]=0.0f;
        }
        return 0;
    }
    public final int p_AddGem(){
        int t_ff=-1;
        for(int t_fn=0;t_fn<=100;t_fn+=1){
            if(m_obj[t_fn*10]==0.0f)t_ff=t_fn*10;
        }
        int t_fp=(int)(bb_random.g_Rnd2(0.0f,9.9f));
        // The gem is dropped if its planet matches m_plr[11], or if any existing gem lies within
        // 10 degrees of the chosen angle.
        if((float)t_fp==m_plr[11])t_ff=-1;
        // Angles are whole multiples of 10 degrees.
        int t_fr=(int)(bb_random.g_Rnd2(0.0f,35.0f))*10;
        for(int t_fn2=0;t_fn2<=100;t_fn2+=1){
            if(m_obj[t_fn2*10]==2.0f){
                m_d=m_WhichWayDoIGo(m_obj[t_fn2*10+2],(float)t_fr,0,359);
                if(bb_math.g_Abs(m_d)<10)t_ff=-1;
            }
        }
        if(t_ff>-1){
            m_obj[t_ff]=2.0f;
            m_obj[t_ff+1]=(float)t_fp;
            m_obj[t_ff+2]=(float)t_fr;
            m_obj[t_ff+3]=0.0f;
            m_obj[t_ff+4]=-32.0f;
            m_obj[t_ff+5]=0.0f;
            m_obj[t_ff+7]=bb_random.g_Rnd2(0.0f,17.0f);
            m_obj[t_ff+9]=0.0f;
        }
        return 0;
    }
    public final int p_AnalogueControl(){
        m_ControlX=0.0f;
        m_ControlY=0.0f;
        // m_mcx of -1 means no touch anchor. The anchor is only set after the delta step, so the
        // first touched frame gives zero control.
        if(m_mdAll==0)m_mcx=-1;
        if(m_mdAll>0){
            if(m_mcx>-1){
                // 72 pixels from the anchor is full deflection. Below 0.1 on both axes counts as
                // no input.
                m_ControlX=((float)(m_mx-m_mcx))/72.0f;
                m_ControlY=((float)(m_my-m_mcy))/72.0f;
                if(bb_math.g_Abs2(m_ControlX)<0.1f && bb_math.g_Abs2(m_ControlY)<0.1f){
                    m_ControlX=0.0f;
                    m_ControlY=0.0f;
                }
                // When the finger strays more than 64 pixels away, the anchor follows it by 4
                // pixels per frame.
                if(m_mx<m_mcx-64)m_mcx+=-4;
                if(m_mx>m_mcx+64)m_mcx+=4;
                if(m_my<m_mcy-64)m_mcy+=-4;
                if(m_my>m_mcy+64)m_mcy+=4;
            }
            if(m_mcx<0){
                m_mcx=m_mx;
                m_mcy=m_my;
            }
            p_SetCol(0.0f,100.0f,250.0f,0.25f);
            p_Oval((float)m_mcx,(float)m_mcy,12.0f,12.0f);
            p_Oval((float)m_mx,(float)m_my,8.0f,8.0f);
        }
        // A gamepad stick beyond 0.2 overrides touch input.
        if(bb_math.g_Abs2(p_StickX(0,0))>0.2f || bb_math.g_Abs2(p_StickY(0,0))>0.2f){
            m_ControlX=p_StickX(0,0);
            m_ControlY=p_StickY(0,0);
        }
        // Held keys ramp the value by 0.15 per frame and override other input. Released keys decay
        // it back toward 0 by 0.2 per frame.
        if(p_PlayKey(0,0,0)!=0 ){
            m_ControlY2-=0.15f;
            m_ControlY=m_ControlY2;
        }
        if(p_PlayKey(0,0,0)==0 && m_ControlY2<0.0f ){
            m_ControlY2+=0.2f;
            if(m_ControlY2>0.0f)m_ControlY2=0.0f;
            m_ControlY=m_ControlY2;
        }
        if(p_PlayKey(8,0,0)!=0 ){
            m_ControlY2+=0.15f;
            m_ControlY=m_ControlY2;
        }
        if(p_PlayKey(8,0,0)==0 && m_ControlY2>0.0f ){
            m_ControlY2+= -0.2f;
            if(m_ControlY2<0.0f)m_ControlY2=0.0f;
            m_ControlY=m_ControlY2;
        }
        if(p_PlayKey(3,0,0)!=0 ){
            m_ControlX2-=0.15f;
            m_ControlX=m_ControlX2;
        }
        if(p_PlayKey(3,0,0)==0 && m_ControlX2<0.0f ){
            m_ControlX2+=0.2f;
            if(m_ControlX2>0.0f)m_ControlX2=0.0f;
            m_ControlX=m_ControlX2;
        }
        if(p_PlayKey(5,0,0)!=0 ){
            m_ControlX2+=0.15f;
            m_ControlX=m_ControlX2;
        }
        if(p_PlayKey(5,0,0)==0 && m_ControlX2>0.0f ){
            m_ControlX2+= -0.2f;
            if(m_ControlX2<0.0f)m_ControlX2=0.0f;
            m_ControlX=m_ControlX2;
        }
        // Final output and the ramp state are both kept within -1..1.
        if(m_ControlX<-1.0f)m_ControlX= -1.0f;
        if(m_ControlX>1.0f)m_ControlX=1.0f;
        if(m_ControlY<-1.0f)m_ControlY= -1.0f;
        if(m_ControlY>1.0f)m_ControlY=1.0f;
        if(m_ControlX2<-1.0f)m_ControlX2= -1.0f;
        if(m_ControlX2>1.0f)m_ControlX2=1.0f;
        if(m_ControlY2<-1.0f)m_ControlY2= -1.0f;
        if(m_ControlY2>1.0f)m_ControlY2=1.0f;
        if((bb_math.g_Abs2(m_ControlX)>0.05f || bb_math.g_Abs2(m_ControlY)>0.05f) && bb_.g_DebugMode==1){
            p_SetCol(0.0f,180.0f,250.0f,0.5f);
            p_Oval(bb_.g_jscrw-64.0f,bb_.g_jscrh-64.0f,12.0f,12.0f);
            p_Oval(bb_.g_jscrw-64.0f+m_ControlX*52.0f,bb_.g_jscrh-64.0f+m_ControlY*52.0f,8.0f,8.0f);
        }
        return 0;
    }
    public final int p_FreeParticle(){
        int t_fc=-1;
        // The loop runs 0..250 inclusive, reaching index 2509 of the 5100 array. Returns -1 when
        // every slot is in use.
        for(int t_fn=0;t_fn<=m_MostParticles;t_fn+=1){
            if(m_Part[t_fn*10]==0.0f)t_fc=t_fn*10;
        }
        return t_fc;
    }
    public final int p_AddParticle(int t_fType,float t_fx,float t_fy,float t_fgx,float t_fgy,int t_fparam,int t_fparam2,int t_flife){
        int t_ff=p_FreeParticle();
        if(t_ff>-1){
            m_Part[t_ff]=(float)t_fType;
            m_Part[t_ff+1]=t_fx;
            m_Part[t_ff+2]=t_fy;
            m_Part[t_ff+3]=t_fgx;
            m_Part[t_ff+4]=t_fgy;
            m_Part[t_ff+5]=p_Rand(0.0f,360.0f);
            m_Part[t_ff+6]=bb_random.g_Rnd2(-7.0f,7.0f);
            // Slot 7 is both the remaining life and the alpha. It loses 0.01 per frame, so a life
            // of 0 lasts about 100 frames.
            m_Part[t_ff+7]=(float)((t_flife+1));
            // The two parameters are stored in swapped slots: param2 is the ink and param is the
            // value shown.
            m_Part[t_ff+8]=(float)t_fparam2;
            m_Part[t_ff+9]=(float)t_fparam;
        }
        return 0;
    }
    public final int p_Gimme(int t_fScore,float t_fx,float t_fy){
        m_Score+=t_fScore;
        // Floating score text drifts up 0.25 pixels per frame and fades out over about 100 frames.
        p_AddParticle(99,t_fx,t_fy,0.0f,-0.25f,t_fScore,3,0);
        return 0;
    }
    public final int p_ThrowParticle(float t_fx,float t_fy,int t_ftype,int t_fink,float t_fdirection,float t_fpower){
        // -3717 acts as a sentinel that asks for a random direction or power.
        if(t_fdirection==-3717.0f)t_fdirection=bb_random.g_Rnd2(0.0f,360.0f);
        if(t_fpower==-3717.0f)t_fpower=bb_random.g_Rnd2(3.0f,8.0f);
        int t_ff=p_FreeParticle();
        if(t_ff>-1){
            m_Part[t_ff]=(float)t_ftype;
            m_Part[t_ff+1]=t_fx;
            m_Part[t_ff+2]=t_fy;
            // Direction is in degrees, with 0 pointing up the screen, so y takes the negative
            // cosine.
            m_Part[t_ff+3]=(float)Math.sin(bb_std_lang.D2R*t_fdirection)*t_fpower;
            m_Part[t_ff+4]= -(float)Math.cos(bb_std_lang.D2R*t_fdirection)*t_fpower;
            m_Part[t_ff+5]=bb_random.g_Rnd2(0.0f,360.0f);
            m_Part[t_ff+6]=bb_random.g_Rnd2(-8.0f,8.0f);
            m_Part[t_ff+7]=bb_random.g_Rnd2(0.7f,1.3f);
            m_Part[t_ff+8]=(float)t_fink;
            m_Part[t_ff+9]=(float)p_Rand(0.0f,255.0f);
        }
        return 0;
    }
    /**
     * Colours 1..9 are fixed tints, and anything else is grey. t_fd scales the result: 0 gives
     * black, and 2 or more saturates at 255.
     */
    public final int p_Ink(int t_fn,int t_fd){
        float t_fr=0.0f,t_fg=0.0f,t_fb=0.0f;
        int t_colour=t_fn;
        if(t_colour==1){
            t_fr=1.0f;
            t_fg=0.1f;
            t_fb=0.1f;
        }else if(t_colour==2){
            t_fr=1.0f;
            t_fg=0.5f;
            t_fb=0.1f;
        }else if(t_colour==3){
            t_fr=1.0f;
            t_fg=1.0f;
            t_fb=0.1f;
        }else if(t_colour==4){
            t_fr=0.1f;
            t_fg=1.0f;
            t_fb=0.1f;
        }else if(t_colour==5){
            t_fr=0.1f;
            t_fg=1.0f;
            t_fb=1.0f;
        }else if(t_colour==6){
            t_fr=0.1f;
            t_fg=0.1f;
            t_fb=1.0f;
        }else if(t_colour==7){
            t_fr=0.5f;
            t_fg=0.1f;
            t_fb=1.0f;
        }else if(t_colour==8){
            t_fr=1.0f;
            t_fg=0.1f;
            t_fb=0.5f;
        }else if(t_colour==9){
            t_fr=1.0f;
            t_fg=1.0f;
            t_fb=1.0f;
        }else{
            t_fr=0.3f;
            t_fg=0.3f;
            t_fb=0.3f;
        }
        t_fr=(float)t_fd*t_fr*255.0f;
        t_fg=(float)t_fd*t_fg*255.0f;
        t_fb=(float)t_fd*t_fb*255.0f;
        if(t_fr<0.0f)t_fr=0.0f;
        if(t_fr>255.0f)t_fr=255.0f;
        if(t_fg<0.0f)t_fg=0.0f;
        if(t_fg>255.0f)t_fg=255.0f;
        if(t_fb<0.0f)t_fb=0.0f;
        if(t_fb>255.0f)t_fb=255.0f;
        m_J_R=t_fr;
        m_J_G=t_fg;
        m_J_B=t_fb;
        return 0;
    }
    public final int p_DoParticles(){
        p_ResetDraw();
        for(int t_apart=0;t_apart<=m_MostParticles;t_apart+=1){
            int t_ID=t_apart;
            int t_ID2=t_ID*10;
            if(m_Part[t_ID2]>0.0f){
                m_Part[t_ID2+1]+=m_Part[t_ID2+3];
                m_Part[t_ID2+2]+=m_Part[t_ID2+4];
                m_Part[t_ID2+5]+=m_Part[t_ID2+6];
                p_SetRot(m_Part[t_ID2+5]);
                if(m_Part[t_ID2]==99.0f)p_SetRot(0.0f);
                // Type 2 particles get horizontal drag and gravity.
                if(m_Part[t_ID2]==2.0f){
                    m_Part[t_ID2+3]*=0.95f;
                    m_Part[t_ID2+4]+=0.2f;
                }
                p_Alpha(m_Part[t_ID2+7]);
                // Life can start above 1, so alpha is capped at 1.
                if(m_Part[t_ID2+7]>1.0f)p_Alpha(1.0f);
                p_SetSize(1.0f,-3717.0f);
                m_J_R=255.0f;
                m_J_G=255.0f;
                m_J_B=255.0f;
                p_Ink((int)(m_Part[t_ID2+8]),1);
                if(m_Part[t_ID2]>0.0f && m_Part[t_ID2]<10.0f)p_DrawImg(96,m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,m_Part[t_ID2+9]);
                if(m_Part[t_ID2]==99.0f){
                    p_Text(m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,String.valueOf((int)(m_Part[t_ID2+9])),1.0f,1.0f);
                }
                m_Part[t_ID2+7]=m_Part[t_ID2+7]-0.01f;
                // A slot is freed once its life goes negative.
                if(m_Part[t_ID2+7]<0.0f)m_Part[t_ID2]=0.0f;
            }
        }
        p_ResetDraw();
        return 0;
    }
    public final int p_WaitStart(int t_fn){
        p_CLS2D(40.0f,40.0f,80.0f,1.0f);
        m_u=(int)bb_.g_jscrw;
        // m_u is the smaller screen dimension, so the sizes fit either orientation.
        if(bb_.g_jscrh<bb_.g_jscrw)m_u=(int)bb_.g_jscrh;
        // Advances the spinner 16 degrees per call.
        m_wr+=16;
        if(t_fn==1 ){
            for(m_n=0;m_n<=10;m_n+=1){
                p_SetCol(250.0f,250.0f,250.0f,(float)m_n/10.0f);
                p_Oval(bb_.g_jscrw*0.5f+(float)Math.sin((float)(m_wr+180+m_n*16)*bb_std_lang.D2R)*(float)m_u*0.25f,bb_.g_jscrh*0.5f-(float)Math.cos((float)(m_wr+180+m_n*16)*bb_std_lang.D2R)*(float)m_u*0.25f,8.0f,8.0f);
            }
        }
        p_SetCol(255.0f,255.0f,0.0f,0.8f);
        p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.5f,(float)m_u*0.3f,(float)m_u*0.3f);
        p_SetCol(250.0f,160.0f,60.0f,0.7f);
        p_Rect(0.0f,bb_.g_jscrh*0.4f,bb_.g_jscrw,bb_.g_jscrh*0.2f);
        p_ResetDraw();
        p_DrawImg(93,bb_.g_jscrw*0.5f,bb_.g_jscrh*0.48f,0.0f);
        if(t_fn==1 ){
            for(m_n=0;m_n<=10;m_n+=1){
                p_SetCol(50.0f,50.0f,50.0f,(float)m_n/10.0f);
                p_Oval(bb_.g_jscrw*0.5f+(float)Math.sin((float)(m_wr+m_n*16)*bb_std_lang.D2R)*(float)m_u*0.25f,bb_.g_jscrh*0.5f-(float)Math.cos((float)(m_wr+m_n*16)*bb_std_lang.D2R)*(float)m_u*0.25f,8.0f,8.0f);
            }
        }
        if(t_fn==0 ){
            p_SetSize(1.0f,-3717.0f);
            p_SetCol(0.0f,0.0f,0.0f,0.2f);
            p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,136.0f,24.0f);
            p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,132.0f,20.0f);
            p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,128.0f,16.0f);
            p_SetSize(2.0f,-3717.0f);
            p_SetCol(255.0f,255.0f,255.0f,1.0f);
            p_Text(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,"Click to Start",1.0f,1.0f);
        }
        // Only a press inside the central half of the screen starts the game.
        if(t_fn==0  && m_mdAll2>0 && m_mx>bb_.g_jscrw*0.25f && m_my>bb_.g_jscrh*0.25f && m_mx<bb_.g_jscrw*0.75f && m_my<bb_.g_jscrh*0.75f){
            m_mdis=1;
            m_GameMode=1;
            p_Reload();
            bb_app.g_SetUpdateRate(60);
        }
        return 0;
    }
    public final int p_StopTune(){
        bb_audio.g_StopMusic();
        m_J_MusicPlaying=0;
        return 0;
    }
}
