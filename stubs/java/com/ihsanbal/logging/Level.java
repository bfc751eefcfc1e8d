// Stands in for com.ihsanbal.logging.Level of LoggingInterceptor (com.github.ihsanbal).
package com.ihsanbal.logging;

public enum Level {
    /**
     * Request line and response status.
     */
    BASIC
}
