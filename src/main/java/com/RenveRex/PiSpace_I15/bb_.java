/*
 * Static settings the game reads. Some come from the device at start; the rest are fixed for this
 * build.
 */
package com.RenveRex.PiSpace_I15;

// The game's own globals.
class bb_{
	// 1 on an OUYA console; set by GameActivity before the game is created.
	static int g_isOuya=0;
	static float g_overscan=0.0f;
	// This build has no chip-music player (stubs/c_JMPlayer stands in); the tune streams from
	// sfx/Universe.ogg.
	static int g_HasMusic=0;
	static int g_HasMusicStream=1;
	/**
	 * GameTestBase sets this, g_iCadeControls and g_overscan back before each test, because
	 * statics outlive each launched Activity.
	 */
	static int g_DebugMode=0;
	static int g_iCadeControls=0;
	// The logical screen; p_OnRender recomputes g_jscrw and g_jscrh each frame.
	static float g_rawscrw=480.0f;
	static float g_rawscrh=320.0f;
	static float g_jscrw=480.0f;
	static float g_jscrh=320.0f;
	// The in-game pad; 0 on an OUYA, set with g_isOuya.
	static int g_OnScreenControls=1;
	static int g_AccelerometerControls=0;
	// p_CreditBox wraps its line index modulo length-1, so the empty last entry never shows.
	static String[] g_CreditText={
		"Spin round the planets",
		"Leap from world to world",
		"Gather the gems",
		"Stomp the creatures",
		"Thanks for playing",
		""
	};
}
