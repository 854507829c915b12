package com.kk.lq.progress;

import android.content.Context;

import org.qq.alib.presenter.Model;
import org.qq.alib.presenter.ObservablePresenter;
import org.qq.alib.presenter.Observer;

/**
 * Created on the first getInstance call; later calls return the same instance.
 */
public class GameManager
        extends ObservablePresenter {

    private static GameManager instance;

    public static GameManager getInstance() {
        if (instance == null) {
            instance = new GameManager();
        }
        return instance;
    }

    /**
     * Observers are notified even when there is no model.
     */
    public void finishLevel(int levelIndex) {
        if (model != null) {
            getGameState().addHints(levelIndex);
        }
        notifyObserver((Observer) null);
    }

    public void finishQuestion(int categoryIndex, int levelIndex) {
        if (model != null) {
            getGameState().spendHints(categoryIndex, levelIndex);
        }
        notifyObserver((Observer) null);
    }

    /**
     * Progress loads right after the base attach and relies on model being set by then.
     */
    @Override
    public void attach(Context context) {
        super.attach(context);
        getGameState().loadFromPrefs();
    }

    /**
     * False when there is no model.
     */
    public boolean checkAnswer(int categoryIndex, int levelIndex, int recordIndex) {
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

    public void reset() {
        if (model != null) {
            getGameState().updateDaily();
        }
        notifyObserver((Observer) null);
    }

    /**
     * 0 when there is no model.
     */
    public int getProgress() {
        if (model != null) {
            return getGameState().getHints();
        }
        return 0;
    }

}
