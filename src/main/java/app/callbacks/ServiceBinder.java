/*
 * Empty abstract Binder subtype that BinderConnection requires before reporting a connection.
 */
package app.callbacks;

import android.os.Binder;

public abstract class ServiceBinder extends Binder {}
