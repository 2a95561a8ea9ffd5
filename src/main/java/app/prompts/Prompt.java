/*
 * Contract for anything that supplies question text.
 */
package app.prompts;

public interface Prompt {
    String getQuestion();
}
