// Stand-in for the VegaGame SDK, which is not here: a callback the game hands it.
package com.vegagame.logout;

public interface IRequestLogout {
	void onError();

	void onBeginLogout();
}
