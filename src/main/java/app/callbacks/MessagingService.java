/*
 * Empty abstract Android Service base that adds no behaviour of its own.
 */
package app.callbacks;

import android.app.Service;

public abstract class MessagingService extends Service {}
