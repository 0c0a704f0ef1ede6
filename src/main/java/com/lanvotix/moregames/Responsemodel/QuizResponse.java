/*
 * Gson maps a JSON reply into a success flag and a data list whose elements carry que, ans, id,
 * coin and four lettered fields, all as text. Missing keys leave the strings null and success
 * zero.
 */
package com.lanvotix.moregames.Responsemodel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class QuizResponse
{

	@SerializedName("data")
	private List<DataItem> data;

	@SerializedName("success")
	private int success;

	public List<DataItem> getData()
	{
		return data;
	}

	public int getSuccess()
	{
		return success;
	}

	public class DataItem{

		/**
		 * The field names A to D are uppercase while the JSON keys are lowercase a to d, so the
		 * annotations, not the field names, decide which key fills each field.
		 */
		@SerializedName("a")
		private String A;

		@SerializedName("b")
		private String B;

		@SerializedName("c")
		private String C;

		@SerializedName("d")
		private String D;

		@SerializedName("que")
		private String que;

		@SerializedName("ans")
		private String ans;

		@SerializedName("id")
		private String id;

		@SerializedName("coin")
		private String coin;

		public String getA(){
			return A;
		}

		public String getAns(){
			return ans;
		}

		public String getB(){
			return B;
		}

		public String getC(){
			return C;
		}

		public String getCoin(){
			return coin;
		}

		public String getD(){
			return D;
		}

		public String getId(){
			return id;
		}

		public String getQue(){
			return que;
		}
	}
}
