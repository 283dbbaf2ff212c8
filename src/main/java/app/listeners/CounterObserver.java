package app.listeners;

import androidx.lifecycle.Observer;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** Keeps the question count of a favourite folder up to date for its "Select One" actions. */
public final class CounterObserver implements Observer<List> {
    public final int kind;
    /**
     * Holds only the latest list size. kind is stored but changes nothing.
     */
    public final AtomicInteger count;

    public CounterObserver(int kind, AtomicInteger count) {
        this.kind = kind;
        this.count = count;
    }

    @Override
    public void onChanged(List list) {
        count.set(list.size());
    }
}
