package com.lanvotix.moregames.Responsemodel;

import com.google.gson.annotations.SerializedName;

/**
 * Like SignupResponse, response is the result code: 201 means signed in. The auth field keeps the
 * key its getter is named after; its value is base64 inside base64.
 */
public class LoginResponse{

	@SerializedName("message")
	private String message;

	@SerializedName("response")
	private int response;

	@SerializedName("WkdWMmFXTmxYMmxr")
	private String WkdWMmFXTmxYMmxr;

	@SerializedName("user")
	private User user;

	public String getMessage(){
		return message;
	}

	public int getResponse(){
		return response;
	}

	public String getWkdWMmFXTmxYMmxr(){
		return WkdWMmFXTmxYMmxr;
	}

	/**
	 * Null unless the login succeeded.
	 */
	public User getUser(){
		return user;
	}

	/**
	 * Non-static inner class: each User needs an enclosing LoginResponse. pack_info and mreward
	 * are null when the user has no package.
	 */
	public class User{

		@SerializedName("cust_id")
		private String custId;

		@SerializedName("email")
		private String email;

		@SerializedName("phone")
		private String phone;

		@SerializedName("name")
		private String name;

		@SerializedName("refferal_id")
		private String refferalId;

		@SerializedName("token")
		private String token;

		@SerializedName("pack_info")
		private String pack_info;

		@SerializedName("mreward")
		private String mreward;

		public String getCustId(){
			return custId;
		}

		public String getEmail(){
			return email;
		}

		public String getPhone(){
			return phone;
		}

		public String getName(){
			return name;
		}

		public String getRefferalId(){
			return refferalId;
		}

		public String getToken(){
			return token;
		}

		public String getPack_info(){
			return pack_info;
		}

		public String getMreward(){
			return mreward;
		}
	}
}
