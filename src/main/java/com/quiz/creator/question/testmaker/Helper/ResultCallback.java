/*
 * Single-method callback interface that delivers one int result to its implementer.
 */
package com.quiz.creator.question.testmaker.Helper;

public interface ResultCallback {
    void onResult(int i);
}
