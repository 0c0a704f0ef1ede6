/*
 * Holds the title, description and background drawable resource id of each of three intro slides,
 * paired by the number at the end of each name.
 */
package intro;

import com.lanvotix.moregames.R;

/**
 * The three intro slides: title, description and background drawable of each.
 */
public class IntroSlides {

    public static final String Title1 = "Play and earn";
    public static final String Description1 = "Complete quizzes, spins, videos and tasks to collect coins.";
    public static final int Image1 = R.drawable.slide_one;

    public static final String Title2 = "Invite friends";
    public static final String Description2 = "Share your code and get rewards for every milestone.";
    public static final int Image2 = R.drawable.slide_two;

    public static final String Title3 = "Redeem rewards";
    public static final String Description3 = "Turn your coins into rewards from the redeem store.";
    public static final int Image3 = R.drawable.slide_three;
}
