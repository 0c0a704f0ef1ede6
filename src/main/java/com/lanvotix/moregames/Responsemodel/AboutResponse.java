/*
 * Maps the server's settings reply with Gson into two lists: data, with app and ad-network
 * settings, and spin, with wheel labels and colours. Each list holds instances of an inner class
 * that is read only through getters. SerializedName ties each field to its JSON key, so a field
 * can be renamed freely, but changing an annotation breaks the mapping. Keys are matched exactly
 * as written, including their odd spellings and mixed case.
 */
package com.lanvotix.moregames.Responsemodel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Remote settings: the first data entry fills AppConfig, the first spin entry the wheel prefs.
 * Missing keys leave fields null, 0 or false.
 */
public class AboutResponse{

	/**
	 * Gson fills these fields by reflection, and there are no setters, so the parsed reply is the
	 * only source of these values.
	 */
	@SerializedName("data")
	private List<DataItem> data;

	@SerializedName("spin")
	private List<SpinItem> spin;

	/**
	 * The getter returns Gson's list itself, so a caller that changes the list changes this reply.
	 */
	public List<DataItem> getData(){
		return data;
	}

	public List<SpinItem> getSpin(){
		return spin;
	}

	/**
	 * quiz_time is in seconds. random_msg holds comma-separated messages.
	 */
	public class DataItem{

		/**
		 * Every field is a String except quiz_time and up_status, so number-like settings such as
		 * reward amounts arrive as text.
		 */
		@SerializedName("app_author")
		private String appAuthor;

		@SerializedName("app_email")
		private String appEmail;

		@SerializedName("app_description")
		private String appDescription;

		@SerializedName("app_contact")
		private String appContact;

		@SerializedName("app_website")
		private String appWebsite;

		@SerializedName("startappid")
		private String startappid;

		/**
		 * The key is spelled statartapp_reward and has to stay that way to match the reply, and
		 * the getter keeps the same spelling.
		 */
		@SerializedName("statartapp_reward")
		private String statartappReward;

		@SerializedName("unity_gameid")
		private String unityGameid;

		@SerializedName("unity_rewardid")
		private String unityRewardid;

		@SerializedName("unity_reward")
		private String unityReward;

		@SerializedName("applovin_reward")
		private String applovinReward;

		/**
		 * Key case matters here: applovin_rewardID ends in a capital ID, unlike unity_rewardid.
		 */
		@SerializedName("applovin_rewardID")
		private String applovinRewardID;

		@SerializedName("adcolony_reward")
		private String adcolonyReward;

		@SerializedName("adcolony_zoneid")
		private String adcolonyZoneid;

		/**
		 * adcolony_appID likewise ends in a capital ID, while adcolony_zoneid does not.
		 */
		@SerializedName("adcolony_appID")
		private String adcolonyAppID;

		@SerializedName("banner_type")
		private String bannerType;

		@SerializedName("bannerid")
		private String bannerid;

		@SerializedName("telegram")
		private String telegram;

		@SerializedName("fb")
		private String fb;

		/**
		 * Gson also accepts a JSON string that holds a number, such as "30", but any other text
		 * fails the whole parse.
		 */
		@SerializedName("quiz_time")
		private int quizTime;

		/**
		 * The messages arrive as one string. For example, splitting "Earn,Invite" on "," gives two
		 * messages, and any spaces after the commas stay in them.
		 */
		@SerializedName("random_msg")
		private String random_msg;

		/**
		 * Gson reads a string here with Boolean.parseBoolean, so "1" becomes false, and a bare
		 * number fails the parse.
		 */
		@SerializedName("up_status")
		private boolean up_status;

		public String getAppAuthor(){
			return appAuthor;
		}

		public String getAppEmail(){
			return appEmail;
		}

		public String getAppDescription(){
			return appDescription;
		}

		public String getAppContact(){
			return appContact;
		}

		public String getAppWebsite(){
			return appWebsite;
		}

		public String getStartappid(){
			return startappid;
		}

		public String getStatartappReward(){
			return statartappReward;
		}

		public String getUnityGameid(){
			return unityGameid;
		}

		public String getUnityRewardid(){
			return unityRewardid;
		}

		public String getUnityReward(){
			return unityReward;
		}

		public String getApplovinReward(){
			return applovinReward;
		}

		public String getApplovinRewardID(){
			return applovinRewardID;
		}

		public String getAdcolonyReward(){
			return adcolonyReward;
		}

		public String getAdcolonyZoneid(){
			return adcolonyZoneid;
		}

		public String getAdcolonyAppID(){
			return adcolonyAppID;
		}

		public String getBannerType(){
			return bannerType;
		}

		public String getBannerid(){
			return bannerid;
		}

		public String getTelegram(){
			return telegram;
		}

		public String getFb(){
			return fb;
		}

		public int getQuizTime(){
			return quizTime;
		}

		public String getRandom_msg(){
			return random_msg;
		}

		public boolean isUp_status(){
			return up_status;
		}
	}

	/**
	 * position1..8 are the wheel's numeric labels, pc1..8 their colours ("#RRGGBB").
	 */
	public class SpinItem{

		/**
		 * Gson reads a JSON number into a String field as its text, so a label sent as 50 or as
		 * "50" ends up the same here.
		 */
		@SerializedName("position1")
		private String position1;

		@SerializedName("position2")
		private String position2;

		@SerializedName("position3")
		private String position3;

		@SerializedName("position4")
		private String position4;

		@SerializedName("position5")
		private String position5;

		@SerializedName("position6")
		private String position6;

		@SerializedName("position7")
		private String position7;

		@SerializedName("position8")
		private String position8;

		/**
		 * Colours are stored as plain text with no format check, so a malformed value shows up
		 * only where it is parsed.
		 */
		@SerializedName("pc1")
		private String pc1;

		@SerializedName("pc2")
		private String pc2;

		@SerializedName("pc3")
		private String pc3;

		@SerializedName("pc4")
		private String pc4;

		@SerializedName("pc5")
		private String pc5;

		@SerializedName("pc6")
		private String pc6;

		@SerializedName("pc7")
		private String pc7;

		@SerializedName("pc8")
		private String pc8;

		public String getPosition1(){
			return position1;
		}

		public String getPosition2(){
			return position2;
		}

		public String getPosition3(){
			return position3;
		}

		public String getPosition4(){
			return position4;
		}

		public String getPosition5(){
			return position5;
		}

		public String getPosition6(){
			return position6;
		}

		public String getPosition7(){
			return position7;
		}

		public String getPosition8(){
			return position8;
		}

		public String getPc1(){
			return pc1;
		}

		public String getPc2(){
			return pc2;
		}

		public String getPc3(){
			return pc3;
		}

		public String getPc4(){
			return pc4;
		}

		public String getPc5(){
			return pc5;
		}

		public String getPc6(){
			return pc6;
		}

		public String getPc7(){
			return pc7;
		}

		public String getPc8(){
			return pc8;
		}
	}
}
