package com.lanvotix.moregames.Responsemodel;

import java.util.List;

import o5.c_2;

public class QuizResponse
{

	@c_2("data")
	private List<DataItem> data;

	/**
	 * A primitive int that is never set reads 0.
	 */
	@c_2("success")
	private int success;

	public List<DataItem> getData()
	{
		return data;
	}

	public int getSuccess()
	{
		return success;
	}

	/**
	 * Non-static inner class: each DataItem needs an enclosing QuizResponse.
	 */
	public class DataItem{

		@c_2("a")
		private String A;

		@c_2("b")
		private String B;

		@c_2("c")
		private String C;

		@c_2("d")
		private String D;

		@c_2("que")
		private String que;

		@c_2("ans")
		private String ans;

		@c_2("id")
		private String id;

		/**
		 * coin is held as text, so parse it before any arithmetic.
		 */
		@c_2("coin")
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
