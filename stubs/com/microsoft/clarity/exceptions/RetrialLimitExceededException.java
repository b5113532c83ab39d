// Stand-in for Microsoft Clarity's retry exception
// (com.microsoft.clarity.exceptions.RetrialLimitExceededException), which no Maven registry serves;
// com.microsoft.clarity.utils.RetryRunner throws it.
package com.microsoft.clarity.exceptions;

public class RetrialLimitExceededException extends RuntimeException {

    public RetrialLimitExceededException(int maxRetrialCount) {
        super("Gave up after " + maxRetrialCount + " attempts");
    }
}
