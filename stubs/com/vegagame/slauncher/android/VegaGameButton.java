// Stand-in for the VegaGame SDK, which is not here: a button that logs the game out.
package com.vegagame.slauncher.android;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.vegagame.slauncher.android.social.VegaGameService;

public class VegaGameButton extends Button implements View.OnClickListener {
	public VegaGameButton(Activity activity) {
		super(activity);
		setText("Logout");
		setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
		setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		VegaGameService.logoutGame.onBeginLogout();
	}
}
