/*
 * Gson maps a JSON reply of three ints: count, spinlimit and success. Any key absent from the JSON
 * leaves its field at zero.
 */
package com.lanvotix.moregames.Responsemodel;

import com.google.gson.annotations.SerializedName;

public class SpinResponse
{

	@SerializedName("count")
	private int count;

	@SerializedName("spinlimit")
	private int spinlimit;

	@SerializedName("success")
	private int success;

	public int getCount()
	{
		return count;
	}

	public int getSpinlimit()
	{
		return spinlimit;
	}

	public int getSuccess()
	{
		return success;
	}
}
