// Stands in for com.ihsanbal.logging.Level of LoggingInterceptor (com.github.ihsanbal).
package com.ihsanbal.logging;

public enum Level {
    /**
     * Nothing.
     */
    NONE,
    /**
     * Request line and response status.
     */
    BASIC,
    /**
     * BASIC plus headers.
     */
    HEADERS,
    /**
     * HEADERS plus the response body.
     */
    BODY
}
