/*
 * Owns a model and a list of observers. attach creates a fresh model and drops earlier observers,
 * refresh reloads the model and pushes it to every observer, and a newly added observer gets the
 * current model at once. refresh needs attach first, since it calls load on the model.
 */
package org.qq.alib.presenter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class ObservablePresenter<T extends Model> {
    private List<Observer<T>> observers = new ArrayList<Observer<T>>();
    protected T model;
    private Context context;

    protected abstract T createModel();

    public void attach(Context cx) {
        this.context = cx;
        model = createModel();
        observers.clear();
    }

    public void notifyObserver(Observer<T> observer) {
        // A non-null argument updates only that observer; null broadcasts to every registered
        // observer.
        if (observer != null) {
            observer.onUpdate(model);
            return;
        }
        for (Observer<T> ob : observers) {
            ob.onUpdate(model);
        }
    }

    public void addObserver(Observer<T> observer) {
        int index = observers.indexOf(observer);
        // Duplicates, found with equals, are ignored and get no extra update.
        if (index >= 0) {
            return;
        }
        observers.add(observer);
        notifyObserver(observer);
    }

    public void removeObserver(Observer<T> observer) {
        observers.remove(observer);
    }

    public void refresh() {
        model.load();
        notifyObserver(null);
    }
}
