// Stand-in for the VegaGame SDK, which is not here: a signed-in user, its uid made from its name.
package com.vegagame.slauncher.data;

public class User {
	public String accountType = "vegagame";
	public String username;
	public int uid;

	public User(String username) {
		this.username = username;
		uid = username.hashCode() & Integer.MAX_VALUE;
	}
}
