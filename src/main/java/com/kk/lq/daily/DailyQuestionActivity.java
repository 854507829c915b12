/*
 * Shows one daily logo question with four shuffled options and closes after a single answer.
 * onCreate reads the Question from the intent, binds the views and registers with GameManager so
 * hint changes update and pulse the hint view. initViews then loads the question and answer
 * bitmaps and calls onNextQuestion to display them. Any option click goes through chooseOption,
 * which accepts only the first answer and routes it to onCorrect or onWrong; each updates the
 * daily state and finishes the activity, after a dialog or a shake. onDestroy recycles the bitmaps
 * and removes the observer.
 */
package com.kk.lq.daily;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;
import com.veltetor.app.App;
import com.veltetor.app.LevelResources;
import com.kk.lq.content.AnswerListener;
import com.kk.lq.dialog.DailyDialog;
import com.kk.lq.level.Question;
import com.kk.lq.progress.GameManager;
import com.kk.lq.progress.PuzzleProgress;
import com.kk.lq.view.LogoView;
import com.kk.lq.view.MultiTextView;
import com.kk.lq.view.OptionView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.qq.alib.activity.BaseBarActivity;
import org.qq.alib.activity.BaseTitleBar;
import org.qq.alib.core.ResourceHelper;
import org.qq.alib.core.ResultCallback;
import org.qq.alib.dialog.DialogListener;
import org.qq.alib.presenter.Observer;

public class DailyQuestionActivity extends BaseBarActivity implements Observer<PuzzleProgress> {

	/**
	 * Read from the "question" extra in onCreate before any view uses it.
	 */
	private Question question;

	@BindViews({R.id.option1, R.id.option2, R.id.option3, R.id.option4})
	OptionView[] optionTVList;

	@BindView(R.id.mtv_hint)
	MultiTextView hintTV;

	@BindView(R.id.logoView)
	LogoView logoView;

	private Bitmap logoBitmap;
	private Bitmap answerBitmap;

	/**
	 * Blocks further answers after the first choice; onNextQuestion clears it.
	 */
	private boolean answered = false;

	/**
	 * Puts the question in the "question" extra that onCreate reads back as a Parcelable.
	 */
	public static void start(Context context, Question question) {
		context.startActivity(new Intent(context, DailyQuestionActivity.class).putExtra("question", question));
	}

	private boolean isCorrectOption(int index) {

		// Matches by the option's displayed text, not by its position, because the options are
		// shuffled.
		String optionText = (String) optionTVList[index].getText();
		return question.checkAnswer(optionText);
	}

	private void chooseOption(int index) {

		// Stops a second tap, on the same or another option, from being scored again.
		if (answered) {
			return;
		}

		answered = true;
		if (isCorrectOption(index)) {
			answerListener.onCorrect(index);
		}
		else {
			answerListener.onWrong(index);
		}
	}

	private AnswerListener answerListener = new AnswerListener() {

		@Override
		public void onNextQuestion() {
			// The UI work is queued with post rather than run inline.
			post(new Runnable() {
				@Override
				public void run() {
					PuzzleProgress progress = GameManager.getInstance().getGameState();
					hintTV.setHint("" + progress.getHints());

					// Shows the question image; the answer image replaces it only after a correct
					// answer.
					logoView.setLogo(logoBitmap);

					shuffleOptions();
					// The guard is cleared only after the options are shuffled, so the new content
					// is in place before a click counts.
					answered = false;

					setOptionsClickable(true);
				}
			});
		}

		@Override
		public void onCorrect(final int index) {
			post(new Runnable() {
				@Override
				public void run() {
					// Correct answer: the daily timer is set and 10 hints are added. The answer
					// image stays visible for 500 ms before the dialog, and dismissing the dialog
					// closes the activity.
					GameManager.getInstance().updateDaily();
					GameManager.getInstance().addHints(10);

					setOptionsClickable(false);

					optionTVList[index].showCorrect();
					logoView.setLogo(answerBitmap);

					postDelayed(new Runnable() {
						@Override
						public void run() {
							DailyDialog.showDialog(DailyQuestionActivity.this, new DialogListener() {
								@Override
								public void onShow() {

								}

								@Override
								public void onDismiss() {
									finish();
								}
							});
						}
					}, 500);
				}
			});
		}

		@Override
		public void onWrong(final int index) {
			post(new Runnable() {
				@Override
				public void run() {

					// A wrong answer still updates the daily state, through the game state, and
					// adds no hints.
					GameManager.getInstance().getGameState().updateDaily();
					GameManager.getInstance().addHints(0);

					setOptionsClickable(false);
					optionTVList[index].showIncorrect();
					// The right option is located by matching option text against the question.
					optionTVList[findCorrectIndex()].showCorrect();

					// Once the shake reports success, the activity closes 400 ms later.
					logoView.shake(new ResultCallback() {
						@Override
						public void onStatus(int status, String message) {
						}

						@Override
						public void onSuccess(Object result) {
							postDelayed(new Runnable() {
								@Override
								public void run() {
									finish();
								}
							}, 400);
						}
					});
				}
			});
		}
	};

	private void setOptionsClickable(boolean clickable) {
		for (OptionView optionView : optionTVList) {
			optionView.setClickable(clickable);
		}
	}

	private void initViews() {

		// Both image names are built from the group id, level index and question order.
		String logoPath = LevelResources.getQuestionImageName(question.getGroupId(), question.getLevelIndex(), question.getOrder());
		String answerPath = LevelResources.getAnswerImageName(question.getGroupId(), question.getLevelIndex(), question.getOrder());

		// The first two levels of group 999 load through the resource helper, all others from the cache directory
		if (question.getGroupId() == 999 && (question.getLevelIndex() == 0 || question.getLevelIndex() == 1)) {
			logoBitmap = ResourceHelper.getInstance().loadBitmap(logoPath);
			answerBitmap = ResourceHelper.getInstance().loadBitmap(answerPath);
		}
		else {
			File cacheDir = App.getInstance().getCacheDir();
			String cachePath = cacheDir.getAbsolutePath();

			// Makes sure exactly one separator joins the cache path and the file name, whether or
			// not the path already ends in one.
			if (!cachePath.endsWith(File.separator)) {
				logoPath = cachePath + File.separator + logoPath;
				answerPath = cachePath + File.separator + answerPath;
			}
			else {
				logoPath = cachePath + logoPath;
				answerPath = cachePath + answerPath;
			}

			// decodeFile returns null if the file is missing or can't be decoded, which is why
			// onDestroy checks for null before recycling.
			logoBitmap = BitmapFactory.decodeFile(logoPath);
			answerBitmap = BitmapFactory.decodeFile(answerPath);
		}

		// Displays the question and enables the options.
		answerListener.onNextQuestion();
	}

	private int findCorrectIndex() {

		// Returns the first option whose text passes checkAnswer, or -1 if none does.
		for (int i = 0; i < 4; i++) {
			String optionText = (String) optionTVList[i].getText();
			if (question.checkAnswer(optionText)) {
				return i;
			}
		}

		return -1;
	}

	private void shuffleOptions() {

		// Each of the four slots takes a random remaining choice index, so every choice appears
		// exactly once. For example, picking position 2 from [0,1,2,3] puts choice 2 in slot 0 and
		// leaves [0,1,3].
		List<Integer> indexes = new ArrayList<>();
		indexes.add(0);
		indexes.add(1);
		indexes.add(2);
		indexes.add(3);

		for (int i = 0; i < 4; i++) {
			int pick = new Random().nextInt(indexes.size());
			optionTVList[i].setContent(question.getChoice(indexes.get(pick)));

			// pick is a primitive int, so this removes by position, not by the Integer value.
			indexes.remove(pick);
		}
	}

	@Override
	public void onUpdate(PuzzleProgress progress) {
		// Called by GameManager when progress changes; shows the new hint count and animates the
		// view.
		hintTV.setHint("" + progress.getHints());
		hintTV.pulse();
	}


	@OnClick(R.id.iv_close)
	void clickClose() {
		finish();
	}

	@OnClick(R.id.option1)
	void clickOption1() {
		chooseOption(0);
	}

	@OnClick(R.id.option2)
	void clickOption2() {
		chooseOption(1);
	}

	@OnClick(R.id.option3)
	void clickOption3() {
		chooseOption(2);
	}

	@OnClick(R.id.option4)
	void clickOption4() {
		chooseOption(3);
	}

	@Override
	protected boolean needsTitleBar() {
		return false;
	}

	@Override
	protected BaseTitleBar getTitleBar() {
		return null;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.a_daily_question;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		question = getIntent().getParcelableExtra("question");

		// Views must be bound before initViews, which uses them.
		ButterKnife.bind(this);
		GameManager.getInstance().addObserver(this);

		initViews();
	}

	@Override
	protected void onDestroy() {

		if (logoBitmap != null) {
			logoBitmap.recycle();
		}

		if (answerBitmap != null) {
			answerBitmap.recycle();
		}

		// Unregisters the observer so GameManager stops calling into the destroyed activity.
		GameManager.getInstance().removeObserver(this);

		super.onDestroy();
	}
}
