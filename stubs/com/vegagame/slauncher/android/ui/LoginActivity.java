// Stand-in for the VegaGame SDK, which is not here: its login screen, a name field and a button
// that signs that name in on this device.
package com.vegagame.slauncher.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.vegagame.slauncher.android.network.Connection;

public class LoginActivity extends Activity implements View.OnClickListener {
	private EditText mName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		mName = new EditText(this);
		mName.setHint("User name");
		layout.addView(mName);
		Button login = new Button(this);
		login.setText("Login");
		login.setOnClickListener(this);
		layout.addView(login);
		setContentView(layout);
	}

	@Override
	public void onClick(View v) {
		Connection.signIn(mName.getText().toString());
		setResult(RESULT_OK);
		finish();
	}
}
