/*
 * Holds user values that are readable only through getters, plus an enum that gives each constant
 * a fixed int code.
 */
package com.melmelix.client.model;

public class UserModel {

	private Long id;
	private String name;
	private String avatar;
	private String phone;
	private boolean verified;
	private String location;
	private String city;
	private String age;
	private int sex;

	/**
	 * The codes are not contiguous, so use Value() rather than ordinal(): FOLLOW.Value() is 255
	 * while FOLLOW.ordinal() is 5.
	 */
	public enum Type {
		HOT(0), NEW(1), CITY(2), CHARM(3), RICH(4), FOLLOW(255), SHIELDING(256), FOLLOW_ME(257);

		private int type;

		private Type(int type) {
			this.type = type;
		}

		public int Value() {
			return this.type;
		}
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getPhone() {
		return phone;
	}

	public boolean getVerified() {
		return verified;
	}

	public String getLocation() {
		return location;
	}

	public String getCity() {
		return city;
	}

	public String getAge() {
		return age;
	}

	public int getSex() {
		return sex;
	}

}
