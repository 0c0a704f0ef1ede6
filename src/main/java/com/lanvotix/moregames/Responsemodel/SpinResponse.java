package com.lanvotix.moregames.Responsemodel;

import o5.c_2;

public class SpinResponse
{

	/**
	 * count and spinlimit are plain ints, and unset values read 0.
	 */
	@c_2("count")
	private int count;

	@c_2("spinlimit")
	private int spinlimit;

	@c_2("success")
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
