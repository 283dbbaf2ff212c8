package model;

/** A quiz set with the number of its questions, as the home list query gives it. */
public class TestWithCount {
    public QuestionEntry test;
    /**
     * The number of questions, which is not a column of the set's table. The home diff compares it
     * to redraw cards.
     */
    public int count;
}
