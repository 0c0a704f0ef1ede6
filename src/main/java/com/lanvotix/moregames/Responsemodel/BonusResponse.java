/*
 * Gson fills this model from a JSON reply that carries an integer status and a text message.
 */
package com.lanvotix.moregames.Responsemodel;

import com.google.gson.annotations.SerializedName;

public class BonusResponse{

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private int status;

	public String getMessage(){
		return message;
	}

	public int getStatus(){
		return status;
	}
}
