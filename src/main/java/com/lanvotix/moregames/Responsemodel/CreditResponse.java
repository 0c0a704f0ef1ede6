/*
 * Gson reads an integer success code and a string data field from the reply, the same shape as
 * CheckResponse.
 */
package com.lanvotix.moregames.Responsemodel;

import com.google.gson.annotations.SerializedName;

public class CreditResponse{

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
