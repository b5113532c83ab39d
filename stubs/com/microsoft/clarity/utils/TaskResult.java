// Stand-in for Microsoft Clarity's task outcome (com.microsoft.clarity.utils.TaskResult), which no
// Maven registry serves; com.microsoft.clarity.utils.RetryRunner reads it: Retry asks for another
// attempt, NonRetriable ends the attempts.
package com.microsoft.clarity.utils;

public abstract class TaskResult {

    public static final class Retry extends TaskResult {
    }

    public static final class NonRetriable extends TaskResult {
    }
}
