package com.lanvotix.moregames.Responsemodel;

import o5.c_2;

public class SignupResponse
{

	@c_2("message")
	private String message;

	/**
	 * This class has response instead of success. If unset, it reads 0.
	 */
	@c_2("response")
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
