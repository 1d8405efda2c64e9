package com.RenveRex.PiSpace_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
  int m_J_Fullscreen=0;
  int m_FirstLoad_Jingle=0;
  int m_MostStars=100;
  float[] m_Star=new float[5100];
  int m_GameMode=0;
  int m_J_WW=0;
  int m_J_WH=0;
  c_JMPlayer m_MusicPlayer=new c_JMPlayer().m_JMPlayer_new();
  float m_J_AX_Level=0.0F;
  float m_J_AY_Level=0.0F;
  float m_J_CLS_R=0.0F;
  float m_J_CLS_G=0.0F;
  float m_J_CLS_B=0.0F;
  float m_J_CLS_A=0.0F;
  int m_J_Retina=0;
  float m_J_RetinaD=0.0F;
  c_Image[] m_img=new c_Image[100];
  int[] m_imgd=new int[300];
  int m_J_Font=0;
  int m_J_Loader=0;
  int m_GameType=0;
  int m_MenuIn=0;
  int m_ToSprites=0;
  int m_Paused=0;
  int m_PausedMove=0;
  int m_PausedIn=0;
  int m_n=0;
  int[] m_BadgeGet=new int[15];
  int[] m_BadgeTick=new int[15];
  boolean[] m_Badge=new boolean[256];
  int[] m_but=new int[20];
  int[] m_Set=new int[25];
  int[] m_High=new int[150];
  int m_c=0;
  int m_v=0;
  int m_w=0;
  int m_b=0;
  int m_g=0;
  int m_h=0;
  int[] m_chan=new int[33];
  int m_lmsr=0;
  int m_fpsr=0;
  int m_fpsra=0;
  float m_scaleX=0.0F;
  float m_scaleY=0.0F;
  int m_r=0;
  int m_Orientation=0;
  int m_sprtup=0;
  float[] m_sprt=new float[37500];
  int m_a=0;
  int m_KeyPadMouse=0;
  int m_ScreenshotMode=0;
  int m_J_MusicPlaying=0;
  int m_lmsu=0;
  int m_fpsu=0;
  int m_fpsua=0;
  int m_mx=0;
  int m_mwx=0;
  int m_my=0;
  int m_mwy=0;
  int m_md=0;
  int m_mdAll=0;
  int m_mdAll2=0;
  int[] m_td=new int[10];
  int[] m_tx=new int[10];
  int[] m_ty=new int[10];
  int m_mdis=0;
  int m_mdel=0;
  int m_kdis=0;
  int m_CreditsOn=0;
  int m_OptionsOn=0;
  int m_BadgesOn=0;
  float m_J_ClipA=0.0F;
  float m_J_ClipB=0.0F;
  float m_J_ClipC=0.0F;
  float m_J_ClipD=0.0F;
  float m_J_Scale_X=0.0F;
  float m_J_Scale_Y=0.0F;
  float m_J_Rot=0.0F;
  float m_J_R=0.0F;
  float m_J_G=0.0F;
  float m_J_B=0.0F;
  float m_J_A=0.0F;
  int m_J_Blend=0;
  float m_BarWide=0.0F;
  float m_PlanetSpin=0.0F;
  int m_o=0;
  int m_LChan=0;
  c_Sound[] m_sfx=new c_Sound[100];
  float m_BadgesScr=0.0F;
  float m_BadgesAimScr=0.0F;
  int m_t=0;
  int m_s=0;
  int m_l=0;
  int m_m=0;
  int m_MenuSelect=0;
  float m_CogSpin=0.0F;
  float m_MenuPush=0.0F;
  float m_MenuScrollAim=0.0F;
  float m_MenuAccel=0.0F;
  float m_MenuScroll=0.0F;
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
  int m_wr=0;
  float m_scrx=0.0F;
  float m_aimx=0.0F;
  float m_scry=0.0F;
  float m_aimy=0.0F;
  float m_ControlX=0.0F;
  float m_ControlY=0.0F;
  int m_mcx=0;
  int m_mcy=0;
  float m_ControlY2=0.0F;
  float m_ControlX2=0.0F;
  float[] m_obj=new float[1024];
  int m_EndofGame=0;
  float[] m_plr=new float[512];
  float m_GameSpeed=0.0F;
  int m_MaxBads=0;
  int m_MostParticles=250;
  float[] m_Part=new float[5100];
  int m_Lives=0;
  int m_f=0;
  int m_e=0;
  int m_jdis=0;
  int m_ShowScore=0;
  int m_PausedMenu=0;
  int m_Ending=0;
  int m_CreditsIn=0;
  int m_credx=0;
  int m_credy=0;
  int m_p=0;
  int m_q=0;
  int m_z=0;
  float m_credscrA=0.0F;
  int m_credscrB=0;
  int m_OptionsIn=0;
  int m_Okdis=0;
  int m_Omdis=0;
  int m_DPadX=0;
  int m_DPadY=0;
  float m_DPadZ=0.0F;
  float m_J_AX=0.0F;
  float m_J_AY=0.0F;
  float m_J_AXU=0.0F;
  float m_J_AYU=0.0F;
  public final c_MyApp m_MyApp_new()
  {
    super.m_App_new();
    return this;
  }
  public final int p_Rand(float l,float h)
  {
    // Flooring a value drawn up to h+0.99 lets h itself come out, e.g. p_Rand(0,255) gives 0 to
    // 255.
    return (int)(float)(Math.floor(bb_random.g_Rnd2(l,0.99F+h)));
  }
  public final int p_ResetStars(int s)
  {
    // Only a count of 1 to 499 replaces m_MostStars; anything else keeps the previous count (100
    // at start).
    if(s>0 && s<500){
      m_MostStars=s;
    }
    {
      final float[] star=m_Star;
      // Inclusive bound, so m_MostStars+1 stars of 10 floats each; at most 500*10 = 5000 floats,
      // inside m_Star's 5100.
      for(int i=0;i<=m_MostStars;i=i+1){
        star[i*10]=p_Rand(0.0F,255.0F);
        star[i*10+1]=bb_random.g_Rnd2(-8.0F,bb_.g_jscrw+8.0F);
        star[i*10+2]=bb_random.g_Rnd2(-8.0F,bb_.g_jscrh+8.0F);
        star[i*10+3]=bb_random.g_Rnd2(0.2F,0.8F);
        star[i*10+5]=bb_random.g_Rnd2(0.0F,360.0F);
        star[i*10+6]=bb_random.g_Rnd2(-0.5F,0.5F);
      }
    }
    return 0;
  }
  public final int p_LoadImg(int index,String img,int w,int h,int frames,int style)
  {
    // Retina 2 loads the "-hd" file and 4 loads "-hd2"; the given size is multiplied by the same
    // factor.
    if(m_J_Retina==2){
      img=img+"-hd";
    }
    if(m_J_Retina==4){
      img=img+"-hd2";
    }
    img=img+".png";
    m_img[index]=null;
    m_img[index]=bb_graphics.g_LoadImage2(img,m_J_Retina*w,m_J_Retina*h,frames,style);
    // Three ints per index, so index must stay below 100 to match m_img.
    m_imgd[index*3]=m_J_Retina*w;
    m_imgd[index*3+1]=m_J_Retina*h;
    m_imgd[index*3+2]=frames;
    return 0;
  }
  public final int p_LoadFont(int index,String img,int w,int h)
  {
    if(m_J_Retina==2){
      img=img+"-hd";
    }
    if(m_J_Retina==4){
      img=img+"-hd2";
    }
    img=img+".png";
    // Font cells are always 16x16 times the retina factor with 128 frames, while w and h are
    // stored unscaled.
    m_img[index]=bb_graphics.g_LoadImage2(img,m_J_Retina*16,m_J_Retina*16,128,1);
    m_imgd[index*3]=w;
    m_imgd[index*3+1]=h;
    m_imgd[index*3+2]=128;
    m_J_Font=index;
    return 0;
  }
  public final int p_Reload()
  {
    m_J_CLS_R=0.0F;
    m_J_CLS_G=0.0F;
    m_J_CLS_B=0.0F;
    m_J_CLS_A=1.0F;
    m_J_Retina=1;
    // m_J_RetinaD is the reciprocal of m_J_Retina and scales high-resolution images back to
    // logical size when drawn.
    m_J_RetinaD=1.0F;
    if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
      m_J_Retina=2;
      m_J_RetinaD=0.5F;
    }
    // This check must follow the 630 one so the larger device sets 4; e.g. 1280x720 gives 4 and
    // 0.25, 800x480 gives 2 and 0.5.
    if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
      m_J_Retina=4;
      m_J_RetinaD=0.25F;
    }
    p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
    p_LoadFont(90,"fonts/shadow_editundo",7,10);
    m_J_Loader=1;
    return 0;
  }
  // Save state is "|"-separated: settings, badge bit-words and highscores, each block followed by a checksum.
  public final int p_Load()
  {
    String state=bb_app.g_LoadState();
    int sum=0;
    String[] bits=bb_std_lang.split(state,"|");
    m_c=0;
    if(bb_.g_DebugMode==1){
      bb_std_lang.print(state);
    }
    if(bb_std_lang.length(bits)>24){
      m_n=0;
      do{
        // A non-numeric field throws NumberFormatException, which is not caught here.
        m_Set[m_n]=Integer.parseInt(bits[m_n].trim());
        // Weighted by position, so m_Set[0] never affects the checksum; e.g. Set[1]=3 and Set[2]=5
        // sum to 13.
        sum+=m_Set[m_n]*m_n;
        m_n+=1;
      }while(!(m_n>24));
      m_c+=25;
      m_v=Integer.parseInt(bits[m_c].trim());
      m_c+=1;
      if(sum==m_v){
        bb_std_lang.print("Settings Loaded");
      }
      if(sum!=m_v){
        bb_std_lang.print("Settings Checksum Invalid");
        m_n=0;
        do{
          m_Set[m_n]=0;
          m_n+=1;
        }while(!(m_n>24));
        // Same defaults as in p_OnCreate: everything 0 except m_Set[5]=1.
        m_Set[5]=1;
      }
      m_v=0;
    }
    // Minimums are applied whether or not a save was read.
    if(m_Set[10]<64){
      m_Set[10]=64;
    }
    if(m_Set[11]<64){
      m_Set[11]=64;
    }
    if(m_Set[12]<8){
      m_Set[12]=10;
    }
    if(m_Set[14]<1){
      m_Set[14]=64;
    }
    if(bb_.g_isOuya==1){
      bb_.g_overscan=m_Set[14];
    }
    if(bb_.g_isOuya==0){
      // Off Ouya, stored overscan is ignored and forced to none.
      m_Set[14]=1;
      bb_.g_overscan=0.0F;
    }
    if(bb_std_lang.length(bits)>m_c+8){
      sum=0;
      m_w=0;
      do{
        m_v=Integer.parseInt(bits[m_c+m_w].trim());
        m_b=0;
        do{
          // Eight 32-bit words give 256 badges; bit b of word w is badge w*32+b, and the sign bit
          // is read like any other.
          m_Badge[m_b+m_w*32]=((m_v>>m_b)&1)!=0;
          m_b+=1;
        }while(!(m_b>31));
        sum+=m_v;
        m_w+=1;
      }while(!(m_w>7));
      m_c+=8;
      m_v=Integer.parseInt(bits[m_c].trim());
      m_c+=1;
      if(sum==m_v){
        bb_std_lang.print("Badges Loaded");
      }
      if(sum!=m_v){
        bb_std_lang.print("Badge Checksum Invalid");
        m_b=0;
        do{
          m_Badge[m_b]=false;
          m_b+=1;
        }while(!(m_b>255));
      }
    }
    m_g=0;
    do{
      // m_c advances only when a block is read, so once one table is short the later tables are
      // skipped as well.
      if(bb_std_lang.length(bits)>m_c+20){
        sum=0;
        m_h=0;
        do{
          // Each table holds ten pairs; the first value goes to m_High[g*10+h] and the second to
          // 30 slots later.
          m_High[m_g*10+m_h]=Integer.parseInt(bits[m_c+m_h*2].trim());
          sum+=m_High[m_g*10+m_h]*(m_h+4);
          m_High[m_g*10+m_h+30]=Integer.parseInt(bits[m_c+m_h*2+1].trim());
          sum+=m_High[m_g*10+m_h+30]*(m_g+m_h+3);
          m_h+=1;
        }while(!(m_h>9));
        m_c+=20;
        m_v=Integer.parseInt(bits[m_c].trim());
        m_c+=1;
        if(sum==m_v){
          bb_std_lang.print("Highscore "+String.valueOf(m_g)+" Loaded");
        }
        if(sum!=m_v){
          bb_std_lang.print("Highscore "+String.valueOf(m_g)+" Checksum Invalid");
          m_h=0;
          do{
            m_High[m_g*10+m_h]=0;
            m_High[m_g*10+m_h+30]=0;
            m_h+=1;
          }while(!(m_h>9));
        }
      }
      m_g+=1;
    }while(!(m_g>2));
    return 0;
  }
  @Override
  public final int p_OnCreate()
  {
    if(bb_.g_isOuya==1){
      bb_.g_overscan=64.0F;
    }
    m_J_Fullscreen=0;
    m_FirstLoad_Jingle=0;
    p_ResetStars(100);
    m_GameMode=1;
    bb_app.g_SetUpdateRate(60);
    m_J_WW=bb_app.g_DeviceWidth();
    m_J_WH=bb_app.g_DeviceHeight();
    if(bb_.g_HasMusic==1){
      m_MusicPlayer.p_JM_Init(32,4,3,3,4);
    }
    m_J_AX_Level=0.0F;
    m_J_AY_Level=0.0F;
    p_Reload();
    m_GameType=2;
    m_MenuIn=-32;
    m_ToSprites=50;
    m_Paused=0;
    m_PausedMove=-1;
    m_PausedIn=-64;
    m_n=0;
    do{
      m_BadgeGet[m_n]=0;
      m_BadgeTick[m_n]=0;
      m_n+=1;
    }while(!(m_n>14));
    m_n=0;
    do{
      m_Badge[m_n]=false;
      m_n+=1;
    }while(!(m_n>127));
    m_n=0;
    do{
      m_but[m_n]=0;
      m_n+=1;
    }while(!(m_n>18));
    m_n=0;
    do{
      m_Set[m_n]=0;
      m_n+=1;
    }while(!(m_n>24));
    m_Set[5]=1;
    m_n=0;
    do{
      m_High[m_n]=0;
      m_n+=1;
    }while(!(m_n>30));
    // Defaults are set first so that a missing or rejected save block leaves them in place.
    p_Load();
    m_n=0;
    do{
      m_chan[m_n]=m_n;
      m_n+=1;
    }while(!(m_n>32));
    return 0;
  }
  @Override
  public final int p_OnRender()
  {
    if(bb_.g_HasMusic==1){
      m_MusicPlayer.p_JM_Alive_R();
    }
    // Guards against dividing by zero when two frames share a millisecond; e.g. 16 ms gives 62.
    if(bb_app.g_Millisecs()-m_lmsr>0){
      m_fpsr=1000/(bb_app.g_Millisecs()-m_lmsr);
    }
    // Integer running average with 90% old and 10% new.
    m_fpsra=(m_fpsra*9+m_fpsr)/10;
    m_lmsr=bb_app.g_Millisecs();
    bb_graphics.g_SetColor(m_J_CLS_R,m_J_CLS_G,m_J_CLS_B);
    bb_graphics.g_SetAlpha(m_J_CLS_A);
    // Clear extends one pixel past every edge.
    bb_graphics.g_DrawRect(-1.0F,-1.0F,bb_app.g_DeviceWidth()+2,bb_app.g_DeviceHeight()+2);
    bb_graphics.g_SetColor(255.0F,255.0F,255.0F);
    bb_graphics.g_SetAlpha(1.0F);
    if(m_J_WW!=bb_app.g_DeviceWidth() || m_J_WH!=bb_app.g_DeviceHeight()){
      m_J_Loader=1;
      m_J_WW=bb_app.g_DeviceWidth();
      m_J_WH=bb_app.g_DeviceHeight();
    }
    if(m_J_WW==1920 && m_J_WH!=1080){
    }
    m_scaleX=(bb_app.g_DeviceWidth()-bb_.g_overscan*2.0F)/bb_.g_rawscrw;
    m_scaleY=(bb_app.g_DeviceHeight()-bb_.g_overscan*2.0F)/bb_.g_rawscrh;
    float offX=(bb_app.g_DeviceWidth()/bb_.g_rawscrw);
    float offY=(bb_app.g_DeviceHeight()/bb_.g_rawscrh);
    m_r=1;
    if(bb_math.g_Abs2(m_scaleY-1.0F)<bb_math.g_Abs2(m_scaleX-1.0F)){
      m_r=2;
    }
    if(m_scaleX>m_scaleY){
      m_r=1;
    }
    if(m_scaleY>m_scaleX){
      m_r=2;
    }
    // Both axes use the larger scale, so the logical width stays at the raw width and the height
    // follows the aspect; e.g. 1920x1080 with raw width 480 gives 480x270.
    if(m_r==2){
      m_scaleX=m_scaleY;
      offX=offY;
      bb_.g_jscrw=(bb_app.g_DeviceWidth()/offX);
      bb_.g_jscrh=(bb_app.g_DeviceHeight()/offX);
    }
    if(m_r==1){
      m_scaleY=m_scaleX;
      bb_.g_jscrw=(bb_app.g_DeviceWidth()/offX);
      bb_.g_jscrh=(bb_app.g_DeviceHeight()/offX);
    }
    m_Orientation=1;
    if(bb_.g_jscrh>bb_.g_jscrw){
      m_Orientation=0;
    }
    {
      float yP=((float)bb_app.g_DeviceHeight()/bb_app.g_DeviceWidth());
      // Vertical overscan is the horizontal overscan scaled by the screen's height/width ratio.
      yP=bb_.g_overscan*yP;
      if(m_sprtup>0){
        // Each queued sprite takes 15 floats; negative ids -3717/-3716/-3715 are rect, ellipse and line.
        m_n=0;
        // Only complete 15-float entries are drawn; offset 1/2 position, 3 rotation, 4/5 scale or
        // size, 6 frame, 7 alpha, 10-12 colour.
        while(m_n<=m_sprtup-15){
          bb_graphics.g_SetAlpha(m_sprt[m_n+7]);
          bb_graphics.g_SetColor(m_sprt[m_n+10],m_sprt[m_n+11],m_sprt[m_n+12]);
          float num=m_sprt[m_n];
          if(num==-3717.0F){
            bb_graphics.g_DrawRect(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+yP,m_sprt[m_n+4]*m_scaleX,m_sprt[m_n+5]*m_scaleY);
          }else{
            if(num==-3716.0F){
              bb_graphics.g_DrawEllipse(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+yP,m_sprt[m_n+4]*m_scaleX,m_sprt[m_n+5]*m_scaleY);
            }else{
              if(num==-3715.0F){
                bb_graphics.g_DrawLine(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+yP,m_sprt[m_n+4]*m_scaleX+bb_.g_overscan,m_sprt[m_n+5]*m_scaleY+yP);
              }else{
                // Other negative ids and empty image slots are skipped.
                if(m_sprt[m_n]>-1.0F && m_img[(int)m_sprt[m_n]]!=null){
                  bb_graphics.g_DrawImage2(m_img[(int)m_sprt[m_n]],m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+yP,m_sprt[m_n+3],m_sprt[m_n+4]*m_scaleX*m_J_RetinaD,m_sprt[m_n+5]*m_scaleY*m_J_RetinaD,(int)m_sprt[m_n+6]);
                }
              }
            }
          }
          m_n=m_n+15;
        }
      }
      bb_graphics.g_SetAlpha(0.5F);
      bb_graphics.g_SetColor(255.0F,255.0F,255.0F);
    }
    return 0;
  }
  public final int p_iCade(int n)
  {
    if(n==1){
      bb_input.g_EnableKeyboard();
      bb_.g_iCadeControls=1;
      // Drains queued characters so keys pressed before enabling are not seen as input.
      do{
        m_a=bb_input.g_GetChar();
      }while(!(m_a==0));
    }
    if(n==0){
      bb_input.g_DisableKeyboard();
      bb_.g_iCadeControls=0;
      m_n=0;
      do{
        m_but[m_n]=0;
        m_n+=1;
      }while(!(m_n>18));
    }
    return 0;
  }
}
