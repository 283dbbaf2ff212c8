/*
 * A function whose behaviour selector picks. Selector 0 treats the input as a key and returns
 * MainActivity.getCategoryId for it; any other value ignores the input and returns the size of the
 * target ConcurrentHashMap.
 */
package app.listeners;

import com.quiz.creator.question.testmaker.Activity.MainActivity;

import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public final class StringLookupFunction implements Function {
    public final int selector;
    public final Object target;

    public StringLookupFunction(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object apply(Object input) {
        Object target = this.target;
        switch (selector) {
            case 0:
                String key = (String) input;
                return ((MainActivity) target).getCategoryId(key);
            default:
                return ((ConcurrentHashMap) target).size();
        }
    }
}
