/*
 * Singleton presenter over a PuzzleProgress model. attach loads saved progress from preferences,
 * and the hint, answer, progress and daily calls forward to the model only when it is set.
 * addHints, spendHints and updateDaily notify observers even when the model is null, while
 * checkAnswer and recordProgress never notify. The model comes from createModel, which delegates
 * to createGameState, so a subclass can supply another PuzzleProgress by overriding
 * createGameState.
 */
package com.kk.lq.progress;

import android.content.Context;

import org.qq.alib.presenter.Model;
import org.qq.alib.presenter.ObservablePresenter;

public class GameManager
        extends ObservablePresenter {

    private static GameManager instance;

    public static GameManager getInstance() {
        if (instance == null) {
            instance = new GameManager();
        }
        return instance;
    }

    public void addHints(int count) {
        if (model != null) {
            getGameState().addHints(count);
        }
        notifyObserver(null);
    }

    public void spendHints(int type, int count) {
        if (model != null) {
            getGameState().spendHints(type, count);
        }
        notifyObserver(null);
    }

    @Override
    public void attach(Context context) {
        super.attach(context);
        getGameState().loadFromPrefs();
    }

    public boolean checkAnswer(int categoryIndex, int levelIndex, int recordIndex) {
        // False when no model is set; otherwise the result of the model's solveLevel.
        return model != null && getGameState().solveLevel(categoryIndex, levelIndex, recordIndex);
    }

    public PuzzleProgress getGameState() {
        return (PuzzleProgress) model;
    }

    public void recordProgress(int categoryIndex, int levelIndex, int totalQuestions) {
        if (model != null) {
            getGameState().hintLevel(categoryIndex, levelIndex, totalQuestions);
        }
    }

    protected PuzzleProgress createGameState() {
        return new PuzzleProgress();
    }

    @Override
    protected Model createModel() {
        return createGameState();
    }

    public void updateDaily() {
        if (model != null) {
            getGameState().updateDaily();
        }
        notifyObserver(null);
    }

    public int getHints() {
        if (model != null) {
            return getGameState().getHints();
        }
        // Reports zero hints rather than failing when no model is set.
        return 0;
    }

}
