/*
 * Holds the per-update async hook. It always returns 0 and touches no state.
 */
package com.RenveRex.PiSpace_I15;

class bb_asyncevent{
	// Hands finished asynchronous requests to their listeners; this game starts none, so there is
	// nothing to hand on.
	public static int g_UpdateAsyncEvents(){
		return 0;
	}
}
