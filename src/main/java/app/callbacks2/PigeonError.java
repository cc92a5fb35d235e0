/*
 * Holds one MessagingAutoInit, fixed at construction.
 */
package app.callbacks2;

import messaging.MessagingAutoInit;

public final class PigeonError {
    public final MessagingAutoInit autoInit;

    public PigeonError(MessagingAutoInit autoInit) {
        this.autoInit = autoInit;
    }
}
