// Stand-in for the VegaGame SDK, which is not here: a session with a fresh id.
package com.vegagame.slauncher.android;

import java.util.UUID;

public class VegaGameSession {
	private String mSessionId = UUID.randomUUID().toString();

	public String getSessionId() {
		return mSessionId;
	}
}
