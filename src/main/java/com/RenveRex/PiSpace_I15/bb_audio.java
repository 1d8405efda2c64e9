/*
 * Each channel slot, 0 to 31, holds the stream id of what plays there. Volume and pan are kept per
 * channel and reapplied to every new stream. Assets are first copied to the cache directory
 * because both players read files by path. The tune has its own state, so pause and resume act
 * only from the matching state.
 */
package com.RenveRex.PiSpace_I15;

import android.media.MediaPlayer;
import android.media.SoundPool;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

// Sounds on 32 channels of a SoundPool, and one streamed tune on a MediaPlayer.
class bb_audio{
	// Made anew by each GameView, so each run has its own pool.
	static SoundPool g_pool;
	/**
	 * SoundPool stream ids per channel; 0 where nothing was started.
	 */
	static final int[] g_stream=new int[32];
	static final float[] g_volume=new float[32];
	static final float[] g_pan=new float[32];
	static{
		// Channels start at full volume, and pans start at 0, the centre.
		java.util.Arrays.fill(g_volume,1.0f);
	}
	static MediaPlayer g_music;
	// 0 stopped, 1 playing, 2 paused.
	static int g_musicState=0;

	// The asset copied to the cache folder, as SoundPool and MediaPlayer read files; null when
	// the asset is missing.
	static String g_File(String t_path){
		File t_file=new File(bb_app.g_view.getContext().getCacheDir(),t_path);
		// The asset is copied only once; later calls reuse the cached file.
		if(!t_file.exists()){
			try(InputStream t_in=bb_app.g_view.getContext().getAssets().open(t_path)){
				// Paths such as sfx/096.wav need their folder made first.
				t_file.getParentFile().mkdirs();
				Files.copy(t_in,t_file.toPath());
			}catch(IOException t_e){
				return null;
			}
		}
		return t_file.getPath();
	}
	public static c_Sound g_LoadSound(String t_path){
		String t_file=g_File(t_path);
		return t_file==null ? null : new c_Sound().m_Sound_new(g_pool.load(t_file,1));
	}
	// Plays on the channel, stopping what played there; flags 1 loops.
	public static int g_PlaySound(c_Sound t_sound,int t_channel,int t_flags){
		g_StopChannel(t_channel);
		if(t_sound!=null){
			// Flag bit 1 asks for -1, an endless loop; 0 plays once. The channel's stored volume
			// and pan then replace the pool's own levels.
			g_stream[t_channel]=g_pool.play(t_sound.m_id,1.0f,1.0f,1,(t_flags&1)!=0 ? -1 : 0,1.0f);
			g_SetChannelVolume(t_channel,g_volume[t_channel]);
		}
		return 0;
	}
	public static int g_StopChannel(int t_channel){
		g_pool.stop(g_stream[t_channel]);
		g_stream[t_channel]=0;
		return 0;
	}
	// 1 is the normal pitch.
	public static int g_SetChannelRate(int t_channel,float t_rate){
		g_pool.setRate(g_stream[t_channel],t_rate);
		return 0;
	}
	public static int g_SetChannelVolume(int t_channel,float t_volume){
		g_volume[t_channel]=t_volume;
		float t_pan=g_pan[t_channel];
		// Pan scales one side down. Volume 0.8 at pan 0.5 gives left 0.8*0.5=0.4 and right
		// 0.8*min(1,1.5)=0.8; at pan -1 the right side is 0. The values are stored even with no
		// stream, so they hold for the next play.
		g_pool.setVolume(g_stream[t_channel],t_volume*Math.min(1.0f,1.0f-t_pan),t_volume*Math.min(1.0f,1.0f+t_pan));
		return 0;
	}
	// -1 is left, 1 right.
	public static int g_SetChannelPan(int t_channel,float t_pan){
		g_pan[t_channel]=t_pan;
		return g_SetChannelVolume(t_channel,g_volume[t_channel]);
	}
	// Streams the asset, looping when flags is 1; -1 when it cannot be played.
	public static int g_PlayMusic(String t_path,int t_flags){
		g_StopMusic();
		String t_file=g_File(t_path);
		if(t_file==null){
			return -1;
		}
		MediaPlayer t_player=new MediaPlayer();
		try{
			t_player.setDataSource(t_file);
			// Only flags exactly equal to 1 loops, unlike g_PlaySound's bit test.
			t_player.setLooping(t_flags==1);
			t_player.prepare();
			t_player.start();
		}catch(IOException|IllegalArgumentException|IllegalStateException t_e){
			t_player.release();
			return -1;
		}
		g_music=t_player;
		g_musicState=1;
		return 0;
	}
	public static int g_StopMusic(){
		if(g_music!=null){
			g_music.stop();
			g_music.release();
			g_music=null;
		}
		g_musicState=0;
		return 0;
	}
	public static int g_PauseMusic(){
		// States 1 and 2 are set only while g_music holds a player.
		if(g_musicState==1){
			g_music.pause();
			g_musicState=2;
		}
		return 0;
	}
	public static int g_ResumeMusic(){
		if(g_musicState==2){
			g_music.start();
			g_musicState=1;
		}
		return 0;
	}
}
