/*
 * Runs a planet-hopping arcade game together with its title menu, pause panel, options, credits,
 * badge toasts and saved scores. The host calls p_OnCreate once, then p_OnUpdate and p_OnRender
 * every frame. p_OnUpdate reads pointer, touch, key and stick input, dispatches on m_GameMode (1
 * menu, 2 record the score, 4 quit prompt, 5 click to start, 10 play, 11 set up a game) and queues
 * drawing; p_OnRender fits the virtual screen to the device and replays that queue. p_DrawImg,
 * p_Rect, p_Oval and p_Text append 15-float records to m_sprt using the pen set by p_SetSize,
 * p_SetRot, p_SetCol and p_Alpha, and p_CLS2D empties the queue, so only what is queued after the
 * last p_CLS2D of an update gets drawn. Many methods share scratch fields such as m_n, m_x, m_y,
 * m_g and m_a, so a call can change a caller's counter; p_rstr and p_MyNth both overwrite m_n.
 * Settings, badges and scores persist through p_Save and p_Load as one checksummed string.
 */
package com.RenveRex.PiSpace_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
  int m_J_Fullscreen=0;
  int m_FirstLoad_Jingle=0;
  /**
   * Highest star index, not a count: the star loops run from 0 to m_MostStars inclusive, so the
   * value 100 gives 101 stars.
   */
  int m_MostStars=100;
  // Ten floats per star: [0] frame, [1] x, [2] y, [3] speed and alpha, [5] and [6] a value and its step
  float[] m_Star=new float[5100];
  int m_GameMode=0;
  int m_J_WW=0;
  int m_J_WH=0;
  /**
   * Tune player used only when bb_.g_HasMusic is 1; p_OnCreate sets it up and p_LoadGame starts a
   * tune for the chosen game type.
   */
  c_JMPlayer m_MusicPlayer=new c_JMPlayer().m_JMPlayer_new();
  float m_J_AX_Level=0.0F;
  float m_J_AY_Level=0.0F;
  float m_J_CLS_R=0.0F;
  float m_J_CLS_G=0.0F;
  float m_J_CLS_B=0.0F;
  float m_J_CLS_A=0.0F;
  int m_J_Retina=0;
  float m_J_RetinaD=0.0F;
  /**
   * Loaded images by slot number; the draw queue refers to an image by this slot, and p_OnRender
   * skips a record whose slot is still null.
   */
  c_Image[] m_img=new c_Image[100];
  /**
   * Three ints per image slot: frame width, frame height and frame count. For images the sizes are
   * in loaded pixels, already multiplied by m_J_Retina; for the font slot they are the unscaled
   * glyph advance and line height that p_Text uses.
   */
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
  /**
   * Badge toast slots read by p_ShowBadges: m_BadgeGet holds the badge number to show and
   * m_BadgeTick its age in frames, 0 meaning the slot is idle.
   */
  int[] m_BadgeGet=new int[15];
  int[] m_BadgeTick=new int[15];
  /**
   * One flag per badge; p_Save packs them into eight 32-bit words and p_Load unpacks them.
   */
  boolean[] m_Badge=new boolean[256];
  /**
   * Virtual button states indexed like p_PlayKey's button numbers, with 16, 17 and 19 as extra
   * back inputs. A value of 2 is a button held through keyboard characters in p_OnUpdate, 1 a
   * press from the on-screen pad that p_OnUpdate clears again, and 0 up.
   */
  int[] m_but=new int[20];
  /**
   * Saved settings: 5 is the sound mode (0 off, 1 effects and music, 2 effects, 3 music), 10 and
   * 11 the on-screen pad's x and its height above the bottom, 12 the pad size in tenths, 14 the
   * overscan margin, and 20 picks how planets are drawn in p_Game.
   */
  int[] m_Set=new int[25];
    /**
     * Indices 0 to 59 are used: three top-ten blocks, then three last-score blocks.
     */
  int[] m_High=new int[150];
  int m_c=0;
  int m_v=0;
  int m_w=0;
  int m_b=0;
  int m_g=0;
  int m_h=0;
  /**
   * Audio channel numbers; p_OnCreate fills it with 0 to 32 and p_PlaySFX cycles through the first
   * 24 entries.
   */
  int[] m_chan=new int[33];
  /**
   * Time of the previous render, its instant frame rate and a running average of that rate, shown
   * by p_CreditBox and the debug text.
   */
  int m_lmsr=0;
  int m_fpsr=0;
  int m_fpsra=0;
  /**
   * Device pixels per virtual unit, recomputed in every p_OnRender; both end up equal, and
   * p_OnUpdate divides pointer positions by them to get virtual coordinates.
   */
  float m_scaleX=0.0F;
  float m_scaleY=0.0F;
  int m_r=0;
  int m_Orientation=0;
  int m_sprtup=0;
  /**
   * Draw queue of up to 2500 records, 15 floats each: 0 image slot or shape marker, 1 and 2
   * position, 3 rotation, 4 and 5 scale or size, 6 frame, 7 alpha, 10 to 12 colour and 13 blend.
   * m_sprtup is the offset of the next free record and p_CLS2D sets it back to 0.
   */
  float[] m_sprt=new float[37500];
  int m_a=0;
  /**
   * Which input started the game: 0 keyboard, 1 a controller, 2 touch. p_Text adds 16 to an icon
   * glyph's frame when it is 0, and p_OnUpdate forces 1 when g_isOuya is 1.
   */
  int m_KeyPadMouse=0;
  int m_ScreenshotMode=0;
  int m_J_MusicPlaying=0;
  int m_lmsu=0;
  int m_fpsu=0;
  int m_fpsua=0;
  /**
   * Pointer position in virtual units this frame; m_mwx and m_mwy keep the previous frame's value
   * so drags can be measured as a difference.
   */
  int m_mx=0;
  int m_mwx=0;
  int m_my=0;
  int m_mwy=0;
  int m_md=0;
  /**
   * m_mdAll is nonzero while the mouse button or any touch is down, m_mdAll2 only on the frame the
   * mouse button is first pressed.
   */
  int m_mdAll=0;
  int m_mdAll2=0;
  /**
   * Up to ten touch points in virtual units; p_OnUpdate sets released ones to -3717 each frame so
   * they lie outside every button.
   */
  int[] m_td=new int[10];
  int[] m_tx=new int[10];
  int[] m_ty=new int[10];
  /**
   * Input latches: after a screen reacts to a touch or key it sets m_mdis or m_kdis to 1, and
   * p_OnUpdate clears them only once everything is released, so one press triggers one action. An
   * m_mdis of 2 marks a menu drag.
   */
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
  /**
   * Current pen, copied into each queued record; p_ResetDraw sets scale 1, no rotation, white,
   * alpha 1 and blend 1.
   */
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
  /**
   * Menu scroll state: m_MenuScroll eases toward m_MenuScrollAim, and m_MenuAccel, fed by drags,
   * keeps pushing the aim for a few frames.
   */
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
  /**
   * Entry the menu is scrolling to after a click or key, or -1; while it is set, p_Menu does not
   * switch the selection to the entry nearest the focus point.
   */
  int m_MenuFocus=-1;
  int m_PrimaryController=0;
  int m_OptionsSelect=0;
  int m_u=0;
  int m_Score=0;
  int m_wr=0;
  /**
   * Camera top-left in world units and the point it eases toward; world positions minus m_scrx and
   * m_scry give screen positions.
   */
  float m_scrx=0.0F;
  float m_aimx=0.0F;
  float m_scry=0.0F;
  float m_aimy=0.0F;
  /**
   * Steering input from -1 to 1 built by p_AnalogueControl; m_ControlX2 and m_ControlY2 are the
   * ramped values from direction keys.
   */
  float m_ControlX=0.0F;
  float m_ControlY=0.0F;
  /**
   * Anchor of the touch stick, or -1 while nothing is pressed.
   */
  int m_mcx=0;
  int m_mcy=0;
  float m_ControlY2=0.0F;
  float m_ControlX2=0.0F;
  /**
   * Enemies and gems, 101 records of ten floats: 0 type (0 free, 1 enemy, 2 gem), 1 planet, 2
   * angle around it, 3 own angular speed, 4 height offset that starts at -32 and rises to 0, 5
   * extra draw rotation, 7 animation counter and 9 a death timer counting up from 1.
   */
  float[] m_obj=new float[1024];
  int m_EndofGame=0;
  /**
   * Player in slots 0 to 22 (3 vertical speed, 4 height above the surface, 5 facing, 6 run
   * counter, 7 set to 1 after launching from a marker, 8 and 9 world position, 11 current planet,
   * 12 angle on it, 13 previous vertical speed, 14 stomp combo, 15 gem chain, 16 chain timer, 17
   * planet just left, 19 invulnerability timer, 22 drawn angle). Planet n uses 100+n*10 (1 and 2
   * centre, 3 scale, 4 and 5 rotations, 6 spin, 7 and 8 images, 9 rotation factor) and its marker
   * angle sits at 201+n*10.
   */
  float[] m_plr=new float[512];
  /**
   * Multiplies every angular movement in play; starts at 0.7 and grows by 0.01 each time a dying
   * enemy is removed.
   */
  float m_GameSpeed=0.0F;
  /**
   * Enemy count p_Game keeps topping up to, one new enemy per frame; removals raise it by 2 up to
   * 50.
   */
  int m_MaxBads=0;
  int m_MostParticles=250;
  /**
   * Particles, ten floats each for indices 0 to m_MostParticles: 0 type (0 free, 1 to 9 sprites
   * with 2 also falling, 99 a floating number), 1 and 2 position, 3 and 4 velocity, 5 rotation, 6
   * spin, 7 remaining life used as alpha, 8 colour index for p_Ink, 9 frame or the number shown.
   */
  float[] m_Part=new float[5100];
  int m_Lives=0;
  int m_f=0;
  int m_e=0;
  /**
   * Blocks a new jump until the jump input is released while not launched.
   */
  int m_jdis=0;
  /**
   * Score shown on screen, easing toward m_Score.
   */
  int m_ShowScore=0;
  int m_PausedMenu=0;
  /**
   * Game-over animation counter read and advanced by p_GameOver.
   */
  int m_Ending=0;
  /**
   * Slide-in progress of the credits panel, moving one step a frame between 0 and 30.
   */
  int m_CreditsIn=0;
  int m_credx=0;
  int m_credy=0;
  int m_p=0;
  int m_q=0;
  int m_z=0;
  float m_credscrA=0.0F;
  int m_credscrB=0;
  /**
   * Slide-in progress of the options panel, moving one step a frame between 0 and 30.
   */
  int m_OptionsIn=0;
  /**
   * Latches owned by p_OptionBox, used instead of m_kdis and m_mdis, which p_OnUpdate holds at 1
   * while options are open.
   */
  int m_Okdis=0;
  int m_Omdis=0;
  /**
   * On-screen pad centre in virtual units and its scale, taken each frame from m_Set[10] to
   * m_Set[12].
   */
  int m_DPadX=0;
  int m_DPadY=0;
  float m_DPadZ=0.0F;
  /**
   * Tilt relative to the calibrated level; the two fields below are its smoothed copy, used to
   * draw the tilt dot.
   */
  float m_J_AX=0.0F;
  float m_J_AY=0.0F;
  float m_J_AXU=0.0F;
  float m_J_AYU=0.0F;
  public final c_MyApp m_MyApp_new()
  {
    super.m_App_new();
    return this;
  }
  /**
   * Whole random number from l to h inclusive: g_Rnd2 is asked for a value between l and h+0.99
   * and the result is floored, so p_Rand(0,255) yields 0 to 255 as long as the draw stays below
   * the upper bound.
   */
  public final int p_Rand(float l,float h)
  {
    return (int)Math.floor(bb_random.g_Rnd2(l,0.99F+h));
  }
  public final int p_ResetStars(int t_newfigure)
  {
    // Only a count from 1 to 499 replaces m_MostStars; 0 or anything else keeps the current count
    // and just reseeds every star.
    if(t_newfigure>0 && t_newfigure<500){
      m_MostStars=t_newfigure;
    }
    // Each star gets a frame from 0 to 255, a position up to 8 units beyond each screen edge, and
    // a speed of 0.2 to 0.8 that p_DoStars also uses as its alpha.
    for(int t_i=0;t_i<=m_MostStars;t_i=t_i+1){
      m_Star[t_i*10]=p_Rand(0.0F,255.0F);
      m_Star[t_i*10+1]=bb_random.g_Rnd2(-8.0F,bb_.g_jscrw+8.0F);
      m_Star[t_i*10+2]=bb_random.g_Rnd2(-8.0F,bb_.g_jscrh+8.0F);
      m_Star[t_i*10+3]=bb_random.g_Rnd2(0.2F,0.8F);
      m_Star[t_i*10+5]=bb_random.g_Rnd2(0.0F,360.0F);
      m_Star[t_i*10+6]=bb_random.g_Rnd2(-0.5F,0.5F);
    }
    return 0;
  }
  /**
   * The -hd or -hd2 file is picked for m_J_Retina 2 or 4 and the frame size multiplied to match,
   * so p_LoadImg(97, "common/icons", 32, 32, 16, 1) at m_J_Retina 2 reads "common/icons-hd.png" as
   * 64x64 frames. m_imgd keeps those pixel sizes, and p_OnRender and p_Button multiply by
   * m_J_RetinaD to get back to virtual units.
   */
  public final int p_LoadImg(int index,String img,int w,int h,int frames,int style)
  {
    if(m_J_Retina==2){
      img=img+"-hd";
    }
    if(m_J_Retina==4){
      img=img+"-hd2";
    }
    img=img+".png";
    m_img[index]=null;
    m_img[index]=bb_graphics.g_LoadImage2(img,m_J_Retina*w,m_J_Retina*h,frames,style);
    m_imgd[index*3]=m_J_Retina*w;
    m_imgd[index*3+1]=m_J_Retina*h;
    m_imgd[index*3+2]=frames;
    return 0;
  }
  /**
   * Loads the font strip as 128 frames of 16x16 times m_J_Retina, but stores the given w and h
   * unscaled in m_imgd, because p_Text uses them as the character advance and line height in
   * virtual units. It also makes this slot the font p_Text draws with.
   */
  public final int p_LoadFont(int index,String img,int w,int h)
  {
    if(m_J_Retina==2){
      img=img+"-hd";
    }
    if(m_J_Retina==4){
      img=img+"-hd2";
    }
    img=img+".png";
    m_img[index]=bb_graphics.g_LoadImage2(img,m_J_Retina*16,m_J_Retina*16,128,1);
    m_imgd[index*3]=w;
    m_imgd[index*3+1]=h;
    m_imgd[index*3+2]=128;
    m_J_Font=index;
    return 0;
  }
  /**
   * Chooses the asset density from the device size: 630 pixels or less on both sides gives 1, more
   * than 630 on either side 2, more than 1230 gives 4, so a 1280x720 device gets 4 and m_J_RetinaD
   * 0.25. It then loads the logo and font the wait screen needs and sets m_J_Loader to 1, which
   * makes p_OnUpdate run p_Loader each frame until every asset is in.
   */
  public final int p_Reload()
  {
    m_J_CLS_R=0.0F;
    m_J_CLS_G=0.0F;
    m_J_CLS_B=0.0F;
    m_J_CLS_A=1.0F;
    m_J_Retina=1;
    m_J_RetinaD=1.0F;
    if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
      m_J_Retina=2;
      m_J_RetinaD=0.5F;
    }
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
    // Fields are read in a fixed order and m_c tracks the next one, so every block depends on the
    // blocks before it having the expected length.
    String state=bb_app.g_LoadState();
    int sum=0;
    String[] bits=bb_std_lang.split(state,"|");
    m_c=0;
    if(bb_.g_DebugMode==1){
      bb_std_lang.print(state);
    }
    // Settings need at least 25 fields plus a checksum, the sum of each value times its index:
    // with m_Set[1] = 3, m_Set[5] = 1 and the rest 0, the checksum is 3 + 5 = 8. A mismatch zeroes
    // all settings and sets sound mode 1.
    if(bb_std_lang.length(bits)>24){
      m_n=0;
      do{
        m_Set[m_n]=Integer.parseInt(bits[m_n].trim());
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
        m_Set[5]=1;
      }
      m_v=0;
    }
    // Fills unusable values with defaults whether or not anything was loaded: pad x and height at
    // least 64, pad size 10 when under 8, overscan 64 when under 1.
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
    // The saved overscan is applied only when g_isOuya is 1; otherwise the setting is pinned to 1
    // and no margin is used.
    if(bb_.g_isOuya==1){
      bb_.g_overscan=m_Set[14];
    }
    if(bb_.g_isOuya==0){
      m_Set[14]=1;
      bb_.g_overscan=0.0F;
    }
    // The badge block is eight words of 32 flags, bit b of word w being badge w*32+b, followed by
    // their plain sum; a mismatch clears all 256 flags.
    if(bb_std_lang.length(bits)>m_c+8){
      sum=0;
      m_w=0;
      do{
        m_v=Integer.parseInt(bits[m_c+m_w].trim());
        m_b=0;
        do{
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
    // Each of the three game types has 21 fields: ten pairs of top-ten score and last score, then
    // a checksum that weights top entry h by h+4 and last entry h by g+h+3. For type 0 with only a
    // top score of 100 and a last score of 50 in row 0, the checksum is 100*4 + 50*3 = 550. A
    // mismatch zeroes just that type's lists.
    m_g=0;
    do{
      if(bb_std_lang.length(bits)>m_c+20){
        sum=0;
        m_h=0;
        do{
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
  /**
   * Sets up the first frame: stars, 60 updates per second, defaults for menu, pause, buttons and
   * settings, then p_Reload and p_Load. Defaults are written before p_Load so that saved values
   * override them, and p_Reload starts the step-by-step asset loading.
   */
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
    // The menu starts 32 steps out of place and slides in; the pause panel starts hidden above the
    // screen.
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
    // Sound mode 1 is the default when no valid settings are loaded.
    m_Set[5]=1;
    m_n=0;
    do{
      m_High[m_n]=0;
      m_n+=1;
    }while(!(m_n>30));
    p_Load();
    // Identity channel table used by p_PlaySFX.
    m_n=0;
    do{
      m_chan[m_n]=m_n;
      m_n+=1;
    }while(!(m_n>32));
    return 0;
  }
  /**
   * Draws one frame: keeps a smoothed frame rate, clears to the m_J_CLS colour, fits the virtual
   * screen to the device with one uniform scale, and replays the draw queue built during the last
   * update, turning virtual positions into device pixels.
   */
  @Override
  public final int p_OnRender()
  {
    if(bb_.g_HasMusic==1){
      m_MusicPlayer.p_JM_Alive_R();
    }
    // The guard skips the rate when two renders land in the same millisecond, which would divide
    // by zero.
    if(bb_app.g_Millisecs()-m_lmsr>0){
      m_fpsr=1000/(bb_app.g_Millisecs()-m_lmsr);
    }
    // Running average weighting the old value 9 to 1; integer division rounds each step down.
    m_fpsra=(m_fpsra*9+m_fpsr)/10;
    m_lmsr=bb_app.g_Millisecs();
    bb_graphics.g_SetColor(m_J_CLS_R,m_J_CLS_G,m_J_CLS_B);
    bb_graphics.g_SetAlpha(m_J_CLS_A);
    // Clears with a rectangle one pixel larger than the device on every side.
    bb_graphics.g_DrawRect(-1.0F,-1.0F,bb_app.g_DeviceWidth()+2,bb_app.g_DeviceHeight()+2);
    bb_graphics.g_SetColor(255.0F,255.0F,255.0F);
    bb_graphics.g_SetAlpha(1.0F);
    // A change of device size sets m_J_Loader to 1, so p_OnUpdate reloads every asset at the
    // matching density.
    if(m_J_WW!=bb_app.g_DeviceWidth() || m_J_WH!=bb_app.g_DeviceHeight()){
      m_J_Loader=1;
      m_J_WW=bb_app.g_DeviceWidth();
      m_J_WH=bb_app.g_DeviceHeight();
    }
    // Each axis gets the scale that fits the raw virtual size into the device minus the overscan
    // margins, and the larger of the two is then used for both. With a raw size of 480x320 on a
    // 1280x720 device and no overscan, x gives 2.67 and y 2.25, so both become 2.67 and the
    // virtual screen becomes 480 wide by 270 high: the side with the smaller scale is shortened
    // rather than letterboxed.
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
    // Orientation is 1 when the virtual screen is at least as wide as it is high, 0 for portrait.
    m_Orientation=1;
    if(bb_.g_jscrh>bb_.g_jscrw){
      m_Orientation=0;
    }
    {
      // The vertical overscan margin is scaled by the device's height-to-width ratio, the same
      // formula p_OnUpdate uses when mapping pointer positions back.
      float overscanY=bb_.g_overscan*((float)bb_app.g_DeviceHeight()/bb_app.g_DeviceWidth());
      if(m_sprtup>0){
        // Each queued sprite takes 15 floats; negative ids -3717/-3716/-3715 are rect, ellipse and line.
        m_n=0;
        while(m_n<=m_sprtup-15){
          bb_graphics.g_SetAlpha(m_sprt[m_n+7]);
          bb_graphics.g_SetColor(m_sprt[m_n+10],m_sprt[m_n+11],m_sprt[m_n+12]);
          float id=m_sprt[m_n];
          if(id==-3717.0F){
            bb_graphics.g_DrawRect(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+overscanY,m_sprt[m_n+4]*m_scaleX,m_sprt[m_n+5]*m_scaleY);
          }else{
            if(id==-3716.0F){
              bb_graphics.g_DrawEllipse(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+overscanY,m_sprt[m_n+4]*m_scaleX,m_sprt[m_n+5]*m_scaleY);
            }else{
              if(id==-3715.0F){
                bb_graphics.g_DrawLine(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+overscanY,m_sprt[m_n+4]*m_scaleX+bb_.g_overscan,m_sprt[m_n+5]*m_scaleY+overscanY);
              }else{
                // Image records need a non-negative slot that has been loaded; their scale is
                // multiplied by m_J_RetinaD because hd frames are m_J_Retina times larger than the
                // virtual size they stand for. Shapes instead scale their width and height
                // straight by the screen scale.
                if(m_sprt[m_n]>-1.0F && m_img[(int)m_sprt[m_n]]!=null){
                  bb_graphics.g_DrawImage2(m_img[(int)m_sprt[m_n]],m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+overscanY,m_sprt[m_n+3],m_sprt[m_n+4]*m_scaleX*m_J_RetinaD,m_sprt[m_n+5]*m_scaleY*m_J_RetinaD,(int)m_sprt[m_n+6]);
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
  /**
   * With 1, turns on keyboard character input and drains any characters already waiting, so
   * p_OnUpdate does not read them as button presses; with 0, turns it off and releases virtual
   * buttons 0 to 18.
   */
  public final int p_iCade(int n)
  {
    if(n==1){
      bb_input.g_EnableKeyboard();
      bb_.g_iCadeControls=1;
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
    /**
     * Builds the string p_Load reads: 25 settings and their checksum, eight badge words and their
     * sum, then for each game type 20 interleaved scores and a checksum. Every field, checksums
     * included, is followed by "|", and debug mode prints the string before it is stored.
     */
    public final int p_Save(){
        String t_out="";
        int t_chk=0;
        m_n=0;
        while(m_n<=24){
            t_out=t_out+String.valueOf(m_Set[m_n])+"|";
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
                // Bit 31 makes the word negative, which String.valueOf writes with a minus sign
                // and Integer.parseInt reads back to the same bits.
                m_v=m_v+((m_Badge[m_w*32+m_b] ? 1 : 0)<<m_b);
                m_b=m_b+1;
            }
            t_out=t_out+String.valueOf(m_v)+"|";
            t_chk=t_chk+m_v;
            m_w=m_w+1;
        }
        t_out=t_out+String.valueOf(t_chk)+"|";
        t_chk=0;
        m_g=0;
        while(m_g<=2){
            m_h=0;
            while(m_h<=9){
                // Top-ten entry h and last-score entry h are written as a pair, the same order
                // p_Load reads them in.
                t_out=t_out+String.valueOf(m_High[m_g*10+m_h])+"|";
                t_chk=t_chk+(m_High[m_g*10+m_h]*(m_h+4));
                t_out=t_out+String.valueOf(m_High[m_g*10+m_h+30])+"|";
                t_chk=t_chk+(m_High[m_g*10+m_h+30]*(m_g+m_h+3));
                m_h=m_h+1;
            }
            t_out=t_out+String.valueOf(t_chk)+"|";
            t_chk=0;
            m_g=m_g+1;
        }
        if(bb_.g_DebugMode==1){
            bb_std_lang.print(t_out);
        }
        bb_app.g_SaveState(t_out);
        return 0;
    }
    /**
     * Turns keyboard-character mode off and releases virtual buttons. If a game (mode 10 or above)
     * is running it shows the pause panel fully open at mid-screen. Then it slows updates to 5 per
     * second and saves everything.
     */
    @Override
    public final int p_OnSuspend(){
        p_iCade(0);
        if(m_GameMode<10){
            m_Paused=0;
            m_PausedMove=0;
            m_PausedIn=0;
        }
        if(m_GameMode>9){
            m_Paused=1;
            m_PausedMove=1;
            m_PausedIn=(int)(bb_.g_jscrh/2.0f);
        }
        bb_app.g_SetUpdateRate(5);
        p_Save();
        return 0;
    }
    
    /**
     * Restores the same pause state as p_OnSuspend, so a resumed game waits on the pause panel,
     * and returns to 60 updates per second.
     */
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
            m_PausedIn=(int)(bb_.g_jscrh/2.0f);
        }
        bb_app.g_SetUpdateRate(60);
        p_iCade(0);
        return 0;
    }
    public final int p_FullscreenFlip(){
        return 0;
    }
    /**
     * Controller -1 stands for the keyboard and reads as 0; other numbers read stick t_fStick of
     * that controller.
     */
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
     * Returns 1 while logical button t_fn is held on controller t_fController, checking key codes,
     * joystick buttons, virtual buttons in m_but and, when t_fAllowStick is 1, stick 0 tilted past
     * 0.4. Buttons 0 and 8 go with negative and positive stick y, 3 and 5 with negative and
     * positive stick x, 10 to 15 are actions, and 98 and 99 are back; any other number gives 0. A
     * controller of 0 or more still checks the keyboard, while -1 checks only keys and virtual
     * buttons.
     */
    public final int p_PlayKey(int t_fn,int t_fAllowStick,int t_fController){
        int t_fout=0;
        if (t_fController>-1) {
            if(bb_.g_iCadeControls==0) {
                switch (t_fn) {
                    case 0: {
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
                    // When g_isOuya is 1, button 98 answers only to key code 27, joystick button 6
                    // and m_but[19], and button 99 also to joystick button 7.
                    case 98: {
                        if (bb_.g_isOuya == 0) {
                            if (bb_input.g_KeyDown(27) != 0 || bb_input.g_KeyDown(192) != 0 || bb_input.g_KeyDown(46) != 0 || bb_input.g_KeyDown(8) != 0 || bb_input.g_JoyDown(6, t_fController) != 0 || bb_input.g_JoyDown(7, t_fController) != 0 || bb_input.g_JoyDown(14, t_fController) != 0 || m_but[16] != 0 || m_but[17] != 0 || m_but[19] != 0) {
                                t_fout = 1;
                            }
                        } else if (bb_.g_isOuya == 1) {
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
            // With g_iCadeControls set, fewer key codes are checked for each button and there is
            // no case 98.
            if(bb_.g_iCadeControls==1){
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
        // Keyboard-only path; when g_isOuya is 1, back here is just m_but[19].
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
     * Adds p_PlayKey over controllers 0 to 3, so the result is a count: a held key satisfies all
     * four calls and gives 4. Callers only compare it with 0.
     */
    public final int p_PlayKeyAll(int t_fn,int t_fAllowStick){
        int t_fout=0;
        int t_fstick=0;
        while (t_fstick<=3) {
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
    /**
     * Starts a frame's drawing. It sets the clip back to the whole virtual screen and takes a new
     * clear colour unless the red value is -3717 or lower. It then resets the pen and empties the
     * queue, so anything queued earlier in the same update is thrown away.
     */
    public final int p_CLS2D(float t_fr,float t_fg,float t_fb,float t_fa){
        m_J_ClipA=0.0f;
        m_J_ClipB=0.0f;
        m_J_ClipC=bb_.g_jscrw;
        m_J_ClipD=bb_.g_jscrh;
        if (t_fr>-3717.0f) {
            m_J_CLS_R=t_fr;
            m_J_CLS_G=t_fg;
            m_J_CLS_B=t_fb;
            m_J_CLS_A=t_fa;
        }
        p_ResetDraw();
        m_sprtup=0;
        return 0;
    }
    public final int p_Alpha(float t_fa){
        m_J_A=t_fa;
        return 0;
    }
    /**
     * Appends one record if it fits: 37485 is the last start that leaves 15 floats in the
     * 37500-float buffer, so at most 2500 records go in per frame and later calls are ignored.
     * Slots 8, 9 and 14 are not written.
     */
    public final int p_DrawImg(int t_fi,float t_fx,float t_fy,float t_ff){
        if (m_sprtup<=37485) {
            m_sprt[m_sprtup]=t_fi;
            m_sprt[m_sprtup+1]=t_fx;
            m_sprt[m_sprtup+2]=t_fy;
            m_sprt[m_sprtup+6]=t_ff;
            m_sprt[m_sprtup+4]=m_J_Scale_X;
            m_sprt[m_sprtup+5]=m_J_Scale_Y;
            m_sprt[m_sprtup+3]=m_J_Rot;
            m_sprt[m_sprtup+7]=m_J_A;
            m_sprt[m_sprtup+10]=m_J_R;
            m_sprt[m_sprtup+11]=m_J_G;
            m_sprt[m_sprtup+12]=m_J_B;
            m_sprt[m_sprtup+13]=m_J_Blend;
            m_sprtup=m_sprtup+15;
        }
        return 0;
    }
	// --== Stars ==--
	public final int p_DoStars(float t_movex,float t_movey){
		// Each star moves by the given step times its own speed, so slow stars drift less; the
		// alpha set before drawing is that same speed, so slower stars are also fainter.
		p_ResetDraw();
		for(int t_i=0;t_i<=m_MostStars;t_i++){
			m_Star[t_i*10+1]=m_Star[t_i*10+1]+m_Star[t_i*10+3]*t_movex;
			m_Star[t_i*10+2]=m_Star[t_i*10+2]+m_Star[t_i*10+3]*t_movey;
			// Stars leaving one edge wrap round to the opposite one with a new lane, speed and frame
			if(m_Star[t_i*10+1]<-(16.0f+bb_.g_overscan)){
				// A star pushed past the margin is moved by the full screen span plus twice the
				// margin, so it reappears just beyond the opposite edge with the same overshoot.
				m_Star[t_i*10+1]=m_Star[t_i*10+1]+(bb_.g_jscrw+(32.0f+bb_.g_overscan*2.0f));
				m_Star[t_i*10+2]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrh+8.0f);
				m_Star[t_i*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
				m_Star[t_i*10]=p_Rand(0.0f,255.0f);
			}
			if(m_Star[t_i*10+1]>bb_.g_jscrw+(16.0f+bb_.g_overscan)){
				m_Star[t_i*10+1]=m_Star[t_i*10+1]-(bb_.g_jscrw+(32.0f+bb_.g_overscan*2.0f));
				m_Star[t_i*10+2]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrh+8.0f);
				m_Star[t_i*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
				m_Star[t_i*10]=p_Rand(0.0f,255.0f);
			}
			if(m_Star[t_i*10+2]<-(16.0f+bb_.g_overscan)){
				m_Star[t_i*10+2]=m_Star[t_i*10+2]+(bb_.g_jscrh+(32.0f+bb_.g_overscan*2.0f));
				m_Star[t_i*10+1]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrw+8.0f);
				m_Star[t_i*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
				m_Star[t_i*10]=p_Rand(0.0f,255.0f);
			}
			if(m_Star[t_i*10+2]>bb_.g_jscrh+(16.0f+bb_.g_overscan)){
				m_Star[t_i*10+2]=m_Star[t_i*10+2]-(bb_.g_jscrh+(32.0f+bb_.g_overscan*2.0f));
				m_Star[t_i*10+1]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrw+8.0f);
				m_Star[t_i*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
				m_Star[t_i*10]=p_Rand(0.0f,255.0f);
			}
			m_Star[t_i*10+5]=m_Star[t_i*10+5]+m_Star[t_i*10+6];
			p_Alpha(m_Star[t_i*10+3]);
			p_DrawImg(96,m_Star[t_i*10+1],m_Star[t_i*10+2],m_Star[t_i*10]);
		}
		p_ResetDraw();
		return 0;
	}
	// --== Stars ==--
	// --== Setup Drawing Functions ==--
	// --== Draw Image ==--
	// -3717 stands for "not given": the y scale then follows the x scale
	public final int p_SetSize(float t_fx,float t_fy){
		m_J_Scale_X=t_fx;
		m_J_Scale_Y=t_fx;
		if(t_fy>-3717.0f){
			m_J_Scale_Y=t_fy;
		}
		return 0;
	}
	/**
	 * The angle is stored negated; p_Text negates m_J_Rot back when it works out glyph directions.
	 */
	public final int p_SetRot(float t_fr){
		m_J_Rot=-t_fr;
		return 0;
	}
	// An alpha of -3717 or less leaves the current alpha unchanged
	public final int p_SetCol(float t_fr,float t_fg,float t_fb,float t_fa){
		m_J_R=t_fr;
		m_J_G=t_fg;
		m_J_B=t_fb;
		if(t_fa>-3717.0f){
			m_J_A=t_fa;
		}
		return 0;
	}
	// Queues a rectangle; -3717 in the image slot marks the entry as a plain rectangle
	public final int p_Rect(float t_fx,float t_fy,float t_fw,float t_fh){
		if(m_sprtup<=37485){
			m_sprt[m_sprtup]=-3717.0f;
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
			m_sprt[m_sprtup+13]=(float)(m_J_Blend);
			m_sprtup=m_sprtup+15;
		}
		return 0;
	}
	// Draws the image and returns 1 if any touch point lies inside it while pressed
	public final int p_Button(int t_fi,float t_fx,float t_fy,int t_ff){
		p_DrawImg(t_fi,t_fx,t_fy,t_ff);
		m_o=0;
		for(int t_fn=0;t_fn<=9;t_fn++){
			// The hit box is the frame size from m_imgd times m_J_RetinaD and the current scale,
			// centred on the given point: a 64-pixel hd frame at m_J_RetinaD 0.5 and scale 1
			// reaches 16 units each side.
			if(m_tx[t_fn]>t_fx-(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f && m_tx[t_fn]<(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f+t_fx && m_ty[t_fn]>t_fy-(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f && m_ty[t_fn]<(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f+t_fy && m_mdAll>0){
				m_o=1;
			}
		}
		return m_o;
	}
	// --== Sounds Channels ==--
	public final int p_PlaySFX(int t_fs,float t_fpitch,float t_fvol,float t_fpan){
		// Effects play only in sound mode 1 or 2. Each call moves to the next of 24 channels and
		// stops whatever that channel was playing, so up to 24 effects overlap and a 25th cuts off
		// the oldest one.
		if(m_Set[5]==1 || m_Set[5]==2){
			m_LChan=(m_LChan+1)%24;
			if(m_LChan<0){
				m_LChan=0;
			}
			if(m_LChan>31){
				m_LChan=0;
			}
			bb_audio.g_StopChannel(m_chan[m_LChan]);
			bb_audio.g_PlaySound(m_sfx[t_fs],m_chan[m_LChan],0);
			bb_audio.g_SetChannelRate(m_chan[m_LChan],t_fpitch);
			bb_audio.g_SetChannelVolume(m_chan[m_LChan],t_fvol);
			bb_audio.g_SetChannelPan(m_chan[m_LChan],t_fpan);
		}	
		return 0;
	}
	// Draws text with the bitmap font, aligned by t_fc/t_fcy; character 140 starts a special glyph, "\n" breaks the line
	public final int p_Text(float t_fx,float t_fy,String t_ftxt,float t_fc,float t_fcy){
		// A space is put in front. It has code 0, so it is never drawn but still advances the pen,
		// and the measuring loop, which stops one character early, covers as many characters as
		// the text has.
		String t_txt=" "+t_ftxt;
		int t_l=0;
		int t_lc=0;
		int t_defx=0;
		float t_deft=0.0f;
		// First pass measures the total width
		for(int t_i=0;t_i<=t_txt.length()-2;t_i++){
			// The glyph frame is the character code minus 32, so "A" (65) is frame 33.
			t_l=t_txt.charAt(t_i)-32;
			t_deft=0.0f;
			// Character code 172 gives 140 and starts a two-character icon escape; the measuring
			// pass skips the character after it and counts the pair as one wide glyph.
			if(t_l==140){
				t_i+=1;
				t_deft=2.0f;
			}
			// Per-glyph width adjustments added to the advance; the same table is repeated in the
			// drawing pass, and both must change together or the alignment drifts.
			if(t_l==77 || t_l==87){
				t_deft=2.0f;
			}
			if(t_l==45 || t_l==55){
				t_deft=1.0f;
			}
			if(t_l==70 || t_l==73 || t_l==76){
				t_deft=-3.0f;
			}
			if(t_l==83 || t_l==74 || t_l==75 || t_l==82 || t_l==84 || t_l==78 || t_l==90){
				t_deft=-1.0f;
			}
			t_defx=(int)(t_defx+((float)(m_imgd[m_J_Font*3])+t_deft)*m_J_Scale_X);
		}
		// t_fc of 0, 1 or 2 moves the start back by none, half or all of the measured
		// width: width 32 and 1 start 16 before x.
		float t_px=t_fx+(float)(Math.sin((-m_J_Rot-90.0f)*bb_std_lang.D2R))*(float)(t_defx)*(t_fc/2.0f);
		float t_py=t_fy-(float)(Math.cos((-m_J_Rot-90.0f)*bb_std_lang.D2R))*(float)(t_defx)*(t_fc/2.0f);
		// Vertical alignment uses (t_fcy - 1) / 2 of the line height along the rotated vertical
		// axis: 1 keeps y, 0 moves the text half a line down and 2 half a line up.
		float t_npx=t_px+(float)(Math.sin((-m_J_Rot)*bb_std_lang.D2R))*((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y)*((t_fcy-1.0f)/2.0f);
		float t_npy=t_py-(float)(Math.cos((-m_J_Rot)*bb_std_lang.D2R))*((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y)*((t_fcy-1.0f)/2.0f);
		float t_linex=t_npx;
		float t_liney=t_npy;
		// Second pass draws the glyphs
		for(int t_i2=0;t_i2<=t_txt.length()-1;t_i2++){
			t_l=t_txt.charAt(t_i2)-32;
			t_deft=0.0f;
			if(t_l==140 && t_i2<t_txt.length()-1){
				t_i2+=1;
				t_deft=4.0f;
				// Here the raw code of the following letter picks the icon, not code minus 32: "K"
				// is 75 and maps to frame 97, or 113 when m_KeyPadMouse is 0 because of the extra
				// 16. Letters not in the table keep their code as the frame, plus the same 16.
				t_l=t_txt.charAt(t_i2);
				if(t_l==74){
					t_l=96;
				}else if(t_l==75){
					t_l=97;
				}else if(t_l==76){
					t_l=98;
				}else if(t_l==73){
					t_l=99;
				}else if(t_l==85){
					t_l=100;
					t_deft=6.0f;
				}else if(t_l==79){
					t_l=101;
					t_deft=6.0f;
				}else if(t_l==81){
					t_l=102;
				}else if(t_l==69){
					t_l=103;
				}else if(t_l==70){
					t_l=104;
				}else if(t_l==87){
					t_l=105;
				}else if(t_l==83){
					t_l=106;
				}else if(t_l==65){
					t_l=107;
				}else if(t_l==68){
					t_l=108;
				}
				if(m_KeyPadMouse==0){
					t_l=t_l+16;
				}
			}
			if(t_l==77 || t_l==87){
				t_deft=2.0f;
			}
			if(t_l==45 || t_l==55){
				t_deft=1.0f;
			}
			if(t_l==70 || t_l==73 || t_l==76){
				t_deft=-3.0f;
			}
			if(t_l==83 || t_l==74 || t_l==75 || t_l==82 || t_l==84 || t_l==78 || t_l==90){
				t_deft=-1.0f;
			}
			// The break is the two characters backslash and "n", not a newline character; t_l=-32
			// then blocks both drawing and advancing, and the pen returns to the line start t_lc
			// lines down.
			if(t_txt.charAt(t_i2)==92 && t_i2<t_txt.length()-1 && t_txt.charAt(t_i2+1)==110){
				t_i2+=1;
				t_l=-32;
				t_lc+=1;
				t_npx=t_linex+(float)(Math.sin((-m_J_Rot+180.0f)*bb_std_lang.D2R))*(((float)(m_imgd[m_J_Font*3+1])+t_deft)*m_J_Scale_Y*(float)(t_lc));
				t_npy=t_liney-(float)(Math.cos((-m_J_Rot+180.0f)*bb_std_lang.D2R))*(((float)(m_imgd[m_J_Font*3+1])+t_deft)*m_J_Scale_Y*(float)(t_lc));
			}
			// Only frames 1 to 127 are drawn; the leading space and the line-break marker are not.
			if(t_l>0 && t_l<128){
				p_DrawImg(m_J_Font,t_npx,t_npy,t_l);
			}
			// The pen moves by the glyph advance along the rotated x axis; with no rotation that
			// is straight right.
			if(t_l>-32){
				t_npx=t_npx+(float)(Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R))*(((float)(m_imgd[m_J_Font*3])+t_deft)*m_J_Scale_X);
				t_npy=t_npy-(float)(Math.cos((-m_J_Rot+90.0f)*bb_std_lang.D2R))*(((float)(m_imgd[m_J_Font*3])+t_deft)*m_J_Scale_X);
			}
		}
		return 0;
	}
	//=- My Functions -=-=-=-=-=-=-=-=-=-=-
	// Pads the number with the given string and keeps its last t_fd characters
	public final String p_rstr( int t_fn,int t_fd, String t_ftxt){
		String t_fout=t_ftxt;
		// Uses the field m_n as the counter, leaving it at t_fd+1. With "0", 42 and t_fd 5 this gives
		// "00042".
		for(m_n = 1; m_n <=t_fd; m_n=m_n+1){
			t_fout=t_fout+t_ftxt;
		}
		t_fout=t_fout+t_fn;
		return  bb_std_lang.slice(t_fout,-t_fd);
	}
    /**
     * Draws and runs the title menu for one frame: background planet and logo, a side bar with top
     * and last scores for the chosen game type, and a scrolling set of entries that follows taps,
     * drags and direction keys. Choosing a game type sets m_GameMode to 11, the cog sets
     * m_OptionsOn, and the logo button or button 15 sets m_CreditsOn; p_OnUpdate draws those
     * panels over this screen.
     */
    public final int p_Menu() {
        p_CLS2D(0, 0, 0, 1);
        if (m_MenuIn < 0) {
            // The cast truncates toward zero, so -32 + 0.25 becomes -31 and the slide-in gains one
            // step per frame, taking 32 frames.
            m_MenuIn = (int) (m_MenuIn + 0.25F);
        }
        p_DoStars(-0.15F, 0);
        // The quit entry is hidden on Ouya
        int t_MenuExit = 0;
        if (bb_.g_isOuya == 1){
            t_MenuExit = 1;
        }

        m_BarWide = 140;
        // When g_isOuya is 0, back in the menu is handled as quitting through bb_std_lang.error;
        // when it is 1, back or key code 27 opens the quit prompt, mode 4.
        if (m_kdis == 0 && m_mdis == 0 && p_PlayKeyAll(99, 1) != 0 && bb_.g_isOuya == 0) {
            bb_std_lang.error("");
        }
        if (m_kdis == 0 && m_mdis == 0 && (p_PlayKeyAll(98, 1) != 0 || bb_input.g_KeyDown(27) != 0) && bb_.g_isOuya == 1) {
            m_GameMode = 4;
            m_kdis = 1;
            m_mdis = 1;
        }
        p_ResetDraw();
        p_SetSize(3, -3717);
        p_SetRot(m_PlanetSpin);
        m_PlanetSpin += 0.1F;
        // m_MenuIn drives the slide: at -32 the planet sits 1024 units below its place, the logo
        // 384 above its place and the bar 128 to the right.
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

        // m_g is the type's offset into m_High: type 2 starts at 10, and its last scores lie 30
        // further on.
        m_g = (m_GameType - 1) * 10;
        if (m_GameType > 0) {
            // Rows shown are the space below mid-screen less 90, divided by the line height, kept
            // between 1 and 10. With the 10-unit font line at scale 1.5 (15) on a 320-high screen,
            // (320 - 90 - 160) / 15 = 4, titled "Top 4".
            m_t = (int) (m_imgd[m_J_Font * 3 + 1] * m_J_Scale_Y);
            m_s = (int) (bb_.g_jscrh - 90.0F - bb_.g_jscrh / 2.0F);
            m_l = m_s / m_t;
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
                // "\\n" is a literal backslash and n, which p_Text treats as a line break; p_rstr
                // right-aligns each score in 11 characters padded with spaces.
                t_ftxto = t_ftxto + "\\n" + p_rstr(m_High[m_g + m_m], 11, " ");
            }
            if (m_CreditsOn == 0 && m_BadgesOn == 0 && m_OptionsOn == 0 && m_MenuSelect < 4 && m_MenuSelect > 0) {
                p_Text(20.0F + (bb_.g_jscrw - m_BarWide - m_MenuIn * 4), 60, t_ftxto, 0, 0);
            }
            p_SetCol(200, 255, 100, 1);
            p_SetSize(1.5f, -3717);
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

        // Keeps the selection between the first visible entry and 4; with the quit entry hidden
        // the lowest is 1.
        if (m_MenuSelect < t_MenuExit || m_MenuSelect > 4) {
            m_MenuSelect = t_MenuExit;
        }
        if (m_MenuSelect == 4) {
            m_CogSpin += 0.5F;
        }
        // From here m_g is the spacing in units between menu entries.
        m_g = 88;
        if (m_MenuSelect < 4 && m_MenuSelect > 0) {
            m_GameType = m_MenuSelect;
        }
        if (m_mdAll == 0) {
            m_MenuPush = 0;
        }
        //effectively scroll to the desired stopping point, whilst taking the acceleration into account
        m_MenuScrollAim += m_MenuAccel;
        // Each frame closes one eighth of the gap to the aim: from 0 toward -88 the scroll goes to
        // -11, then about -20.6.
        m_MenuScroll -= (m_MenuScroll - m_MenuScrollAim) / 8;
        if (m_MenuAccel != 0) {
            // Drag acceleration shrinks to a fifth each frame and is dropped once under 3, so a
            // flick moves the aim for only a few frames.
            m_MenuAccel *= 0.2f;
        }
        if (bb_math.g_Abs2(m_MenuAccel) < 3) {
            m_MenuAccel = 0;
        }

        // In landscape the entries lie in a row along the bottom and scroll sideways; in portrait
        // they form a column starting at 60% of the height and scroll vertically. m_j and m_k mark
        // the focus point used for fading and for picking the nearest entry.
        m_MenuOrientation = 1 - m_Orientation;
        {

            // The first entry starts one spacing before the focus when the quit entry is shown, so
            // entry 1 always sits on the focus point when the scroll is 0.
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
            // m_c and m_d track the entry nearest the focus point and its distance, starting from
            // no entry and 1024.
            m_c = -1;
            m_d = 1024;
            if (m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
                // Entries: 0 quits, 1-3 are the game types, 4 opens the options
                for (m_n = t_MenuExit; m_n <= 4; m_n += 1) {

                    if (m_MenuOrientation == 1) {
                        // Scrolling past either end pulls the aim back 8 units a frame and selects
                        // the end entry.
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
                    float t_falpha = (float) Math.sqrt((float) ((m_x - m_j) * (m_x - m_j) + (m_y - m_k) * (m_y - m_k)));
                    if (t_falpha < m_d) {
                        m_d = (int) t_falpha;
                        m_c = m_n;
                    }
                    // Dividing by 480 and capping at 0.5 keeps entry alpha between 0.5 and 1: an
                    // entry 240 units from the focus is drawn at 0.5.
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
                    // Game-type entries use frames 0 to 2 of the buttons image; the options entry
                    // stacks two counter-rotating cog frames and uses frame 10 as its button.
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

                    // Tapping an entry that is not selected only selects it and scrolls it to the
                    // focus; the latch it sets keeps the start check below from firing on the same
                    // tap.
                    if (m_a != 0 && m_mdis == 0 && m_kdis == 0) {
                        if (m_MenuSelect != m_n) {
                            m_MenuSelect = m_n;
                            // The aim that centres entry n is -(n-1) times the spacing: entry 1 at
                            // 0, entry 3 at -176.
                            m_MenuScrollAim = 0 - (m_n - 1) * m_g;
                            m_MenuAccel = 0;
                            m_MenuPush = 0;
                            m_MenuFocus = m_n;
                            m_mdis = 1;
                            m_kdis = 1;
                            p_PlaySFX(99, 1, 1, 0);
                        }
                    }

                    // One large play button is drawn for the selected game type; m_b makes sure it
                    // appears once, and adding its hit to m_a lets it start that entry.
                    if (m_MenuSelect == m_n && m_n < 4 && m_b == 0) {
                        m_b += 1;
                        p_SetSize(3, 2.5f);
                        p_SetCol(100, 255, 100, 0.3f);
                        m_a += p_Button(97, bb_.g_jscrw - 70, bb_.g_jscrh - 48 - m_MenuIn * 4, 3);
                        p_SetSize(1, -3717);
                        p_SetCol(255, 255, 255, 1);
                    }
                    // Starting a game by touch sets m_KeyPadMouse to 2 and uses controller 0.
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
                // Unless a click or key is scrolling to a chosen entry, the selection follows
                // whichever entry is nearest the focus; the chosen entry gives up its hold once
                // the scroll is within 32 units of the aim.
                if (m_c > -1 && m_c != m_MenuSelect && m_MenuFocus == -1) {
                    m_MenuSelect = m_c;
                    p_PlaySFX(99, 1, 1, 0);
                }
                if (bb_math.g_Abs2(m_MenuScroll - m_MenuScrollAim) < 32 && m_MenuFocus > -1) {
                    m_MenuFocus = -1;
                }
            }
            // Direction keys step the selection and set the scroll aim directly; m_kdis stops a
            // held key from repeating.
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
                        // The checks run from controller 3 down to the keyboard and the last match
                        // wins. A keyboard key also satisfies every controller check, so in that
                        // case the final keyboard-only check sets m_KeyPadMouse to 0 with
                        // controller 0.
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
            // The small logo at the top right opens the credits.
            if (p_Button(93, bb_.g_jscrw - 70, m_MenuIn * 4 + 32, 0) != 0 && m_mdis == 0 && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
                m_mdis = 1;
                p_PlaySFX(99, 1, 1, 0);
                m_CreditsOn = 1;
            }
            if (m_mdis != 1 && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
                if (m_mdAll > 0) {
                    // Dragging the mouse pushes the menu along
                    if (m_MenuOrientation == 1) {
                        // A drag of 10 units in a frame pushes 15 into the acceleration; once the
                        // push passes 2, m_mdis becomes 2, which blocks taps on the entries until
                        // release but lets the drag go on.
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
    /**
     * Records the finished game's score for m_GameType: places it in that type's top ten, pushes
     * it onto its last-ten list, then saves.
     */
    public final int p_LoadMenu(){
        // Insert the score into the top ten of this game type
        m_g = (m_GameType - 1) * 10;
        m_u = -1;
        for (m_n = 0; m_n <= 9; m_n += 1) {
            // Only a strictly higher score takes a place, so a tie goes below the equal entry and
            // a score of 0 never enters a list of zeros. With 500, 300, 100 at the top and a score
            // of 300, the new entry lands third and 100 moves to fourth.
            if (m_Score > m_High[m_g + m_n] && m_u == -1) {
                m_u = m_n;
            }
        }
        if (m_u > -1) {
            // Entries from the new place down move one row, and the tenth score drops off.
            for (m_n = 9; m_n >= m_u + 1; m_n -= 1) {
                m_High[m_g + m_n] = m_High[m_g + (m_n - 1)];
            }
            m_High[m_g + m_u] = m_Score;
        }
        p_GC_PostScore(m_GameType, m_High[m_g]);
        p_GC_Badges();
        // Push the score onto the list of last scores
        m_g += 30;
        // The last-ten list always takes the score, with the oldest dropping off.
        for (m_n = 9; m_n >= 1; m_n -= 1) {
            m_High[m_g + m_n] = m_High[m_g + (m_n - 1)];
        }
        m_High[m_g] = m_Score;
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
    // Queues an oval draw command (marker -3716) into the sprite buffer
    public final int p_Oval(float t_fx,float t_fy,float t_fw,float t_fh){
        if(m_sprtup<=37485){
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
        // For 0 to 359 the difference is wrapped into 0..359 and anything over 179 turns negative:
        // from 350 to 10 gives 20, while from 10 to 350 gives 340, which becomes -(360 - 340) =
        // -20.
        if(t_Difference>(float)((t_TopLimit-t_BotLimit)/2+t_BotLimit))t_out=(int)(-(t_dip-t_Difference));
        return t_out;
    }
    /**
     * Fills a free object record with an enemy. The scan keeps the last free record it finds, so
     * the highest free one is used, and nothing is added if none is free. A planet of -1 picks 0
     * to 9 at random, and a rotation of -1 redraws the angle until it is more than 90 degrees from
     * the player's angle m_plr[12].
     */
    public final int p_AddBad(int t_planet,int t_rot){
        int t_ff=-1;
        for(int t_fn=0;t_fn<=100;t_fn+=1){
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
                while(true){
                    m_obj[t_ff+2]=bb_random.g_Rnd2(0.0f,360.0f);
                    m_d=m_WhichWayDoIGo(m_obj[t_ff+2],m_plr[12],0,359);
                    if(bb_math.g_Abs(m_d)>90)break;
                }
            }
            m_obj[t_ff+3]=bb_random.g_Rnd2(-0.2f,0.2f);
            // New enemies start 32 units below the surface; p_Game raises them 0.1 to 0.3 a frame,
            // and they neither move nor hurt until they reach 0.
            m_obj[t_ff+4]=-32.0f;
            m_obj[t_ff+5]=0.0f;
            m_obj[t_ff+7]=bb_random.g_Rnd2(0.0f,17.0f);
            m_obj[t_ff+9]=0.0f;
        }
        return 0;
    }
    /**
     * Tries once to place a gem at a random planet and an angle in steps of 10 from 0 to 340. The
     * attempt is dropped if the planet is the player's, if no record is free, or if any existing
     * gem on any planet is within 10 degrees of that angle, so p_Game adds at most one gem per
     * frame.
     */
    public final int p_AddGem(){
        int t_ff=-1;
        for(int t_fn=0;t_fn<=100;t_fn+=1){
            if(m_obj[t_fn*10]==0.0f)t_ff=t_fn*10;
        }
        int t_fp=(int)(bb_random.g_Rnd2(0.0f,9.9f));
        if((float)t_fp==m_plr[11])t_ff=-1;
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
    /**
     * Builds m_ControlX and m_ControlY from three sources in turn, each overriding the one before:
     * a touch stick, stick 0 of controller 0, and the direction keys. The first touch sets the
     * anchor, and an offset of 72 units counts as full tilt, with under 0.1 on both axes treated
     * as none. A finger more than 64 units away drags the anchor 4 units a frame toward it.
     */
    public final int p_AnalogueControl(){
        m_ControlX=0.0f;
        m_ControlY=0.0f;
        if(m_mdAll==0)m_mcx=-1;
        if(m_mdAll>0){
            if(m_mcx>-1){
                m_ControlX=((float)(m_mx-m_mcx))/72.0f;
                m_ControlY=((float)(m_my-m_mcy))/72.0f;
                if(bb_math.g_Abs2(m_ControlX)<0.1f && bb_math.g_Abs2(m_ControlY)<0.1f){
                    m_ControlX=0.0f;
                    m_ControlY=0.0f;
                }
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
        if(bb_math.g_Abs2(p_StickX(0,0))>0.2f || bb_math.g_Abs2(p_StickY(0,0))>0.2f){
            m_ControlX=p_StickX(0,0);
            m_ControlY=p_StickY(0,0);
        }
        // Keys ramp their own value by 0.15 per frame held and back by 0.2 when let go, so full
        // tilt takes 7 frames (1.05, clamped to 1) and release returns to 0 in 5.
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
        // Both the output and the key ramps are clamped to -1..1.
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
    /**
     * Returns the record offset of the highest free particle slot, or -1 when all are in use.
     */
    public final int p_FreeParticle(){
        int t_fc=-1;
        for(int t_fn=0;t_fn<=m_MostParticles;t_fn+=1){
            if(m_Part[t_fn*10]==0.0f)t_fc=t_fn*10;
        }
        return t_fc;
    }
    /**
     * Takes a free particle slot or silently does nothing. Life becomes t_flife + 1, which
     * p_DoParticles uses as alpha and lowers by 0.01 a frame, so t_flife 0 lasts 100 frames;
     * t_fparam is stored as the frame or number and t_fparam2 as the colour.
     */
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
            m_Part[t_ff+7]=(float)((t_flife+1));
            m_Part[t_ff+8]=(float)t_fparam2;
            m_Part[t_ff+9]=(float)t_fparam;
        }
        return 0;
    }
    /**
     * Adds to the score and floats the amount as text upward a quarter unit per frame, in colour
     * 3.
     */
    public final int p_Gimme(int t_fScore,float t_fx,float t_fy){
        m_Score+=t_fScore;
        p_AddParticle(99,t_fx,t_fy,0.0f,-0.25f,t_fScore,3,0);
        return 0;
    }
    /**
     * Launches a sprite particle; -3717 for direction or power picks a random angle or a power of
     * 3 to 8. Angle 0 points up and 90 right, so 90 degrees at power 4 gives a velocity of (4, 0).
     * Life is 0.7 to 1.3, so a particle can stay fully opaque for up to 30 frames before fading.
     */
    public final int p_ThrowParticle(float t_fx,float t_fy,int t_ftype,int t_fink,float t_fdirection,float t_fpower){
        if(t_fdirection==-3717.0f)t_fdirection=bb_random.g_Rnd2(0.0f,360.0f);
        if(t_fpower==-3717.0f)t_fpower=bb_random.g_Rnd2(3.0f,8.0f);
        int t_ff=p_FreeParticle();
        if(t_ff>-1){
            m_Part[t_ff]=(float)t_ftype;
            m_Part[t_ff+1]=t_fx;
            m_Part[t_ff+2]=t_fy;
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
     * Sets the pen colour from palette entry t_fn times brightness t_fd, clamped to 0..255; any
     * other entry is grey 0.3. Entry 5 at brightness 1 gives 25.5, 255, 255.
     */
    public final int p_Ink(int t_fn,int t_fd){
        float t_fr=0.0f,t_fg=0.0f,t_fb=0.0f;
        if(t_fn==1){
            t_fr=1.0f;
            t_fg=0.1f;
            t_fb=0.1f;
        }else if(t_fn==2){
            t_fr=1.0f;
            t_fg=0.5f;
            t_fb=0.1f;
        }else if(t_fn==3){
            t_fr=1.0f;
            t_fg=1.0f;
            t_fb=0.1f;
        }else if(t_fn==4){
            t_fr=0.1f;
            t_fg=1.0f;
            t_fb=0.1f;
        }else if(t_fn==5){
            t_fr=0.1f;
            t_fg=1.0f;
            t_fb=1.0f;
        }else if(t_fn==6){
            t_fr=0.1f;
            t_fg=0.1f;
            t_fb=1.0f;
        }else if(t_fn==7){
            t_fr=0.5f;
            t_fg=0.1f;
            t_fb=1.0f;
        }else if(t_fn==8){
            t_fr=1.0f;
            t_fg=0.1f;
            t_fb=0.5f;
        }else if(t_fn==9){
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
    /**
     * Moves, draws and ages every particle. Type 2 loses 5% of its sideways speed and gains 0.2
     * downward each frame, types 1 to 9 are frames of the particle strip, and type 99 shows its
     * number without rotation. Positions are world coordinates, so the camera is subtracted before
     * drawing, and a slot is freed once its life drops below 0.
     */
    public final int p_DoParticles(){
        p_ResetDraw();
        for(int t_apart=0;t_apart<=m_MostParticles;t_apart+=1){
            int t_ID=t_apart*10;
            if(m_Part[t_ID]>0.0f){
                m_Part[t_ID+1]+=m_Part[t_ID+3];
                m_Part[t_ID+2]+=m_Part[t_ID+4];
                m_Part[t_ID+5]+=m_Part[t_ID+6];
                p_SetRot(m_Part[t_ID+5]);
                if(m_Part[t_ID]==99.0f)p_SetRot(0.0f);
                if(m_Part[t_ID]==2.0f){
                    m_Part[t_ID+3]*=0.95f;
                    m_Part[t_ID+4]+=0.2f;
                }
                p_Alpha(m_Part[t_ID+7]);
                if(m_Part[t_ID+7]>1.0f)p_Alpha(1.0f);
                p_SetSize(1.0f,-3717.0f);
                m_J_R=255.0f;
                m_J_G=255.0f;
                m_J_B=255.0f;
                p_Ink((int)(m_Part[t_ID+8]),1);
                if(m_Part[t_ID]>0.0f && m_Part[t_ID]<10.0f)p_DrawImg(96,m_Part[t_ID+1]-m_scrx,m_Part[t_ID+2]-m_scry,m_Part[t_ID+9]);
                if(m_Part[t_ID]==99.0f){
                    p_Text(m_Part[t_ID+1]-m_scrx,m_Part[t_ID+2]-m_scry,String.valueOf((int)(m_Part[t_ID+9])),1.0f,1.0f);
                }
                m_Part[t_ID+7]=m_Part[t_ID+7]-0.01f;
                if(m_Part[t_ID+7]<0.0f)m_Part[t_ID]=0.0f;
            }
        }
        p_ResetDraw();
        return 0;
    }
    /**
     * Loading and start screen, with m_u the shorter screen side. With t_fn 1, two trails of
     * eleven dots spaced 16 degrees apart circle the centre, advancing 16 degrees a frame: a light
     * trail under the logo and a dark one opposite it on top. With t_fn 0 it shows "Click to
     * Start" instead, and a mouse click inside the middle half of the screen returns to the menu,
     * reloads the assets and restores 60 updates per second.
     */
    public final int p_WaitStart(int t_fn){
        p_CLS2D(40.0f,40.0f,80.0f,1.0f);
        m_u=(int)bb_.g_jscrw;
        if(bb_.g_jscrh<bb_.g_jscrw)m_u=(int)bb_.g_jscrh;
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
	/**
	 * Runs and draws one frame of play: camera and stars, steering, enemies and gems, the ten
	 * planets with their markers, the player, particles, and the score and lives display. While
	 * paused or after game over nothing moves, but everything is still drawn.
	 */
	public final int p_Game()
	{
		p_CLS2D(0.0f,0.0f,0.0f,1.0f);
		// The camera closes 1/24 of the gap to its aim each frame, and the stars get the same step
		// so they drift against the camera's motion.
		float t_dx=(m_scrx-m_aimx)/24.0f;
		float t_dy=(m_scry-m_aimy)/24.0f;
		m_scrx-=t_dx;
		m_scry-=t_dy;
		p_ResetDraw();
		p_DoStars(t_dx,t_dy);
		p_AnalogueControl();
		p_ResetDraw();
		m_y=100;
		// m_c and m_u count live enemies and gems for the top-up after the loop.
		m_c=0;
		m_u=0;
		m_n=0;
		int t_ID;
		do{
			t_ID=m_n*10;
			if(m_obj[t_ID]==1.0f){
				m_c+=1;
			}
			if(m_obj[t_ID]==2.0f){
				m_u+=1;
			}
			if(m_obj[t_ID]>0.0f){
				m_y+=16;
				// Offset of the object's planet record in m_plr.
				int t_ID2=(int)(m_obj[t_ID+1]*10.0f+100.0f);
				if(m_Paused==0 && m_EndofGame==0){
					// Objects slide along the surface only once fully risen and not dying, at
					// their own speed plus the planet's spin, times the game speed.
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
				// World position at radius (125 + height) times the planet scale, with angle 0
				// straight up; the second point, a little further out, is where score popups
				// start.
				t_dx=m_plr[t_ID2+1]+(float)Math.sin(m_obj[t_ID+2]*bb_std_lang.D2R)*((125.0f+m_obj[t_ID+4])*m_plr[t_ID2+3]);
				t_dy=m_plr[t_ID2+2]-(float)Math.cos(m_obj[t_ID+2]*bb_std_lang.D2R)*((125.0f+m_obj[t_ID+4])*m_plr[t_ID2+3]);
				float t_dx2=m_plr[t_ID2+1]+(float)Math.sin(m_obj[t_ID+2]*bb_std_lang.D2R)*(130.0f*m_plr[t_ID2+3]+20.0f);
				float t_dy2=m_plr[t_ID2+2]-(float)Math.cos(m_obj[t_ID+2]*bb_std_lang.D2R)*(130.0f*m_plr[t_ID2+3]+20.0f);
				if(m_obj[t_ID]==1.0f){
					// Enemies cycle six frames over 18 ticks and gems five over 15; the frame is
					// offset by 8 or 24 in the sprite sheet below, and a dying enemy shows frame
					// 14.
					m_obj[t_ID+7]=(m_obj[t_ID+7]+1.0f)%18.0f;
					m_s=(int)(m_obj[t_ID+7]/3.0f);
				}
				if(m_obj[t_ID]==2.0f){
					m_obj[t_ID+7]=(m_obj[t_ID+7]+1.0f)%15.0f;
					m_s=(int)(m_obj[t_ID+7]/3.0f);
				}
				p_Alpha(1.0f);
				// A dying enemy stays for 180 frames and starts fading at frame 90, reaching alpha
				// 0.5 at 135. Its removal raises the enemy cap by 2, up to 50, and the game speed
				// by 0.01.
				if(m_obj[t_ID+9]>0.0f){
					m_obj[t_ID+9]+=1.0f;
					m_s=6;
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
				// Objects more than 128 units beyond the left or right edge are skipped when
				// drawing but still updated.
				if(t_dx-m_scrx>-128.0f && t_dx-m_scrx<bb_.g_jscrw+128.0f){
					p_SetRot(m_obj[t_ID+2]+m_obj[t_ID+5]);
					p_DrawImg(1,t_dx-m_scrx,t_dy-m_scry,m_s);
				}
				// A hit needs the object within 16 units on both axes, on the player's planet,
				// fully risen, and play running.
				if(bb_math.g_Abs2(t_dx-m_plr[8])<16.0f && bb_math.g_Abs2(t_dy-m_plr[9])<16.0f && m_plr[11]==m_obj[t_ID+1] && m_obj[t_ID+4]==0.0f && m_Paused==0 && m_EndofGame==0){
					// Gems in quick succession score 5 times the chain length, so the third one
					// scores 15; each gem resets the chain timer to 90 frames and bursts eight
					// particles at 45-degree steps.
					if(m_obj[t_ID]==2.0f){
						m_plr[15]+=1.0f;
						m_plr[16]=90.0f;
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
						// Coming down onto an enemy (previous vertical speed negative) stomps it:
						// the player bounces up at speed 5 with five frames of invulnerability,
						// and the combo rises and scores 10 times its square, so combos 1, 2, 3
						// score 10, 40, 90.
						if(m_plr[13]<0.0f){
							m_plr[3]=5.0f;
							m_plr[7]=0.0f;
							m_plr[17]=m_plr[11];
							m_plr[19]=5.0f;
							m_obj[t_ID+9]=1.0f;
							m_plr[14]+=1.0f;
							p_Gimme((int)(10.0f*(m_plr[14]*m_plr[14])),t_dx2,t_dy2);
							p_PlaySFX(3,1.0f,1.0f,0.0f);
						}
						// Otherwise, a closer touch within 12 units while not invulnerable costs a
						// life, starts 240 frames of invulnerability and throws 32 particles.
						if(m_plr[13]>=0.0f && m_plr[19]<1.0f && bb_math.g_Abs2(t_dx-m_plr[8])<12.0f && bb_math.g_Abs2(t_dy-m_plr[9])<12.0f){
							m_obj[t_ID+9]=1.0f;
							p_PlaySFX(7,1.0f,1.0f,0.0f);
							m_Lives-=1;
							m_plr[19]=240.0f;// invulnerability timer
							m_a=0;
							do{
								p_ThrowParticle(m_plr[8],m_plr[9],1,(int)(bb_random.g_Rnd2(1.0f,3.9f)),-3717.0f,-3717.0f);
								m_a+=1;
							}while(!(m_a>31));
						}
					}
				}
			}
			m_n+=1;
		}while(!(m_n>100));
		// One enemy is added per frame while below the cap, and one gem attempt is made while
		// fewer than 50 gems exist.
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
				// Rotation 4 turns at the spin times the planet's factor, rotation 5 at the full
				// spin, both wrapped to 360.
				m_plr[t_ID+4]=(m_plr[t_ID+4]+m_plr[t_ID+6]*m_plr[t_ID+9]*m_GameSpeed)%360.0f;
				m_plr[t_ID+5]=(m_plr[t_ID+5]+m_plr[t_ID+6]*m_GameSpeed)%360.0f;
			}
			t_dz=m_plr[t_ID+3];
			float t_ax=t_dx-(m_plr[8]-m_scrx);
			float t_ay=t_dy-(m_plr[9]-m_scry);
			float t_dist=t_ax*t_ax+t_ay*t_ay;
			// While launched, coming within 125 times the scale plus 128 units of a planet's
			// centre that is neither the current planet nor the one just left switches to that
			// planet. The new angle comes from atan2 so that 0 is straight up from the centre, and
			// vertical speed 0 lets the player fall toward the new surface from the chosen height.
			if(t_dist<(125.0f*t_dz+128.0f)*(125.0f*t_dz+128.0f) && m_plr[7]==1.0f){
				if(m_plr[11]!=m_n && m_plr[17]!=m_n){
					t_ang=(float)(Math.atan2(-t_ax,t_ay)*bb_std_lang.R2D);
					m_plr[11]=m_n;
					m_plr[12]=t_ang;//rotate around this
					m_f=80;
					m_g=10000;
					// Picks the height from 32 to 120 whose point lies closest to the player
					// (m_plr[8], m_plr[9]). If none is within 100 units, the height stays at 80.
					for(m_m=32;m_m<=120;m_m=m_m+1){
						m_j=(int)(m_plr[t_ID+1]+(float)Math.sin(m_plr[12]*bb_std_lang.D2R)*((125.0f+m_m)*m_plr[t_ID+3]));
						m_k=(int)(m_plr[t_ID+2]-(float)Math.cos(m_plr[12]*bb_std_lang.D2R)*((125.0f+m_m)*m_plr[t_ID+3]));
						m_j=(int)((m_j-m_plr[8])*(m_j-m_plr[8]));
						m_k=(int)((m_k-m_plr[9])*(m_k-m_plr[9]));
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
			// Planets within 400 units of the screen are drawn at twice their scale. m_Set[20] of
			// 0 shows one image with rotation 5; 1 shows rotation 4 plus a second image at 0.4
			// alpha. The current planet also gets image 20 on top.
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
				// Each planet carries a marker that circles its surface at the planet's spin
				// speed.
				m_plr[t_ID+101]=m_plr[t_ID+101]+m_plr[t_ID+6]*m_GameSpeed;
			}
			t_dx=m_plr[t_ID+1]+(float)Math.sin(m_plr[t_ID+101]*bb_std_lang.D2R)*(125.0f*m_plr[t_ID+3]);
			t_dy=m_plr[t_ID+2]-(float)Math.cos(m_plr[t_ID+101]*bb_std_lang.D2R)*(125.0f*m_plr[t_ID+3]);
			// Touching the current planet's marker (within 10 units horizontally and 4 vertically)
			// while not launched launches the player: upward speed 5, launched flag on, this
			// planet remembered as just left, and the combo raised by 3.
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
		// The drawn angle turns toward the real one at most 12 degrees a frame and snaps when
		// within 6: from 0 to 40 it shows 12, 24, 36, then 40.
		t_ang=m_WhichWayDoIGo(m_plr[22],m_plr[12],0,359);
		if(t_ang<-12.f){
			t_ang=-12.f;
		}
		if(t_ang>12.f){
			t_ang=12.f;
		}
		m_plr[22]=m_plr[22]+t_ang;
		if(bb_math.g_Abs2(t_ang)<6.0f){
			m_plr[22]=m_plr[12];
		}
		p_SetRot(m_plr[22]);
		// Run frames 0 to 3 change every fourth tick of the run counter; frame 4 shows whenever
		// the player is off the surface, and facing -1 mirrors the sprite.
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
			int t_e=(int)(m_plr[19]%30.0f);
			p_Alpha(1.0f);
			// The timer counts down from 240, and within each 30-frame cycle values 18 to 22 hide
			// the sprite while 11 to 17 and 23 to 29 draw it at 0.4 alpha; once the timer reaches
			// -1 the sprite stays solid.
			if(t_e>17 && t_e<23){
				m_d=0;
			}
			if(t_e>10 && t_e<18 || t_e>22 && t_e<30){
				m_d=1;
				p_Alpha(0.4f);
			}
			if(m_d==1){
				p_DrawImg(1,t_dx,t_dy,m_s);
			}
		}
		// Keeps this frame's starting vertical speed for the stomp test in the next frame's object
		// loop.
		m_plr[13]=m_plr[3];
		if(m_Paused==0 && m_EndofGame==0){
			m_j=0;
			// Jump input is direction 0 (not when g_isOuya is 1) or action 10 on controller 0.
			if((p_PlayKey(0,1,0)!=0) && bb_.g_isOuya==0 || p_PlayKey(10,1,0)!=0){
				m_j=1;
			}
			// On the surface or in a normal jump, gravity is 0.1 a frame plus 0.2 more while jump
			// is not held, so a held jump goes higher, and letting go also rearms the jump. After
			// a launch gravity is only 0.05, and falling speed is capped at 4.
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
			// Reaching the surface stops the fall, plays a thud if the speed was below -1, resets
			// the combo and ends a launch.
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
		// The planet's spin carries the player fully on the surface, less with height, and not at
		// all from 24 up: at height 12 it carries by half.
		t_dz=1.0f-m_plr[4]/24.0f;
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
		// Steering is stronger on small planets, since the factor is 2 minus the scale: scale 0.85
		// gives 1.15. After a launch steering is cut to a fifth.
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
			// A jump starts only from the surface and once per press: upward speed 4, combo reset,
			// launch flag off.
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
			// Eight digits with leading zeros.
			p_Text(bb_.g_jscrw/2.0f,32.0f,p_rstr(m_ShowScore,8,"0"),1.0f,1.0f);
			//Draw Life Counter
			m_x=(int)(bb_.g_jscrw/2.0f+64.0f);
			m_y=20;
			p_ResetDraw();
			p_SetSize(0.5f,-3717.0f);
			// Four hearts 8 units apart, zigzagging between y 20 and 30. Hearts past the life
			// count are dimmed, so with 3 lives all four are bright and with 1 life the last two
			// are dim.
			for(m_n=0;m_n<=3;m_n=m_n+1){
				p_Alpha(1.0f);
				if(m_n>m_Lives){
					p_Alpha(0.3f);
				}
				p_DrawImg(2,m_x,m_y,0.0f);
				m_x+=8;
				m_y=50-m_y;
			}
		}
		// Lives below 0 end the game; m_EndofGame makes p_OnUpdate run p_GameOver, which later
		// returns to the menu.
		if(m_Lives<0 && m_EndofGame==0){
			m_EndofGame=1;
			p_PlaySFX(4,1.0f,1.0f,0.0f);
			p_StopTune();
		}
		return 0;
	}
	/**
	 * Returns 1 if any current touch point lies inside the w by h box centred on (x, y); unlike
	 * p_Button it draws nothing.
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
	/**
	 * Draws and runs the pause panel. m_PausedIn is the panel's centre y and moves 24 units a
	 * frame toward mid-screen while opening and toward -64 while closing; m_Paused drops to 0 once
	 * it passes -32. m_PausedMenu picks the key-focused button: -1 end game, 0 resume, 1 options.
	 */
	final public int p_PauseMenu(){
		p_ResetDraw();
		// The backdrop darkens with the panel's distance from the top, reaching alpha 0.625 at
		// mid-screen.
		p_SetCol(0.0f,0.0f,0.0f,(bb_math.g_Abs(m_PausedIn))/((bb_.g_jscrh)*0.8f));
		p_Rect(0.0f,0.0f,(float)(bb_.g_jscrw),(float)(bb_.g_jscrh));
		if((m_PausedMove)==1 && (m_PausedIn)<((bb_.g_jscrh)/2.0f)){
			m_PausedIn+=24;
		}
		if((m_PausedMove)==-1 && (m_PausedIn)>-64){
			m_PausedIn-=24;
		}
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
			// The slider knob moves 2.67 units per overscan step, so 96 reaches the end of the
			// 256-unit bar. A tap on the bar jumps between 1 and 96, and buttons 14 and 15 move it
			// by 16 within 1 to 96; the new value applies at once.
			p_Rect((float)((bb_.g_jscrw)/2.0f-128.0f-4.0f+m_Set[14]*2.67f),(float)(m_PausedIn-158),8.0f,16.0f);
			if(p_MouseIn_Centered((float)((bb_.g_jscrw)/2.0f),(float)(m_PausedIn-158),256.0f,16.0f)!=0 && (m_mdis)==0){
				m_mdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				if((bb_.g_overscan)>1.0f){
					m_Set[14]=1;
				}else if((bb_.g_overscan)<32.0f){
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
		// Resume starts the panel closing; m_Paused stays 1 until it has slid away.
		if(p_Button(97,(float)((bb_.g_jscrw)/2.0f),(float)(m_PausedIn),3)!=0 && (m_mdis)==0){
			m_Paused=1;
			m_PausedMove=-1;
			m_mdis=1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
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
		// End game closes the panel at once and sets m_EndofGame, which starts the game-over
		// sequence.
		if(p_Button(97,(float)(m_x),(float)(m_y),1)!=0 && (m_mdis)==0){
			m_Paused=0;
			m_PausedMove=-1;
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
		// Back also closes the panel.
		if(p_PlayKeyAll(99,1)!=0 && (m_kdis)==0){
			m_kdis=1;
			m_Paused=1;
			m_PausedMove=-1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		return 0;
	}
	/**
	 * Per-frame in-game controls: back, or button 13 when g_isOuya is 1, and the small pause icon
	 * at the top left open the pause panel, which is then drawn over play. m_MenuIn is held at -32
	 * so the menu slides in again after the game.
	 */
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
	 * Streams "sfx/" plus the name plus ".ogg", first stopping any tune already playing; nothing
	 * plays unless sound mode is 1 or 3.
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
	 * Same count rule as p_ResetStars, from 1 to 499; only slot 0 of each particle is cleared,
	 * which is enough to mark it free.
	 */
	final public int p_ResetParticles(int t_newfigure){
		if(t_newfigure>0 && t_newfigure<500){
			m_MostParticles=t_newfigure;
		}
		int t_apart=0;
		do{
			if(t_apart>m_MostParticles){
				break;
			}
			m_Part[t_apart*10]=0.0f;
			t_apart=t_apart+1;
		} while(true);
		return 0;
	}
	/**
	 * Clears m_plr slots 0 to 499: the player, all planets and their markers.
	 */
	final public int p_ResetPlayers(){
		for(m_n=0;m_n<=10*50-1;m_n=m_n+1){
			m_plr[m_n]=0.0f;
		}
		return 0;
	}
	/**
	 * Sets up a new game and switches to mode 10: resets score, lives and camera, starts music,
	 * resets stars, particles and players, builds ten planets and puts one enemy on each.
	 */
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
		// Reseeds the random generator from the clock and throws away 31 values before using it.
		bb_random.g_Seed=bb_app.g_Millisecs();
		for(m_n=0;m_n<=30;m_n=m_n+1){
			m_r=(int)bb_random.g_Rnd2(0.0f,1.0f);
		}
		m_r=(int)bb_random.g_Rnd2(0.0f,10.0f);
		float t_fwas=0.75f;
		// Planets sit 450 units apart across the world at random heights between -150 and 150, and
		// each scale from 0.85 to 1.35 must differ by more than 0.2 from the previous planet's.
		// Spin is 0.2 to 1.0 either way, except on planet 5, where the player starts: it always
		// spins at 0.2, with its marker at 270 and the camera centred on it.
		for(m_n=0;m_n<=9;m_n=m_n+1){
			m_plr[100+1+m_n*10]=(float)(m_n*450);
			m_plr[100+2+m_n*10]=bb_random.g_Rnd2(-150.0f,150.0f);
			do{
				m_plr[100+3+m_n*10]=bb_random.g_Rnd2(0.85f,1.35f);
			} while(!((bb_math.g_Abs2(m_plr[100+3+m_n*10]-t_fwas))>0.2f));
			t_fwas=m_plr[100+3+m_n*10];
			m_plr[100+4+m_n*10]=bb_random.g_Rnd2(0.0f,360.0f);
			m_plr[100+5+m_n*10]=bb_random.g_Rnd2(0.0f,360.0f);
			m_plr[100+6+m_n*10]=bb_random.g_Rnd2(0.2f,1.0f);
			if((bb_random.g_Rnd2(0.0f,2.0f))<1.0f){
				m_plr[100+6+m_n*10]=-m_plr[100+6+m_n*10];
			}
			if(m_n==5){
				m_plr[100+6+m_n*10]=0.2f;
			}
			m_plr[100+9+m_n*10]=bb_random.g_Rnd2(0.5f,0.75f);
			m_plr[100+101+m_n*10]=bb_random.g_Rnd2(0.0f,360.0f);
			if(m_n==5){
				m_plr[100+101+m_n*10]=270.0f;
				m_aimx=m_plr[100+1+m_n*10]-(bb_.g_jscrw)/2.0f;
				m_aimy=m_plr[100+2+m_n*10]-(bb_.g_jscrh)/2.0f;
				m_scrx=m_aimx;
				m_scry=m_aimy;
			}
			// (n + m_r) mod 10 gives each planet a different one of the ten planet images; the
			// second image is redrawn until it differs from the first.
			m_plr[100+7+m_n*10]=(float)((m_n+m_r)%10);
			do{
				m_plr[100+8+m_n*10]=(float)(Math.floor(bb_random.g_Rnd2(0.0f,9.99f)));
			} while(!((m_plr[100+7+m_n*10])!=(m_plr[100+8+m_n*10])));
		}
		m_plr[11]=5.0f;
		m_plr[12]=0.0f;
		// Clears the object records, which p_AddBad and p_AddGem then fill.
		for(m_n=0;m_n<=32*32-4;m_n=m_n+1){
			m_obj[m_n]=0.0f;
		}
		// Enemy cap by game type: 15, 25 or 40.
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
	 * Returns the rank text, "1st!" to "10th", that m_Score would take in the current type's top
	 * ten, or "" if none. m_n is left holding the rank or 0, which p_GameOver reads. It uses
	 * greater-or-equal, so a score p_LoadMenu has already inserted still finds its own row.
	 */
	final public String p_MyNth(){
		String t_fout="";
		m_n=0;
		for(m_m=0;m_m<=9;m_m=m_m+1){
			if((m_Score)>=(m_High[(m_GameType-1)*10+m_m]) && m_n==0){
				m_n=m_m+1;
			}
		}
		if(m_n==1){
			t_fout="1st!";
		}else{
			if(m_n==2){
				t_fout="2nd";
			}else{
				if(m_n==3){
					t_fout="3rd";
				}else{
					if(m_n==4){
						t_fout="4th";
					}else{
						if(m_n==5){
							t_fout="5th";
						}else{
							if(m_n==6){
								t_fout="6th";
							}else{
								if(m_n==7){
									t_fout="7th";
								}else{
									if(m_n==8){
										t_fout="8th";
									}else{
										if(m_n==9){
											t_fout="9th";
										}else{
											if(m_n==10){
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
	/**
	 * Game-over overlay driven by m_Ending. In mode 10 it counts up one a frame; at 90 it switches
	 * to mode 2 so p_OnUpdate records the score, stops music and drops to 75. In the menu it then
	 * counts down 2 a frame, about 38 frames of fade-out.
	 */
	final public int p_GameOver(){
		if((m_Ending)>0){
			// Darkness grows by 1/40 a frame up to 0.7, reached at 28 frames; the bars and the
			// words GAME and OVER move 12 units a frame and stop at 45% of the screen height.
			float t_dark=(float)(m_Ending)/40.0f;
			if(t_dark>0.7f){
				t_dark=0.7f;
			}
			p_SetCol(0.0f,0.0f,0.0f,t_dark);
			p_Rect(-1.0f,-1.0f,(float)(bb_.g_jscrw)+2.0f,(float)(bb_.g_jscrh)+2.0f);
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
				// The spaces after the break push the rank under the middle of the first line.
				p_Text((float)((bb_.g_jscrw)*0.5f),(float)((bb_.g_jscrh)-(float)(m_y)/1.5f),"New Highscore\\n           "+p_MyNth(),0.5f,2.0f);
			}
		}
		if((m_GameMode)==10){
			m_Ending+=1;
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
	/**
	 * Credits panel, a test-card grid that flies in as m_CreditsIn rises to 30. Tiles are square,
	 * sized by the larger of width and height over 12, and m_p = 30 - m_CreditsIn spreads them
	 * outward quadratically: a tile 3 columns from centre at m_CreditsIn 20 sits 90 units out.
	 * Border tiles get colour ramps, inner tiles are grey, and the centre shows scrolling credit
	 * lines; corner dials show device size with update rate and virtual size with render rate. Any
	 * tap, or button 10, 11 or 15, closes it.
	 */
	public final int p_CreditBox(){
		p_ResetDraw();
		m_credx=9;
		m_credy=9;
		float t_xs=bb_.g_jscrw/12.0f;
		float t_ys=bb_.g_jscrh/12.0f;
		if(t_ys>t_xs){
			t_xs=t_ys;
		}
		if(t_xs>t_ys){
			t_ys=t_xs;
		}
		m_credx=(int)(bb_.g_jscrw/t_xs);
		m_credy=(int)(bb_.g_jscrh/t_ys);
		float t_ax=bb_.g_jscrw/2.0f-(float)(m_credx)*t_xs*0.5f;
		float t_ay=bb_.g_jscrh/2.0f-(float)(m_credy)*t_ys*0.5f;
		m_p=30-m_CreditsIn;
		p_Alpha(((float)(m_CreditsIn))/30.0f);
		float t_tile=t_xs;
		if(m_CreditsIn<20){
			t_tile=t_xs*(((float)(m_CreditsIn))/20.0f);
		}
		m_x=0;
		while(m_x<=m_credx){
			m_y=0;
			while(m_y<=m_credy){
				// Columns at or left of the centre count one further out before the spread is
				// applied.
				m_q=m_x-m_credx/2;
				if(m_q<1){
					m_q-=1;
				}
				float t_tilex=(float)(m_x)*t_xs+(float)(m_p*m_q*bb_math.g_Abs(m_q))+t_ax;
				t_tilex-=t_tile/2.0f;
				m_q=m_y-m_credy/2;
				if(m_q<1){
					m_q-=1;
				}
				float t_tiley=(float)(m_y)*t_ys+(float)(m_p*m_q*bb_math.g_Abs(m_q))+t_ay;
				t_tiley-=t_tile/2.0f;
				p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
				if(m_x==0 || m_y==0 || m_x==m_credx || m_y==m_credy){
					p_SetCol(0.0f,0.0f,0.0f,-3717.0f);
				}
				p_Rect(t_tilex,t_tiley,1.0f+t_tile,1.0f+t_tile);
				if(m_x>0 && m_y>0 && m_x<m_credx && m_y<m_credy){
					p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
					m_q=2;
					m_w=2;
					m_e=4;
					m_r=4;
					if(m_y==m_credy-1){
						if(m_x>3 && m_x<m_credx-2){
							m_q=-6;
							m_e=-24;
						}
						if(m_x==m_credx-3){
							m_e=-4;
						}
					}
					p_Rect((float)(m_q)+t_tilex,(float)(m_w)+t_tiley,t_tile-(float)(m_e),t_tile-(float)(m_r));
				}
				if(m_x==0 || m_y==0 || m_x==m_credx || m_y==m_credy){
					p_SetCol(255.0f,0.0f,0.0f,-3717.0f);
					// The top border ramps red up over the first half of the columns and green
					// down over the second, at 512 divided by the inner column count per step,
					// clamped to 0..255; the side borders ramp the same way down the rows, and the
					// bottom border is a grey ramp.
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
						p_Rect((float)(m_q)+t_tilex,(float)(m_w)+t_tiley,t_tile-(float)(m_e),t_tile-(float)(m_r));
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
		// Credit lines scroll up 0.3 units a frame, or 1.8 with up or down held; every 16 units
		// the offset wraps and the line index advances, so eight lines, from -3 to 4, are shown
		// and fade with distance from the centre.
		m_credscrA-=0.3f;
		if(p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(0,1)!=0){
			m_credscrA-=1.5f;
		}
		if(m_credscrA<-16.0f){
			m_credscrA+=16.0f;
			m_credscrB+=1;
		}
		m_t=bb_std_lang.length(bb_.g_CreditText)-1;
		m_n=-3;
		while(m_n<=4){
			float t_fade=bb_math.g_Abs2(((float)(m_n*16)+m_credscrA)/40.0f)-0.3f;
			if(t_fade<0.0f){
				t_fade=0.0f;
			}
			if(t_fade>1.0f){
				t_fade=1.0f;
			}
			p_Alpha(1.0f-t_fade);
			m_m=(m_n+m_credscrB)%m_t;
			if(m_m<0){
				m_m=m_t+m_m;
			}
			float t_linex=bb_.g_jscrw/2.0f+24.0f;
			float t_liney=bb_.g_jscrh/2.0f-(float)(m_p*24)+(float)(m_n*16);
			p_Text(t_linex,m_credscrA+t_liney,bb_.g_CreditText[m_m],0.8f,0.8f);
			m_n+=1;
		}
		p_Alpha(((float)(m_CreditsIn))/30.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(0.4f,-3717.0f);
		float t_logoy=(float)(m_credy-1)*t_ys+(float)(m_p*4)+t_ay;
		p_DrawImg(98,bb_.g_jscrw/2.0f,t_logoy,0.0f);
		p_ResetDraw();
		p_Alpha(((float)(m_CreditsIn))/30.0f);
		float t_cornerx=1.5f*t_xs+t_ax-(float)(m_p*6);
		float t_cornery=1.5f*t_ys+t_ay-(float)(m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_cornerx,t_cornery,t_tile,t_tile);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_cornerx,t_cornery,t_tile-3.0f,t_tile-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Text(t_cornerx,t_cornery-16.0f,String.valueOf(bb_app.g_DeviceWidth()),0.8f,0.8f);
		p_Text(t_cornerx,t_cornery,String.valueOf(bb_app.g_DeviceHeight()),0.8f,0.8f);
		p_Text(t_cornerx,t_cornery+16.0f,String.valueOf(m_fpsua),0.8f,0.8f);
		t_cornerx=((float)(m_credx)-1.5f)*t_xs+t_ax+(float)(m_p*6);
		t_cornery=1.5f*t_ys+t_ay-(float)(m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_cornerx,t_cornery,t_tile,t_tile);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_cornerx,t_cornery,t_tile-3.0f,t_tile-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Text(t_cornerx,t_cornery-16.0f,String.valueOf((int)Math.floor(bb_.g_jscrw)),0.8f,0.8f);
		p_Text(t_cornerx,t_cornery,String.valueOf((int)Math.floor(bb_.g_jscrh)),0.8f,0.8f);
		p_Text(t_cornerx,t_cornery+16.0f,String.valueOf(m_fpsra),0.8f,0.8f);
		t_cornerx=1.5f*t_xs+t_ax-(float)(m_p*6);
		t_cornery=((float)(m_credy)-1.5f)*t_ys+t_ay+(float)(m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_cornerx,t_cornery,t_tile,t_tile);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_cornerx,t_cornery,t_tile-3.0f,t_tile-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(1.0f,-3717.0f);
		p_DrawImg(95,t_cornerx,t_cornery,12.0f);
		t_cornerx=((float)(m_credx)-1.5f)*t_xs+t_ax+(float)(m_p*6);
		t_cornery=((float)(m_credy)-1.5f)*t_ys+t_ay+(float)(m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_cornerx,t_cornery,t_tile,t_tile);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_cornerx,t_cornery,t_tile-3.0f,t_tile-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(0.3f,-3717.0f);
		p_DrawImg(93,t_cornerx,t_cornery,0.0f);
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
	 * Only badge 0 has text; its name and detail are separated by "|".
	 */
	public final String p_BadgeID(int t_fn){
		if(t_fn==0){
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
	/**
	 * Badge list panel: up and down move the scroll aim 16 units a frame, dragging moves it 1.5
	 * times the drag, and the aim never goes above 0; the scroll eases a sixth of the way each
	 * frame and snaps within 6.
	 */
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
		if(m_BadgesAimScr>0.0f){
			m_BadgesAimScr=0.0f;
		}
		if(m_md>0 && m_mx>bb_.g_jscrw*0.12f){
			m_d=m_mwy-m_my;
			m_BadgesAimScr-=(float)(m_d)*1.5f;
		}
		m_BadgesScr-=(m_BadgesScr-m_BadgesAimScr)/6.0f;
		if(bb_math.g_Abs2(m_BadgesScr-m_BadgesAimScr)<6.0f){
			m_BadgesScr=m_BadgesAimScr;
		}
		m_b=0;
		while(m_b<=-1){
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
	 * Draws the rectangle with the current pen and returns 1 if a touch falls inside it, with 6
	 * extra units on the left and top and 12 on the right and bottom.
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

    /**
     * Options panel, drawn while open or sliding away. It keeps m_kdis and m_mdis at 1 so screens
     * below ignore input, and uses m_Okdis and m_Omdis instead, held at 1 until the panel has
     * fully slid in. Entries are numbered in m_o: 0 the back cog, then sound, keyboard characters
     * (not when g_isOuya is 1), credits and quit; credits and quit appear only while m_Paused is
     * 0, and quit only when g_isOuya is 1. Touch or direction keys move m_OptionsSelect, and any
     * action button activates the selected entry.
     */
    public final int p_OptionBox() {
        p_ResetDraw();
        if(bb_.g_isOuya==1){
            // Corner marks show where the overscan margin puts the screen edges.
            p_Rect(0.0f,0.0f,16.0f,8.0f);p_Rect(0.0f,0.0f,8.0f,16.0f);
            p_Rect(0.0f,(float)(bb_.g_jscrh-8.0f),16.0f,8.0f);p_Rect(0.0f,(float)(bb_.g_jscrh-16.0f),8.0f,16.0f);
            p_Rect((float)(bb_.g_jscrw-16.0f),0.0f,16.0f,8.0f);p_Rect((float)(bb_.g_jscrw-8.0f),0.0f,8.0f,16.0f);
            p_Rect((float)(bb_.g_jscrw-16.0f),(float)(bb_.g_jscrh-8.0f),16.0f,8.0f);p_Rect((float)(bb_.g_jscrw-8.0f),(float)(bb_.g_jscrh-16.0f),8.0f,16.0f);
        }
        m_kdis=1;m_mdis=1;
        if(m_OptionsIn!=30){m_Okdis=1;m_Omdis=1;}
        // The panel slides up 24 units per step of m_OptionsIn, and the cog slides in from the
        // left 12 units per step.
        p_SetCol(150.0f,75.0f,0.0f,0.85f);p_Rect(50.0f,(float)(((30-m_OptionsIn)*24)+0),(float)(bb_.g_jscrw-100.0f),(float)(bb_.g_jscrh));
        p_SetCol(255.0f,255.0f,255.0f,1.0f);
        m_CogSpin+=0.2f;p_SetSize(1.5f,-3717.0f);
        if(m_OptionsSelect==0){p_SetSize(2.0f,-3717.0f);}
        m_x=100-((30-m_OptionsIn)*12);m_y=60;p_SetRot(0.0f-(m_CogSpin*0.66f));p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);p_SetRot(m_CogSpin*0.33f);p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
        m_s=10;
        p_SetRot(m_CogSpin);m_a=p_Button(95,(float)(m_x),(float)(m_y),m_s);
        if(p_PlayKeyAll(99,1)!=0){m_a=1;}
        // The back cog or back button closes the panel and saves.
        if(m_a!=0 && m_Omdis==0 && m_Okdis==0){m_OptionsOn=0;p_PlaySFX(99,1.0f,1.0f,0.0f);p_Save();}
        p_ResetDraw();p_SetSize(2.0f,-3717.0f);p_Text((float)(m_x+76),(float)(m_y),"<[BACK]",0.0f,1.0f);
        if(bb_.g_isOuya==1){
            m_y=92-((30-m_OptionsIn)*12);
            p_ResetDraw();p_SetSize(2.0f,-3717.0f);p_Text((float)(bb_.g_jscrw*0.6f),(float)(m_y),"L1 <      Overscan      > R1",1.0f,1.0f);
            p_SetCol(0.0f,128.0f,255.0f,0.5f);
            p_SetSize(1.0f,-3717.0f);p_Rect((float)((bb_.g_jscrw*0.6f)-128.0f),(float)(m_y-5),256.0f,9.0f);
            p_SetCol(255.0f,255.0f,0.0f,0.75f);p_Rect((float)((bb_.g_jscrw*0.6f)-132.0f+((float)(m_Set[14])*2.67f)),(float)(m_y-8),8.0f,16.0f);
            if(p_MouseIn_Centered(bb_.g_jscrw*0.6f,(float)(m_y-8),256.0f,16.0f)!=0 && m_Omdis==0){
                m_Omdis=1;p_PlaySFX(98,1.0f,1.0f,0.0f);
                if(bb_.g_overscan>1.0f){
                    m_Set[14]=1;
                }else if(bb_.g_overscan<32.0f){
                    m_Set[14]=96;
                }
            }
            if(p_PlayKeyAll(14,1)!=0 && m_Okdis==0){
                m_Set[14]-=16;
                m_Okdis=1;
            }
            if(p_PlayKeyAll(15,1)!=0 && m_Okdis==0){
                m_Set[14]+=16;
                m_Okdis=1;
            }
            if(m_Set[14]<1){
                m_Set[14]=1;
            }
            if(m_Set[14]>96){
                m_Set[14]=96;
            }
            bb_.g_overscan= (float) m_Set[14];
        }
        m_o=1;m_x=100;m_y=(130+(int)((30-m_OptionsIn)*24));
        p_SetCol(0.0f,0.0f,160.0f,0.5f);
        if(m_OptionsSelect==m_o){p_SetCol(0.0f,180.0f,255.0f,0.5f);}
        m_a=p_Touch((float)(m_x-16),(float)(m_y-2),(bb_.g_jscrw-(float)(((m_x-16)*2))),24.0f);
        if(m_a==1){m_OptionsSelect=m_o;}
        if(m_OptionsSelect==m_o && (p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0)){m_a=1;}
        p_SetCol(255.0f,255.0f,255.0f,1.0f);p_SetSize(2.0f,-3717.0f);
        if(bb_.g_HasMusic==0 && bb_.g_HasMusicStream==0){
            if(m_Set[5]==0){p_Text((float)(m_x),(float)(m_y),"Sound : Off",0.0f,0.0f);}
            if(m_Set[5]==1){p_Text((float)(m_x),(float)(m_y),"Sound : On",0.0f,0.0f);}
            if(m_Set[5]<0 || m_Set[5]>1){m_Set[5]=0;}
        }
        if(bb_.g_HasMusic==1 || bb_.g_HasMusicStream==1){
            if(m_Set[5]==0){p_Text((float)(m_x),(float)(m_y),"Sound : Off",0.0f,0.0f);}
            if(m_Set[5]==1){p_Text((float)(m_x),(float)(m_y),"Sound : SFX + Music",0.0f,0.0f);}
            if(m_Set[5]==2){p_Text((float)(m_x),(float)(m_y),"Sound : SFX",0.0f,0.0f);}
            if(m_Set[5]==3){p_Text((float)(m_x),(float)(m_y),"Sound : Music",0.0f,0.0f);}
            if(m_Set[5]<0 || m_Set[5]>3){m_Set[5]=0;}
        }
        if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
            if(bb_.g_HasMusic==1 || bb_.g_HasMusicStream==1){
                // With music available, sound cycles through 0, 1, 2 and 3: modes 0 and 2 stop the
                // stream, and 1 or 3 restart it during a game. Without music it just toggles
                // between off and on.
                m_Set[5]+=1;m_Set[5]=(m_Set[5]%4);
                if(m_Set[5]==2 || m_Set[5]==0){p_StopTune();}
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
            if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
                // Flipping keyboard-character mode also releases every virtual button so none
                // stays held.
                bb_.g_iCadeControls=1-bb_.g_iCadeControls;
                p_iCade(bb_.g_iCadeControls);
                m_Okdis=1;m_Omdis=1;p_PlaySFX(99,1.0f,1.0f,0.0f);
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
            // Credits closes options and opens the credit panel with its own latches cleared.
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
            if((p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(5,1)!=0) && m_OptionsSelect<m_o){
                m_OptionsSelect+=1;
                m_Okdis=1;
                p_PlaySFX(99,1.0f,1.0f,0.0f);
            }
        }
        // The panel's latches release like the global ones: the touch latch when nothing is
        // pressed, the key latch when no logical button is held.
        if(m_mdAll==0){m_Omdis=0;}
        if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){m_Okdis=0;}
        p_ResetDraw();
        return 0;
    }
    /**
     * Pads the number to three digits: 7 loads "sfx/007.wav" and 42 loads "sfx/042.wav".
     */
    public final int p_LoadSFX(int t_fs) {
        if(t_fs< 10 ){ m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/00" + String.valueOf(t_fs) + ".wav");
        }
        if(t_fs>9 && t_fs< 100){m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/0" + String.valueOf(t_fs) + ".wav");}
        if(t_fs>99){m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/" + String.valueOf(t_fs) + ".wav");}
        return 0;
    }
    /**
     * Loads one asset per frame, picked by m_J_Loader from 1 to 32, then sets it to 0, and
     * meanwhile draws the wait screen each frame. Density is worked out again first, so a reload
     * after a size change uses the new device size. The jingle loaded in the first step plays
     * once, in the fourth step.
     */
    public final int p_Loader() {
        m_J_Retina=1;m_J_RetinaD=1.0f;
        if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){m_J_Retina=2;m_J_RetinaD=0.5f;}
        if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){m_J_Retina=4;m_J_RetinaD=0.25f;}
        int t_wz=128;
        if(m_J_Loader==1){
            p_LoadImg(97, "common/icons", 32, 32, 16, 1);
            p_LoadSFX(96);
        }else if(m_J_Loader==2){
            p_LoadImg(95, "common/Buttons", 64, 64, 16, 1);
        }else if(m_J_Loader==3){
            p_LoadImg(94, "common/dpad", 32, 32, 16, 1);
        }else if(m_J_Loader==4){
            p_LoadImg(93, "common/AGAWLogo", 256, 256, 1, 1);
            if(m_FirstLoad_Jingle==0){
                p_PlaySFX(96,1.0f,1.0f,0.0f);
                m_FirstLoad_Jingle=1;
            }
        }else if(m_J_Loader==5){
            p_LoadImg(91, "common/Testcard_Circle", 256, 256, 1, 1);
        }else if(m_J_Loader==6){
            p_LoadFont(90, "fonts/shadow_editundo", 7, 10);
        }else if(m_J_Loader==7){
            p_LoadSFX(1);
        }else if(m_J_Loader==8){
            p_LoadSFX(95);
        }else if(m_J_Loader==9){
            p_LoadSFX(98);
        }else if(m_J_Loader==10){
            p_LoadSFX(99);
        }else if(m_J_Loader==11){
            p_LoadImg(99, "menu", 256, 256, 4, 1);
        }else if(m_J_Loader==12){
            p_LoadImg(98, "logo", 256, 128, 1, 1);
        }else if(m_J_Loader==13){
            t_wz=8;
            // t_wz is a local reset on every call, so only this step uses 8-unit frames and the
            // planets loaded later use 128.
            p_LoadImg(96, "parts", t_wz, 8, 256, 1);
        }else if(m_J_Loader==14){
            p_LoadImg(80, "BadgesA", 64, 64, 64, 1);
        }else if(m_J_Loader==15){
            p_LoadImg(10, "planet0", t_wz, t_wz, 1, 1);p_LoadImg(20, "planetring", t_wz, t_wz, 1, 1);
        }else if(m_J_Loader==16){
            p_LoadImg(11, "planet1", t_wz, t_wz, 1, 1);
        }else if(m_J_Loader==17){
            p_LoadImg(12, "planet2", t_wz, t_wz, 1, 1);
        }else if(m_J_Loader==18){
            p_LoadImg(13, "planet3", t_wz, t_wz, 1, 1);
        }else if(m_J_Loader==19){
            p_LoadImg(14, "planet4", t_wz, t_wz, 1, 1);
        }else if(m_J_Loader==20){
            p_LoadImg(15, "planet5", t_wz, t_wz, 1, 1);
        }else if(m_J_Loader==21){
            p_LoadImg(16, "planet6", t_wz, t_wz, 1, 1);
        }else if(m_J_Loader==22){
            p_LoadImg(17, "planet7", t_wz, t_wz, 1, 1);
        }else if(m_J_Loader==23){
            p_LoadImg(18, "planet8", t_wz, t_wz, 1, 1);
        }else if(m_J_Loader==24){
            p_LoadImg(19, "planet9", t_wz, t_wz, 1, 1);
        }else if(m_J_Loader==25){
            p_LoadImg(1, "gfx", 32, 32, 64, 1);
        }else if(m_J_Loader==26){
            p_LoadImg(2, "heart", 32, 32, 1, 1);
        }else if(m_J_Loader==27){
            p_LoadSFX(2);
        }else if(m_J_Loader==28){
            p_LoadSFX(3);
        }else if(m_J_Loader==29){
            p_LoadSFX(4);
        }else if(m_J_Loader==30){
            p_LoadSFX(5);
        }else if(m_J_Loader==31){
            p_LoadSFX(6);
        }else if(m_J_Loader==32){
            p_LoadSFX(7);
        }else{
            m_J_Loader=0;
        }
        if(m_J_Loader>0){m_J_Loader+=1;}
        p_WaitStart(1);
        return 0;
    }
    /**
     * Like p_Button but tests only the first touch point, so a second finger can pinch without
     * counting as a hit.
     */
    public final int p_Button0(int t_fi,float t_fx,float t_fy,int t_ff) {
        p_DrawImg(t_fi,t_fx,t_fy,(float)(t_ff));
        if(m_tx[0]>t_fx-((float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f) && m_tx[0]<(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f+t_fx && m_ty[0]>t_fy-((float)(m_imgd[(t_fi*3)+1])*m_J_RetinaD*m_J_Scale_Y*0.5f) && m_ty[0]<(float)(m_imgd[(t_fi*3)+1])*m_J_RetinaD*m_J_Scale_Y*0.5f+t_fy && m_mdAll>0){
            return 1;
        }
        return 0;
    }
	/**
	 * Badge toasts stacked up from the bottom, 34 units apart. Each active slot's tick rises once
	 * a frame: the toast slides in 16 units a frame from -160, is fully in by tick 10, slides back
	 * out from tick 230, and the slot frees after 240. At tick 5 the toast sits at -80.
	 */
	public final int p_ShowBadges()
	{
		p_ResetDraw();
		m_w = 160;
		m_b = 0;
		while(m_b <= 12){
			if(m_BadgeTick[m_b] > 0){
				m_BadgeTick[m_b] = m_BadgeTick[m_b] + 1;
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
	/**
	 * One frame of input and logic. It reads the hardware into virtual units and releases input
	 * latches, then runs the screen for m_GameMode or the asset loader. It applies
	 * keyboard-character and on-screen controls, then draws the debug text and badge toasts. All
	 * drawing goes into the queue that the next p_OnRender shows.
	 */
	@Override
	public final int p_OnUpdate()
	{
		// m_but[19] is a one-frame back press: key code 416 normally, joystick button 14 on
		// controller 0 when g_isOuya is 1.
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
		// Key codes 112, 113, 122 and 432 toggle debug text, toggle screenshot mode (which hides
		// the score and pause icon), call p_FullscreenFlip, and quit through bb_std_lang.error.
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
		// A streamed tune pauses with the game and resumes with it.
		if(bb_.g_HasMusicStream == 1){
			if(m_Paused != 0 && m_J_MusicPlaying == 1){
				bb_audio.g_PauseMusic();
			}
			if(m_Paused == 0 && m_J_MusicPlaying == 1){
				bb_audio.g_ResumeMusic();
			}
		}
		// Update-rate counterpart of the render timing in p_OnRender, with the same zero guard and
		// 9-to-1 average.
		if(bb_app.g_Millisecs() - m_lmsu > 0){
			m_fpsu = 1000 / (bb_app.g_Millisecs() - m_lmsu);
		}
		m_fpsua = (m_fpsua * 9 + m_fpsu) / 10;
		m_lmsu = bb_app.g_Millisecs();
		if(bb_.g_HasMusic == 1){
			m_MusicPlayer.p_JM_Alive_U(m_Paused, ((m_Set[5] == 1 || m_Set[5] == 3) ? 1 : 0));
		}
		// The previous pointer position is kept for drag deltas; on the first frame of a press it
		// is set to the current one, so a drag starts at 0.
		m_mwx = m_mx;
		m_mwy = m_my;
		float devYR = (float)(bb_app.g_DeviceHeight()) / (float)(bb_app.g_DeviceWidth());
		float overscanY = bb_.g_overscan * devYR;
		// Inverse of p_OnRender's mapping: subtract the overscan margin, then divide by the scale.
		m_mx = (int)((bb_input.g_MouseX() - bb_.g_overscan) / m_scaleX);
		m_my = (int)((bb_input.g_MouseY() - overscanY) / m_scaleY);
		if(m_md == 0 && bb_input.g_MouseDown(0) != 0){
			m_mwx = m_mx;
			m_mwy = m_my;
		}
		m_mdAll = bb_input.g_MouseDown(0);
		m_mdAll2 = bb_input.g_MouseHit(0);
		// Every touch point is reset first, so a lifted finger cannot keep a button pressed, and
		// any touch counts as the pointer being down.
		for(m_n = 0;m_n <= 9;m_n += 1){
			m_td[m_n] = 0;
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
		// When g_isOuya is 1, pointer input is ignored entirely.
		if(bb_.g_isOuya == 1){
			m_md = 0;
			m_mdAll = 0;
			m_mdis = 0;
			m_mdel = 0;
		}
		// The key latch clears only when no logical button is held on any controller.
		if(p_PlayKeyAll(0, 1) == 0 && p_PlayKeyAll(3, 1) == 0 && p_PlayKeyAll(5, 1) == 0 && p_PlayKeyAll(8, 1) == 0 && p_PlayKeyAll(10, 1) == 0 && p_PlayKeyAll(11, 1) == 0 && p_PlayKeyAll(12, 1) == 0 && p_PlayKeyAll(13, 1) == 0 && p_PlayKeyAll(14, 1) == 0 && p_PlayKeyAll(15, 1) == 0 && p_PlayKeyAll(16, 1) == 0 && p_PlayKeyAll(17, 1) == 0 && p_PlayKeyAll(99, 1) == 0){
			m_kdis = 0;
		}
		// Back closes the credits or badges panel while in the menu.
		if(m_kdis == 0 && m_mdis == 0 && p_PlayKeyAll(99, 1) != 0 && m_GameMode == 1 && (m_CreditsOn == 1 || m_OptionsOn == 1 || m_BadgesOn == 1)){
			m_CreditsOn = 0;
			m_BadgesOn = 0;
			m_kdis = 1;
			m_mdis = 1;
		}
		// Open options keep both latches set so only p_OptionBox reacts.
		if(m_OptionsOn == 1){
			m_kdis = 1;
			m_mdis = 1;
		}
		// Screens run only once loading is finished; modes 2 and 11 each last one frame and move
		// on by themselves.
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
			// The game-over overlay runs over play once m_EndofGame is set, and in the menu until
			// m_Ending has faded out.
			if(m_GameMode == 10){
				if(m_EndofGame > 0){
					p_GameOver();
				}
			}
			if(m_GameMode == 1 || m_GameMode == 2){
				p_GameOver();
			}
			if(m_GameMode == 1){
				// Credits are drawn while open or sliding away; m_CreditsIn moves one step a frame
				// toward 30 or 0.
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
		// Each pair of letters presses and releases one virtual button: W sets button 0 to 2 and E
		// sets it back to 0, X and Z do the same for button 8, and so on through the list.
		if(bb_.g_iCadeControls == 1){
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
		// Values of 1 come from the on-screen pad below, which runs after this loop, so a pad
		// press lasts through the next frame's reads and is renewed while the finger stays. Held
		// values of 2 are left alone, and so is index 19.
		for(m_n = 0;m_n <= 18;m_n += 1){
			if(m_but[m_n] == 1){
				m_but[m_n] = 0;
			}
		}
		// The on-screen pad appears only when enabled, in modes above 5 and outside
		// keyboard-character mode; its position is kept 32 units inside the screen and its size
		// between 0.8 and 2.5.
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
			// The pad's y is stored as height above the bottom, so it keeps its distance from the
			// bottom edge when the screen height changes.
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
			// While paused, the pad can be moved by touching it with one finger, using a hit area
			// at three times the image scale. It can be resized by pinching: each 16 units of
			// change in the horizontal gap between two fingers changes the size by one tenth,
			// growing as the fingers spread. m_e marks a pinch in progress and m_f holds the
			// previous gap.
			if(m_Paused > 0){
				p_SetSize(3.0f, -3717.0f);
				if(p_Button0(94, (float)(m_DPadX), (float)(m_DPadY), 0) != 0 && m_td[1] == 0){
					m_Set[10] = m_tx[0];
					m_Set[11] = (int)(bb_.g_jscrh - m_ty[0]);
				}
				if(m_td[1] == 0){
					m_e = 0;
					m_f = 0;
				}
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
			// Two action buttons mirror the pad on the right side of the screen.
			if(p_Button(94, bb_.g_jscrw - (m_DPadX - (24.0f * m_DPadZ)), m_DPadY - (24.0f * m_DPadZ), 0) != 0){
				m_but[10] = 1;
			}
			if(p_Button(94, bb_.g_jscrw - (m_DPadX + (24.0f * m_DPadZ)), m_DPadY + (24.0f * m_DPadZ), 0) != 0){
				m_but[11] = 1;
			}
		}
		// Tilt is measured from the calibrated level and smoothed by a quarter each frame,
		// snapping within 0.005. The icon at the bottom left stores the current tilt as the new
		// level, and a dot shows the tilt at 20 units per unit.
		if(bb_.g_AccelerometerControls == 1 && bb_.g_iCadeControls == 0){
			p_ResetDraw();
			p_SetSize(1.5f, -3717.0f);
			p_SetCol(255.0f, 255.0f, 255.0f, 0.8f);
			m_J_AX = -(m_J_AX_Level - bb_input.g_AccelX());
			m_J_AY = -(m_J_AY_Level - bb_input.g_AccelY());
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
		// Debug text shows the render rate and scale, raised to mid-height when the tilt display
		// uses the bottom corner.
		if(bb_.g_DebugMode == 1 && m_GameMode != 5){
			p_ResetDraw();
			if(bb_.g_AccelerometerControls == 1 && bb_.g_iCadeControls == 0){
				p_Text(16.0f, 0.5f * bb_.g_jscrh, String.valueOf(m_fpsra) + ":" + String.valueOf(m_scaleX) + "," + String.valueOf(m_scaleY), 0.0f, 0.0f);
			}
			if(bb_.g_AccelerometerControls == 0 || bb_.g_iCadeControls == 1){
				p_Text(16.0f, (float)(bb_.g_jscrh) - 16.0f, String.valueOf(m_fpsra) + ":" + String.valueOf(m_scaleX) + "," + String.valueOf(m_scaleY), 0.0f, 0.0f);
			}
		}
		// Drawn last so the toasts sit above everything queued this frame.
		p_ShowBadges();
		return 0;
	}
}
