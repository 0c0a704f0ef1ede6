/*
 * Gson fills this model from a JSON reply that pairs an integer success code with a string data
 * field.
 */
package com.lanvotix.moregames.Responsemodel;

import com.google.gson.annotations.SerializedName;

public class CheckResponse{

	@SerializedName("data")
	private String data;

	@SerializedName("success")
	private int success;

	public String getData(){
		return data;
	}

	public int getSuccess(){
		return success;
	}
}
