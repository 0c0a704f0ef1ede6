/*
 * Loads a set of four-option quiz questions for the current user from the API and shows them one
 * at a time with a countdown. The shared fields questions, questionIndex and timer tie the flow
 * together: onCreate requests the questions, and the callback fills the first screen and starts
 * the timer. Tapping an option cancels the timer, colours the choice and locks the options. A
 * correct choice also sends a credit request whose response shows an interstitial ad. When the
 * timer runs out, the correct option is revealed and the ad is tried. Next moves questionIndex
 * forward and restarts the timer.
 */
package com.lanvotix.moregames.ui.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.NativeAdItemBinding;
import app.core.ApiClient;
import app.core.ApiService;
import app.core2.AppConfig;
import app.core2.AppUtils;
import app.core2.UserPrefs;

import com.lanvotix.moregames.R;
import com.lanvotix.moregames.Responsemodel.CreditResponse;
import com.lanvotix.moregames.Responsemodel.QuizResponse;

import java.util.List;

import plugin.loader.AdLoader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuizActivity extends AppCompatActivity {

    NativeAdItemBinding binding;

    /**
     * Null until the quiz request succeeds with a non-empty list; every question lookup indexes
     * this list with questionIndex.
     */
    List<QuizResponse.DataItem> questions;
    /**
     * Zero-based position in questions; the screen shows questionIndex + 1, so index 0 is
     * displayed as question 1.
     */
    int questionIndex = 0;

    UserPrefs session;

    /**
     * Replaced by a new loader on every setupAd call, so a reference to an older loader is not
     * shown again.
     */
    AdLoader interstitialAd;


    /**
     * Loaded once in onCreate and shared by all four option layouts.
     */
    Animation buttonAnimation;

    /**
     * Shown and non-cancelable from onCreate until the quiz request succeeds, fails or returns no
     * data; onDestroy also dismisses it.
     */
    ProgressDialog progressDialog;

    /**
     * Stays null until the first question is shown, which is why cancelTimer checks for null.
     */
    QuizTimer timer;

    /**
     * Kept in a field so onDestroy can cancel the question request if it is still running.
     */
    Call<QuizResponse> quizCall;


    /**
     * Written on every timer tick with the milliseconds left.
     */
    long remainingMillis= 0;
    boolean answered=false;

    @SuppressLint("UseCompatLoadingForDrawables")
    private void resetOptions(){
        binding.optionALayout.setBackground(getResources().getDrawable(R.drawable.quizoption_bg));
        binding.optionBLayout.setBackground(getResources().getDrawable(R.drawable.quizoption_bg));
        binding.optionCLayout.setBackground(getResources().getDrawable(R.drawable.quizoption_bg));
        binding.optionDLayout.setBackground(getResources().getDrawable(R.drawable.quizoption_bg));

        binding.optionABadge.setBackground(getResources().getDrawable(R.drawable.text_bg));
        binding.optionBBadge.setBackground(getResources().getDrawable(R.drawable.text_bg));
        binding.optionCBadge.setBackground(getResources().getDrawable(R.drawable.text_bg));
        binding.optionDBadge.setBackground(getResources().getDrawable(R.drawable.text_bg));

        enableOptions();

    }

    /**
     * Locks every option after an answer, a timeout or a failed load, so only one answer per
     * question is taken.
     */
    private void disableOptions(){
        binding.optionALayout.setEnabled(false);
        binding.optionBLayout.setEnabled(false);
        binding.optionCLayout.setEnabled(false);
        binding.optionDLayout.setEnabled(false);
    }
    private void enableOptions() {
        binding.optionALayout.setEnabled(true);
        binding.optionBLayout.setEnabled(true);
        binding.optionCLayout.setEnabled(true);
        binding.optionDLayout.setEnabled(true);
    }

    /**
     * Handles option A. The option text is compared to the answer text ignoring case, so "Paris"
     * matches "paris". A correct choice is credited and drawn in the correct style. A wrong choice
     * is drawn in the wrong style, and then highlightCorrectAnswer marks the right option.
     */
    private void onOptionA(View view) {
        // The timer is stopped first; otherwise onFinish could still fire after the answer and
        // highlight the answer and show an ad a second time.
        cancelTimer();

        if (questions.get(questionIndex).getA().equalsIgnoreCase(questions.get(questionIndex).getAns())){
            submitAnswer(questions.get(questionIndex).getId());
            binding.optionALayout.setBackground(getResources().getDrawable(R.drawable.onselect_correct_bg));
            binding.optionABadge.setBackground(getResources().getDrawable(R.drawable.correct_text_bg));

            binding.optionALetter.setTextColor(getResources().getColor(R.color.whitecolor));
            binding.optionAText.setTextColor(getResources().getColor(R.color.whitecolor));
            disableOptions();
        }else
        {
            binding.optionALayout.setBackground(getResources().getDrawable(R.drawable.wrong_bg));
            binding.optionABadge.setBackground(getResources().getDrawable(R.drawable.wrong_text_bg));
            binding.optionALetter.setTextColor(getResources().getColor(R.color.whitecolor));
            binding.optionAText.setTextColor(getResources().getColor(R.color.whitecolor));

            disableOptions();
            //highlight correct answer
            highlightCorrectAnswer();
        }
    }

    /**
     * Same flow as onOptionA, using option B's text, layout, badge and labels.
     */
    private void onOptionB(View view) {
        cancelTimer();

        if (questions.get(questionIndex).getB().equalsIgnoreCase(questions.get(questionIndex).getAns())){
            submitAnswer(questions.get(questionIndex).getId());

            binding.optionBLayout.setBackground(getResources().getDrawable(R.drawable.onselect_correct_bg));
            binding.optionBBadge.setBackground(getResources().getDrawable(R.drawable.correct_text_bg));
            binding.optionBLetter.setTextColor(getResources().getColor(R.color.whitecolor));
            binding.optionBText.setTextColor(getResources().getColor(R.color.whitecolor));
            disableOptions();


        }else
        {
            binding.optionBLayout.setBackground(getResources().getDrawable(R.drawable.wrong_bg));
            binding.optionBBadge.setBackground(getResources().getDrawable(R.drawable.wrong_text_bg));
            binding.optionBLetter.setTextColor(getResources().getColor(R.color.whitecolor));
            binding.optionBText.setTextColor(getResources().getColor(R.color.whitecolor));


            disableOptions();
            highlightCorrectAnswer();
        }
    }

    /**
     * Same flow as onOptionA for option C.
     */
    private void onOptionC(View view) {
        cancelTimer();


        if (questions.get(questionIndex).getC().equalsIgnoreCase(questions.get(questionIndex).getAns())){
            submitAnswer(questions.get(questionIndex).getId());

            binding.optionCLayout.setBackground(getResources().getDrawable(R.drawable.onselect_correct_bg));
            binding.optionCBadge.setBackground(getResources().getDrawable(R.drawable.correct_text_bg));
            binding.optionCLetter.setTextColor(getResources().getColor(R.color.whitecolor));
            binding.optionCText.setTextColor(getResources().getColor(R.color.whitecolor));
            disableOptions();


        }else
        {
            binding.optionCLayout.setBackground(getResources().getDrawable(R.drawable.wrong_bg));
            binding.optionCBadge.setBackground(getResources().getDrawable(R.drawable.wrong_text_bg));
            binding.optionCLetter.setTextColor(getResources().getColor(R.color.whitecolor));
            binding.optionCText.setTextColor(getResources().getColor(R.color.whitecolor));


            disableOptions();
            highlightCorrectAnswer();
        }
    }

    /**
     * Same flow as onOptionA for option D.
     */
    private void onOptionD(View view) {
        cancelTimer();


        if (questions.get(questionIndex).getD().equalsIgnoreCase(questions.get(questionIndex).getAns())){
            submitAnswer(questions.get(questionIndex).getId());

            binding.optionDLayout.setBackground(getResources().getDrawable(R.drawable.onselect_correct_bg));
            binding.optionDBadge.setBackground(getResources().getDrawable(R.drawable.correct_text_bg));
            binding.optionDLetter.setTextColor(getResources().getColor(R.color.whitecolor));
            binding.optionDText.setTextColor(getResources().getColor(R.color.whitecolor));
            disableOptions();



        }else
        {
            binding.optionDLayout.setBackground(getResources().getDrawable(R.drawable.wrong_bg));
            binding.optionDBadge.setBackground(getResources().getDrawable(R.drawable.wrong_text_bg));
            binding.optionDLetter.setTextColor(getResources().getColor(R.color.whitecolor));
            binding.optionDText.setTextColor(getResources().getColor(R.color.whitecolor));



            disableOptions();
            highlightCorrectAnswer();
        }
    }


    /**
     * Advances to the next question. The index is incremented first and rolled back if it runs
     * past the end. For example, with 5 questions, a tap on the last one (index 4) gives 5, which
     * is >= 5, so the index returns to 4 and a toast is shown instead.
     */
    private void onNextClick(View view) {
        questionIndex++;

        // Any exception is caught and ignored. This includes questions still being null after a
        // failed load, in which case Next simply does nothing.
        try {
            if (questionIndex >= questions.size()) {
                // stay on the last question
                questionIndex--;
                Toast.makeText(this, "Your on ths last Question.", Toast.LENGTH_SHORT).show();
            } else {
                // The options are reset before the new texts are set. The old timer is cancelled
                // before a new one starts, so only one countdown writes to timeText.
                resetOptions();
                animateOptions();
                cancelTimer();
                startTimer();

                binding.questionNumberText.setText(String.valueOf(questionIndex + 1));
                binding.questionText.setText(questions.get(questionIndex).getQue());
                binding.optionAText.setText(questions.get(questionIndex).getA());
                binding.optionBText.setText(questions.get(questionIndex).getB());
                binding.optionCText.setText(questions.get(questionIndex).getC());
                binding.optionDText.setText(questions.get(questionIndex).getD());


            }
        } catch (Exception e) {


        }
    }

    /**
     * Builds a fresh rewarded ad loader from the AppConfig network, app, unit and placement
     * values, with backups, and starts loading at once. Auto reload is off, so after each show a
     * new loader has to be built here.
     */
    private void setupAd(){
        interstitialAd=new AdLoader(this);
        interstitialAd.setAdNetwork(AppConfig.adNetwork);
        interstitialAd.setBackupAdNetwork(AppConfig.backupAdNetwork);
        interstitialAd.setMessage(getString(R.string.gdpr_island_text));
        interstitialAd.setAppId(AppConfig.adAppId);
        interstitialAd.setAdUnitId(AppConfig.adUnitId);
        interstitialAd.setRewardEnabled(true);
        interstitialAd.setPlacementId(AppConfig.adPlacementId);
        interstitialAd.setBackupPlacementId(AppConfig.backupPlacementId);
        interstitialAd.setBackupAppId(AppConfig.backupAppId);
        interstitialAd.setLoadOnCreate(true);
        interstitialAd.setAutoReload(false);
        interstitialAd.load();
    }


    @Override
    protected void onDestroy() {
        // Cancelling the timer here stops onFinish from touching the views and the ad loader after
        // the screen is gone.
        quizCall.cancel();
        progressDialog.dismiss();
        if (questions != null) {
            questions.clear();
        }
        cancelTimer();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }


    /**
     * Marks the option whose text equals the answer, checking A, B, C, then D and stopping at the
     * first match. This comparison is case-sensitive, and if no option matches, nothing is
     * highlighted.
     */
    private void highlightCorrectAnswer() {
        if (questions.get(questionIndex).getA().equals(questions.get(questionIndex).getAns())) {
            binding.optionALayout.setBackground(getResources().getDrawable(R.drawable.onselect_correct_bg));
            binding.optionABadge.setBackground(getResources().getDrawable(R.drawable.correct_text_bg));

            binding.optionALetter.setTextColor(getResources().getColor(R.color.whitecolor));
            binding.optionAText.setTextColor(getResources().getColor(R.color.whitecolor));
        } else if (questions.get(questionIndex).getB().equals(questions.get(questionIndex).getAns())) {
            binding.optionBLayout.setBackground(getResources().getDrawable(R.drawable.onselect_correct_bg));
            binding.optionBBadge.setBackground(getResources().getDrawable(R.drawable.correct_text_bg));
            binding.optionBLetter.setTextColor(getResources().getColor(R.color.whitecolor));
            binding.optionBText.setTextColor(getResources().getColor(R.color.whitecolor));
        } else if (questions.get(questionIndex).getC().equals(questions.get(questionIndex).getAns())) {
            binding.optionCLayout.setBackground(getResources().getDrawable(R.drawable.onselect_correct_bg));
            binding.optionCBadge.setBackground(getResources().getDrawable(R.drawable.correct_text_bg));
            binding.optionCLetter.setTextColor(getResources().getColor(R.color.whitecolor));
            binding.optionCText.setTextColor(getResources().getColor(R.color.whitecolor));
        } else if (questions.get(questionIndex).getD().equals(questions.get(questionIndex).getAns())) {
            binding.optionDLayout.setBackground(getResources().getDrawable(R.drawable.onselect_correct_bg));
            binding.optionDBadge.setBackground(getResources().getDrawable(R.drawable.correct_text_bg));
            binding.optionDLetter.setTextColor(getResources().getColor(R.color.whitecolor));
            binding.optionDText.setTextColor(getResources().getColor(R.color.whitecolor));
        }
    }

    //update credit
    void submitAnswer(String id) {

        // Credits the question by sending the user id and question id. Any response, whatever its
        // status or body, leads to showAdIfReady. Only a network failure shows the notice.
        ApiClient.getService(this)
                .create(ApiService.class)
                .creditQuiz(session.getUserId(), id)
                .enqueue(new Callback<CreditResponse>() {
                    @Override
                    public void onResponse(Call<CreditResponse> call,
                                           Response<CreditResponse> response) {

                            showAdIfReady();

                    }

                    @Override
                    public void onFailure(Call<CreditResponse> call,
                                          Throwable t) {
                        AppUtils.showNotice(QuizActivity.this, "Try Again Later");
                    }
                });
    }

    //create animation
    void animateOptions(){
        // The same Animation instance is started on all four layouts, so they animate together;
        // this runs once on create and again on each Next.
        binding.optionALayout.startAnimation(buttonAnimation);
        binding.optionBLayout.startAnimation(buttonAnimation);
        binding.optionCLayout.startAnimation(buttonAnimation);
        binding.optionDLayout.startAnimation(buttonAnimation);
    }

    /**
     * Shows the ad when it has finished loading. In both branches setupAd then replaces the loader
     * with a new one, so a loader still loading at this moment is dropped in favour of a fresh
     * load.
     */
    void showAdIfReady() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            setupAd();
        } else
        {
            setupAd();
        }
    }


    //timer
    public class QuizTimer extends CountDownTimer {

        /**
         * A countdown tied to this activity's views: each tick updates the displayed seconds, and
         * finishing handles a timeout.
         */
        private QuizTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            remainingMillis = millisUntilFinished;
            // Integer division truncates. For example, 29950 ms left shows 29, and the last tick
            // before finish shows 0 for anything under 1000 ms.
            int seconds = (int) (millisUntilFinished / 1000);
            binding.timeText.setText(String.valueOf(seconds));
        }

        @Override
        public void onFinish() {
            // A timeout is handled like a wrong answer, with options locked and the right one
            // revealed, but nothing is credited; the ad is still attempted.
            disableOptions();
            highlightCorrectAnswer();
            showAdIfReady();


        }
    }

    public void startTimer() {
        // AppConfig.quizTime is in seconds. For example, 30 gives 30000 ms, ticking every 1000 ms.
        timer = new QuizTimer(AppConfig.quizTime*1000, 1000);
        timer.start();
    }

    public void cancelTimer() {
        if (timer != null) timer.cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout binding supplies every view used here, including the option layouts, texts,
        // timer label, toolbar and native ad template.
        binding=NativeAdItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        session=new UserPrefs(this);

        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        progressDialog.setCancelable(false);
        // The dialog cannot be cancelled by the user; only the quiz request callbacks or onDestroy
        // dismiss it.
        progressDialog.show();


        // Writes the shared static screenTitle in AppConfig as well as the toolbar title.
        AppConfig.screenTitle="Quiz";
        binding.header.toolbar.setTitle("Quiz");
        setSupportActionBar(binding.header.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        buttonAnimation= AnimationUtils.loadAnimation(this,R.anim.button_animation);

        setupAd();
        // The options animate before any question text has arrived.
        animateOptions();

        quizCall = ApiClient.getService(this)
                .create(ApiService.class)
                .getQuiz(session.getUserId());

        quizCall.enqueue(new Callback<QuizResponse>() {
            @Override
            public void onResponse(
                    Call<QuizResponse> call,
                    Response<QuizResponse> response) {

                // An HTTP error, success flag 0, or a null or empty data list all end loading the
                // same way: the options stay locked and no timer starts.
                if (!response.isSuccessful()
                        || response.body().getSuccess() == 0
                        || response.body().getData() == null || response.body().getData().isEmpty()) {
                    progressDialog.dismiss();
                    disableOptions();
                    return;
                }

                // questionIndex is still 0 here, so the first question is shown and labelled 1.
                questions = response.body().getData();
                binding.questionNumberText.setText(String.valueOf(questionIndex + 1));
                progressDialog.dismiss();
                // The timer starts only once there are questions to answer.
                startTimer();

                binding.questionText.setText(questions.get(questionIndex).getQue());
                binding.optionAText.setText(questions.get(questionIndex).getA());
                binding.optionBText.setText(questions.get(questionIndex).getB());
                binding.optionCText.setText(questions.get(questionIndex).getC());
                binding.optionDText.setText(questions.get(questionIndex).getD());
            }

            @Override
            public void onFailure(
                    Call<QuizResponse> call,
                    Throwable t) {
                progressDialog.dismiss();
                // On a network failure the options are locked, so the quiz cannot be played on
                // this screen.
                disableOptions();
            }
        });


        AppUtils.loadNativeAd(this,binding.templateView);


        // The listeners are attached right after the request is sent, while the answer is still
        // pending.
        binding.optionALayout.setOnClickListener(v -> onOptionA(v));
        binding.optionBLayout.setOnClickListener(v -> onOptionB(v));
        binding.optionCLayout.setOnClickListener(v -> onOptionC(v));
        binding.optionDLayout.setOnClickListener(v -> onOptionD(v));
        binding.actionButton.setOnClickListener(v -> onNextClick(v));

    }
}
