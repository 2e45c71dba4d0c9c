// Stand-in for the VegaGame SDK, which is not here: a callback the game hands it.
package com.vegagame.callback;

public interface IRequestPurchase {
	void onSuccess();
}
