/*
 * Gson reads a JSON reply's message and its int response code, and a missing response key yields
 * 0.
 */
package com.lanvotix.moregames.Responsemodel;

import com.google.gson.annotations.SerializedName;

public class SignupResponse
{

	@SerializedName("message")
	private String message;

	@SerializedName("response")
	private int response;

	public String getMessage()
	{
		return message;
	}

	public int getResponse()
	{
		return response;
	}
}
