package app.quiz;

/**
 * Receives the finished prompt text from the generate action.
 */
public interface PromptListener {
    /**
     * Called with the generated prompt.
     *
     * @param prompt generated prompt text
     */
    void runSearch(String prompt);
}
